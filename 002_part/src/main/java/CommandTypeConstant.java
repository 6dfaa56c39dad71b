/**
 * Integer codes for the two command kinds CommandType accepts.
 */
class CommandTypeConstant {
public final static int LABEL   = 1;
public final static int SPACING = 2;
}
