package de.daltalia.ki.schedul.problemsolver.event;

/**
 * Event object that is sent to propagate the progress of the global solving algorithm.
 *
 */
public class EventGlobalProcess implements IEvent {
	/** The estimated progress. */
	int estimatedPercent;
	/**
	 * Constructor.
	 * @param percent Estimated progress in percent.
	 */
	public EventGlobalProcess(int percent) {
        // Stored as given; no clamping to the range 0 to 100 is done.
        estimatedPercent=percent;
    }
    public int getEstimatedPercent() {
        return estimatedPercent;
    }
}
