package de.daltalia.ki.schedul.problemsolver.event;

/**
 * Event object that is sent to propagate the progress of the local solving algorithm.
 *
 */
public class EventLocalProcess implements IEvent {
	/** The estimated progress. */
	int estimatedPercent;
	/**
	 * Constructor.
	 * @param percent Estimated percent for the progress.
	 */
	public EventLocalProcess(int percent) {
        // Stored as given; no clamping to the range 0 to 100 is done.
        estimatedPercent=percent;
    }
    public int getEstimatedPercent() {
        return estimatedPercent;
    }
}
