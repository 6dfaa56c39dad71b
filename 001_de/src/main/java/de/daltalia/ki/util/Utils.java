package de.daltalia.ki.util;

import com.geocities.sbridgesgeo.debug.Inspector;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.text.NumberFormat;

import de.daltalia.ki.util.Assert;

/**
 * Some helper methods
 */
public class Utils {

  /**
   * Class used for inspecting variables
   */
  private final static Class _debugSupportClass;

  /**
   * Method for inspecting variables
   */
  private final static Method _inspectMethod;

  /**
   * Method for halting the application
   */
  private final static Method _haltMethod;

  /**
   * Major java version number
   */
  private static int _majorJavaVersionNumber = 0;

  /**
   * Minor java version number
   */
  private static int _minorJavaVersionNumber = 0;

  /**
   * Bug fix java version number
   */
  private static int _bugFixJavaVersionNumber = 0;

  /**
   * Static initialization for the debug methods using reflection
   */
  static {
    // Inititalize the java version information
    initializeJavaVersion();

    // Try to locate the debugging facilities
    Class debugSupportClass = null;
    // The locals stay null when loading fails, so the static final fields are still assigned
    // exactly once.
    Method inspectMethod = null;
    Method haltMethod = null;

    // Try to load the debugging facilities
    try {
      // The class is looked up by name, so the code compiles and runs without it. The halt and
      // inspect methods check for null.
      debugSupportClass = Class.forName("com.ibm.uvm.tools.DebugSupport");
      inspectMethod = debugSupportClass.getDeclaredMethod("inspect", new Class[] {Object.class});
      haltMethod = debugSupportClass.getDeclaredMethod("halt");
    }
    catch (final ClassNotFoundException exception) {
      // The debug support class is not available, so perform no halt and no inspect
    }
    catch (final NoSuchMethodException exception) {
      // The debug support class lacks the expected methods
    }

    // Assign the debug specific variables
    _debugSupportClass = debugSupportClass;
    // Either both methods are set, or neither is, or only inspect when halt is missing.
    _inspectMethod = inspectMethod;
    _haltMethod = haltMethod;
  }

  /**
   * Do not allow instances of this object
   */
  private Utils() {
    // Nothing to do here
  }

  /**
   * Equality test that also works if both objects are null.
   * Returns 'true' if both objects are null or if they are equal, otherwise 'false'.
   *
   * @param anObject1  Object 1 to compare
   * @param anObject2  Object 2 to compare
   *
   * @return  Whether both objects are equal or not
   */
  public final static boolean equals(final Object anObject1, final Object anObject2) {
    // Check whether one of them is null
    if (anObject1 == null) {
      // When only the first object is null, the result is false without calling equals.
      if (anObject2 == null) {
        // Both are null, so they are equal
        return(true);
      }
      // Not both are null, so they are not equal
      return(false);
    }

    // Use the equals method of object 1 to check for equality
    return(anObject1.equals(anObject2));
  }

  /**
   * Halts the application, but only if the DebugSupport class exists.
   * This method uses the reflection mechanism through the Method class.
   */
  public static void halt() {
    if (_haltMethod != null) {
      try {
        // The method is invoked as static with a null target. Exceptions it throws are swallowed.
        _haltMethod.invoke(null);
      }
      catch (InvocationTargetException exception) {
        // Nothing to do here
      }
      catch (IllegalAccessException exception) {
        // Nothing to do here
      }
    }
  }

  /**
   * Inspects the object. If the DebugSupport class is available, uses
   * its inspect method otherwise uses the Inspector class.
   * This method uses the reflection mechanism through the Method class.
   *
   * @param anObject  Object to inspect
   */
  public static void inspect(Object anObject) {
    // Without the debug class, the call falls back to Inspector.
    if (_inspectMethod != null) {
      try {
        _inspectMethod.invoke(null, anObject);
      }
      catch (InvocationTargetException exception) {
        exception.printStackTrace(System.err);
      }
      catch (IllegalAccessException exception) {
        exception.printStackTrace(System.err);
      }
    }
    else {
      Inspector.inspect(anObject);
    }
  }

  /**
   * Initialize the java version information
   */
  private static void initializeJavaVersion() {
    // This runs from the static block, before the debug fields are assigned.
    String ver = System.getProperty("java.version").trim();
    // strip a trailing "beta"
    if (ver.endsWith("beta")) {
      // For example, "1.4.2beta" becomes "1.4.2".
      ver = ver.substring(0, ver.length() - "beta".length());
    }
    if (Assert.ASSERTION_ON) {
      // The check needs more than 2 characters. It runs only when Assert.ASSERTION_ON is set, and
      // later substring calls assume it holds.
      Assert.assertTrue("length of java.version string lower than 2 : " + ver,
                        ver.length() > 2);
    }
    int dex = ver.indexOf('.');
    if (dex == -1) {
      // no dot: insert one after the first character
      ver = ver.charAt(0) + "." + ver.substring(1);
      dex = 1;
    }
    try {
      _majorJavaVersionNumber = Integer.parseInt(ver.substring(0, dex));
    }
    catch (final NumberFormatException exception) {
      // The major number stays 0 when parsing fails, unless the failure stops execution.
      Assert.fail("Error while parsing major java version number: " + ver.substring(0, dex));
    }
    // For example, "1." has nothing after the dot, so minor and bug fix are both 0.
    if (dex + 1 >= ver.length()) {
      _minorJavaVersionNumber = 0;
      _bugFixJavaVersionNumber = 0;
      return;
    }
    ver = ver.substring(dex+1);

    // Only one trailing non-digit is dropped. For example, "4.2x" becomes "4.29" and "4.2b"
    // becomes "4.2".
    char ch = ver.charAt(ver.length() - 1);
    if (!Character.isDigit(ch)) {
      ver = ver.substring(0,ver.length() - 1);
      if ((ch == 'x') || (ch == 'X')) {
        // a trailing 'x' counts as bug fix level 9
        ver += '9';
      }
    }
    dex = ver.indexOf('.');
    if (dex == -1) {
      // no bug fix part: append ".0"
      ver += ".0";
      dex = ver.indexOf('.');
    }

    try {
      // An unparsable minor part counts as 0 instead of failing.
      _minorJavaVersionNumber = Integer.parseInt(ver.substring(0, dex));
    }
    catch (final NumberFormatException exception) {
      _minorJavaVersionNumber = 0;
    }

    if (dex+1 >= ver.length()) {
      _bugFixJavaVersionNumber = 0;
      return;
    }
    ver = ver.substring(dex+1);

    try {
      // A bug fix part such as "2_05" does not parse, so it counts as 0.
      _bugFixJavaVersionNumber = Integer.parseInt(ver);
    }
    catch (final NumberFormatException exception) {
      _bugFixJavaVersionNumber = 0;
    }
  }

  /**
   * Check whether the provided java version is correct
   *
   * @param wantedMajor Major java version number
   * @param wantedMinor Minor java version number
   * @param wantedBugFix Bug fix java version number
   * @return  Whether version of java used is correct
   */
  public static boolean isJavaVersionOK(final int wantedMajor, final int wantedMinor, final int wantedBugFix) {
    // Compares lexicographically: major, then minor, then bug fix. Equal versions pass, e.g. 1.4.2
    // against 1.4.2 is true.
    if (_majorJavaVersionNumber < wantedMajor) {
      return(false);
    }
    if (_majorJavaVersionNumber > wantedMajor) {
      return(true);
    }
    // major version number are equal
    if (_minorJavaVersionNumber < wantedMinor) {
      return(false);
    }
    if (_minorJavaVersionNumber > wantedMinor) {
      return(true);
    }
    // major & minor version number are equal
    if (_bugFixJavaVersionNumber >= wantedBugFix) {
      return(true);
    }
    // bug fix version was lower than the wanted
    return(false);
  }

  /**
   * Creates a new instance of the given class, using its 0-Arg constructor
   *
   * @param aClass  Class of the object to create a new instance from
   */
  public final static Object newInstanceOf(Class aClass) {
    try {
      // Needs an accessible no-argument constructor. Checked failures are rethrown unchecked with
      // only the message, so the cause is lost.
      return(aClass.newInstance());
    }
    catch (final IllegalAccessException exception) {
      throw new RuntimeException(exception.getLocalizedMessage());
    }
    catch (final InstantiationException exception) {
      throw new RuntimeException(exception.getLocalizedMessage());
    }
  }

  /**
   * Creates a new instance of the same class as the given object, using its 0-Arg constructor
   *
   * @param obj  Model object
   */
  public final static Object newInstanceOf(Object obj) {
    // A null obj throws here.
    return (newInstanceOf(obj.getClass()));
  }

  /**
   * Get information about the memory consumption as string
   *
   * @return  Info about memory consumption of the jvm
   */
  public static String getMemoryInfo() {
    StringBuffer buffer = new StringBuffer();
    appendMemoryInfo(buffer);
    return(buffer.toString());
  }

  /**
   * Append memory information to a string buffer
   *
   * @param buffer  String buffer to which the memory info is appended
   */
  public static void appendMemoryInfo(StringBuffer buffer) {
    // This uses the default locale, so the grouping and decimal separators vary.
    DecimalFormat numberFormat = new DecimalFormat();
    numberFormat.setMaximumFractionDigits(2);
    appendMemoryInfo(buffer, numberFormat);
  }

  /**
   * Append memory information to a string buffer
   *
   * @param buffer  String buffer to which the memory info is appended
   * @param numberFormat  NumberformatRenderer
   */
  public static void appendMemoryInfo(StringBuffer buffer, NumberFormat numberFormat) {
    // Used memory is total minus free. Every figure is divided by 1024*1024 and labelled "M".
    numberFormat.format(
      ((double)Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()) / (1024.0*1024),
      buffer, new FieldPosition(0));
    buffer.append("M (used) ");
    numberFormat.format(Runtime.getRuntime().freeMemory()/(1024.0*1024),
      buffer, new FieldPosition(0));
    buffer.append("M (free) ");
    numberFormat.format(Runtime.getRuntime().maxMemory()/(1024.0*1024),
      buffer, new FieldPosition(0));
    buffer.append("M (max) ");
  }

  /**
   * Runs the given runnable in a new thread.
   * The thread is terminated when the run method exits.
   * The given name is the name of the thread.
   *
   * @param threadName  Name of the thread in which execution should be made
   * @param runnable  Runnable chunk of code to execute
   */
  public static void invokeLater(final String threadName, final Runnable runnable) {
    // Create a new thread and modify some properties
    final Thread thread = new Thread(runnable, threadName);
    // Runs at minimum priority, and the thread is started without joining, so the method returns
    // immediately.
    thread.setPriority(Thread.MIN_PRIORITY);

    // Now start the thread
    thread.start();
  }

}
