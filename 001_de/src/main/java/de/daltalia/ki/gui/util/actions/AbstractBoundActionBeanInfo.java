/*
 * Supplies JavaBeans metadata for AbstractBoundAction: five bound properties (description,
 * enabled, icon, name, shortDescription), empty event-set and method lists, and the superclass's
 * BeanInfo as additional info. Each property method tries three ways in turn: exact getter and
 * setter signatures, then a search by name and parameter count, then by-name construction. Every
 * failure is reported through handleException and is not rethrown, so a failed property yields
 * null rather than an exception. Class objects are looked up lazily and cached in static fields
 * that all instances share.
 */
package de.daltalia.ki.gui.util.actions;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;

public class AbstractBoundActionBeanInfo extends SimpleBeanInfo{

    // cached class lookups ---------------------------------------------------
    static Class stringClass;
    static Class unusedClass;
    /**
     * Set by whichever of getBeanClass or getBeanDescriptor runs first; both load the same class
     * name, so either path caches the same Class.
     */
    static Class boundActionClass ;
    /**
     * Filled only by iconPropertyDescriptor, for the setIcon(Icon) lookup.
     */
    static Class iconClass ;

    // property descriptors --------------------------------------------------

    public PropertyDescriptor descriptionPropertyDescriptor() {
        // Stays null and is returned as null if even the by-name fallback below throws, because
        // the outer catch swallows that failure.
        PropertyDescriptor propertyDescriptor = null;
        try {
            try {
                Method readMethod = null;
                try {
                    Class params[] = { };
                    readMethod = getBeanClass().getMethod("getDescription", params);
                } catch( Throwable th ) {
                    // fail to find getDescription() ==> search by name and parameter count
                    handleException( th );
                    // findMethod returns null when nothing matches; if the descriptor constructor
                    // below then rejects the methods, the by-name fallback runs instead.
                    readMethod = findMethod(getBeanClass(),"getDescription",0 );
                }

                Method writeMethod = null;
                try {
                    Class params[] = { (stringClass==null) ? (stringClass = Class.forName("java.lang.String")) : stringClass };
                    writeMethod = getBeanClass().getMethod("setDescription", params);
                } catch( Throwable th ) {
                    // fail to find setDescription() ==> search by name and parameter count
                    handleException( th );
                    writeMethod = findMethod(getBeanClass(),"setDescription",1 );
                }

                propertyDescriptor = new PropertyDescriptor("description", readMethod, writeMethod);
        } catch( Throwable th ) {
                // fail to create PropertyDescriptor ==> use by-name construction
                handleException( th );
                // Derives the accessor names from the capitalised property name, e.g.
                // "description" gives getDescription/setDescription; if they are missing it throws
                // and the outer catch leaves the result null.
                propertyDescriptor = new PropertyDescriptor("description", getBeanClass());
            }

            // Marks the property as firing change events, which matches AbstractAction.putValue;
            // this line is skipped whenever the fallback above threw.
            propertyDescriptor.setBound( true );
        }
        catch( Throwable th ) {
            handleException( th );
        }
        return propertyDescriptor;
    }

    public PropertyDescriptor enabledPropertyDescriptor() {
        PropertyDescriptor propertyDescriptor = null;
        try {
            try {
                Method readMethod = null;
                try {
                    Class params[] = { };
                    // getMethod also finds public inherited methods, so isEnabled and setEnabled
                    // declared on AbstractAction are found here.
                    readMethod = getBeanClass().getMethod("isEnabled", params);
                } catch( Throwable th ) {
                    // fail to find isEnabled() ==> search by name and parameter count
                    handleException( th );
                    readMethod = findMethod(getBeanClass(),"isEnabled",0 );
                }

                Method writeMethod = null;
                try {
                    // Boolean.TYPE is the Class of primitive boolean, matching
                    // setEnabled(boolean); the wrapper Boolean class would not match.
                    Class params[] = { java.lang.Boolean.TYPE };
                    writeMethod = getBeanClass().getMethod("setEnabled", params);
                } catch( Throwable th ) {
                    // fail to find setEnabled() ==> search by name and parameter count
                    handleException( th );
                    writeMethod = findMethod(getBeanClass(),"setEnabled",1 );
                }

                propertyDescriptor = new PropertyDescriptor("enabled", readMethod, writeMethod);
        } catch( Throwable th ) {
                // fail to create PropertyDescriptor ==> use by-name construction
                handleException( th );
                propertyDescriptor = new PropertyDescriptor("enabled", getBeanClass());
            }

            propertyDescriptor.setBound( true );
        }
        catch( Throwable th ) {
            handleException( th );
        }
        return propertyDescriptor;
    }

    /**
     * Scans only public methods, inherited ones included, and returns the first with matching name
     * and arity; getMethods has no defined order, so same-arity overloads could be picked in any
     * order. Any exception, such as a null class, gives null.
     */
    public static Method findMethod(Class aClass, String methodName, int paramCount) {
        try {
            Method[] methods = aClass.getMethods();
            for (int i = 0; i < methods.length; i++) {
                        // E.g. findMethod(beanClass, "setName", 1) matches setName(String) and
                        // skips any zero- or two-argument setName.
                        if (methods[i].getParameterTypes().length == paramCount && methods[i].getName().equals(methodName)) {
                            return methods[i];
                        }
            }
            return null;
        } catch( Throwable th ) {
            return null;
        }
    }

    public BeanInfo[] getAdditionalBeanInfo() {
        Class superClass;
        BeanInfo superBeanInfo = null;
        try {
            // If getBeanDescriptor returned null, the resulting NullPointerException is caught and
            // the method returns null.
            superClass = getBeanDescriptor().getBeanClass().getSuperclass();
        } catch (Throwable th) {
            return null;
        }
        try {
            // Introspector builds the superclass's BeanInfo so that features inherited from
            // AbstractAction are reported as well as the five properties here.
            superBeanInfo = Introspector.getBeanInfo(superClass);
        } catch (IntrospectionException IE) {

        }

        // Reached with null when introspection failed, because the empty catch above only leaves
        // superBeanInfo unset.
        if (superBeanInfo != null) {
            BeanInfo[] ret = new BeanInfo[1];
            ret[0] = superBeanInfo;
            return ret;
        }
        else
            return null;
    }

    public static Class getBeanClass() {
        if (boundActionClass == null) {
            try {
                boundActionClass = Class.forName("de.daltalia.ki.gui.util.actions.AbstractBoundAction");
            } catch (ClassNotFoundException e) {
                // Turns the checked exception into an Error; the descriptor methods catch
                // Throwable, so there it is logged rather than propagated.
                throw new NoClassDefFoundError(e.getMessage());
            }
        }
        return boundActionClass;
    }

    public static String getBeanClassName() {
        // Only the simple class name, without the package, unlike the fully qualified name loaded
        // by getBeanClass.
        return "AbstractBoundAction";
    }


    public BeanDescriptor  getBeanDescriptor() {
        BeanDescriptor beanDescriptor = null;
        try {
            // Shares the cache with getBeanClass, but a lookup failure here leaves the descriptor
            // null instead of throwing.
            Class beanClass = (boundActionClass==null) ? (boundActionClass = Class.forName("de.daltalia.ki.gui.util.actions.AbstractBoundAction")) : boundActionClass;
            beanDescriptor = new BeanDescriptor( beanClass );
        }
        catch( Throwable th ) {
            // do nothing...
        }
        return beanDescriptor;
    }

    public EventSetDescriptor[]  getEventSetDescriptors() {
        try {
            // Per the BeanInfo contract, an empty array states there are no event sets, whereas
            // null would ask the Introspector to analyse the class itself.
            EventSetDescriptor eventSets[] = new EventSetDescriptor[0];
            return eventSets;
        }
        catch( Throwable th ) {
            handleException( th );
            return null;
        }
    }

    public MethodDescriptor[]  getMethodDescriptors() {
        try {
            // Empty rather than null, so no method descriptors are reported beyond those the
            // additional BeanInfo supplies.
            MethodDescriptor methods[] = new MethodDescriptor[0];
            return methods;
        }
        catch( Throwable th ) {
            handleException( th );
            return null;
        }
    }

    public PropertyDescriptor[]  getPropertyDescriptors() {
        try {
            // Fixed order of five slots; any slot may be null, since each descriptor method
            // returns null instead of throwing when it fails.
            PropertyDescriptor properties[] = new PropertyDescriptor[5];
            properties[0] = descriptionPropertyDescriptor();
            properties[1] = enabledPropertyDescriptor();
            properties[2] = iconPropertyDescriptor();
            properties[3] = namePropertyDescriptor();
            properties[4] = shortDescriptionPropertyDescriptor();
            return properties;
        }
        catch( Throwable th ) {
            handleException( th );
            return null;
        }
    }

    /**
     * Prints a banner and the stack trace to standard output and returns normally, so each caller
     * carries on with its next fallback.
     */
    private void handleException( Throwable th ) {
        System.out.println("--------- UNCAUGHT EXCEPTION ---------");
        th.printStackTrace(System.out);
    }

    /**
     * Same three-step lookup as descriptionPropertyDescriptor, except the setter parameter is
     * javax.swing.Icon, cached in iconClass.
     */
    public PropertyDescriptor iconPropertyDescriptor() {
        PropertyDescriptor propertyDescriptor = null;
        try {
            try {
                Method readMethod = null;
                try {
                    Class params[] = { };
                    readMethod = getBeanClass().getMethod("getIcon", params);
                } catch( Throwable th ) {
                    // fail to find getIcon() ==> search by name and parameter count
                    handleException( th );
                    readMethod = findMethod(getBeanClass(),"getIcon",0 );
                }

                Method writeMethod = null;
                try {
                    Class params[] = { (iconClass==null) ? (iconClass = Class.forName("javax.swing.Icon")) : iconClass };
                    writeMethod = getBeanClass().getMethod("setIcon", params);
                } catch( Throwable th ) {
                    // fail to find setIcon() ==> search by name and parameter count
                    handleException( th );
                    writeMethod = findMethod(getBeanClass(),"setIcon",1 );
                }

                propertyDescriptor = new PropertyDescriptor("icon", readMethod, writeMethod);
        } catch( Throwable th ) {
                // fail to create PropertyDescriptor ==> use by-name construction
                handleException( th );
                propertyDescriptor = new PropertyDescriptor("icon", getBeanClass());
            }

            propertyDescriptor.setBound( true );
        }
        catch( Throwable th ) {
            handleException( th );
        }
        return propertyDescriptor;
    }

    /**
     * Same three-step lookup, for getName and setName(String).
     */
    public PropertyDescriptor namePropertyDescriptor() {
        PropertyDescriptor propertyDescriptor = null;
        try {
            try {
                Method readMethod = null;
                try {
                    Class params[] = { };
                    readMethod = getBeanClass().getMethod("getName", params);
                } catch( Throwable th ) {
                    // fail to find getName() ==> search by name and parameter count
                    handleException( th );
                    readMethod = findMethod(getBeanClass(),"getName",0 );
                }

                Method writeMethod = null;
                try {
                    Class params[] = { (stringClass==null) ? (stringClass = Class.forName("java.lang.String")) : stringClass };
                    writeMethod = getBeanClass().getMethod("setName", params);
                } catch( Throwable th ) {
                    // fail to find setName() ==> search by name and parameter count
                    handleException( th );
                    writeMethod = findMethod(getBeanClass(),"setName",1 );
                }

                propertyDescriptor = new PropertyDescriptor("name", readMethod, writeMethod);
        } catch( Throwable th ) {
                // fail to create PropertyDescriptor ==> use by-name construction
                handleException( th );
                propertyDescriptor = new PropertyDescriptor("name", getBeanClass());
            }

            propertyDescriptor.setBound( true );
        }
        catch( Throwable th ) {
            handleException( th );
        }
        return propertyDescriptor;
    }

    /**
     * Same three-step lookup, for getShortDescription and setShortDescription(String).
     */
    public PropertyDescriptor shortDescriptionPropertyDescriptor() {
        PropertyDescriptor propertyDescriptor = null;
        try {
            try {
                Method readMethod = null;
                try {
                    Class params[] = { };
                    readMethod = getBeanClass().getMethod("getShortDescription", params);
                } catch( Throwable th ) {
                    // fail to find getShortDescription() ==> search by name and parameter count
                    handleException( th );
                    readMethod = findMethod(getBeanClass(),"getShortDescription",0 );
                }

                Method writeMethod = null;
                try {
                    Class params[] = { (stringClass==null) ? (stringClass = Class.forName("java.lang.String")) : stringClass };
                    writeMethod = getBeanClass().getMethod("setShortDescription", params);
                } catch( Throwable th ) {
                    // fail to find setShortDescription() ==> search by name and parameter count
                    handleException( th );
                    writeMethod = findMethod(getBeanClass(),"setShortDescription",1 );
                }

                propertyDescriptor = new PropertyDescriptor("shortDescription", readMethod, writeMethod);
        } catch( Throwable th ) {
                // fail to create PropertyDescriptor ==> use by-name construction
                handleException( th );
                // By-name construction here looks for getShortDescription/setShortDescription,
                // i.e. the property name with its first letter capitalised.
                propertyDescriptor = new PropertyDescriptor("shortDescription", getBeanClass());
            }

            propertyDescriptor.setBound( true );
        }
        catch( Throwable th ) {
            handleException( th );
        }
        return propertyDescriptor;
    }

}
