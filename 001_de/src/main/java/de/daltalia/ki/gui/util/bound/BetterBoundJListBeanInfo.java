/*
 * Describes the BetterBoundJList bean to JavaBeans tools by building descriptors for its seven
 * properties, its clickedOnElement event set and two of its methods. Each builder first resolves a
 * reflective Method by exact parameter types. If that throws, it falls back to a search by name
 * and parameter count through findMethod. It then wraps the result in a java.beans descriptor and
 * adds named attributes. Class objects are loaded by name once and kept in static fields that
 * every builder reads and fills, so whichever builder runs first does the lookup. Most failures
 * are printed through handleException and end as a null descriptor instead of propagating, so the
 * three array getters can hand back null entries.
 */
package de.daltalia.ki.gui.util.bound;

import java.awt.ComponentOrientation;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.ParameterDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;

/**
 * Extends SimpleBeanInfo, whose getters return null by default, and overrides the bean, event set,
 * method, property and additional BeanInfo getters with descriptors built here.
 */
public class BetterBoundJListBeanInfo extends SimpleBeanInfo {
    // Lazily resolved classes, cached after the first lookup
    static Class betterBoundJListClass;
    /**
     * Filled by the two listener-method builders and the event-set builder. Like all these caches
     * it is static, so one load serves every instance, and filling it is not synchronized.
     */
    static Class clickedOnElementEventClass;
    static Class clickedOnElementListenerClass;
    /**
     * Filled only by componentOrientationPropertyDescriptor, as the parameter type for the exact
     * setComponentOrientation lookup.
     */
    static Class componentOrientationClass;
    /**
     * Shared by the ensureObjectIsVisible, indexOfObject and setSelectedValue lookups, each of
     * which wants a single Object parameter.
     */
    static Class objectClass;
    /**
     * Parameter type for the exact setListData lookup in listDataAsIteratorPropertyDescriptor.
     */
    static Class iteratorClass;
    /**
     * Parameter type for the exact setModel lookup in modelPropertyDescriptor.
     */
    static Class listModelClass;

    public BetterBoundJListBeanInfo() {
        super();
    }

    /**
     * Finds the first public method of the given class with the given name
     * and number of parameters.
     * @return the method, or null if none matches
     */
    public static java.lang.reflect.Method findMethod(Class fromClass, String name, int parameterCount) {
        try {
            // getMethods returns only public methods, inherited ones included, in no fixed order.
            // So when two overloads share a name and an arity, which one is returned depends on
            // that order.
            java.lang.reflect.Method methods[] = fromClass.getMethods();
            for (int index = 0; index < methods.length; index++) {
                java.lang.reflect.Method method = methods[index];
                // The arity is tested before the name. For example, a search for setModel with
                // count 1 passes over every no-argument method without comparing names.
                if (method.getParameterTypes().length != parameterCount)
                    continue;
                if (method.getName().equals(name))
                    return method;
            }
            // A null result goes back to the caller, which passes it on into a descriptor
            // constructor whose failure its own catch block absorbs.
            return null;
        } catch (Throwable exception) {
            // squash all exceptions
            return null;
        }
    }

    /**
     * Loads BetterBoundJList by its full name on the first call, stores it in
     * betterBoundJListClass and returns the stored object afterwards. A missing class surfaces as
     * NoClassDefFoundError, an Error that the Throwable catches in the builders absorb.
     */
    public static java.lang.Class getBeanClass() {
        Class aClass = null;
        if (betterBoundJListClass == null) {
            try {
                aClass = Class.forName("de.daltalia.ki.gui.util.bound.BetterBoundJList");
            } catch (ClassNotFoundException exception) {
                throw new NoClassDefFoundError(exception.getMessage());
            }
            betterBoundJListClass = aClass;
        } else {
            aClass = betterBoundJListClass;
        }
        return aClass;
    }

    /**
     * Returns the simple class name, not the package-qualified name that getBeanClass loads.
     */
    public static String getBeanClassName() {
        return "BetterBoundJList";
    }

    /**
     * Builds the descriptor for the listener method doubleClick, taking a ClickedOnElementEvent.
     * clickedOnElementEventSetDescriptor uses it as the first of its listener methods.
     */
    public MethodDescriptor clickedOnElementdoubleClick_deuniwuekiguigenericClickedOnElementEventMethodEventDescriptor() {
        MethodDescriptor aDescriptor = null;
        try {
            Method aMethod = null;
            try {
                Class aParameterTypes[] = new Class[1];
                Class aClass = null;
                // The event class is resolved first because it forms the one-element parameter
                // list of the exact getMethod lookup on the listener type.
                if (clickedOnElementEventClass == null) {
                    try {
                        aClass = Class.forName("de.daltalia.ki.gui.util.bound.ClickedOnElementEvent");
                    } catch (ClassNotFoundException exception) {
                        throw new NoClassDefFoundError(exception.getMessage());
                    }
                    clickedOnElementEventClass = aClass;
                } else {
                    aClass = clickedOnElementEventClass;
                }
                aParameterTypes[0] = aClass;
                Class bParameterTypes[] = aParameterTypes;
                aClass = null;
                if (clickedOnElementListenerClass == null) {
                    try {
                        aClass = Class.forName("de.daltalia.ki.gui.util.bound.ClickedOnElementListener");
                    } catch (ClassNotFoundException exception) {
                        throw new NoClassDefFoundError(exception.getMessage());
                    }
                    clickedOnElementListenerClass = aClass;
                } else {
                    aClass = clickedOnElementListenerClass;
                }
                // getMethod throws unless the listener declares a public doubleClick taking
                // exactly ClickedOnElementEvent. The catch then retries by name with an arity of
                // one.
                aMethod = aClass.getMethod("doubleClick", bParameterTypes);
            } catch (Throwable exception) {
                handleException(exception);
                // The listener class is loaded again here because the failure may have come from
                // loading it. If it still cannot load, the NoClassDefFoundError leaves this catch
                // and reaches the outermost one, and the method returns null.
                Class cParameterTypes = null;
                if (clickedOnElementListenerClass == null) {
                    try {
                        cParameterTypes = Class.forName("de.daltalia.ki.gui.util.bound.ClickedOnElementListener");
                    } catch (ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                    clickedOnElementListenerClass = cParameterTypes;
                } else {
                    cParameterTypes = clickedOnElementListenerClass;
                }
                aMethod = findMethod(cParameterTypes, "doubleClick", 1);
            }
            try {
                // The single parameter gets the programmatic name arg1 and the display name event,
                // which tools can show.
                ParameterDescriptor aParameterDescriptors[] = new ParameterDescriptor[1];
                {
                    ParameterDescriptor parameterDescriptor1 = new ParameterDescriptor();
                    {
                        parameterDescriptor1.setName("arg1");
                        parameterDescriptor1.setDisplayName("event");
                    }
                    aParameterDescriptors[0] = parameterDescriptor1;
                }
                // If this constructor throws, the catch retries without parameter descriptors. A
                // second failure there skips to the outer catch, and aDescriptor stays null.
                aDescriptor = new MethodDescriptor(aMethod, aParameterDescriptors);
            } catch (Throwable exception) {
                handleException(exception);
                aDescriptor = new MethodDescriptor(aMethod);
            }
            // Attaches a named attribute with key preferred and value true, which tools can read
            // back through getValue.
            aDescriptor.setValue("preferred", new Boolean(true));
        } catch (Throwable exception) {
            handleException(exception);
        }
        return aDescriptor;
    }

    /**
     * Builds the clickedOnElement event set from the two listener-method descriptors and from the
     * bean's add and remove listener methods. Each method is found exact-first, then by name and
     * arity.
     */
    public EventSetDescriptor clickedOnElementEventSetDescriptor() {
        EventSetDescriptor aDescriptor = null;
        try {
            try {
                // Both helpers catch their own failures and return null instead of throwing, so an
                // element of this array can be null.
                MethodDescriptor allMethods[] = {
                    clickedOnElementdoubleClick_deuniwuekiguigenericClickedOnElementEventMethodEventDescriptor(),
                    clickedOnElementpopupClick_deuniwuekiguigenericClickedOnElementEventMethodEventDescriptor()};
                java.lang.reflect.Method anAddMethod = null;
                try {
                    Class aParameterTypes[] = new Class[1];
                    Class aClass = null;
                    if (clickedOnElementListenerClass == null) {
                        try {
                            aClass = Class.forName("de.daltalia.ki.gui.util.bound.ClickedOnElementListener");
                        } catch (ClassNotFoundException exception) {
                            throw new NoClassDefFoundError(exception.getMessage());
                        }
                        clickedOnElementListenerClass = aClass;
                    } else {
                        aClass = clickedOnElementListenerClass;
                    }
                    aParameterTypes[0] = aClass;
                    Class listenerParameterTypes[] = aParameterTypes;
                    // Exact lookup for addClickedOnElementListener taking
                    // ClickedOnElementListener. A different parameter type sends control to the
                    // name-and-arity fallback.
                    anAddMethod = getBeanClass().getMethod("addClickedOnElementListener", listenerParameterTypes);
                } catch (Throwable exception) {
                    handleException(exception);
                    anAddMethod = findMethod(getBeanClass(), "addClickedOnElementListener", 1);
                }
                java.lang.reflect.Method aRemoveMethod = null;
                try {
                    Class aParameterTypes[] = new Class[1];
                    Class aClass = null;
                    if (clickedOnElementListenerClass == null) {
                        try {
                            aClass = Class.forName("de.daltalia.ki.gui.util.bound.ClickedOnElementListener");
                        } catch (ClassNotFoundException exception) {
                            throw new NoClassDefFoundError(exception.getMessage());
                        }
                        clickedOnElementListenerClass = aClass;
                    } else {
                        aClass = clickedOnElementListenerClass;
                    }
                    aParameterTypes[0] = aClass;
                    Class listenerParameterTypes[] = aParameterTypes;
                    aRemoveMethod = getBeanClass().getMethod("removeClickedOnElementListener", listenerParameterTypes);
                } catch (Throwable exception) {
                    handleException(exception);
                    aRemoveMethod = findMethod(getBeanClass(), "removeClickedOnElementListener", 1);
                }
                // The listener class is fetched once more for the constructor. After the lookups
                // above have run it is normally cached, so this only reads the field.
                Class cListenerClass = null;
                if (clickedOnElementListenerClass == null) {
                    try {
                        cListenerClass = Class.forName("de.daltalia.ki.gui.util.bound.ClickedOnElementListener");
                    } catch (ClassNotFoundException exception) {
                        throw new NoClassDefFoundError(exception.getMessage());
                    }
                    clickedOnElementListenerClass = cListenerClass;
                } else {
                    cListenerClass = clickedOnElementListenerClass;
                }
                // This constructor takes the Method objects as given. If it throws, the catch
                // below rebuilds the event set by introspection from names.
                aDescriptor =
                    new EventSetDescriptor("clickedOnElement", cListenerClass, allMethods, anAddMethod, aRemoveMethod);
            } catch (Throwable exception) {
                handleException(exception);
                // With these names the constructor looks up popupClick and doubleClick on the
                // listener class, and addClickedOnElementListener and
                // removeClickedOnElementListener on the bean class.
                String allNames[] = {"popupClick", "doubleClick"};
                Class cClass = null;
                if (betterBoundJListClass == null) {
                    try {
                        cClass = Class.forName("de.daltalia.ki.gui.util.bound.BetterBoundJList");
                    } catch (ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                    betterBoundJListClass = cClass;
                } else {
                    cClass = betterBoundJListClass;
                }
                Class dListenerClass = null;
                if (clickedOnElementListenerClass == null) {
                    try {
                        dListenerClass = Class.forName("de.daltalia.ki.gui.util.bound.ClickedOnElementListener");
                    } catch (ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                    clickedOnElementListenerClass = dListenerClass;
                } else {
                    dListenerClass = clickedOnElementListenerClass;
                }
                aDescriptor =
                    new EventSetDescriptor(
                        cClass,
                        "clickedOnElement",
                        dListenerClass,
                        allNames,
                        "addClickedOnElementListener",
                        "removeClickedOnElementListener");
            }
        } catch (Throwable exception) {
            // Reached when the name-based fallback also throws, including a NoClassDefFoundError
            // from loading inside the catch. The method then returns null.
            handleException(exception);
        }
        return aDescriptor;
    }

    /**
     * Mirrors the doubleClick builder for popupClick, with the same exact-then-arity lookup on the
     * listener type, the arg1/event parameter naming and the preferred attribute.
     */
    public MethodDescriptor clickedOnElementpopupClick_deuniwuekiguigenericClickedOnElementEventMethodEventDescriptor() {
        MethodDescriptor aDescriptor = null;
        try {
            Method aMethod = null;
            try {
                Class aParameterTypes[] = new Class[1];
                Class aClass = null;
                if (clickedOnElementEventClass == null) {
                    try {
                        aClass = Class.forName("de.daltalia.ki.gui.util.bound.ClickedOnElementEvent");
                    } catch (ClassNotFoundException exception) {
                        throw new NoClassDefFoundError(exception.getMessage());
                    }
                    clickedOnElementEventClass = aClass;
                } else {
                    aClass = clickedOnElementEventClass;
                }
                aParameterTypes[0] = aClass;
                Class bParameterTypes[] = aParameterTypes;
                aClass = null;
                if (clickedOnElementListenerClass == null) {
                    try {
                        aClass = Class.forName("de.daltalia.ki.gui.util.bound.ClickedOnElementListener");
                    } catch (ClassNotFoundException exception) {
                        throw new NoClassDefFoundError(exception.getMessage());
                    }
                    clickedOnElementListenerClass = aClass;
                } else {
                    aClass = clickedOnElementListenerClass;
                }
                // The exact match requires a public popupClick on the listener type that takes
                // exactly ClickedOnElementEvent.
                aMethod = aClass.getMethod("popupClick", bParameterTypes);
            } catch (Throwable exception) {
                handleException(exception);
                Class cParameterTypes = null;
                if (clickedOnElementListenerClass == null) {
                    try {
                        cParameterTypes = Class.forName("de.daltalia.ki.gui.util.bound.ClickedOnElementListener");
                    } catch (ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                    clickedOnElementListenerClass = cParameterTypes;
                } else {
                    cParameterTypes = clickedOnElementListenerClass;
                }
                // Here any public one-parameter popupClick is accepted, whatever its parameter
                // type.
                aMethod = findMethod(cParameterTypes, "popupClick", 1);
            }
            try {
                ParameterDescriptor aParameterDescriptors[] = new ParameterDescriptor[1];
                {
                    ParameterDescriptor parameterDescriptor1 = new ParameterDescriptor();
                    {
                        parameterDescriptor1.setName("arg1");
                        parameterDescriptor1.setDisplayName("event");
                    }
                    aParameterDescriptors[0] = parameterDescriptor1;
                }
                aDescriptor = new MethodDescriptor(aMethod, aParameterDescriptors);
            } catch (Throwable exception) {
                handleException(exception);
                aDescriptor = new MethodDescriptor(aMethod);
            }
            aDescriptor.setValue("preferred", new Boolean(true));
        } catch (Throwable exception) {
            handleException(exception);
        }
        return aDescriptor;
    }

    /**
     * Describes the read-only clickedPoint property through the bean's public no-argument
     * getClickedPoint.
     */
    public PropertyDescriptor clickedPointPropertyDescriptor() {
        PropertyDescriptor aDescriptor = null;
        try {
            try {
                java.lang.reflect.Method aGetMethod = null;
                try {
                    Class aGetMethodParameterTypes[] = new Class[0];
                    // An empty parameter array asks for the no-argument overload only.
                    aGetMethod = getBeanClass().getMethod("getClickedPoint", aGetMethodParameterTypes);
                } catch (Throwable exception) {
                    handleException(exception);
                    aGetMethod = findMethod(getBeanClass(), "getClickedPoint", 0);
                }
                // read-only property
                java.lang.reflect.Method aSetMethod = null;
                // A null write method marks the property as read-only to tools.
                aDescriptor = new PropertyDescriptor("clickedPoint", aGetMethod, aSetMethod);
            } catch (Throwable exception) {
                handleException(exception);
                // The fallback constructor derives accessor names from the property name by the
                // JavaBeans convention: isClickedPoint or getClickedPoint, and setClickedPoint. If
                // it throws, the outer catch returns null.
                aDescriptor = new PropertyDescriptor("clickedPoint", getBeanClass());
            }
            // setBound only declares to tools that the bean fires property change events for this
            // property. Nothing here checks that it does.
            aDescriptor.setBound(true);
            aDescriptor.setValue("preferred", new Boolean(true));
        } catch (Throwable exception) {
            handleException(exception);
        }
        return aDescriptor;
    }

    /**
     * Same shape as clickedPoint, for the read-only clickedValue property read through
     * getClickedValue.
     */
    public PropertyDescriptor clickedValuePropertyDescriptor() {
        PropertyDescriptor aDescriptor = null;
        try {
            try {
                java.lang.reflect.Method aGetMethod = null;
                try {
                    Class aGetMethodParameterTypes[] = new Class[0];
                    aGetMethod = getBeanClass().getMethod("getClickedValue", aGetMethodParameterTypes);
                } catch (Throwable exception) {
                    handleException(exception);
                    aGetMethod = findMethod(getBeanClass(), "getClickedValue", 0);
                }
                // read-only property
                java.lang.reflect.Method aSetMethod = null;
                aDescriptor = new PropertyDescriptor("clickedValue", aGetMethod, aSetMethod);
            } catch (Throwable exception) {
                handleException(exception);
                // The fallback looks for isClickedValue or getClickedValue, and setClickedValue.
                aDescriptor = new PropertyDescriptor("clickedValue", getBeanClass());
            }
            aDescriptor.setBound(true);
            aDescriptor.setValue("preferred", new Boolean(true));
        } catch (Throwable exception) {
            handleException(exception);
        }
        return aDescriptor;
    }

    /**
     * Describes the read-write componentOrientation property through getComponentOrientation and
     * setComponentOrientation, and lists its three allowed values for property editors.
     */
    public PropertyDescriptor componentOrientationPropertyDescriptor() {
        PropertyDescriptor aDescriptor = null;
        try {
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
                    Class aSetMethodParameterTypes[] = new Class[1];
                    Class aClass = null;
                    if (componentOrientationClass == null) {
                        try {
                            aClass = Class.forName("java.awt.ComponentOrientation");
                        } catch (ClassNotFoundException exception) {
                            throw new NoClassDefFoundError(exception.getMessage());
                        }
                        componentOrientationClass = aClass;
                    } else {
                        aClass = componentOrientationClass;
                    }
                    aSetMethodParameterTypes[0] = aClass;
                    // The exact lookup needs a setter taking ComponentOrientation. Otherwise
                    // findMethod takes any public one-argument setComponentOrientation.
                    aSetMethod = getBeanClass().getMethod("setComponentOrientation", aSetMethodParameterTypes);
                } catch (Throwable exception) {
                    handleException(exception);
                    aSetMethod = findMethod(getBeanClass(), "setComponentOrientation", 1);
                }
                aDescriptor = new PropertyDescriptor("componentOrientation", aGetMethod, aSetMethod);
            } catch (Throwable exception) {
                handleException(exception);
                aDescriptor = new PropertyDescriptor("componentOrientation", getBeanClass());
            }
            // Entries are read in groups of three: a display name, the value itself and the Java
            // source text that produces it. Nine entries therefore give three choices.
            Object enumerationValues[] = {
                "UNKNOWN",
                ComponentOrientation.UNKNOWN,
                "java.awt.ComponentOrientation.UNKNOWN",
                "LEFT_TO_RIGHT",
                ComponentOrientation.LEFT_TO_RIGHT,
                "java.awt.ComponentOrientation.LEFT_TO_RIGHT",
                "RIGHT_TO_LEFT",
                ComponentOrientation.RIGHT_TO_LEFT,
                "java.awt.ComponentOrientation.RIGHT_TO_LEFT" };
            // Stored on whichever descriptor the exact or fallback path produced. Unlike the other
            // read-write properties, this one gets no bound flag and no preferred attribute.
            aDescriptor.setValue("enumerationValues", enumerationValues);
        } catch (Throwable exception) {
            handleException(exception);
        }
        return aDescriptor;
    }

    /**
     * Describes the bean method ensureObjectIsVisible, which takes one Object, and shows its
     * parameter as obj. getMethodDescriptors lists it, and unlike the listener methods it is not
     * marked preferred.
     */
    public MethodDescriptor ensureObjectIsVisible_javalangObjectMethodDescriptor() {
        MethodDescriptor aDescriptor = null;
        try {
            Method aMethod = null;
            try {
                Class aParameterTypes[] = new Class[1];
                Class aClass = null;
                if (objectClass == null) {
                    try {
                        aClass = Class.forName("java.lang.Object");
                    } catch (ClassNotFoundException exception) {
                        throw new NoClassDefFoundError(exception.getMessage());
                    }
                    objectClass = aClass;
                } else {
                    aClass = objectClass;
                }
                aParameterTypes[0] = aClass;
                Class bParameterTypes[] = aParameterTypes;
                // The declared parameter type must be exactly Object. A narrower type falls back
                // to the one-argument search by name.
                aMethod = getBeanClass().getMethod("ensureObjectIsVisible", bParameterTypes);
            } catch (Throwable exception) {
                handleException(exception);
                aMethod = findMethod(getBeanClass(), "ensureObjectIsVisible", 1);
            }
            try {
                ParameterDescriptor aParameterDescriptors[] = new ParameterDescriptor[1];
                {
                    ParameterDescriptor parameterDescriptor1 = new ParameterDescriptor();
                    {
                        parameterDescriptor1.setName("arg1");
                        parameterDescriptor1.setDisplayName("obj");
                    }
                    aParameterDescriptors[0] = parameterDescriptor1;
                }
                aDescriptor = new MethodDescriptor(aMethod, aParameterDescriptors);
            } catch (Throwable exception) {
                handleException(exception);
                aDescriptor = new MethodDescriptor(aMethod);
            }
        } catch (Throwable exception) {
            handleException(exception);
        }
        return aDescriptor;
    }

    /**
     * This method returns other BeanInfo objects that describe this
     * bean.  This allows a BeanInfo to 'inherit' from other BeanInfos.
     * We return the BeanInfo for our superclass.
     *
     * @return an array of BeanInfo objects.  Each BeanInfo object
     * this method returns must be fully initialized.  If no additional
     * BeanInfo objects are available then this method may return null.
     */
    public BeanInfo[] getAdditionalBeanInfo() {
        BeanInfo rBeanInfo = null;
        Class superClass = null;
        try {
            // Reuses getBeanDescriptor, which returns null when the bean class cannot load. The
            // NullPointerException that follows is caught, and null is returned.
            BeanDescriptor beanDescriptor = getBeanDescriptor();
            Class myClass = beanDescriptor.getBeanClass();
            // Takes the direct superclass. Introspector builds its BeanInfo by its own rules, and
            // that BeanInfo already covers the superclass's own ancestors.
            superClass = myClass.getSuperclass();
        } catch (Throwable e) {
            return null;
        }
        try {
            // An IntrospectionException is dropped without logging. rBeanInfo then stays null, and
            // the method returns null.
            rBeanInfo = Introspector.getBeanInfo(superClass);
        } catch (IntrospectionException e) {
        }
        if (rBeanInfo != null) {
            // A one-element array, since only the direct superclass is added here.
            BeanInfo iBeanInfo[] = new BeanInfo[1];
            iBeanInfo[0] = rBeanInfo;
            return iBeanInfo;
        }
        return null;
    }

    /**
     * Retrieves this bean's <code>BeanDescriptor</code>.
     * 
     * @return A <code>BeanDescriptor</code> describing this bean.
     *           May return null if the information should be obtained
     *           by automatic analysis.
     */
    public BeanDescriptor getBeanDescriptor() {
        // Uses the same lazy load as getBeanClass, but swallows any failure without printing it,
        // so a missing bean class yields a null descriptor.
        BeanDescriptor aDescriptor = null;
        try {
            Class cClass = null;
            if (betterBoundJListClass == null) {
                try {
                    cClass = Class.forName("de.daltalia.ki.gui.util.bound.BetterBoundJList");
                } catch (ClassNotFoundException exception) {
                    throw new NoClassDefFoundError(exception.getMessage());
                }
                betterBoundJListClass = cClass;
            } else {
                cClass = betterBoundJListClass;
            }
            // No customizer class is passed, so tools get only the bean class.
            aDescriptor = new BeanDescriptor(cClass);
        } catch (Throwable exception) {
        }
        return aDescriptor;
    }

    /**
     * Gets the bean's <code>EventSetDescriptor</code>s.
     * 
     * @return An array of EventSetDescriptors describing the kinds of 
     * events fired by this bean.  May return null if the information
     * should be obtained by automatic analysis.
     */
    public EventSetDescriptor[] getEventSetDescriptors() {
        try {
            // A single event set. clickedOnElementEventSetDescriptor catches its own errors, so a
            // failure shows up as a null element rather than as a null array.
            EventSetDescriptor aDescriptorList[] = { clickedOnElementEventSetDescriptor()};
            return aDescriptorList;
        } catch (Throwable exception) {
            handleException(exception);
        }
        return null;
    }

    /**
     * Gets the bean's <code>MethodDescriptor</code>s.
     * 
     * @return An array of MethodDescriptors describing the methods 
     * implemented by this bean.   May return null if the information
     * should be obtained by automatic analysis.
     */
    public MethodDescriptor[] getMethodDescriptors() {
        try {
            // Only these two methods are described by this BeanInfo. Both builders return null on
            // failure, so either element can be null.
            MethodDescriptor aDescriptorList[] =
                { ensureObjectIsVisible_javalangObjectMethodDescriptor(), indexOfObject_javalangObjectMethodDescriptor()};
            return aDescriptorList;
        } catch (Throwable exception) {
            handleException(exception);
        }
        return null;
    }

    /**
     * Gets the bean's <code>PropertyDescriptor</code>s.
     * 
     * @return An array of PropertyDescriptors describing the editable
     * properties supported by this bean.  May return null if the
     * information should be obtained by automatic analysis.
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
        try {
            // Seven properties in this order. Each builder returns null on failure, so any entry
            // can be null while the array itself is still returned.
            PropertyDescriptor aDescriptorList[] =
                {
                    clickedPointPropertyDescriptor(),
                    clickedValuePropertyDescriptor(),
                    componentOrientationPropertyDescriptor(),
                    listDataAsIteratorPropertyDescriptor(),
                    modelPropertyDescriptor(),
                    selectedValuePropertyDescriptor(),
                    selectionEmptyPropertyDescriptor()};
            return aDescriptorList;
        } catch (Throwable exception) {
            handleException(exception);
        }
        return null;
    }

    /**
     * Describes indexOfObject, which takes one Object, with its parameter displayed as object. It
     * is built the same way as the ensureObjectIsVisible descriptor.
     */
    public MethodDescriptor indexOfObject_javalangObjectMethodDescriptor() {
        MethodDescriptor aDescriptor = null;
        try {
            Method aMethod = null;
            try {
                Class aParameterTypes[] = new Class[1];
                Class aClass = null;
                if (objectClass == null) {
                    try {
                        aClass = Class.forName("java.lang.Object");
                    } catch (ClassNotFoundException exception) {
                        throw new NoClassDefFoundError(exception.getMessage());
                    }
                    objectClass = aClass;
                } else {
                    aClass = objectClass;
                }
                aParameterTypes[0] = aClass;
                Class bParameterTypes[] = aParameterTypes;
                // The exact lookup needs Object as the parameter type. Otherwise any public
                // one-argument indexOfObject is taken.
                aMethod = getBeanClass().getMethod("indexOfObject", bParameterTypes);
            } catch (Throwable exception) {
                handleException(exception);
                aMethod = findMethod(getBeanClass(), "indexOfObject", 1);
            }
            try {
                ParameterDescriptor aParameterDescriptors[] = new ParameterDescriptor[1];
                {
                    ParameterDescriptor parameterDescriptor1 = new ParameterDescriptor();
                    {
                        parameterDescriptor1.setName("arg1");
                        parameterDescriptor1.setDisplayName("object");
                    }
                    aParameterDescriptors[0] = parameterDescriptor1;
                }
                aDescriptor = new MethodDescriptor(aMethod, aParameterDescriptors);
            } catch (Throwable exception) {
                handleException(exception);
                aDescriptor = new MethodDescriptor(aMethod);
            }
        } catch (Throwable exception) {
            handleException(exception);
        }
        return aDescriptor;
    }

    /**
     * Describes a write-only property named listDataAsIterator whose writer is setListData taking
     * an Iterator. The property name differs from the method name, so the name-based fallback
     * would look for setListDataAsIterator instead.
     */
    public PropertyDescriptor listDataAsIteratorPropertyDescriptor() {
        PropertyDescriptor aDescriptor = null;
        try {
            try {
                // write-only property
                java.lang.reflect.Method aGetMethod = null;
                java.lang.reflect.Method aSetMethod = null;
                try {
                    Class aSetMethodParameterTypes[] = new Class[1];
                    Class aClass = null;
                    if (iteratorClass == null) {
                        try {
                            aClass = Class.forName("java.util.Iterator");
                        } catch (ClassNotFoundException exception) {
                            throw new NoClassDefFoundError(exception.getMessage());
                        }
                        iteratorClass = aClass;
                    } else {
                        aClass = iteratorClass;
                    }
                    aSetMethodParameterTypes[0] = aClass;
                    // When the exact lookup fails, findMethod takes the first public one-argument
                    // setListData in getMethods order, which may be an overload with another
                    // parameter type.
                    aSetMethod = getBeanClass().getMethod("setListData", aSetMethodParameterTypes);
                } catch (Throwable exception) {
                    handleException(exception);
                    aSetMethod = findMethod(getBeanClass(), "setListData", 1);
                }
                // With a null reader the descriptor is write-only. This property gets no bound
                // flag, no preferred attribute and no description.
                aDescriptor = new PropertyDescriptor("listDataAsIterator", aGetMethod, aSetMethod);
            } catch (Throwable exception) {
                handleException(exception);
                aDescriptor = new PropertyDescriptor("listDataAsIterator", getBeanClass());
            }
        } catch (Throwable exception) {
            handleException(exception);
        }
        return aDescriptor;
    }

    /**
     * Describes the read-write model property through getModel and setModel, and marks it bound
     * and preferred with a short description.
     */
    public PropertyDescriptor modelPropertyDescriptor() {
        PropertyDescriptor aDescriptor = null;
        try {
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
                    Class aSetMethodParameterTypes[] = new Class[1];
                    Class aClass = null;
                    if (listModelClass == null) {
                        try {
                            // ListModel is the exact parameter type required. A setModel declared
                            // with a subtype misses here and is found by arity instead.
                            aClass = Class.forName("javax.swing.ListModel");
                        } catch (ClassNotFoundException exception) {
                            throw new NoClassDefFoundError(exception.getMessage());
                        }
                        listModelClass = aClass;
                    } else {
                        aClass = listModelClass;
                    }
                    aSetMethodParameterTypes[0] = aClass;
                    aSetMethod = getBeanClass().getMethod("setModel", aSetMethodParameterTypes);
                } catch (Throwable exception) {
                    handleException(exception);
                    aSetMethod = findMethod(getBeanClass(), "setModel", 1);
                }
                aDescriptor = new PropertyDescriptor("model", aGetMethod, aSetMethod);
            } catch (Throwable exception) {
                handleException(exception);
                aDescriptor = new PropertyDescriptor("model", getBeanClass());
            }
            aDescriptor.setBound(true);
            // Free text that tools may show next to the property.
            aDescriptor.setShortDescription("List model providing list of items");
            aDescriptor.setValue("preferred", new Boolean(true));
        } catch (Throwable exception) {
            handleException(exception);
        }
        return aDescriptor;
    }

    /**
     * Describes the read-write selectedValue property through getSelectedValue and
     * setSelectedValue.
     */
    public PropertyDescriptor selectedValuePropertyDescriptor() {
        PropertyDescriptor aDescriptor = null;
        try {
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
                    Class aSetMethodParameterTypes[] = new Class[1];
                    Class aClass = null;
                    if (objectClass == null) {
                        try {
                            aClass = Class.forName("java.lang.Object");
                        } catch (ClassNotFoundException exception) {
                            throw new NoClassDefFoundError(exception.getMessage());
                        }
                        objectClass = aClass;
                    } else {
                        aClass = objectClass;
                    }
                    aSetMethodParameterTypes[0] = aClass;
                    // The setter must take exactly one Object here. An overload with a second
                    // argument is matched by neither lookup, because findMethod also demands a
                    // single parameter.
                    aSetMethod = getBeanClass().getMethod("setSelectedValue", aSetMethodParameterTypes);
                } catch (Throwable exception) {
                    handleException(exception);
                    aSetMethod = findMethod(getBeanClass(), "setSelectedValue", 1);
                }
                aDescriptor = new PropertyDescriptor("selectedValue", aGetMethod, aSetMethod);
            } catch (Throwable exception) {
                handleException(exception);
                aDescriptor = new PropertyDescriptor("selectedValue", getBeanClass());
            }
            aDescriptor.setBound(true);
            aDescriptor.setShortDescription("Gets a value selected in the list");
            aDescriptor.setValue("preferred", new Boolean(true));
            // Stored as a plain named attribute next to preferred. Nothing in this class reads it
            // back.
            aDescriptor.setValue("ivjDesignTimeProperty", new Boolean(false));
        } catch (Throwable exception) {
            handleException(exception);
        }
        return aDescriptor;
    }

    /**
     * Describes the read-only selectionEmpty property through the bean's no-argument
     * isSelectionEmpty.
     */
    public PropertyDescriptor selectionEmptyPropertyDescriptor() {
        PropertyDescriptor aDescriptor = null;
        try {
            try {
                java.lang.reflect.Method aGetMethod = null;
                try {
                    Class aGetMethodParameterTypes[] = new Class[0];
                    aGetMethod = getBeanClass().getMethod("isSelectionEmpty", aGetMethodParameterTypes);
                } catch (Throwable exception) {
                    handleException(exception);
                    aGetMethod = findMethod(getBeanClass(), "isSelectionEmpty", 0);
                }
                // read-only property
                java.lang.reflect.Method aSetMethod = null;
                aDescriptor = new PropertyDescriptor("selectionEmpty", aGetMethod, aSetMethod);
            } catch (Throwable exception) {
                handleException(exception);
                // The fallback looks for isSelectionEmpty first, then getSelectionEmpty, together
                // with setSelectionEmpty.
                aDescriptor = new PropertyDescriptor("selectionEmpty", getBeanClass());
            }
            aDescriptor.setBound(true);
            // false is already the default for expert, so this keeps the property in the normal,
            // non-expert set.
            aDescriptor.setExpert(false);
            // An empty enumerationValues array offers zero fixed choices. Unlike the other bound
            // properties, this one gets no preferred attribute.
            Object enumerationValues[] = {};
            aDescriptor.setValue("enumerationValues", enumerationValues);
        } catch (Throwable exception) {
            handleException(exception);
        }
        return aDescriptor;
    }

    /**
     * Prints a banner line and then the stack trace to standard output rather than standard error.
     * It then returns without rethrowing, so the caller goes on to its fallback.
     */
    private void handleException(Throwable exception) {
        System.out.println("--------- UNCAUGHT EXCEPTION ---------");
        exception.printStackTrace(System.out);
    }
}
