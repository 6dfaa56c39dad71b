/*
 * Describes the JavaBeans properties of the panel class named by getBeanClassName for
 * introspection tools, exposing componentOrientation, documentable and showCheckBox. Each property
 * descriptor looks up its getter and setter by exact signature, then falls back to a search by
 * name and parameter count, and finally to the PropertyDescriptor constructor that derives the
 * accessors from the property name. The bean class is loaded by name on first use and cached in a
 * static field shared by getBeanClass and getBeanDescriptor. Inherited features are added by
 * handing back the superclass's BeanInfo from getAdditionalBeanInfo.
 */
package de.daltalia.ki.gui.util;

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
 * The BeanInfo class associated with {@link de.daltalia.ki.gui.util.JDocumentablePanel}.
 */
public class JDocumentablePanelBeanInfo extends SimpleBeanInfo {

    /**
     * Bean class loaded by name; filled lazily by getBeanClass or getBeanDescriptor, whichever
     * runs first.
     */
    static Class beanClassCache;
    /**
     * Parameter-type caches for the setter lookups, filled the first time the matching descriptor
     * is built.
     */
    static Class componentOrientationClassCache;
    static Class documentableClassCache;
    static Class unusedClass;

    public JDocumentablePanelBeanInfo() {
        super();
    }

    /**
     * Returns the first public method, inherited ones included, whose name and parameter count
     * both match, or null if none does. For example, findMethod(beanClass, "setShowCheckBox", 1)
     * matches regardless of the parameter type. If several overloads share the count, the one
     * returned depends on the order of getMethods, which is not specified. Any Throwable during
     * the scan also yields null.
     */
    public static Method findMethod(Class classObject, String methodName, int parameterCount) {
        try {
            Method[] methods = classObject.getMethods();
            for(int i = 0; i < methods.length; i++) {
                if(methods[i].getParameterTypes().length == parameterCount
                        && methods[i].getName().equals(methodName))
                    return methods[i];
            }
            return null;

        } catch (Throwable th) {
            return null;
        }
    }

    /**
     * A ClassNotFoundException is rethrown as NoClassDefFoundError, so callers that catch only
     * checked exceptions still see the failure.
     */
    public static Class getBeanClass() {
        Class rfClass = beanClassCache;

        if (rfClass == null) {
            try {
                rfClass = Class.forName("de.daltalia.ki.gui.util.JDocumentablePanel");
            } catch (ClassNotFoundException ex) {
                throw new NoClassDefFoundError(ex.getMessage());
            }
            beanClassCache = rfClass;
        }

        return rfClass;
    }

    public static String getBeanClassName() {
        return "de.daltalia.ki.gui.util.JDocumentablePanel";
    }

    public PropertyDescriptor componentOrientationPropertyDescriptor() {
        PropertyDescriptor rfPd = null;
        try {
            try {
                Method readMethod = null;
                try {
                    Class[] readMethodParameterTypes = {
                    };
                    // An empty parameter array selects the no-argument getter.
                    readMethod = getBeanClass().getMethod("getComponentOrientation",
                            readMethodParameterTypes);
                } catch (Throwable th) {
                    handleException(th);
                    // Reached when the exact lookup throws; handleException has an empty body, so
                    // the error is dropped and the looser name-and-count search decides.
                    readMethod = findMethod(getBeanClass(), "getComponentOrientation", 0);
                }
                Method writeMethod = null;
                try {
                    // The parameter class is resolved once and stored in the static cache, so
                    // later calls skip Class.forName.
                    Class[] writeMethodParameterTypes = {
                        ((componentOrientationClassCache != null)
                        ? componentOrientationClassCache
                        : (componentOrientationClassCache = Class.forName("java.awt.ComponentOrientation")))
                    };
                    writeMethod = getBeanClass().getMethod("setComponentOrientation",
                            writeMethodParameterTypes);
                } catch (Throwable th) {
                    handleException(th);
                    writeMethod = findMethod(getBeanClass(), "setComponentOrientation", 1);
                }
                // A null read or write method from findMethod is accepted here and yields a
                // write-only or read-only property.
                rfPd = new PropertyDescriptor("componentOrientation",
                        readMethod,
                        writeMethod);
            } catch (Throwable th) {
                handleException(th);
                // Fallback when the explicit constructor throws: this constructor locates the
                // accessors itself from the property name and the bean class.
                rfPd = new PropertyDescriptor("componentOrientation", getBeanClass());
            }
            // The array is read in groups of three: display name, the actual ComponentOrientation
            // constant, and the Java source expression for that constant, so a property editor can
            // offer a choice list.
            rfPd.setValue("enumerationValues", new Object[]{
                        "UNKNOWN",
                        java.awt.ComponentOrientation.UNKNOWN,
                        "java.awt.ComponentOrientation.UNKNOWN",
                        "LEFT_TO_RIGHT",
                        java.awt.ComponentOrientation.LEFT_TO_RIGHT,
                        "java.awt.ComponentOrientation.LEFT_TO_RIGHT",
                        "RIGHT_TO_LEFT",
                        java.awt.ComponentOrientation.RIGHT_TO_LEFT,
                        "java.awt.ComponentOrientation.RIGHT_TO_LEFT"
                    });
        } catch (Throwable th) {
            // If the fallback constructor also throws, rfPd stays null, and that null ends up in
            // the array built by getPropertyDescriptors.
            handleException(th);
        }
        return rfPd;
    }

    /**
     * Same three-stage lookup as componentOrientation; the setter's parameter type is the
     * documentable interface loaded by name.
     */
    public PropertyDescriptor documentablePropertyDescriptor() {
        PropertyDescriptor rfPd = null;
        try {
            try {
                Method readMethod = null;
                try {
                    Class[] readMethodParameterTypes = {
                    };
                    readMethod = getBeanClass().getMethod("getDocumentable",
                            readMethodParameterTypes);
                } catch (Throwable th) {
                    handleException(th);
                    readMethod = findMethod(getBeanClass(), "getDocumentable", 0);
                }
                Method writeMethod = null;
                try {
                    Class[] writeMethodParameterTypes = {
                        ((documentableClassCache != null)
                        ? documentableClassCache
                        : (documentableClassCache = Class.forName("de.daltalia.ki.util.name.IDocumentable")))
                    };
                    writeMethod = getBeanClass().getMethod("setDocumentable",
                            writeMethodParameterTypes);
                } catch (Throwable th) {
                    handleException(th);
                    writeMethod = findMethod(getBeanClass(), "setDocumentable", 1);
                }
                rfPd = new PropertyDescriptor("documentable",
                        readMethod,
                        writeMethod);
            } catch (Throwable th) {
                handleException(th);
                rfPd = new PropertyDescriptor("documentable", getBeanClass());
            }
            // Marks the property as bound, meaning tools expect the bean to fire a
            // PropertyChangeEvent when the value changes.
            rfPd.setBound(true);
            // Stores the named attribute "preferred" with the value true on the descriptor, for
            // tools that read this attribute.
            rfPd.setValue("preferred", new Boolean(true));
        } catch (Throwable th) {
            handleException(th);
        }
        return rfPd;
    }

    /**
     * Hands back a one-element array holding the superclass's BeanInfo so its inherited features
     * are merged in, or null when none can be obtained.
     */
    public BeanInfo[] getAdditionalBeanInfo() {
        BeanInfo superBI = null;
        Class superClass;
        try {
            // If getBeanDescriptor returned null, the resulting NullPointerException is caught
            // here and no additional info is returned.
            superClass = getBeanDescriptor().getBeanClass().getSuperclass();
        } catch (Throwable th) {
            return null;
        }
        try {
            // An IntrospectionException is ignored and leaves superBI null, so the method returns
            // null.
            superBI = Introspector.getBeanInfo(superClass);
        } catch (IntrospectionException ex) {
        }
        if (superBI != null) {
            BeanInfo[] rfBeanInfo = new BeanInfo[1];
            rfBeanInfo[0] = superBI;
            return rfBeanInfo;
        }
        return null;
    }

    /**
     * Repeats the caching logic of getBeanClass; here the NoClassDefFoundError is caught by the
     * outer catch, so a missing class yields a null descriptor instead of an error.
     */
    public BeanDescriptor getBeanDescriptor() {
        BeanDescriptor rfBd = null;
        try {
            Class rfClass = beanClassCache;

            if (rfClass == null) {
                try {
                    rfClass = Class.forName("de.daltalia.ki.gui.util.JDocumentablePanel");
                } catch (ClassNotFoundException ex) {
                    throw new NoClassDefFoundError(ex.getMessage());
                }
                beanClassCache = rfClass;
            }
            rfBd = new BeanDescriptor(rfClass);
        } catch (Throwable th) {
        }
        return rfBd;
    }

    /**
     * Returning an empty array rather than null tells the Introspector the bean declares no event
     * sets, instead of asking it to discover them by reflection.
     */
    public EventSetDescriptor[] getEventSetDescriptors() {
        try {
            EventSetDescriptor[] rfEsd = new EventSetDescriptor[0];
            return rfEsd;
        } catch (Throwable th) {
            handleException(th);
            return null;
        }
    }

    /**
     * Likewise, the empty array declares no methods explicitly instead of leaving them to
     * automatic analysis.
     */
    public MethodDescriptor[] getMethodDescriptors() {
        try {
            MethodDescriptor[] rfMd = new MethodDescriptor[0];
            return rfMd;
        } catch (Throwable th) {
            handleException(th);
            return null;
        }
    }

    /**
     * Order here sets the order of the descriptor array; any builder that failed completely
     * contributes a null entry.
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
        try {
            PropertyDescriptor[] rfPropertyDescriptors = {
                componentOrientationPropertyDescriptor(),
                documentablePropertyDescriptor(),
                showCheckBoxPropertyDescriptor()
            };
            return rfPropertyDescriptors;
        } catch (Throwable th) {
            handleException(th);
            return null;
        }
    }

    /**
     * The empty body makes every caller's catch block fall through to its fallback or to a null
     * result.
     */
    private void handleException(Throwable th) {
    }

    /**
     * The getter uses the is prefix, and the setter is looked up with primitive boolean, matching
     * the boolean property pattern.
     */
    public PropertyDescriptor showCheckBoxPropertyDescriptor() {
        PropertyDescriptor rfPd = null;
        try {
            try {
                Method readMethod = null;
                try {
                    Class[] readMethodParameterTypes = {};
                    readMethod = getBeanClass().getMethod("isShowCheckBox",
                            readMethodParameterTypes);
                } catch (Throwable th) {
                    handleException(th);
                    readMethod = findMethod(getBeanClass(), "isShowCheckBox", 0);
                }
                Method writeMethod = null;
                try {
                    Class[] writeMethodParameterTypes = {
                        java.lang.Boolean.TYPE
                    };
                    writeMethod = getBeanClass().getMethod("setShowCheckBox",
                            writeMethodParameterTypes);
                } catch (Throwable th) {
                    handleException(th);
                    writeMethod = findMethod(getBeanClass(), "setShowCheckBox", 1);
                }
                rfPd = new PropertyDescriptor("showCheckBox",
                        readMethod,
                        writeMethod);
            } catch (Throwable th) {
                handleException(th);
                // The PropertyDescriptor(name, class) constructor first tries isShowCheckBox and
                // then getShowCheckBox as the read method, together with setShowCheckBox as the
                // write method.
                rfPd = new PropertyDescriptor("showCheckBox", getBeanClass());
            }
            rfPd.setBound(true);
        } catch (Throwable th) {
            handleException(th);
        }
        return rfPd;
    }

}
