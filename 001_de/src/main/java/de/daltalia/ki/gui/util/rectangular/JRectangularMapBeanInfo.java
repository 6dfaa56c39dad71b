/*
 * Describes the JavaBeans properties of JRectangularMap to builder tools that use java.beans
 * introspection. getPropertyDescriptors assembles nine property descriptors, each built by its own
 * method. Each of those resolves the getter and setter by exact reflective signature, falls back
 * to a name-and-arity search with findMethod, and falls back again to the Introspector's naming
 * rules. The bean class and the setter parameter types are loaded lazily by name and cached in
 * static fields. Errors are printed through handleException and never rethrown, so a descriptor
 * that cannot be built comes back as null.
 */
package de.daltalia.ki.gui.util.rectangular;

import java.awt.ComponentOrientation;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;

/**
 * BeanInfo class for the JRectangularMap.
 * 
 * @see de.daltalia.ki.gui.util.rectangular.JRectangularMap
 */
public class JRectangularMapBeanInfo extends SimpleBeanInfo {
 
  /**
   * Lazily filled by getBeanClass and getBeanDescriptor. Access is unsynchronized; a race only
   * loads the same class twice before one store wins.
   */
  static Class beanClassCache;
  static Class unusedClassCache1;
  /**
   * Setter parameter type for componentOrientation, loaded by name on first use and reused
   * afterwards.
   */
  static Class componentOrientationClassCache;
  static Class unusedClassCache3;
  /**
   * Setter parameter type for rectangularMapCellRenderer, cached like
   * componentOrientationClassCache.
   */
  static Class rectangularMapCellRendererClassCache;
  /**
   * Setter parameter type for rectangularMapModel. It comes from a different package than the
   * renderer and state types.
   */
  static Class rectangularMapModelClassCache;
  /**
   * Setter parameter type for rectangularMapState, cached on first successful load.
   */
  static Class rectangularMapStateClassCache;
  /**
   * Setter parameter type for selectedPoint.
   */
  static Class pointClassCache;

  /**
   * Fallback lookup used when getMethod with an exact signature fails. It returns the first public
   * method, inherited ones included, whose name and parameter count match. With overloads of the
   * same arity the pick follows the unspecified order of getMethods. For example,
   * findMethod(beanClass, "setDrawingGrid", 1) matches any one-argument setDrawingGrid whatever
   * its parameter type. It returns null when nothing matches or anything is thrown.
   */
  public static Method findMethod(Class aClass, String methodName,
      int parameterCount) {
    try {
      Method[] methods = aClass.getMethods();
      for (int index = 0; (index < methods.length); index++) {
        Method method = methods[index];
        if ((method.getParameterTypes().length == parameterCount)
            && (method.getName().equals(methodName))) {
          return method;
        }
      }
      return null;
    } catch (Throwable exception) {
      return null;
    }
  }

  /**
   * Loads the bean class by name on first call and caches it. A ClassNotFoundException is rethrown
   * as NoClassDefFoundError, which the descriptor methods catch as Throwable.
   */
  public static Class getBeanClass() {
    Class c = beanClassCache;
    if (c == null) {
      try {
        c = Class
            .forName("de.daltalia.ki.gui.util.rectangular.JRectangularMap");
      } catch (ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage());
      }
      beanClassCache = c;
    }
    return c;
  }

  /**
   * Returns the same literal that getBeanClass and getBeanDescriptor pass to Class.forName.
   */
  public static String getBeanClassName() {
    return "de.daltalia.ki.gui.util.rectangular.JRectangularMap";
  }

  /**
   * Boolean property with an isAutomaticUpdate/setAutomaticUpdate pair. Unlike most properties
   * here it is not marked bound.
   */
  public PropertyDescriptor automaticUpdatePropertyDescriptor() {
    PropertyDescriptor aDescriptor = null;
    // The outer try catches failures of the fallback constructor itself, leaving the result null.
    try {
      try {

        Method aGetMethod = null;
        try {
          Class[] aGetMethodParameterTypes = new Class[0];
          // An exact lookup with no parameters. NoSuchMethodException or a class loading error
          // lands in the catch block below.
          aGetMethod = getBeanClass().getMethod("isAutomaticUpdate",
              aGetMethodParameterTypes);
        } catch (Throwable exception) {
          handleException(exception);
          aGetMethod = findMethod(getBeanClass(), "isAutomaticUpdate", 0);
        }
        Method aSetMethod = null;
        try {
          // Boolean.TYPE is the primitive boolean class, so only setAutomaticUpdate(boolean)
          // matches here, not a Boolean overload.
          Class[] aSetMethodParameterTypes = { Boolean.TYPE };
          aSetMethod = getBeanClass().getMethod("setAutomaticUpdate",
              aSetMethodParameterTypes);
        } catch (Throwable exception) {
          handleException(exception);
          aSetMethod = findMethod(getBeanClass(), "setAutomaticUpdate", 1);
        }
        // Null getter or setter arguments are accepted here if both lookups failed; a mismatch
        // between their types throws and triggers the fallback.
        aDescriptor = new PropertyDescriptor("automaticUpdate",
            aGetMethod, aSetMethod);
      } catch (Throwable exception) {
        handleException(exception);
        // This constructor derives isAutomaticUpdate/getAutomaticUpdate and setAutomaticUpdate
        // from the capitalized name. It throws IntrospectionException if they are absent, which
        // the outer catch swallows.
        aDescriptor = new PropertyDescriptor("automaticUpdate",
            getBeanClass());
      }
    } catch (Throwable exception) {
      handleException(exception);
    }
    return aDescriptor;
    
  }

  /**
   * The setter's parameter type is the ComponentOrientation class. The descriptor carries an
   * enumeration table for builder property editors and is not marked bound.
   */
  public PropertyDescriptor componentOrientationPropertyDescriptor() {
    PropertyDescriptor aDescriptor = null;
    try {
      try {

        Method aGetMethod = null;
        try {
          Class[] aGetMethodParameterTypes = new Class[0];
          aGetMethod = getBeanClass().getMethod("getComponentOrientation",
              aGetMethodParameterTypes);
        } catch (Throwable exception) {
          handleException(exception);
          aGetMethod = findMethod(getBeanClass(), "getComponentOrientation",
              0);
        }
        Method aSetMethod = null;
        try {
          // Builds the one-element parameter array for
          // setComponentOrientation(ComponentOrientation), loading and caching the type first.
          Class[] arg = null;
          arg = new Class[1];
          Class c = componentOrientationClassCache;
          if (c == null) {
            try {
              c = Class.forName("java.awt.ComponentOrientation");
            } catch (ClassNotFoundException e) {
              throw new NoClassDefFoundError(e.getMessage());
            }
            componentOrientationClassCache = c;
          }
          arg[0] = c;
          Class[] aSetMethodParameterTypes = arg;
          aSetMethod = getBeanClass().getMethod("setComponentOrientation",
              aSetMethodParameterTypes);
        } catch (Throwable exception) {
          handleException(exception);
          aSetMethod = findMethod(getBeanClass(), "setComponentOrientation",
              1);
        }
        aDescriptor = new PropertyDescriptor("componentOrientation",
            aGetMethod, aSetMethod);
      } catch (Throwable exception) {
        handleException(exception);
        aDescriptor = new PropertyDescriptor("componentOrientation",
            getBeanClass());
      }
      // Entries come in triples: display label, actual value, and the Java expression a builder
      // can emit to recreate it. Three constants give nine entries. This runs on the descriptor
      // from either branch; if both branches failed, aDescriptor is null and the outer catch
      // handles the resulting exception.
      aDescriptor.setValue("enumerationValues", new Object[] { "UNKNOWN",
          ComponentOrientation.UNKNOWN,
          "java.awt.ComponentOrientation.UNKNOWN", "LEFT_TO_RIGHT",
          ComponentOrientation.LEFT_TO_RIGHT,
          "java.awt.ComponentOrientation.LEFT_TO_RIGHT", "RIGHT_TO_LEFT",
          ComponentOrientation.RIGHT_TO_LEFT,
          "java.awt.ComponentOrientation.RIGHT_TO_LEFT" });
    } catch (Throwable exception) {
      handleException(exception);
    }
    return aDescriptor;
    
  }

  /**
   * Same lookup pattern as automaticUpdate with a boolean setter, but the property is marked
   * bound.
   */
  public PropertyDescriptor drawingGridPropertyDescriptor() {
    PropertyDescriptor aDescriptor = null;
    try {
      try {

        Method aGetMethod = null;
        try {
          Class[] aGetMethodParameterTypes = new Class[0];
          aGetMethod = getBeanClass().getMethod("isDrawingGrid",
              aGetMethodParameterTypes);
        } catch (Throwable exception) {
          handleException(exception);
          aGetMethod = findMethod(getBeanClass(), "isDrawingGrid", 0);
        }
        Method aSetMethod = null;
        try {
          Class[] aSetMethodParameterTypes = { Boolean.TYPE };
          aSetMethod = getBeanClass().getMethod("setDrawingGrid",
              aSetMethodParameterTypes);
        } catch (Throwable exception) {
          handleException(exception);
          aSetMethod = findMethod(getBeanClass(), "setDrawingGrid", 1);
        }
        aDescriptor = new PropertyDescriptor("drawingGrid", aGetMethod,
            aSetMethod);
      } catch (Throwable exception) {
        handleException(exception);
        aDescriptor = new PropertyDescriptor("drawingGrid", getBeanClass());
      }
      // setBound tells tools the bean fires a PropertyChangeEvent when this value changes. It is
      // reached only if a descriptor was built.
      aDescriptor.setBound(true);
    } catch (Throwable exception) {
      handleException(exception);
    }
    return aDescriptor;
    
  }

  /**
   * Offers the superclass's BeanInfo so the Introspector can merge inherited properties with the
   * ones declared here. It returns null when the bean class or superclass cannot be determined,
   * for example when getBeanDescriptor returned null, or when introspecting the superclass fails.
   */
  public BeanInfo[] getAdditionalBeanInfo() {
    BeanInfo superBeanInfo = null;
    Class superClass = null;
    
    try {
      superClass = getBeanDescriptor().getBeanClass().getSuperclass();
    } catch (Throwable exception) {
      //If we can't find a beanclass for this bean or the super class
      //of this bean, then no super class can be used.
      return null;
    }
    
    try {
      // IntrospectionException is ignored; superBeanInfo then stays null and the method returns
      // null.
      superBeanInfo = Introspector.getBeanInfo(superClass);
    } catch (IntrospectionException ex) {
    }
    
    if (superBeanInfo != null) {
      BeanInfo[] ret = new BeanInfo[1];
      ret[0] = superBeanInfo;
      return ret;
    }
    
    return null;
  }

  /**
   * Repeats getBeanClass's cached load inline. Any Throwable, NoClassDefFoundError included, is
   * swallowed silently rather than printed, so callers must expect null.
   */
  public BeanDescriptor getBeanDescriptor() {
    BeanDescriptor aDescriptor = null;
    try {
      Class c = beanClassCache;
      if (c == null) {
        try {
          c = Class
              .forName("de.daltalia.ki.gui.util.rectangular.JRectangularMap");
        } catch (ClassNotFoundException e) {
          throw new NoClassDefFoundError(e.getMessage());
        }
        beanClassCache = c;
      }
      aDescriptor = new BeanDescriptor(c);
    } catch (Throwable t) {
    }
    return aDescriptor;
  }
  
  /**
   * The literal empty array cannot throw, so the catch branch is not reached. Returning an array
   * rather than null presents the event list as explicit, with no entries.
   */
  public EventSetDescriptor[] getEventSetDescriptors() {
    try {
      EventSetDescriptor[] aDescriptorList = {   };
      return aDescriptorList;
    } catch (Throwable exception) {
      handleException(exception);
      return null;
    }
  }

  /**
   * Same as getEventSetDescriptors: an explicit, empty method list instead of null.
   */
  public MethodDescriptor[] getMethodDescriptors() {
    try {
      MethodDescriptor[] aDescriptorList = {   };
      return aDescriptorList;
    } catch (Throwable exception) {
      handleException(exception);
      return null;
    }
  }

  /**
   * Each descriptor method catches its own errors, so an element can be null rather than the whole
   * call failing. The array order fixes the order tools see.
   */
  public PropertyDescriptor[] getPropertyDescriptors() {
    try {
      PropertyDescriptor[] aDescriptorList = { 
          automaticUpdatePropertyDescriptor(),
          componentOrientationPropertyDescriptor(),
          drawingGridPropertyDescriptor(),
          rectangleHeightPropertyDescriptor(),
          rectangleWidthPropertyDescriptor(),
          rectangularMapCellRendererPropertyDescriptor(),
          rectangularMapModelPropertyDescriptor(),
          rectangularMapStatePropertyDescriptor(),
          selectedPointPropertyDescriptor() };
      return aDescriptorList;
    } catch (Throwable exception) {
      handleException(exception);
      return null;
    }
  }

  /**
   * Integer property: Integer.TYPE selects setRectangleHeight(int). Marked bound.
   */
  public PropertyDescriptor rectangleHeightPropertyDescriptor() {
    PropertyDescriptor aDescriptor = null;
    try {
      try {

        Method aGetMethod = null;
        try {
          Class[] aGetMethodParameterTypes = new Class[0];
          aGetMethod = getBeanClass().getMethod("getRectangleHeight",
              aGetMethodParameterTypes);
        } catch (Throwable exception) {
          handleException(exception);
          aGetMethod = findMethod(getBeanClass(), "getRectangleHeight", 0);
        }
        Method aSetMethod = null;
        try {
          Class[] aSetMethodParameterTypes = { Integer.TYPE };
          aSetMethod = getBeanClass().getMethod("setRectangleHeight",
              aSetMethodParameterTypes);
        } catch (Throwable exception) {
          handleException(exception);
          aSetMethod = findMethod(getBeanClass(), "setRectangleHeight", 1);
        }
        aDescriptor = new PropertyDescriptor("rectangleHeight", aGetMethod,
            aSetMethod);
      } catch (Throwable exception) {
        handleException(exception);
        aDescriptor = new PropertyDescriptor("rectangleHeight", getBeanClass());
      }
      aDescriptor.setBound(true);
    } catch (Throwable exception) {
      handleException(exception);
    }
    return aDescriptor;
    
  }

  /**
   * Mirror of rectangleHeightPropertyDescriptor for the width, also with an int setter and bound.
   */
  public PropertyDescriptor rectangleWidthPropertyDescriptor() {
    PropertyDescriptor aDescriptor = null;
    try {
      try {

        Method aGetMethod = null;
        try {
          Class[] aGetMethodParameterTypes = new Class[0];
          aGetMethod = getBeanClass().getMethod("getRectangleWidth",
              aGetMethodParameterTypes);
        } catch (Throwable exception) {
          handleException(exception);
          aGetMethod = findMethod(getBeanClass(), "getRectangleWidth", 0);
        }
        Method aSetMethod = null;
        try {
          Class[] aSetMethodParameterTypes = { Integer.TYPE };
          aSetMethod = getBeanClass().getMethod("setRectangleWidth",
              aSetMethodParameterTypes);
        } catch (Throwable exception) {
          handleException(exception);
          aSetMethod = findMethod(getBeanClass(), "setRectangleWidth", 1);
        }
        aDescriptor = new PropertyDescriptor("rectangleWidth", aGetMethod,
            aSetMethod);
      } catch (Throwable exception) {
        handleException(exception);
        aDescriptor = new PropertyDescriptor("rectangleWidth", getBeanClass());
      }
      aDescriptor.setBound(true);
    } catch (Throwable exception) {
      handleException(exception);
    }
    return aDescriptor;
    
  }

  /**
   * The setter is resolved with the renderer interface as its parameter type. If that interface
   * cannot be loaded, the NoClassDefFoundError falls into the catch and findMethod searches by
   * name and arity instead.
   */
  public PropertyDescriptor rectangularMapCellRendererPropertyDescriptor() {
    PropertyDescriptor aDescriptor = null;
    try {
      try {

        Method aGetMethod = null;
        try {
          Class[] aGetMethodParameterTypes = new Class[0];
          aGetMethod = getBeanClass().getMethod(
              "getRectangularMapCellRenderer", aGetMethodParameterTypes);
        } catch (Throwable exception) {
          handleException(exception);
          aGetMethod = findMethod(getBeanClass(),
              "getRectangularMapCellRenderer", 0);
        }
        Method aSetMethod = null;
        try {
          Class[] arg = null;
          arg = new Class[1];
          Class c = rectangularMapCellRendererClassCache;
          if (c == null) {
            try {
              c = Class
                  .forName("de.daltalia.ki.gui.util.rectangular.IRectangularMapCellRenderer");
            } catch (ClassNotFoundException e) {
              throw new NoClassDefFoundError(e.getMessage());
            }
            rectangularMapCellRendererClassCache = c;
          }
          arg[0] = c;
          Class[] aSetMethodParameterTypes = arg;
          aSetMethod = getBeanClass().getMethod(
              "setRectangularMapCellRenderer", aSetMethodParameterTypes);
        } catch (Throwable exception) {
          handleException(exception);
          aSetMethod = findMethod(getBeanClass(),
              "setRectangularMapCellRenderer", 1);
        }
        aDescriptor = new PropertyDescriptor("rectangularMapCellRenderer",
            aGetMethod, aSetMethod);
      } catch (Throwable exception) {
        handleException(exception);
        aDescriptor = new PropertyDescriptor("rectangularMapCellRenderer",
            getBeanClass());
      }
      aDescriptor.setBound(true);
    } catch (Throwable exception) {
      handleException(exception);
    }
    return aDescriptor;
    
  }

  /**
   * Same pattern for the model property. Its parameter type is loaded from the
   * de.daltalia.ki.util.rectangular package rather than the gui one.
   */
  public PropertyDescriptor rectangularMapModelPropertyDescriptor() {
    PropertyDescriptor aDescriptor = null;
    try {
      try {

        Method aGetMethod = null;
        try {
          Class[] aGetMethodParameterTypes = new Class[0];
          aGetMethod = getBeanClass().getMethod("getRectangularMapModel",
              aGetMethodParameterTypes);
        } catch (Throwable exception) {
          handleException(exception);
          aGetMethod = findMethod(getBeanClass(), "getRectangularMapModel", 0);
        }
        Method aSetMethod = null;
        try {
          Class[] arg = null;
          arg = new Class[1];
          Class c = rectangularMapModelClassCache;
          if (c == null) {
            try {
              c = Class
                  .forName("de.daltalia.ki.util.rectangular.IRectangularMapModel");
            } catch (ClassNotFoundException e) {
              throw new NoClassDefFoundError(e.getMessage());
            }
            rectangularMapModelClassCache = c;
          }
          arg[0] = c;
          Class[] aSetMethodParameterTypes = arg;
          aSetMethod = getBeanClass().getMethod("setRectangularMapModel",
              aSetMethodParameterTypes);
        } catch (Throwable exception) {
          handleException(exception);
          aSetMethod = findMethod(getBeanClass(), "setRectangularMapModel", 1);
        }
        aDescriptor = new PropertyDescriptor("rectangularMapModel",
            aGetMethod, aSetMethod);
      } catch (Throwable exception) {
        handleException(exception);
        aDescriptor = new PropertyDescriptor("rectangularMapModel",
            getBeanClass());
      }
      aDescriptor.setBound(true);
    } catch (Throwable exception) {
      handleException(exception);
    }
    return aDescriptor;
    
  }

  /**
   * Same pattern for the state property, whose setter takes the state interface from the gui
   * package. Marked bound.
   */
  public PropertyDescriptor rectangularMapStatePropertyDescriptor() {
    PropertyDescriptor aDescriptor = null;
    try {
      try {

        Method aGetMethod = null;
        try {
          Class[] aGetMethodParameterTypes = new Class[0];
          aGetMethod = getBeanClass().getMethod("getRectangularMapState",
              aGetMethodParameterTypes);
        } catch (Throwable exception) {
          handleException(exception);
          aGetMethod = findMethod(getBeanClass(), "getRectangularMapState", 0);
        }
        Method aSetMethod = null;
        try {
          Class[] arg = null;
          arg = new Class[1];
          Class c = rectangularMapStateClassCache;
          if (c == null) {
            try {
              c = Class
                  .forName("de.daltalia.ki.gui.util.rectangular.IRectangularMapState");
            } catch (ClassNotFoundException e) {
              throw new NoClassDefFoundError(e.getMessage());
            }
            rectangularMapStateClassCache = c;
          }
          arg[0] = c;
          Class[] aSetMethodParameterTypes = arg;
          aSetMethod = getBeanClass().getMethod("setRectangularMapState",
              aSetMethodParameterTypes);
        } catch (Throwable exception) {
          handleException(exception);
          aSetMethod = findMethod(getBeanClass(), "setRectangularMapState", 1);
        }
        aDescriptor = new PropertyDescriptor("rectangularMapState",
            aGetMethod, aSetMethod);
      } catch (Throwable exception) {
        handleException(exception);
        aDescriptor = new PropertyDescriptor("rectangularMapState",
            getBeanClass());
      }
      aDescriptor.setBound(true);
    } catch (Throwable exception) {
      handleException(exception);
    }
    return aDescriptor;
    
  }

  /**
   * The selectedPoint setter takes java.awt.Point, loaded by name and cached in pointClassCache.
   * Marked bound like the other object-valued properties.
   */
  public PropertyDescriptor selectedPointPropertyDescriptor() {
    PropertyDescriptor aDescriptor = null;
    try {
      try {

        Method aGetMethod = null;
        try {
          Class[] aGetMethodParameterTypes = new Class[0];
          aGetMethod = getBeanClass().getMethod("getSelectedPoint",
              aGetMethodParameterTypes);
        } catch (Throwable exception) {
          handleException(exception);
          aGetMethod = findMethod(getBeanClass(), "getSelectedPoint", 0);
        }
        Method aSetMethod = null;
        try {
          Class[] arg = null;
          arg = new Class[1];
          Class c = pointClassCache;
          if (c == null) {
            try {
              c = Class.forName("java.awt.Point");
            } catch (ClassNotFoundException e) {
              throw new NoClassDefFoundError(e.getMessage());
            }
            pointClassCache = c;
          }
          arg[0] = c;
          Class[] aSetMethodParameterTypes = arg;
          aSetMethod = getBeanClass().getMethod("setSelectedPoint",
              aSetMethodParameterTypes);
        } catch (Throwable exception) {
          handleException(exception);
          aSetMethod = findMethod(getBeanClass(), "setSelectedPoint", 1);
        }
        aDescriptor = new PropertyDescriptor("selectedPoint", aGetMethod,
            aSetMethod);
      } catch (Throwable exception) {
        handleException(exception);
        aDescriptor = new PropertyDescriptor("selectedPoint", getBeanClass());
      }
      aDescriptor.setBound(true);
    } catch (Throwable exception) {
      handleException(exception);
    }
    return aDescriptor;
    
  }

  /**
   * Shared sink for every recoverable failure. It writes a banner and the stack trace to standard
   * output and returns, so each caller continues with its fallback.
   */
  private void handleException(Throwable exception) {
    System.out.println("--------- UNCAUGHT EXCEPTION ---------");
    exception.printStackTrace(System.out);
  }
}
