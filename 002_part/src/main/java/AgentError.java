/**
 * Result codes; OK is zero, any failure reports ERROR.
 */
public class AgentError {
    // Normal OK result
    public static final int OK = 0;

    // ERROR result should indicate that an error occured.
    public static final int ERROR = 1;
}
