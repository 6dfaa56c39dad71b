/*
 * Describes the JEditMutableListPanel component to JavaBeans introspection and builder tools:
 * which properties, public methods and listener events it exposes, and how tools should treat
 * them. The getters for property, method and event descriptors build their arrays by calling one
 * builder per feature. Each builder finds the bean's accessors by reflection on the bean class,
 * which getBeanClass or getBeanDescriptor loads once and keeps in a static field. A lookup by
 * exact parameter types falls back to findMethod, which matches by name and argument count. A
 * descriptor that can't be built from the found methods falls back to the naming-convention
 * constructors of java.beans. Inside the builders, failures are printed by handleException and
 * turned into a fallback or a null result, and getAdditionalBeanInfo passes the superclass's
 * BeanInfo to the Introspector so inherited features are merged in.
 */
package de.daltalia.ki.gui.util;

import java.awt.ComponentOrientation;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;

/**
 * A SimpleBeanInfo subclass that overrides the bean, property, method, event-set and
 * additional-info getters, while the other BeanInfo queries, such as icons and default indexes,
 * keep SimpleBeanInfo's defaults of null or -1. Instances hold no state of their own: all caching
 * lives in static fields, so loaded Class objects are reused while every descriptor is built as a
 * fresh object on each call.
 */
public class JEditMutableListPanelBeanInfo extends java.beans.SimpleBeanInfo {
    
    /**
     * Cached reference to the JEditMutableListPanel class.
     */
    static Class beanClass = null;
    
    /**
     * Cached reference to the javax.swing.ListCellRenderer class.
     */
    static Class listCellRendererClass = null;
    
    /**
     * Cached reference to the java.awt.ComponentOrientation class.
     */
    static Class componentOrientationClass = null;
    
    /**
     * Cached reference to the de.daltalia.ki.gui.util.dnd.IDnDListenerAdapter class.
     */
    static Class dnDListenerAdapterClass = null;
    
    /**
     * Cached reference to the java.lang.Object class.
     */
    static Class objectClass = null;
    
    /**
     * Cached reference to the java.util.Iterator class.
     */
    static Class iteratorClass = null;
    
    /**
     * Cached reference to the javax.swing.ListModel class.
     */
    static Class listModelClass = null;
    
    /**
     * Cached reference to the javax.swing.ListSelectionModel class.
     */
    static Class listSelectionModelClass = null;
    
    /**
     * Cached reference to the javax.swing.event.ListSelectionListener class.
     */
    static Class listSelectionListenerClass = null;
    
    /**
     * Cached reference to the javax.swing.event.ListSelectionEvent class.
     */
    static Class listSelectionEventClass = null;
    
    /**
     * Loads the named class, turning a missing class into a NoClassDefFoundError.
     */
    private static Class loadClass(String className) {
        // Called from the lazy-cache expressions in the builders. Turning the checked
        // ClassNotFoundException into an Error lets it be used inside array initialisers and
        // conditional expressions, and the builders' catch (Throwable) blocks still catch that
        // Error and move on to their fallbacks.
        try {
            // Class.forName with a single argument loads and initialises the class through the
            // class loader that defined this BeanInfo class.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Only the message of the ClassNotFoundException is carried over; the original
            // exception is not attached as a cause.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    
    /**
     * Looks up a method by name and number of arguments.
     * This is necessary when there are multiple overloaded methods with the same name.
     * @return the Method corresponding to the name and number of arguments, or null if no match
     */
    public static java.lang.reflect.Method findMethod(Class type, String name, int numberOfArguments) {
        // Scans all public methods of the type, inherited ones included, and returns the first
        // whose name and parameter count match, ignoring parameter and return types. getMethods
        // returns methods in no particular order, so when two public overloads share a name and
        // arity, which one comes back is not fixed. Example: with a count of 1, a setSelectedValue
        // taking two parameters is skipped, while any one-parameter method of that name matches.
        try {
            // getMethods lists public members only, so a protected or package-private accessor is
            // never found here either.
            java.lang.reflect.Method[] methods = type.getMethods();
            for (int i = 0; i < methods.length; i++) {
                java.lang.reflect.Method method = methods[i];
                if ((method.getParameterTypes().length == numberOfArguments) && (method.getName().equals(name))) {
                    return method;
                }
            }
            // No match gives null, and the builders pass that null straight on to the descriptor
            // constructors.
            return null;
        } catch (Throwable exception) {
            // Any failure, such as a NullPointerException when type is null, is also reported as
            // no match, and nothing is printed.
            return null;
        }
    }
    
    /**
     * Gets the reference to the JEditMutableListPanel bean class.
     * @return bean class
     */
    public static Class getBeanClass() {
        // The static field is read once into a local so that the null test and the returned value
        // refer to the same reference.
        Class localBeanClass = beanClass;
        if (localBeanClass == null) {
            try {
                localBeanClass = Class.forName("de.daltalia.ki.gui.util.JEditMutableListPanel");
            } catch (ClassNotFoundException e) {
                // A missing bean class becomes an Error. Inside a builder this Error is caught,
                // the fallback calls getBeanClass again and throws again, and the outer catch
                // finally returns a null descriptor after several traces have been printed.
                throw new NoClassDefFoundError(e.getMessage());
            }
            // The field is written only after a successful load, so a failed load leaves it null
            // and the next call tries again. getBeanDescriptor fills the same field, so whichever
            // runs first serves the other.
            beanClass = localBeanClass;
        }
        return localBeanClass;
    }
    
    /**
     * Gets the name of the JEditMutableListPanel bean class.
     * @return name of the bean class
     */
    public static String getBeanClassName() {
        // Uses the same lazy load and the same cached field as getBeanClass, so calling either one
        // first fills the cache for both.
        Class localBeanClass = beanClass;
        if (localBeanClass == null) {
            try {
                localBeanClass = Class.forName("de.daltalia.ki.gui.util.JEditMutableListPanel");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            beanClass = localBeanClass;
        }
        // Class.getName gives the binary name, which for this top-level class is the fully
        // qualified name.
        return localBeanClass.getName();
    }
    
    /**
     * This method returns a property descriptor for the "buttonPaneAvailible" property.
     */
    public java.beans.PropertyDescriptor buttonPaneAvailiblePropertyDescriptor() {
        // Template for the property builders. It finds the getter, then the setter, each first by
        // exact signature and then by name and count. It builds the descriptor from them, or else
        // by naming convention, and then sets flags. aDescriptor stays null only when both
        // constructions fail, and that null becomes an element of the property array.
        java.beans.PropertyDescriptor aDescriptor = null;
        try {
            // create the PropertyDescriptor and initialize it with the defining elements.
            try {
                java.lang.reflect.Method aGetMethod = null;
                try {
                    // An empty type array asks getMethod for the overload with no parameters.
                    Class aGetMethodParameterTypes[] = new Class[0];
                    aGetMethod = getBeanClass().getMethod("isButtonPaneAvailible", aGetMethodParameterTypes);
                } catch (Throwable exception) {
                    handleException(exception);
                    // The failure is printed, not rethrown; findMethod then retries with a count
                    // of zero, which also accepts a getter of that name whatever it returns.
                    aGetMethod = findMethod(getBeanClass(), "isButtonPaneAvailible", 0);
                }
                java.lang.reflect.Method aSetMethod = null;
                try {
                    Class aSetMethodParameterTypes[] = new Class[1];
                    // Boolean.TYPE is the primitive boolean class, so a setter declared with a
                    // java.lang.Boolean parameter fails this exact lookup and is left to
                    // findMethod.
                    aSetMethodParameterTypes[0] = Boolean.TYPE;
                    aSetMethod = getBeanClass().getMethod("setButtonPaneAvailible", aSetMethodParameterTypes);
                } catch (Throwable exception) {
                    handleException(exception);
                    aSetMethod = findMethod(getBeanClass(), "setButtonPaneAvailible", 1);
                }
                // If the constructor rejects the pair, for example because the getter's return
                // type and the setter's parameter type differ, the catch below rebuilds the
                // descriptor from the property name alone.
                aDescriptor = new java.beans.PropertyDescriptor("buttonPaneAvailible", aGetMethod, aSetMethod);
            } catch (Throwable exception) {
                handleException(exception);
                // The convention constructor looks for isButtonPaneAvailible, then
                // getButtonPaneAvailible, as reader and requires setButtonPaneAvailible as writer.
                // If either is missing it throws, and control goes to the outer catch.
                aDescriptor = new java.beans.PropertyDescriptor("buttonPaneAvailible", getBeanClass());
            }
            
            // Reached only when one of the two constructions succeeded, so aDescriptor is not null
            // here. Bound tells tools that changes fire PropertyChangeEvents; the flag itself
            // makes the bean fire nothing.
            aDescriptor.setBound(true);
            
        } catch (Throwable exception) {
            // Catches what the naming-convention fallback throws, including the Error from a bean
            // class that can't be loaded, and leaves the result null.
            handleException(exception);
        }
        
        return aDescriptor;
        
    }
    /**
     * This method returns a property descriptor for the "cellRenderer" property.
     */
    public java.beans.PropertyDescriptor cellRendererPropertyDescriptor() {
        // Follows the same steps as buttonPaneAvailiblePropertyDescriptor; only the setter's
        // parameter type differs.
        java.beans.PropertyDescriptor aDescriptor = null;
        try {
            // create the PropertyDescriptor and initialize it with the defining elements.
            try {
                java.lang.reflect.Method aGetMethod = null;
                try {
                    Class aGetMethodParameterTypes[] = new Class[0];
                    aGetMethod = getBeanClass().getMethod("getCellRenderer", aGetMethodParameterTypes);
                } catch (Throwable exception) {
                    handleException(exception);
                    aGetMethod = findMethod(getBeanClass(), "getCellRenderer", 0);
                }
                java.lang.reflect.Method aSetMethod = null;
                try {
                    // The first call loads ListCellRenderer into listCellRendererClass, and later
                    // calls reuse it. If loading fails, the Error is caught below and the setter
                    // is looked up by name and a count of one instead.
                    Class aSetMethodParameterTypes[] = new Class[]{
                        (listCellRendererClass != null ? 
                            listCellRendererClass :
                            (listCellRendererClass = de.daltalia.ki.gui.util.JEditMutableListPanelBeanInfo.loadClass("javax.swing.ListCellRenderer")))};
                    // getMethod needs the exact declared parameter type, so a setCellRenderer
                    // declared with a subtype of ListCellRenderer is found only through
                    // findMethod.
                    aSetMethod = getBeanClass().getMethod("setCellRenderer", aSetMethodParameterTypes);
                } catch (Throwable exception) {
                    handleException(exception);
                    aSetMethod = findMethod(getBeanClass(), "setCellRenderer", 1);
                }
                aDescriptor = new java.beans.PropertyDescriptor("cellRenderer", aGetMethod, aSetMethod);
            } catch (Throwable exception) {
                handleException(exception);
                aDescriptor = new java.beans.PropertyDescriptor("cellRenderer", getBeanClass());
            }
            
            aDescriptor.setBound(true);
            
        } catch (Throwable exception) {
            handleException(exception);
        }
        
        return aDescriptor;
        
    }
    
    /**
     * This method returns the MethodDescriptor for the clearSelection method of de.daltalia.ki.gui.util.JEditMutableListPanel.
     */
    public java.beans.MethodDescriptor clearSelectionMethodDescriptor() {
        // Method builder: it finds the public method, then wraps it with parameter metadata. If
        // that constructor throws, the plain MethodDescriptor constructor is tried with the same
        // Method, and a failure there leaves the result null.
        java.beans.MethodDescriptor aDescriptor = null;
        try {
            java.lang.reflect.Method aMethod = null;
            try {
                // Empty parameter list, so only a clearSelection with no arguments qualifies.
                Class[] aParameterTypes = {};
                aMethod = getBeanClass().getMethod("clearSelection", aParameterTypes);
            } catch (Throwable exception) {
                handleException(exception);
                aMethod = findMethod(getBeanClass(), "clearSelection", 0);
            }
            try {
                java.beans.ParameterDescriptor[] aParameterDescriptors = {
                };
                // The empty descriptor array matches the method's zero parameters.
                aDescriptor = new java.beans.MethodDescriptor(aMethod, aParameterDescriptors);
            } catch (Throwable exception) {
                handleException(exception);
                aDescriptor = new java.beans.MethodDescriptor(aMethod);
            }
        } catch (Throwable exception) {
            handleException(exception);
        }
        
        return aDescriptor;
        
    }
    
    /**
     * This method returns a property descriptor for the "clickedPoint" property.
     */
    public java.beans.PropertyDescriptor clickedPointPropertyDescriptor() {
        // Read-only property: only the getter is looked up, and the setter passed to the
        // constructor stays null.
        java.beans.PropertyDescriptor aDescriptor = null;
        try {
            // create the PropertyDescriptor and initialize it with the defining elements.
            try {
                java.lang.reflect.Method aGetMethod = null;
                try {
                    Class aGetMethodParameterTypes[] = new Class[0];
                    aGetMethod = getBeanClass().getMethod("getClickedPoint", aGetMethodParameterTypes);
                } catch (Throwable exception) {
                    handleException(exception);
                    aGetMethod = findMethod(getBeanClass(), "getClickedPoint", 0);
                }
                // No setter lookup is done, so the descriptor has no write method even if the bean
                // class had one.
                java.lang.reflect.Method aSetMethod = null;
                aDescriptor = new java.beans.PropertyDescriptor("clickedPoint", aGetMethod, aSetMethod);
            } catch (Throwable exception) {
                handleException(exception);
                // The convention constructor demands a setClickedPoint writer, so for a class
                // without one this fallback throws and the method returns null.
                aDescriptor = new java.beans.PropertyDescriptor("clickedPoint", getBeanClass());
            }
            
            // The property is marked bound although it can't be written; bound concerns change
            // notifications, not writability.
            aDescriptor.setBound(true);
            
        } catch (Throwable exception) {
            handleException(exception);
        }
        
        return aDescriptor;
        
    }
    /**
     * This method returns a property descriptor for the "clickedValue" property.
     */
    public java.beans.PropertyDescriptor clickedValuePropertyDescriptor() {
        // Same read-only pattern as clickedPointPropertyDescriptor, for getClickedValue.
        java.beans.PropertyDescriptor aDescriptor = null;
        try {
            // create the PropertyDescriptor and initialize it with the defining elements.
            try {
                java.lang.reflect.Method aGetMethod = null;
                try {
                    Class aGetMethodParameterTypes[] = new Class[0];
                    aGetMethod = getBeanClass().getMethod("getClickedValue", aGetMethodParameterTypes);
                } catch (Throwable exception) {
                    handleException(exception);
                    aGetMethod = findMethod(getBeanClass(), "getClickedValue", 0);
                }
                java.lang.reflect.Method aSetMethod = null;
                aDescriptor = new java.beans.PropertyDescriptor("clickedValue", aGetMethod, aSetMethod);
            } catch (Throwable exception) {
                handleException(exception);
                // As with clickedPoint, this fallback needs a setClickedValue writer by
                // convention, otherwise the method returns null.
                aDescriptor = new java.beans.PropertyDescriptor("clickedValue", getBeanClass());
            }
            
            aDescriptor.setBound(true);
            
        } catch (Throwable exception) {
            handleException(exception);
        }
        
        return aDescriptor;
        
    }
    /**
     * This method returns a property descriptor for the "componentOrientation" property.
     */
    public java.beans.PropertyDescriptor componentOrientationPropertyDescriptor() {
        // Same getter and setter steps as the writable builders, but instead of a bound flag it
        // attaches a list of allowed values.
        java.beans.PropertyDescriptor aDescriptor = null;
        try {
            // create the PropertyDescriptor and initialize it with the defining elements.
            try {
                java.lang.reflect.Method aGetMethod = null;
                try {
                    Class aGetMethodParameterTypes[] = new Class[0];
                    aGetMethod = getBeanClass().getMethod("getComponentOrientation", aGetMethodParameterTypes);
                } catch (Throwable exception) {
                    handleException(exception);
                    aGetMethod = findMethod(getBeanClass(), "getComponentOrientation", 0);
                }
                java.lang.reflect.Method aSetMethod = null;
                try {
                    // componentOrientationClass is filled by this builder alone, on its first
                    // call.
                    Class aSetMethodParameterTypes[] = new Class[]{
                        (componentOrientationClass != null ? 
                            componentOrientationClass :
                            (componentOrientationClass = de.daltalia.ki.gui.util.JEditMutableListPanelBeanInfo.loadClass("java.awt.ComponentOrientation")))};
                    aSetMethod = getBeanClass().getMethod("setComponentOrientation", aSetMethodParameterTypes);
                } catch (Throwable exception) {
                    handleException(exception);
                    aSetMethod = findMethod(getBeanClass(), "setComponentOrientation", 1);
                }
                aDescriptor = new java.beans.PropertyDescriptor("componentOrientation", aGetMethod, aSetMethod);
            } catch (Throwable exception) {
                handleException(exception);
                aDescriptor = new java.beans.PropertyDescriptor("componentOrientation", getBeanClass());
            }
            
            // The array holds groups of three: a name to display, the value itself, and the Java
            // source text that produces it. Three orientations give nine entries. For example, the
            // group for LEFT_TO_RIGHT is the string "LEFT_TO_RIGHT", the constant
            // ComponentOrientation.LEFT_TO_RIGHT and the expression text naming that constant.
            // Adding a choice means adding all three entries in that order.
            Object[] aEnumerationValues = new Object[] {
            "UNKNOWN",
            ComponentOrientation.UNKNOWN,
            "java.awt.ComponentOrientation.UNKNOWN",
            "LEFT_TO_RIGHT",
            ComponentOrientation.LEFT_TO_RIGHT,
            "java.awt.ComponentOrientation.LEFT_TO_RIGHT",
            "RIGHT_TO_LEFT",
            ComponentOrientation.RIGHT_TO_LEFT,
            "java.awt.ComponentOrientation.RIGHT_TO_LEFT"};
            // Stored as the named attribute "enumerationValues", which tools read with getValue;
            // no setBound call is made for this property.
            aDescriptor.setValue("enumerationValues", aEnumerationValues);
            
        } catch (Throwable exception) {
            handleException(exception);
        }
        
        return aDescriptor;
        
    }
    /**
     * This method returns a property descriptor for the "dnDListenerAdapter" property.
     */
    public java.beans.PropertyDescriptor dnDListenerAdapterPropertyDescriptor() {
        // Same flow as the other writable builders, with the setter's parameter type loaded from
        // the drag-and-drop adapter interface in the dnd package.
        java.beans.PropertyDescriptor aDescriptor = null;
        try {
            // create the PropertyDescriptor and initialize it with the defining elements.
            try {
                java.lang.reflect.Method aGetMethod = null;
                try {
                    Class aGetMethodParameterTypes[] = new Class[0];
                    aGetMethod = getBeanClass().getMethod("getDnDListenerAdapter", aGetMethodParameterTypes);
                } catch (Throwable exception) {
                    handleException(exception);
                    aGetMethod = findMethod(getBeanClass(), "getDnDListenerAdapter", 0);
                }
                java.lang.reflect.Method aSetMethod = null;
                try {
                    // The adapter interface is loaded by name and cached in
                    // dnDListenerAdapterClass; if it can't be loaded, the setter is looked up by
                    // name and count instead.
                    Class aSetMethodParameterTypes[] = new Class[]{
                        (dnDListenerAdapterClass != null ? 
                            dnDListenerAdapterClass :
                            (dnDListenerAdapterClass = de.daltalia.ki.gui.util.JEditMutableListPanelBeanInfo.loadClass("de.daltalia.ki.gui.util.dnd.IDnDListenerAdapter")))};
                    aSetMethod = getBeanClass().getMethod("setDnDListenerAdapter", aSetMethodParameterTypes);
                } catch (Throwable exception) {
                    handleException(exception);
                    aSetMethod = findMethod(getBeanClass(), "setDnDListenerAdapter", 1);
                }
                aDescriptor = new java.beans.PropertyDescriptor("dnDListenerAdapter", aGetMethod, aSetMethod);
            } catch (Throwable exception) {
                handleException(exception);
                aDescriptor = new java.beans.PropertyDescriptor("dnDListenerAdapter", getBeanClass());
            }
            
            aDescriptor.setBound(true);
            
        } catch (Throwable exception) {
            handleException(exception);
        }
        
        return aDescriptor;
        
    }
    /**
     * This method returns a property descriptor for the "editable" property.
     */
    public java.beans.PropertyDescriptor editablePropertyDescriptor() {
        // Same boolean getter and setter steps as buttonPaneAvailiblePropertyDescriptor, with
        // isEditable and setEditable.
        java.beans.PropertyDescriptor aDescriptor = null;
        try {
            // create the PropertyDescriptor and initialize it with the defining elements.
            try {
                java.lang.reflect.Method aGetMethod = null;
                try {
                    Class aGetMethodParameterTypes[] = new Class[0];
                    aGetMethod = getBeanClass().getMethod("isEditable", aGetMethodParameterTypes);
                } catch (Throwable exception) {
                    handleException(exception);
                    aGetMethod = findMethod(getBeanClass(), "isEditable", 0);
                }
                java.lang.reflect.Method aSetMethod = null;
                try {
                    Class aSetMethodParameterTypes[] = new Class[1];
                    // Primitive boolean again, so a setEditable taking java.lang.Boolean would
                    // only be found by findMethod.
                    aSetMethodParameterTypes[0] = Boolean.TYPE;
                    aSetMethod = getBeanClass().getMethod("setEditable", aSetMethodParameterTypes);
                } catch (Throwable exception) {
                    handleException(exception);
                    aSetMethod = findMethod(getBeanClass(), "setEditable", 1);
                }
                aDescriptor = new java.beans.PropertyDescriptor("editable", aGetMethod, aSetMethod);
            } catch (Throwable exception) {
                handleException(exception);
                // By convention this needs isEditable or getEditable plus setEditable; without
                // them it throws and the outer catch returns null.
                aDescriptor = new java.beans.PropertyDescriptor("editable", getBeanClass());
            }
            
            aDescriptor.setBound(true);
            
        } catch (Throwable exception) {
            handleException(exception);
        }
        
        return aDescriptor;
        
    }
    /**
     * This method returns the MethodDescriptor for the editItem(Object) method of de.daltalia.ki.gui.util.JEditMutableListPanel.
     */
    public java.beans.MethodDescriptor editItem_javalangObjectMethodDescriptor() {
        // Same method-builder steps as clearSelectionMethodDescriptor, for a method with one
        // argument.
        java.beans.MethodDescriptor aDescriptor = null;
        try {
            java.lang.reflect.Method aMethod = null;
            try {
                // objectClass is shared with the removeItem and selectedValue builders; whichever
                // runs first loads java.lang.Object and fills it.
                Class[] aParameterTypes = {
                (objectClass != null ? objectClass : (objectClass = de.daltalia.ki.gui.util.JEditMutableListPanelBeanInfo.loadClass("java.lang.Object")))};
                // Only an editItem declared with an Object parameter matches exactly. An overload
                // with a narrower parameter type is left to findMethod, which takes any
                // one-argument editItem.
                aMethod = getBeanClass().getMethod("editItem", aParameterTypes);
            } catch (Throwable exception) {
                handleException(exception);
                aMethod = findMethod(getBeanClass(), "editItem", 1);
            }
            try {
                // The programmatic name "arg1" and display name "obj" are labels for tools only;
                // they need not match the parameter name used in the bean's source.
                java.beans.ParameterDescriptor aParameterDescriptor1 = new java.beans.ParameterDescriptor();
                aParameterDescriptor1.setName("arg1");
                aParameterDescriptor1.setDisplayName("obj");
                java.beans.ParameterDescriptor[] aParameterDescriptors = {
                    aParameterDescriptor1};
                aDescriptor = new java.beans.MethodDescriptor(aMethod, aParameterDescriptors);
            } catch (Throwable exception) {
                handleException(exception);
                // Fallback without parameter metadata, used if building with the descriptor array
                // fails.
                aDescriptor = new java.beans.MethodDescriptor(aMethod);
            }
        } catch (Throwable exception) {
            handleException(exception);
        }
        
        return aDescriptor;
        
    }
    
    /**
     * Returns the bean info of the bean's superclass, if available.
     */
    public BeanInfo[] getAdditionalBeanInfo() {
        // Both locals start null; each exit path below decides whether the Introspector gets the
        // superclass info or nothing.
        BeanInfo superBeanInfo = null;
        Class superClass = null;
        
        // Get the superclass.
        try {
            // The bean class comes from getBeanDescriptor, which swallows its own errors and may
            // return null. The NullPointerException that then follows is caught here and ends the
            // method with null.
            superClass = getBeanDescriptor().getBeanClass().getSuperclass();
        } catch (Throwable exception) {
            //if there is a security exception or something, then just exit.
            return null;
        }
        
        // Now, try to get the BeanInfo corresponding to the superclass
        try {
            // Introspector.getBeanInfo analyses the superclass together with its own superclasses.
            // An IntrospectionException is ignored, which leaves superBeanInfo null.
            superBeanInfo = Introspector.getBeanInfo(superClass);
        } catch (IntrospectionException ex) {}
        
        // if we found the superclass's bean info, return the information in an array.
        // Otherwise, return null, since we don't have any additional bean info to return.
        
        if (superBeanInfo != null) {
            // A one-element array. Under the BeanInfo contract the Introspector merges it with
            // this BeanInfo, and this class's own descriptors win where both describe the same
            // feature.
            BeanInfo ret[] = new BeanInfo[1];
            ret[0] = superBeanInfo;
            return ret;
        }
        else {
            
            // Null tells the Introspector that no extra BeanInfo objects apply.
            return (null);
        }
        
    }
    /**
     * This method returns the BeanDescriptor for the de.daltalia.ki.gui.util.JEditMutableListPanel class.
     */
    public java.beans.BeanDescriptor getBeanDescriptor() {
        java.beans.BeanDescriptor aDescriptor = null;
        try {
            // The local variable shadows the static field of the same name, so the field is
            // reached as this.beanClass. It shares that cache with getBeanClass but loads through
            // loadClass.
            Class beanClass = (this.beanClass != null ? 
                this.beanClass :
                (this.beanClass = de.daltalia.ki.gui.util.JEditMutableListPanelBeanInfo.loadClass("de.daltalia.ki.gui.util.JEditMutableListPanel")));
            // Only the bean class is given, so the descriptor names no customizer class.
            aDescriptor = new java.beans.BeanDescriptor(beanClass);
        } catch (Throwable exception) {
        }
        // Unlike in the builders, errors here are dropped without printing and the result is then
        // null; getAdditionalBeanInfo catches the NullPointerException that a null result causes
        // there.
        return aDescriptor;
    }
    
    /**
     * This method returns an Array of EventSetDescriptors for the de.daltalia.ki.gui.util.JEditMutableListPanel class which support listener events.
     */
    public java.beans.EventSetDescriptor[] getEventSetDescriptors() {
        // One event set is declared. Its builder catches its own failures, so a failed build shows
        // up as a null element rather than an exception.
        try {
            java.beans.EventSetDescriptor[] aDescriptorList = {
                listSelectionEventSetDescriptor()
            };
            return aDescriptorList;
        } catch (Throwable exception) {
            handleException(exception);
            // Under the BeanInfo contract, a null array tells the Introspector to find events by
            // its own low-level analysis instead.
            return null;
        }
        
    }
    
    /**
     * This method returns an Array of MethodDescriptors for the de.daltalia.ki.gui.util.JEditMutableListPanel class which support Methods.
     */
    public java.beans.MethodDescriptor[] getMethodDescriptors() {
        // A non-null array serves as the explicit method list for this class in place of automatic
        // analysis, so only these three methods are described here. Describing another method
        // needs its own builder and an entry in this list.
        try {
            java.beans.MethodDescriptor[] aDescriptorList = {
                clearSelectionMethodDescriptor(),
                editItem_javalangObjectMethodDescriptor(),
                removeItem_javalangObjectMethodDescriptor()
            };
            // Elements may be null when a builder failed, since the builders return null instead
            // of throwing.
            return aDescriptorList;
        } catch (Throwable exception) {
            handleException(exception);
            return null;
        }
        
    }
    
    /**
     * This method returns an Array of PropertyDescriptors for the de.daltalia.ki.gui.util.JEditMutableListPanel class which support properties.
     */
    public java.beans.PropertyDescriptor[] getPropertyDescriptors() {
        // Seventeen builders, in alphabetical order of property name. Each catches its own
        // failures, so a property that can't be described becomes a null element instead of
        // aborting the whole array. A new property needs a builder and an entry here.
        try {
            java.beans.PropertyDescriptor[] aDescriptorList = {
                buttonPaneAvailiblePropertyDescriptor(),
                cellRendererPropertyDescriptor(),
                clickedPointPropertyDescriptor(),
                clickedValuePropertyDescriptor(),
                componentOrientationPropertyDescriptor(),
                dnDListenerAdapterPropertyDescriptor(),
                editablePropertyDescriptor(),
                itemCountPropertyDescriptor(),
                listDataAsArrayPropertyDescriptor(),
                listDataAsIteratorPropertyDescriptor(),
                modelPropertyDescriptor(),
                selectedIndexPropertyDescriptor(),
                selectedValuePropertyDescriptor(),
                selectedValuesPropertyDescriptor(),
                selectionEmptyPropertyDescriptor(),
                selectionModelPropertyDescriptor(),
                selectionModePropertyDescriptor()
            };
            return aDescriptorList;
        } catch (Throwable exception) {
            handleException(exception);
            // Null asks the Introspector to discover properties automatically.
            return null;
        }
        
    }
    
    /**
     * This method returns a property descriptor for the "itemCount" property.
     */
    public java.beans.PropertyDescriptor itemCountPropertyDescriptor() {
        // Read-only like clickedPointPropertyDescriptor: only getItemCount is resolved, and the
        // naming-convention fallback succeeds only if a setItemCount exists.
        java.beans.PropertyDescriptor aDescriptor = null;
        try {
            // create the PropertyDescriptor and initialize it with the defining elements.
            try {
                java.lang.reflect.Method aGetMethod = null;
                try {
                    Class aGetMethodParameterTypes[] = new Class[0];
                    aGetMethod = getBeanClass().getMethod("getItemCount", aGetMethodParameterTypes);
                } catch (Throwable exception) {
                    handleException(exception);
                    aGetMethod = findMethod(getBeanClass(), "getItemCount", 0);
                }
                java.lang.reflect.Method aSetMethod = null;
                aDescriptor = new java.beans.PropertyDescriptor("itemCount", aGetMethod, aSetMethod);
            } catch (Throwable exception) {
                handleException(exception);
                aDescriptor = new java.beans.PropertyDescriptor("itemCount", getBeanClass());
            }
            
            aDescriptor.setBound(true);
            
        } catch (Throwable exception) {
            handleException(exception);
        }
        
        return aDescriptor;
        
    }
    /**
     * This method returns a property descriptor for the "listDataAsArray" property.
     */
    public java.beans.PropertyDescriptor listDataAsArrayPropertyDescriptor() {
        // Read-only in the same way, resolving only getListDataAsArray.
        java.beans.PropertyDescriptor aDescriptor = null;
        try {
            // create the PropertyDescriptor and initialize it with the defining elements.
            try {
                java.lang.reflect.Method aGetMethod = null;
                try {
                    Class aGetMethodParameterTypes[] = new Class[0];
                    aGetMethod = getBeanClass().getMethod("getListDataAsArray", aGetMethodParameterTypes);
                } catch (Throwable exception) {
                    handleException(exception);
                    aGetMethod = findMethod(getBeanClass(), "getListDataAsArray", 0);
                }
                java.lang.reflect.Method aSetMethod = null;
                aDescriptor = new java.beans.PropertyDescriptor("listDataAsArray", aGetMethod, aSetMethod);
            } catch (Throwable exception) {
                handleException(exception);
                aDescriptor = new java.beans.PropertyDescriptor("listDataAsArray", getBeanClass());
            }
            
            aDescriptor.setBound(true);
            
        } catch (Throwable exception) {
            handleException(exception);
        }
        
        return aDescriptor;
        
    }
    /**
     * This method returns a property descriptor for the "listDataAsIterator" property.
     */
    public java.beans.PropertyDescriptor listDataAsIteratorPropertyDescriptor() {
        // Write-only: the getter stays null and only setListDataAsIterator, taking an Iterator, is
        // looked up; no setBound call follows.
        java.beans.PropertyDescriptor aDescriptor = null;
        try {
            // create the PropertyDescriptor and initialize it with the defining elements.
            try {
                java.lang.reflect.Method aGetMethod = null;
                java.lang.reflect.Method aSetMethod = null;
                try {
                    // iteratorClass is filled only here, on the first call.
                    Class aSetMethodParameterTypes[] = new Class[]{
                        (iteratorClass != null ? iteratorClass : (iteratorClass = de.daltalia.ki.gui.util.JEditMutableListPanelBeanInfo.loadClass("java.util.Iterator")))};
                    aSetMethod = getBeanClass().getMethod("setListDataAsIterator", aSetMethodParameterTypes);
                } catch (Throwable exception) {
                    handleException(exception);
                    aSetMethod = findMethod(getBeanClass(), "setListDataAsIterator", 1);
                }
                aDescriptor = new java.beans.PropertyDescriptor("listDataAsIterator", aGetMethod, aSetMethod);
            } catch (Throwable exception) {
                handleException(exception);
                // The convention fallback needs an isListDataAsIterator or getListDataAsIterator
                // reader, so without one it throws and the method returns null.
                aDescriptor = new java.beans.PropertyDescriptor("listDataAsIterator", getBeanClass());
            }
            
        } catch (Throwable exception) {
            handleException(exception);
        }
        
        return aDescriptor;
        
    }
    /**
     * This method returns a property descriptor for the "model" property.
     */
    public java.beans.PropertyDescriptor modelPropertyDescriptor() {
        // Writable property with the usual getter and setter steps; besides being bound it carries
        // a "preferred" attribute.
        java.beans.PropertyDescriptor aDescriptor = null;
        try {
            // create the PropertyDescriptor and initialize it with the defining elements.
            try {
                java.lang.reflect.Method aGetMethod = null;
                try {
                    Class aGetMethodParameterTypes[] = new Class[0];
                    aGetMethod = getBeanClass().getMethod("getModel", aGetMethodParameterTypes);
                } catch (Throwable exception) {
                    handleException(exception);
                    aGetMethod = findMethod(getBeanClass(), "getModel", 0);
                }
                java.lang.reflect.Method aSetMethod = null;
                try {
                    // listModelClass caches javax.swing.ListModel, and getMethod only matches a
                    // setModel declared with exactly that interface type.
                    Class aSetMethodParameterTypes[] = new Class[]{
                        (listModelClass != null ? listModelClass :
                            (listModelClass = de.daltalia.ki.gui.util.JEditMutableListPanelBeanInfo.loadClass("javax.swing.ListModel")))};
                    aSetMethod = getBeanClass().getMethod("setModel", aSetMethodParameterTypes);
                } catch (Throwable exception) {
                    handleException(exception);
                    aSetMethod = findMethod(getBeanClass(), "setModel", 1);
                }
                aDescriptor = new java.beans.PropertyDescriptor("model", aGetMethod, aSetMethod);
            } catch (Throwable exception) {
                handleException(exception);
                aDescriptor = new java.beans.PropertyDescriptor("model", getBeanClass());
            }
            
            aDescriptor.setBound(true);
            // Stores a named attribute "preferred" with a true value in the descriptor's attribute
            // table, which tools may read with getValue. It is separate from the flag that
            // setPreferred and isPreferred use.
            aDescriptor.setValue("preferred", new Boolean(true));
            
        } catch (Throwable exception) {
            handleException(exception);
        }
        
        return aDescriptor;
        
    }
    /**
     * This method returns the MethodDescriptor for the removeItem(Object) method of de.daltalia.ki.gui.util.JEditMutableListPanel.
     */
    public java.beans.MethodDescriptor removeItem_javalangObjectMethodDescriptor() {
        // Same method-builder steps as editItem_javalangObjectMethodDescriptor, for removeItem.
        java.beans.MethodDescriptor aDescriptor = null;
        try {
            java.lang.reflect.Method aMethod = null;
            try {
                // Reuses objectClass if the editItem or selectedValue builder already loaded it.
                Class[] aParameterTypes = {
                (objectClass != null ? objectClass : (objectClass = de.daltalia.ki.gui.util.JEditMutableListPanelBeanInfo.loadClass("java.lang.Object")))};
                aMethod = getBeanClass().getMethod("removeItem", aParameterTypes);
            } catch (Throwable exception) {
                handleException(exception);
                aMethod = findMethod(getBeanClass(), "removeItem", 1);
            }
            try {
                java.beans.ParameterDescriptor aParameterDescriptor1 = new java.beans.ParameterDescriptor();
                aParameterDescriptor1.setName("arg1");
                // Same tool labels as for editItem: name "arg1", display name "obj".
                aParameterDescriptor1.setDisplayName("obj");
                java.beans.ParameterDescriptor[] aParameterDescriptors = {
                    aParameterDescriptor1};
                aDescriptor = new java.beans.MethodDescriptor(aMethod, aParameterDescriptors);
            } catch (Throwable exception) {
                handleException(exception);
                aDescriptor = new java.beans.MethodDescriptor(aMethod);
            }
        } catch (Throwable exception) {
            handleException(exception);
        }
        
        return aDescriptor;
        
    }
    /**
     * This method returns a property descriptor for the "selectedIndex" property.
     */
    public java.beans.PropertyDescriptor selectedIndexPropertyDescriptor() {
        // Writable property whose setter takes the primitive int.
        java.beans.PropertyDescriptor aDescriptor = null;
        try {
            // create the PropertyDescriptor and initialize it with the defining elements.
            try {
                java.lang.reflect.Method aGetMethod = null;
                try {
                    Class aGetMethodParameterTypes[] = new Class[0];
                    aGetMethod = getBeanClass().getMethod("getSelectedIndex", aGetMethodParameterTypes);
                } catch (Throwable exception) {
                    handleException(exception);
                    aGetMethod = findMethod(getBeanClass(), "getSelectedIndex", 0);
                }
                java.lang.reflect.Method aSetMethod = null;
                try {
                    Class aSetMethodParameterTypes[] = new Class[1];
                    // Integer.TYPE is primitive int, so a setSelectedIndex taking
                    // java.lang.Integer would only be found by findMethod.
                    aSetMethodParameterTypes[0] = Integer.TYPE;
                    aSetMethod = getBeanClass().getMethod("setSelectedIndex", aSetMethodParameterTypes);
                } catch (Throwable exception) {
                    handleException(exception);
                    aSetMethod = findMethod(getBeanClass(), "setSelectedIndex", 1);
                }
                aDescriptor = new java.beans.PropertyDescriptor("selectedIndex", aGetMethod, aSetMethod);
            } catch (Throwable exception) {
                handleException(exception);
                aDescriptor = new java.beans.PropertyDescriptor("selectedIndex", getBeanClass());
            }
            
            aDescriptor.setBound(true);
            
        } catch (Throwable exception) {
            handleException(exception);
        }
        
        return aDescriptor;
        
    }
    /**
     * This method returns a property descriptor for the "selectedValue" property.
     */
    public java.beans.PropertyDescriptor selectedValuePropertyDescriptor() {
        // Writable property whose setter takes Object.
        java.beans.PropertyDescriptor aDescriptor = null;
        try {
            // create the PropertyDescriptor and initialize it with the defining elements.
            try {
                java.lang.reflect.Method aGetMethod = null;
                try {
                    Class aGetMethodParameterTypes[] = new Class[0];
                    aGetMethod = getBeanClass().getMethod("getSelectedValue", aGetMethodParameterTypes);
                } catch (Throwable exception) {
                    handleException(exception);
                    aGetMethod = findMethod(getBeanClass(), "getSelectedValue", 0);
                }
                java.lang.reflect.Method aSetMethod = null;
                try {
                    Class aSetMethodParameterTypes[] = new Class[]{
                        (objectClass != null ? objectClass : (objectClass = de.daltalia.ki.gui.util.JEditMutableListPanelBeanInfo.loadClass("java.lang.Object")))};
                    // getMethod matches only setSelectedValue(Object). If that fails, findMethod
                    // accepts any one-parameter setSelectedValue, while overloads with two
                    // parameters are skipped.
                    aSetMethod = getBeanClass().getMethod("setSelectedValue", aSetMethodParameterTypes);
                } catch (Throwable exception) {
                    handleException(exception);
                    aSetMethod = findMethod(getBeanClass(), "setSelectedValue", 1);
                }
                aDescriptor = new java.beans.PropertyDescriptor("selectedValue", aGetMethod, aSetMethod);
            } catch (Throwable exception) {
                handleException(exception);
                aDescriptor = new java.beans.PropertyDescriptor("selectedValue", getBeanClass());
            }
            
            aDescriptor.setBound(true);
            
        } catch (Throwable exception) {
            handleException(exception);
        }
        
        return aDescriptor;
        
    }
    /**
     * This method returns a property descriptor for the "selectedValues" property.
     */
    public java.beans.PropertyDescriptor selectedValuesPropertyDescriptor() {
        // Read-only builder for getSelectedValues, with the same steps as
        // clickedPointPropertyDescriptor.
        java.beans.PropertyDescriptor aDescriptor = null;
        try {
            // create the PropertyDescriptor and initialize it with the defining elements.
            try {
                java.lang.reflect.Method aGetMethod = null;
                try {
                    Class aGetMethodParameterTypes[] = new Class[0];
                    aGetMethod = getBeanClass().getMethod("getSelectedValues", aGetMethodParameterTypes);
                } catch (Throwable exception) {
                    handleException(exception);
                    aGetMethod = findMethod(getBeanClass(), "getSelectedValues", 0);
                }
                java.lang.reflect.Method aSetMethod = null;
                aDescriptor = new java.beans.PropertyDescriptor("selectedValues", aGetMethod, aSetMethod);
            } catch (Throwable exception) {
                handleException(exception);
                aDescriptor = new java.beans.PropertyDescriptor("selectedValues", getBeanClass());
            }
            
            aDescriptor.setBound(true);
            
        } catch (Throwable exception) {
            handleException(exception);
        }
        
        return aDescriptor;
        
    }
    /**
     * This method returns a property descriptor for the "selectionEmpty" property.
     */
    public java.beans.PropertyDescriptor selectionEmptyPropertyDescriptor() {
        // Read-only boolean property: only isSelectionEmpty is resolved.
        java.beans.PropertyDescriptor aDescriptor = null;
        try {
            // create the PropertyDescriptor and initialize it with the defining elements.
            try {
                java.lang.reflect.Method aGetMethod = null;
                try {
                    Class aGetMethodParameterTypes[] = new Class[0];
                    aGetMethod = getBeanClass().getMethod("isSelectionEmpty", aGetMethodParameterTypes);
                } catch (Throwable exception) {
                    handleException(exception);
                    aGetMethod = findMethod(getBeanClass(), "isSelectionEmpty", 0);
                }
                java.lang.reflect.Method aSetMethod = null;
                aDescriptor = new java.beans.PropertyDescriptor("selectionEmpty", aGetMethod, aSetMethod);
            } catch (Throwable exception) {
                handleException(exception);
                // By convention this constructor would find isSelectionEmpty but also requires a
                // setSelectionEmpty, so without one the method returns null.
                aDescriptor = new java.beans.PropertyDescriptor("selectionEmpty", getBeanClass());
            }
            
            aDescriptor.setBound(true);
            
        } catch (Throwable exception) {
            handleException(exception);
        }
        
        return aDescriptor;
        
    }
    /**
     * This method returns a property descriptor for the "selectionModel" property.
     */
    public java.beans.PropertyDescriptor selectionModelPropertyDescriptor() {
        // Writable property like model, with a ListSelectionModel setter but no "preferred"
        // attribute.
        java.beans.PropertyDescriptor aDescriptor = null;
        try {
            // create the PropertyDescriptor and initialize it with the defining elements.
            try {
                java.lang.reflect.Method aGetMethod = null;
                try {
                    Class aGetMethodParameterTypes[] = new Class[0];
                    aGetMethod = getBeanClass().getMethod("getSelectionModel", aGetMethodParameterTypes);
                } catch (Throwable exception) {
                    handleException(exception);
                    aGetMethod = findMethod(getBeanClass(), "getSelectionModel", 0);
                }
                java.lang.reflect.Method aSetMethod = null;
                try {
                    // listSelectionModelClass is filled by this builder alone.
                    Class aSetMethodParameterTypes[] = new Class[]{
                        (listSelectionModelClass != null ? listSelectionModelClass :
                            (listSelectionModelClass = de.daltalia.ki.gui.util.JEditMutableListPanelBeanInfo.loadClass("javax.swing.ListSelectionModel")))};
                    aSetMethod = getBeanClass().getMethod("setSelectionModel", aSetMethodParameterTypes);
                } catch (Throwable exception) {
                    handleException(exception);
                    aSetMethod = findMethod(getBeanClass(), "setSelectionModel", 1);
                }
                aDescriptor = new java.beans.PropertyDescriptor("selectionModel", aGetMethod, aSetMethod);
            } catch (Throwable exception) {
                handleException(exception);
                aDescriptor = new java.beans.PropertyDescriptor("selectionModel", getBeanClass());
            }
            
            aDescriptor.setBound(true);
            
        } catch (Throwable exception) {
            handleException(exception);
        }
        
        return aDescriptor;
        
    }
    /**
     * This method returns a property descriptor for the "selectionMode" property.
     */
    public java.beans.PropertyDescriptor selectionModePropertyDescriptor() {
        // Writable int property; unlike selectionModel it is not marked bound, since no setBound
        // call follows the construction.
        java.beans.PropertyDescriptor aDescriptor = null;
        try {
            // create the PropertyDescriptor and initialize it with the defining elements.
            try {
                java.lang.reflect.Method aGetMethod = null;
                try {
                    Class aGetMethodParameterTypes[] = new Class[0];
                    aGetMethod = getBeanClass().getMethod("getSelectionMode", aGetMethodParameterTypes);
                } catch (Throwable exception) {
                    handleException(exception);
                    aGetMethod = findMethod(getBeanClass(), "getSelectionMode", 0);
                }
                java.lang.reflect.Method aSetMethod = null;
                try {
                    Class aSetMethodParameterTypes[] = new Class[1];
                    // Primitive int again, matched exactly by getMethod.
                    aSetMethodParameterTypes[0] = Integer.TYPE;
                    aSetMethod = getBeanClass().getMethod("setSelectionMode", aSetMethodParameterTypes);
                } catch (Throwable exception) {
                    handleException(exception);
                    aSetMethod = findMethod(getBeanClass(), "setSelectionMode", 1);
                }
                aDescriptor = new java.beans.PropertyDescriptor("selectionMode", aGetMethod, aSetMethod);
            } catch (Throwable exception) {
                handleException(exception);
                aDescriptor = new java.beans.PropertyDescriptor("selectionMode", getBeanClass());
            }
        } catch (Throwable exception) {
            handleException(exception);
        }
        
        return aDescriptor;
        
    }
    /**
     * Prints an exception raised while building a descriptor to standard output.
     */
    private void handleException(Throwable exception) {
        // Every fallback in the builders calls this first, so one feature can print several
        // traces: a missing getter prints once for the exact lookup, and once more if the
        // descriptor constructor then fails. Output goes to standard output, not standard error,
        // and control returns to the caller's fallback.
        System.out.println("--------- UNCAUGHT EXCEPTION ---------");
        exception.printStackTrace(System.out);
    }
    
    /**
     * This method returns the EventSetDescriptor for the listSelection event of de.daltalia.ki.gui.util.JEditMutableListPanel.
     */
    public java.beans.EventSetDescriptor listSelectionEventSetDescriptor() {
        // Builds the "listSelection" event set from explicit pieces: the valueChanged method
        // descriptor and the bean's add and remove listener methods. If any step throws, the
        // descriptor is rebuilt from method names alone, and if that also fails the result stays
        // null.
        java.beans.EventSetDescriptor aDescriptor = null;
        try {
            try {
                // The listener method descriptor is built first; its builder catches its own
                // failures and may hand back null.
                java.beans.MethodDescriptor[] eventMethodDescriptors = {
                    listSelectionvalueChanged_javaxswingeventListSelectionEventMethodEventDescriptor()
                };
                java.lang.reflect.Method aAddMethod = null;
                try {
                    // The ListSelectionListener type is cached in listSelectionListenerClass. The
                    // valueChanged builder called just above normally fills it first, so this
                    // lookup reuses it.
                    Class[] aAddMethodParameterTypes =
                        {(listSelectionListenerClass != null ? listSelectionListenerClass :
                            (listSelectionListenerClass = de.daltalia.ki.gui.util.JEditMutableListPanelBeanInfo.loadClass("javax.swing.event.ListSelectionListener")))};
                    // Exact lookup of addListSelectionListener taking that interface; on failure
                    // findMethod takes any one-argument method of that name.
                    aAddMethod = getBeanClass().getMethod("addListSelectionListener", aAddMethodParameterTypes);
                } catch (Throwable exception) {
                    handleException(exception);
                    aAddMethod = findMethod(getBeanClass(), "addListSelectionListener", 1);
                }
                java.lang.reflect.Method aRemoveMethod = null;
                try {
                    Class aRemoveMethodParameterTypes[] =
                        {(listSelectionListenerClass != null ? listSelectionListenerClass :
                            (listSelectionListenerClass = de.daltalia.ki.gui.util.JEditMutableListPanelBeanInfo.loadClass("javax.swing.event.ListSelectionListener")))};
                    // The remove method is found the same way as the add method.
                    aRemoveMethod = getBeanClass().getMethod("removeListSelectionListener", aRemoveMethodParameterTypes);
                } catch (Throwable exception) {
                    handleException(exception);
                    aRemoveMethod = findMethod(getBeanClass(), "removeListSelectionListener", 1);
                }
                
                
                // This constructor takes the event set name, the listener type, its method
                // descriptors and the two registration methods as given.
                aDescriptor = new java.beans.EventSetDescriptor("listSelection",
                    (listSelectionListenerClass != null ? listSelectionListenerClass :
                        (listSelectionListenerClass = de.daltalia.ki.gui.util.JEditMutableListPanelBeanInfo.loadClass("javax.swing.event.ListSelectionListener"))),
                    eventMethodDescriptors,
                    aAddMethod,
                    aRemoveMethod);
                
                
            } catch (Throwable exception) {
                handleException(exception);
                // valueChanged is the single listener method of this event set.
                String[] eventMethodsNameArray =
                {"valueChanged"};
                
                // The name-based constructor looks up the add and remove methods on the bean class
                // and valueChanged on the listener interface itself. If it throws, the outer catch
                // leaves the descriptor null.
                aDescriptor = new java.beans.EventSetDescriptor(getBeanClass(), "listSelection",
                    (listSelectionListenerClass != null ? listSelectionListenerClass :
                        (listSelectionListenerClass = de.daltalia.ki.gui.util.JEditMutableListPanelBeanInfo.loadClass("javax.swing.event.ListSelectionListener"))),
                        eventMethodsNameArray,
                        "addListSelectionListener",
                        "removeListSelectionListener");
                
                
            }
        } catch (Throwable exception) {
            handleException(exception);
        }
        
        return aDescriptor;
        
    }
    /**
     * This method returns the MethodDescriptor for the valueChanged listener in de.daltalia.ki.gui.util.JEditMutableListPanel.
     */
    public java.beans.MethodDescriptor listSelectionvalueChanged_javaxswingeventListSelectionEventMethodEventDescriptor() {
        
        // Describes valueChanged as a method of the listener interface, not of the bean; the event
        // set above uses it as its only listener method.
        java.beans.MethodDescriptor aDescriptor = null;
        try {
            java.lang.reflect.Method aMethod = null;
            try {
                // The ListSelectionEvent type, cached in listSelectionEventClass, is the parameter
                // type required for an exact match.
                Class[] aParameterTypes = {
                    (listSelectionEventClass != null ? listSelectionEventClass :
                        (listSelectionEventClass = de.daltalia.ki.gui.util.JEditMutableListPanelBeanInfo.loadClass("javax.swing.event.ListSelectionEvent")))};
                // The lookup runs on ListSelectionListener, loading and caching that interface if
                // needed.
                aMethod = (listSelectionListenerClass != null ? listSelectionListenerClass : (listSelectionListenerClass = de.daltalia.ki.gui.util.JEditMutableListPanelBeanInfo.loadClass("javax.swing.event.ListSelectionListener"))).getMethod("valueChanged", aParameterTypes);
            } catch (Throwable exception) {
                handleException(exception);
                // Fallback by name and a count of one on the same interface.
                aMethod = findMethod((listSelectionListenerClass != null ? listSelectionListenerClass : (listSelectionListenerClass = de.daltalia.ki.gui.util.JEditMutableListPanelBeanInfo.loadClass("javax.swing.event.ListSelectionListener"))), "valueChanged", 1);
            }
            try {
                java.beans.ParameterDescriptor aParameterDescriptor1 = new java.beans.ParameterDescriptor();
                aParameterDescriptor1.setName("arg1");
                // Display name "e" with programmatic name "arg1", shown by tools for the event
                // parameter.
                aParameterDescriptor1.setDisplayName("e");
                java.beans.ParameterDescriptor[] aParameterDescriptors = {
                    aParameterDescriptor1};
                aDescriptor = new java.beans.MethodDescriptor(aMethod, aParameterDescriptors);
            } catch (Throwable exception) {
                handleException(exception);
                // Fallback without parameter metadata.
                aDescriptor = new java.beans.MethodDescriptor(aMethod);
            }
        } catch (Throwable exception) {
            handleException(exception);
        }
        
        return aDescriptor;
        
    }
}
