/*
 * Describes TisContainerPanel to JavaBeans introspection and visual builders: which properties,
 * methods, events and icons the panel exposes. Each property or method has its own builder method
 * that looks up the accessor on the bean class by exact signature, falls back to a search by name
 * and parameter count, and then wraps the result in a descriptor with attributes such as bound,
 * hidden or preferred. getPropertyDescriptors and getMethodDescriptors call these builders in a
 * fixed order and return the results as arrays. The Class objects needed for signatures are loaded
 * by name on first use and kept in static fields that every builder reads and fills.
 */
package eu.tallatix.view.docking;

import java.awt.ComponentOrientation;
import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.MethodDescriptor;
import java.beans.ParameterDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;

/**
 * Builds every descriptor on demand; nothing is cached except Class objects, so each call to
 * getPropertyDescriptors or getMethodDescriptors repeats all reflective lookups.
 */
public class TisContainerPanelBeanInfo extends SimpleBeanInfo {
    /**
     * Class caches for parameter types and the bean class, filled lazily by whichever builder
     * first needs them and read by all later ones, so a type is loaded by name at most once per
     * stored result.
     */
    static Class componentOrientationClass;
    static Class dockablePanelFactoryManagerClass;
    static Class objectConnectorClass;
    static Class tisContainerPanelClass;
    static Class propertyChangeEventClass;
    static Class layoutManagerClass;
    static Class ancestorEventClass;
    /**
     * Describes ancestorAdded(AncestorEvent) with one parameter descriptor; the moved and removed
     * variants below follow the same steps, differing only in the method name they look up.
     */
    public MethodDescriptor ancestorAdded_javaxswingeventAncestorEventMethodDescriptor(){
        MethodDescriptor mdesc = null;
        try {
            Method method = null;
            try {
                Class[] cls = new Class[1];
                Class cl = ancestorEventClass;
                // First use loads the event type by name and stores it in the shared cache, so the
                // other two ancestor builders find it already set.
                if (cl == null) {
                    try {
                        cl = Class.forName("javax.swing.event.AncestorEvent");
                    } catch (ClassNotFoundException ex) {
                        // Turns the checked lookup failure into an Error so it leaves this block
                        // through the same Throwable catch as a missing method.
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                    ancestorEventClass = cl;
                }
                cls[0] = cl;
                // Exact lookup among public methods, inherited ones included, using the
                // one-element signature built above.
                method = getBeanClass().getMethod("ancestorAdded", cls);
            } catch (Throwable t) {
                handleException(t);
                // Fallback when the exact signature fails: first public method named ancestorAdded
                // with one parameter, whatever its type, or null if there is none. If getBeanClass
                // itself threw, this call throws again and control falls to the outer catch.
                method = findMethod(getBeanClass(), "ancestorAdded", 1);
            }
            try {
                 ParameterDescriptor pds [] = {
                    new ParameterDescriptor () 
                };
                // The programmatic name is a placeholder and only the display name "event" carries
                // meaning for tools.
                pds[0].setName("arg1");
                pds[0].setDisplayName("event");
                
                // A null method here makes the descriptor constructors throw, and the outer catch
                // then leaves mdesc null.
                mdesc = new MethodDescriptor (method, pds);
            } catch(Throwable t) {
                handleException(t);
                // Retry without parameter metadata, so a failure in building the parameter
                // descriptor still yields a usable method descriptor.
                mdesc = new MethodDescriptor (method);
            }
        } catch (Throwable t) {
            // Final catch: any remaining failure, including a bean class that cannot be loaded,
            // makes this builder return null instead of throwing.
            handleException(t);
        }
        return mdesc;
    }
    /**
     * Same flow as the ancestorAdded builder, for ancestorMoved(AncestorEvent), reusing the cached
     * event class.
     */
    public MethodDescriptor ancestorMoved_javaxswingeventAncestorEventMethodDescriptor(){
        MethodDescriptor mdesc = null;
        try {
            Method method = null;
            try {
                Class[] cls = new Class[1];
                Class cl = ancestorEventClass;
                if (cl == null) {
                    try {
                        cl = Class.forName("javax.swing.event.AncestorEvent");
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                    ancestorEventClass = cl;
                }
                cls[0] = cl;
                method = getBeanClass().getMethod("ancestorMoved", cls);
            } catch (Throwable t) {
                handleException(t);
                method = findMethod(getBeanClass(), "ancestorMoved", 1);
            }
            try {
                 ParameterDescriptor pds [] = {
                    new ParameterDescriptor () 
                };
                pds[0].setName("arg1");
                pds[0].setDisplayName("event");
                
                mdesc = new MethodDescriptor (method, pds);
            } catch(Throwable t) {
                handleException(t);
                mdesc = new MethodDescriptor (method);
            }
        } catch (Throwable t) {
            handleException(t);
        }
        return mdesc;
    }
    /**
     * Same flow as the ancestorAdded builder, for ancestorRemoved(AncestorEvent).
     */
    public MethodDescriptor ancestorRemoved_javaxswingeventAncestorEventMethodDescriptor(){
        MethodDescriptor mdesc = null;
        try {
            Method method = null;
            try {
                Class[] cls = new Class[1];
                Class cl = ancestorEventClass;
                if (cl == null) {
                    try {
                        cl = Class.forName("javax.swing.event.AncestorEvent");
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                    ancestorEventClass = cl;
                }
                cls[0] = cl;
                method = getBeanClass().getMethod("ancestorRemoved", cls);
            } catch (Throwable t) {
                handleException(t);
                method = findMethod(getBeanClass(), "ancestorRemoved", 1);
            }
            try {
                 ParameterDescriptor pds [] = {
                    new ParameterDescriptor () 
                };
                pds[0].setName("arg1");
                pds[0].setDisplayName("event");
                
                mdesc = new MethodDescriptor (method, pds);
            } catch(Throwable t) {
                handleException(t);
                mdesc = new MethodDescriptor (method);
            }
        } catch (Throwable t) {
            handleException(t);
        }
        return mdesc;
    }
    /**
     * Property descriptor for componentOrientation: reader getComponentOrientation(), writer
     * setComponentOrientation(ComponentOrientation), then hidden and given an enumeration of
     * allowed values.
     */
    public PropertyDescriptor componentOrientationPropertyDescriptor(){
        PropertyDescriptor pd = null;
        try {
            try {
                Method readMethod = null;
                try {
                    // A zero-length array asks getMethod for the no-argument overload.
                    Class[] cls = new Class[0];
                    readMethod = getBeanClass().getMethod("getComponentOrientation", cls);
                } catch (Throwable t) {
                    handleException(t);
                    readMethod = findMethod(getBeanClass(), "getComponentOrientation", 0);
                }
                Method writeMethod = null;
                try {
                    Class[] cls = new Class[1];
                    Class cl = componentOrientationClass;
                    if (cl == null) {
                        try {
                            cl = Class.forName("java.awt.ComponentOrientation");
                        } catch (ClassNotFoundException ex) {
                            throw new NoClassDefFoundError(ex.getMessage());
                        }
                        componentOrientationClass = cl;
                    }
                    cls[0] = cl;
                    writeMethod = getBeanClass().getMethod("setComponentOrientation", cls);
                } catch (Throwable t) {
                    handleException(t);
                    writeMethod = findMethod(getBeanClass(), "setComponentOrientation", 1);
                }
                // Built from the explicit reader and writer; either may be null if both lookups
                // failed, giving a read-only, write-only or accessor-less descriptor.
                pd = new PropertyDescriptor ( "componentOrientation", readMethod, writeMethod );
            } catch (Throwable t) {
                handleException(t);
                // Fallback lets the descriptor constructor find isX/getX and setX by naming
                // convention; if that also fails, the outer catch returns null.
                pd = new PropertyDescriptor ( "componentOrientation", getBeanClass() );
            }
            // Hidden properties stay in the descriptor array but are meant to be left out of
            // property sheets by builder tools.
            pd.setHidden(true);
            // Values come in groups of three: display text, the actual constant, and the source
            // expression a builder writes out. Here there are three groups, for UNKNOWN,
            // LEFT_TO_RIGHT and RIGHT_TO_LEFT.
            pd.setValue("enumerationValues", new Object[] { "UNKNOWN", ComponentOrientation.UNKNOWN, "java.awt.ComponentOrientation.UNKNOWN", "LEFT_TO_RIGHT", ComponentOrientation.LEFT_TO_RIGHT, "java.awt.ComponentOrientation.LEFT_TO_RIGHT", "RIGHT_TO_LEFT", ComponentOrientation.RIGHT_TO_LEFT, "java.awt.ComponentOrientation.RIGHT_TO_LEFT"});
        } catch (Throwable t) {
            handleException(t);
        }
        return pd;
    }
    /**
     * Property descriptor for dockablePanelFactoryManager, typed by the shared
     * dockablePanelFactoryManagerClass cache, marked bound and preferred.
     */
    public PropertyDescriptor dockablePanelFactoryManagerPropertyDescriptor(){
        PropertyDescriptor pd = null;
        try {
            try {
                Method readMethod = null;
                try {
                    Class[] cls = new Class[0];
                    readMethod = getBeanClass().getMethod("getDockablePanelFactoryManager", cls);
                } catch (Throwable t) {
                    handleException(t);
                    readMethod = findMethod(getBeanClass(), "getDockablePanelFactoryManager", 0);
                }
                Method writeMethod = null;
                try {
                    Class[] cls = new Class[1];
                    Class cl = dockablePanelFactoryManagerClass;
                    if (cl == null) {
                        try {
                            // Loaded by name, so this class itself holds no compile-time reference
                            // to the manager type.
                            cl = Class.forName("eu.tallatix.view.docking.DockablePanelFactoryManager");
                        } catch (ClassNotFoundException ex) {
                            throw new NoClassDefFoundError(ex.getMessage());
                        }
                        dockablePanelFactoryManagerClass = cl;
                    }
                    cls[0] = cl;
                    writeMethod = getBeanClass().getMethod("setDockablePanelFactoryManager", cls);
                } catch (Throwable t) {
                    handleException(t);
                    writeMethod = findMethod(getBeanClass(), "setDockablePanelFactoryManager", 1);
                }
                pd = new PropertyDescriptor ( "dockablePanelFactoryManager", readMethod, writeMethod );
            } catch (Throwable t) {
                handleException(t);
                pd = new PropertyDescriptor ( "dockablePanelFactoryManager", getBeanClass() );
            }
            // Bound tells tools that the panel fires a PropertyChangeEvent when this value
            // changes.
            pd.setBound(true);
            // Stored as a named attribute on the descriptor, for tools that read the "preferred"
            // key.
            pd.setValue("preferred", new Boolean(true));
        } catch (Throwable t) {
            handleException(t);
        }
        return pd;
    }
    /**
     * Describes eastDockPanel with no accessor methods attached; the descriptor only declares the
     * name, bound and hidden flags.
     */
    public PropertyDescriptor eastDockPanelPropertyDescriptor(){
        PropertyDescriptor pd = null;
        try {
            try {
                // Both accessors are passed as null, so no reflective lookup happens on this path.
                pd = new PropertyDescriptor ( "eastDockPanel", null, null );
            } catch (Throwable t) {
                handleException(t);
                // Only reached if the null-accessor constructor throws; this form then requires
                // getEastDockPanel/isEastDockPanel and setEastDockPanel on the bean class.
                pd = new PropertyDescriptor ( "eastDockPanel", getBeanClass() );
            }
            pd.setBound(true);
            pd.setHidden(true);
        } catch (Throwable t) {
            handleException(t);
        }
        return pd;
    }
    /**
     * Property descriptor for the boolean eastDockPanelVisible: reader isEastDockPanelVisible(),
     * writer setEastDockPanelVisible(boolean), marked bound.
     */
    public PropertyDescriptor eastDockPanelVisiblePropertyDescriptor(){
        PropertyDescriptor pd = null;
        try {
            try {
                Method readMethod = null;
                try {
                    Class[] cls = new Class[0];
                    readMethod = getBeanClass().getMethod("isEastDockPanelVisible", cls);
                } catch (Throwable t) {
                    handleException(t);
                    readMethod = findMethod(getBeanClass(), "isEastDockPanelVisible", 0);
                }
                Method writeMethod = null;
                try {
                    Class[] cls = new Class[1];
                    // The primitive boolean.class must be used here; Boolean.class would not match
                    // a setter declared with a boolean parameter.
                    cls[0] = boolean.class;
                    writeMethod = getBeanClass().getMethod("setEastDockPanelVisible", cls);
                } catch (Throwable t) {
                    handleException(t);
                    writeMethod = findMethod(getBeanClass(), "setEastDockPanelVisible", 1);
                }
                pd = new PropertyDescriptor ( "eastDockPanelVisible", readMethod, writeMethod );
            } catch (Throwable t) {
                handleException(t);
                pd = new PropertyDescriptor ( "eastDockPanelVisible", getBeanClass() );
            }
            pd.setBound(true);
        } catch (Throwable t) {
            handleException(t);
        }
        return pd;
    }
    /**
     * Fallback lookup used by every builder: scans public methods, inherited ones included, and
     * returns the first whose name and parameter count match, ignoring parameter types.
     */
    public static Method findMethod(Class cls, String method_name, int nr_params) {
        try {
            // getMethods returns methods in no particular order, so with two same-named overloads
            // of equal arity either one may be returned.
            Method[] methods = cls.getMethods();
            for(int i = 0; i < methods.length; i++) {
                Method method = methods[i];
                Class[] c = method.getParameterTypes();
                // Arity is checked before the name; e.g. findMethod(cls, "setLayout", 1) skips
                // every zero- or two-argument method before comparing names.
                if(c.length == nr_params) {
                    if(method.getName().equals(method_name)) {
                        return method;
                    }
                }
            }
        } catch (Throwable t) {}
        // Null is returned both when nothing matches and when the scan itself threw; callers pass
        // that null on to the descriptor constructors.
        return null;
    }
    /**
     * No further BeanInfo objects are merged into this one.
     */
    public BeanInfo[] getAdditionalBeanInfo() {
        return null;
    }
    /**
     * Resolves TisContainerPanel by name on first call and caches it; unlike the builders, it lets
     * NoClassDefFoundError escape to its caller.
     */
    public static Class getBeanClass() {
        Class cl = tisContainerPanelClass;
        if (cl == null) {
            try {
                cl = Class.forName("eu.tallatix.view.docking.TisContainerPanel");
            } catch (ClassNotFoundException ex) {
                // Called inside the builders' try blocks, this Error is caught there and makes the
                // builder return null.
                throw new NoClassDefFoundError(ex.getMessage());
            }
            tisContainerPanelClass = cl;
        }
        return cl;
    }
    /**
     * Returns the same name that getBeanClass and getBeanDescriptor load.
     */
    public static String getBeanClassName() {
        return "eu.tallatix.view.docking.TisContainerPanel";
    }
    /**
     * Bean descriptor whose display name and short description are both the fully qualified class
     * name.
     */
    public BeanDescriptor getBeanDescriptor() {
        BeanDescriptor bd = null;
        try {
            // Repeats the lazy load of getBeanClass inline, writing to the same cache field.
            Class cl = tisContainerPanelClass;
            if (cl == null) {
                try {
                    cl = Class.forName("eu.tallatix.view.docking.TisContainerPanel");
                } catch (ClassNotFoundException ex) {
                    throw new NoClassDefFoundError(ex.getMessage());
                }
                tisContainerPanelClass = cl;
            }
            bd = new BeanDescriptor (cl);
            bd.setDisplayName("eu.tallatix.view.docking.TisContainerPanel");
            bd.setShortDescription("eu.tallatix.view.docking.TisContainerPanel");
        } catch (Throwable t) {}
        // Null when the class cannot be loaded, because the catch above discards the error.
        return bd;
    }
    /**
     * Method descriptor for the no-argument getDockablePanelFactoryManager(); the same accessor
     * also backs the property of that name.
     */
    public MethodDescriptor getDockablePanelFactoryManagerMethodDescriptor(){
        MethodDescriptor mdesc = null;
        try {
            Method method = null;
            try {
                Class[] cls = new Class[0];
                method = getBeanClass().getMethod("getDockablePanelFactoryManager", cls);
            } catch (Throwable t) {
                handleException(t);
                method = findMethod(getBeanClass(), "getDockablePanelFactoryManager", 0);
            }
            try {
                 // An empty array records that the method takes no parameters.
                 ParameterDescriptor pds [] = {};
                
                mdesc = new MethodDescriptor (method, pds);
            } catch(Throwable t) {
                handleException(t);
                mdesc = new MethodDescriptor (method);
            }
        } catch (Throwable t) {
            handleException(t);
        }
        return mdesc;
    }
    /**
     * Method descriptor for the no-argument getEastDockPanel(), following the zero-parameter
     * pattern above.
     */
    public MethodDescriptor getEastDockPanelMethodDescriptor(){
        MethodDescriptor mdesc = null;
        try {
            Method method = null;
            try {
                Class[] cls = new Class[0];
                method = getBeanClass().getMethod("getEastDockPanel", cls);
            } catch (Throwable t) {
                handleException(t);
                method = findMethod(getBeanClass(), "getEastDockPanel", 0);
            }
            try {
                 ParameterDescriptor pds [] = {};
                
                mdesc = new MethodDescriptor (method, pds);
            } catch(Throwable t) {
                handleException(t);
                mdesc = new MethodDescriptor (method);
            }
        } catch (Throwable t) {
            handleException(t);
        }
        return mdesc;
    }
    /**
     * Declares no event sets at all: the returned array has length zero, not null.
     */
    public EventSetDescriptor[] getEventSetDescriptors() {
        try {
            EventSetDescriptor eda[] = new EventSetDescriptor [0];
            return eda;
        } catch (Throwable t) {
            handleException(t);
            return null;
        }
    }
    /**
     * Only the two color sizes map to images, loaded from the classpath root because the paths
     * begin with "/"; any other icon kind, and any missing resource, yields null.
     */
    public Image getIcon(int iconKind) {
        Image image = null;
        if (iconKind == BeanInfo.ICON_COLOR_16x16) {
            image = loadImage("/beanIcons/panel2.gif");
        }
        if (iconKind == BeanInfo.ICON_COLOR_32x32) {
            image = loadImage("/beanIcons/panel1.gif");
        }
        return image;
    }
    /**
     * Collects nine method descriptors in a fixed order; each entry is null if its builder failed,
     * and the array is still returned.
     */
    public MethodDescriptor[] getMethodDescriptors() {
        try {
            // Order matters only for display; each call here repeats its reflective lookups.
            MethodDescriptor mda[] = new MethodDescriptor [] {
                ancestorAdded_javaxswingeventAncestorEventMethodDescriptor(),
                ancestorMoved_javaxswingeventAncestorEventMethodDescriptor(),
                ancestorRemoved_javaxswingeventAncestorEventMethodDescriptor(),
                getDockablePanelFactoryManagerMethodDescriptor(),
                getObjectConnectorMethodDescriptor(),
                initializeMethodDescriptor(),
                propertyChange_javabeansPropertyChangeEventMethodDescriptor(),
                setDockablePanelFactoryManager_eutroyerviewdockingDockablePanelFactoryManagerMethodDescriptor(),
                setObjectConnector_eutroyerviewIObjectConnectorMethodDescriptor()
            };
            return mda;
        } catch (Throwable t) {
            handleException(t);
            return null;
        }
    }
    /**
     * Method descriptor for the no-argument getNorthDockPanel(), same pattern as
     * getEastDockPanelMethodDescriptor.
     */
    public MethodDescriptor getNorthDockPanelMethodDescriptor(){
        MethodDescriptor mdesc = null;
        try {
            Method method = null;
            try {
                Class[] cls = new Class[0];
                method = getBeanClass().getMethod("getNorthDockPanel", cls);
            } catch (Throwable t) {
                handleException(t);
                method = findMethod(getBeanClass(), "getNorthDockPanel", 0);
            }
            try {
                 ParameterDescriptor pds [] = {};
                
                mdesc = new MethodDescriptor (method, pds);
            } catch(Throwable t) {
                handleException(t);
                mdesc = new MethodDescriptor (method);
            }
        } catch (Throwable t) {
            handleException(t);
        }
        return mdesc;
    }
    /**
     * Method descriptor for the no-argument getObjectConnector(), the same reader used by the
     * objectConnector property.
     */
    public MethodDescriptor getObjectConnectorMethodDescriptor(){
        MethodDescriptor mdesc = null;
        try {
            Method method = null;
            try {
                Class[] cls = new Class[0];
                method = getBeanClass().getMethod("getObjectConnector", cls);
            } catch (Throwable t) {
                handleException(t);
                method = findMethod(getBeanClass(), "getObjectConnector", 0);
            }
            try {
                 ParameterDescriptor pds [] = {};
                
                mdesc = new MethodDescriptor (method, pds);
            } catch(Throwable t) {
                handleException(t);
                mdesc = new MethodDescriptor (method);
            }
        } catch (Throwable t) {
            handleException(t);
        }
        return mdesc;
    }
    /**
     * Collects twelve property descriptors: orientation, factory manager, the four dock panels
     * each with a visibility flag, layout and objectConnector. A builder that failed contributes a
     * null entry rather than stopping the list.
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
        try {
            PropertyDescriptor pda[] = new PropertyDescriptor [] {
                componentOrientationPropertyDescriptor(),
                dockablePanelFactoryManagerPropertyDescriptor(),
                eastDockPanelPropertyDescriptor(),
                eastDockPanelVisiblePropertyDescriptor(),
                northDockPanelPropertyDescriptor(),
                northDockPanelVisiblePropertyDescriptor(),
                southDockPanelPropertyDescriptor(),
                southDockPanelVisiblePropertyDescriptor(),
                westDockPanelPropertyDescriptor(),
                westDockPanelVisiblePropertyDescriptor(),
                layoutPropertyDescriptor(),
                objectConnectorPropertyDescriptor()
            };
            return pda;
        } catch (Throwable t) {
            handleException(t);
            return null;
        }
    }
    /**
     * Method descriptor for the no-argument getSouthDockPanel().
     */
    public MethodDescriptor getSouthDockPanelMethodDescriptor(){
        MethodDescriptor mdesc = null;
        try {
            Method method = null;
            try {
                Class[] cls = new Class[0];
                method = getBeanClass().getMethod("getSouthDockPanel", cls);
            } catch (Throwable t) {
                handleException(t);
                method = findMethod(getBeanClass(), "getSouthDockPanel", 0);
            }
            try {
                 ParameterDescriptor pds [] = {};
                
                mdesc = new MethodDescriptor (method, pds);
            } catch(Throwable t) {
                handleException(t);
                mdesc = new MethodDescriptor (method);
            }
        } catch (Throwable t) {
            handleException(t);
        }
        return mdesc;
    }
    /**
     * Method descriptor for the no-argument getWestDockPanel().
     */
    public MethodDescriptor getWestDockPanelMethodDescriptor(){
        MethodDescriptor mdesc = null;
        try {
            Method method = null;
            try {
                Class[] cls = new Class[0];
                method = getBeanClass().getMethod("getWestDockPanel", cls);
            } catch (Throwable t) {
                handleException(t);
                method = findMethod(getBeanClass(), "getWestDockPanel", 0);
            }
            try {
                 ParameterDescriptor pds [] = {};
                
                mdesc = new MethodDescriptor (method, pds);
            } catch(Throwable t) {
                handleException(t);
                mdesc = new MethodDescriptor (method);
            }
        } catch (Throwable t) {
            handleException(t);
        }
        return mdesc;
    }
    /**
     * Empty body: each throwable passed here is dropped, and the caller goes on with its fallback
     * step or returns null.
     */
    private void handleException(Throwable t) {}
    /**
     * Method descriptor for the no-argument initialize().
     */
    public MethodDescriptor initializeMethodDescriptor(){
        MethodDescriptor mdesc = null;
        try {
            Method method = null;
            try {
                Class[] cls = new Class[0];
                method = getBeanClass().getMethod("initialize", cls);
            } catch (Throwable t) {
                handleException(t);
                method = findMethod(getBeanClass(), "initialize", 0);
            }
            try {
                 ParameterDescriptor pds [] = {};
                
                mdesc = new MethodDescriptor (method, pds);
            } catch(Throwable t) {
                handleException(t);
                mdesc = new MethodDescriptor (method);
            }
        } catch (Throwable t) {
            handleException(t);
        }
        return mdesc;
    }
    /**
     * Property descriptor for layout, using getLayout() and setLayout(LayoutManager); unlike most
     * others it is neither bound, hidden nor preferred.
     */
    public PropertyDescriptor layoutPropertyDescriptor(){
        PropertyDescriptor pd = null;
        try {
            try {
                Method readMethod = null;
                try {
                    Class[] cls = new Class[0];
                    readMethod = getBeanClass().getMethod("getLayout", cls);
                } catch (Throwable t) {
                    handleException(t);
                    readMethod = findMethod(getBeanClass(), "getLayout", 0);
                }
                Method writeMethod = null;
                try {
                    Class[] cls = new Class[1];
                    Class cl = layoutManagerClass;
                    if (cl == null) {
                        try {
                            // The LayoutManager interface is the parameter type, so the exact
                            // lookup finds setLayout(LayoutManager) wherever the bean class
                            // inherits it.
                            cl = Class.forName("java.awt.LayoutManager");
                        } catch (ClassNotFoundException ex) {
                            throw new NoClassDefFoundError(ex.getMessage());
                        }
                        layoutManagerClass = cl;
                    }
                    cls[0] = cl;
                    writeMethod = getBeanClass().getMethod("setLayout", cls);
                } catch (Throwable t) {
                    handleException(t);
                    writeMethod = findMethod(getBeanClass(), "setLayout", 1);
                }
                pd = new PropertyDescriptor ( "layout", readMethod, writeMethod );
            } catch (Throwable t) {
                handleException(t);
                pd = new PropertyDescriptor ( "layout", getBeanClass() );
            }
        } catch (Throwable t) {
            handleException(t);
        }
        return pd;
    }
    /**
     * Same accessor-less, bound and hidden descriptor as eastDockPanel, for northDockPanel.
     */
    public PropertyDescriptor northDockPanelPropertyDescriptor(){
        PropertyDescriptor pd = null;
        try {
            try {
                pd = new PropertyDescriptor ( "northDockPanel", null, null );
            } catch (Throwable t) {
                handleException(t);
                pd = new PropertyDescriptor ( "northDockPanel", getBeanClass() );
            }
            pd.setBound(true);
            pd.setHidden(true);
        } catch (Throwable t) {
            handleException(t);
        }
        return pd;
    }
    /**
     * Bound boolean property northDockPanelVisible with isNorthDockPanelVisible() and
     * setNorthDockPanelVisible(boolean).
     */
    public PropertyDescriptor northDockPanelVisiblePropertyDescriptor(){
        PropertyDescriptor pd = null;
        try {
            try {
                Method readMethod = null;
                try {
                    Class[] cls = new Class[0];
                    readMethod = getBeanClass().getMethod("isNorthDockPanelVisible", cls);
                } catch (Throwable t) {
                    handleException(t);
                    readMethod = findMethod(getBeanClass(), "isNorthDockPanelVisible", 0);
                }
                Method writeMethod = null;
                try {
                    Class[] cls = new Class[1];
                    cls[0] = boolean.class;
                    writeMethod = getBeanClass().getMethod("setNorthDockPanelVisible", cls);
                } catch (Throwable t) {
                    handleException(t);
                    writeMethod = findMethod(getBeanClass(), "setNorthDockPanelVisible", 1);
                }
                pd = new PropertyDescriptor ( "northDockPanelVisible", readMethod, writeMethod );
            } catch (Throwable t) {
                handleException(t);
                pd = new PropertyDescriptor ( "northDockPanelVisible", getBeanClass() );
            }
            pd.setBound(true);
        } catch (Throwable t) {
            handleException(t);
        }
        return pd;
    }
    /**
     * Property descriptor for objectConnector, typed by IObjectConnector from the shared
     * objectConnectorClass cache, marked bound and preferred.
     */
    public PropertyDescriptor objectConnectorPropertyDescriptor(){
        PropertyDescriptor pd = null;
        try {
            try {
                Method readMethod = null;
                try {
                    Class[] cls = new Class[0];
                    readMethod = getBeanClass().getMethod("getObjectConnector", cls);
                } catch (Throwable t) {
                    handleException(t);
                    readMethod = findMethod(getBeanClass(), "getObjectConnector", 0);
                }
                Method writeMethod = null;
                try {
                    Class[] cls = new Class[1];
                    Class cl = objectConnectorClass;
                    if (cl == null) {
                        try {
                            // Whichever of this builder and the setObjectConnector method builder
                            // runs first fills objectConnectorClass for the other.
                            cl = Class.forName("eu.tallatix.view.IObjectConnector");
                        } catch (ClassNotFoundException ex) {
                            throw new NoClassDefFoundError(ex.getMessage());
                        }
                        objectConnectorClass = cl;
                    }
                    cls[0] = cl;
                    writeMethod = getBeanClass().getMethod("setObjectConnector", cls);
                } catch (Throwable t) {
                    handleException(t);
                    writeMethod = findMethod(getBeanClass(), "setObjectConnector", 1);
                }
                pd = new PropertyDescriptor ( "objectConnector", readMethod, writeMethod );
            } catch (Throwable t) {
                handleException(t);
                pd = new PropertyDescriptor ( "objectConnector", getBeanClass() );
            }
            pd.setBound(true);
            pd.setValue("preferred", new Boolean(true));
        } catch (Throwable t) {
            handleException(t);
        }
        return pd;
    }
    /**
     * Method descriptor for propertyChange(PropertyChangeEvent), with one parameter shown as
     * "event".
     */
    public MethodDescriptor propertyChange_javabeansPropertyChangeEventMethodDescriptor(){
        MethodDescriptor mdesc = null;
        try {
            Method method = null;
            try {
                Class[] cls = new Class[1];
                Class cl = propertyChangeEventClass;
                if (cl == null) {
                    try {
                        cl = Class.forName("java.beans.PropertyChangeEvent");
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                    propertyChangeEventClass = cl;
                }
                cls[0] = cl;
                method = getBeanClass().getMethod("propertyChange", cls);
            } catch (Throwable t) {
                handleException(t);
                method = findMethod(getBeanClass(), "propertyChange", 1);
            }
            try {
                 ParameterDescriptor pds [] = {
                    new ParameterDescriptor () 
                };
                pds[0].setName("arg1");
                pds[0].setDisplayName("event");
                
                mdesc = new MethodDescriptor (method, pds);
            } catch(Throwable t) {
                handleException(t);
                mdesc = new MethodDescriptor (method);
            }
        } catch (Throwable t) {
            handleException(t);
        }
        return mdesc;
    }
    /**
     * Method descriptor for setDockablePanelFactoryManager, reusing the class cache filled by the
     * property builder if that ran first.
     */
    public MethodDescriptor setDockablePanelFactoryManager_eutroyerviewdockingDockablePanelFactoryManagerMethodDescriptor(){
        MethodDescriptor mdesc = null;
        try {
            Method method = null;
            try {
                Class[] cls = new Class[1];
                Class cl = dockablePanelFactoryManagerClass;
                if (cl == null) {
                    try {
                        cl = Class.forName("eu.tallatix.view.docking.DockablePanelFactoryManager");
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                    dockablePanelFactoryManagerClass = cl;
                }
                cls[0] = cl;
                method = getBeanClass().getMethod("setDockablePanelFactoryManager", cls);
            } catch (Throwable t) {
                handleException(t);
                method = findMethod(getBeanClass(), "setDockablePanelFactoryManager", 1);
            }
            try {
                 ParameterDescriptor pds [] = {
                    new ParameterDescriptor () 
                };
                pds[0].setName("arg1");
                // Display name of the single parameter as shown in tools; the internal name stays
                // "arg1".
                pds[0].setDisplayName("newManager");
                
                mdesc = new MethodDescriptor (method, pds);
            } catch(Throwable t) {
                handleException(t);
                mdesc = new MethodDescriptor (method);
            }
        } catch (Throwable t) {
            handleException(t);
        }
        return mdesc;
    }
    /**
     * Method descriptor for setObjectConnector(IObjectConnector), one parameter.
     */
    public MethodDescriptor setObjectConnector_eutroyerviewIObjectConnectorMethodDescriptor(){
        MethodDescriptor mdesc = null;
        try {
            Method method = null;
            try {
                Class[] cls = new Class[1];
                Class cl = objectConnectorClass;
                if (cl == null) {
                    try {
                        cl = Class.forName("eu.tallatix.view.IObjectConnector");
                    } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                    objectConnectorClass = cl;
                }
                cls[0] = cl;
                method = getBeanClass().getMethod("setObjectConnector", cls);
            } catch (Throwable t) {
                handleException(t);
                method = findMethod(getBeanClass(), "setObjectConnector", 1);
            }
            try {
                 ParameterDescriptor pds [] = {
                    new ParameterDescriptor () 
                };
                pds[0].setName("arg1");
                // Display name of the single parameter; lookup of the method does not depend on
                // it.
                pds[0].setDisplayName("newConnector");
                
                mdesc = new MethodDescriptor (method, pds);
            } catch(Throwable t) {
                handleException(t);
                mdesc = new MethodDescriptor (method);
            }
        } catch (Throwable t) {
            handleException(t);
        }
        return mdesc;
    }
    /**
     * Same accessor-less, bound and hidden descriptor as eastDockPanel, for southDockPanel.
     */
    public PropertyDescriptor southDockPanelPropertyDescriptor(){
        PropertyDescriptor pd = null;
        try {
            try {
                pd = new PropertyDescriptor ( "southDockPanel", null, null );
            } catch (Throwable t) {
                handleException(t);
                pd = new PropertyDescriptor ( "southDockPanel", getBeanClass() );
            }
            pd.setBound(true);
            pd.setHidden(true);
        } catch (Throwable t) {
            handleException(t);
        }
        return pd;
    }
    /**
     * Bound boolean property southDockPanelVisible with isSouthDockPanelVisible() and
     * setSouthDockPanelVisible(boolean).
     */
    public PropertyDescriptor southDockPanelVisiblePropertyDescriptor(){
        PropertyDescriptor pd = null;
        try {
            try {
                Method readMethod = null;
                try {
                    Class[] cls = new Class[0];
                    readMethod = getBeanClass().getMethod("isSouthDockPanelVisible", cls);
                } catch (Throwable t) {
                    handleException(t);
                    readMethod = findMethod(getBeanClass(), "isSouthDockPanelVisible", 0);
                }
                Method writeMethod = null;
                try {
                    Class[] cls = new Class[1];
                    cls[0] = boolean.class;
                    writeMethod = getBeanClass().getMethod("setSouthDockPanelVisible", cls);
                } catch (Throwable t) {
                    handleException(t);
                    writeMethod = findMethod(getBeanClass(), "setSouthDockPanelVisible", 1);
                }
                pd = new PropertyDescriptor ( "southDockPanelVisible", readMethod, writeMethod );
            } catch (Throwable t) {
                handleException(t);
                pd = new PropertyDescriptor ( "southDockPanelVisible", getBeanClass() );
            }
            pd.setBound(true);
        } catch (Throwable t) {
            handleException(t);
        }
        return pd;
    }
    /**
     * Method descriptor for the no-argument updateDefaultDockables(), following the zero-parameter
     * pattern.
     */
    public MethodDescriptor updateDefaultDockablesMethodDescriptor(){
        MethodDescriptor mdesc = null;
        try {
            Method method = null;
            try {
                Class[] cls = new Class[0];
                method = getBeanClass().getMethod("updateDefaultDockables", cls);
            } catch (Throwable t) {
                handleException(t);
                method = findMethod(getBeanClass(), "updateDefaultDockables", 0);
            }
            try {
                 ParameterDescriptor pds [] = {};
                
                mdesc = new MethodDescriptor (method, pds);
            } catch(Throwable t) {
                handleException(t);
                mdesc = new MethodDescriptor (method);
            }
        } catch (Throwable t) {
            handleException(t);
        }
        return mdesc;
    }
    /**
     * Same accessor-less, bound and hidden descriptor as eastDockPanel, for westDockPanel.
     */
    public PropertyDescriptor westDockPanelPropertyDescriptor(){
        PropertyDescriptor pd = null;
        try {
            try {
                pd = new PropertyDescriptor ( "westDockPanel", null, null );
            } catch (Throwable t) {
                handleException(t);
                pd = new PropertyDescriptor ( "westDockPanel", getBeanClass() );
            }
            pd.setBound(true);
            pd.setHidden(true);
        } catch (Throwable t) {
            handleException(t);
        }
        return pd;
    }
    /**
     * Bound boolean property westDockPanelVisible with isWestDockPanelVisible() and
     * setWestDockPanelVisible(boolean).
     */
    public PropertyDescriptor westDockPanelVisiblePropertyDescriptor(){
        PropertyDescriptor pd = null;
        try {
            try {
                Method readMethod = null;
                try {
                    Class[] cls = new Class[0];
                    readMethod = getBeanClass().getMethod("isWestDockPanelVisible", cls);
                } catch (Throwable t) {
                    handleException(t);
                    readMethod = findMethod(getBeanClass(), "isWestDockPanelVisible", 0);
                }
                Method writeMethod = null;
                try {
                    Class[] cls = new Class[1];
                    cls[0] = boolean.class;
                    writeMethod = getBeanClass().getMethod("setWestDockPanelVisible", cls);
                } catch (Throwable t) {
                    handleException(t);
                    writeMethod = findMethod(getBeanClass(), "setWestDockPanelVisible", 1);
                }
                pd = new PropertyDescriptor ( "westDockPanelVisible", readMethod, writeMethod );
            } catch (Throwable t) {
                handleException(t);
                pd = new PropertyDescriptor ( "westDockPanelVisible", getBeanClass() );
            }
            pd.setBound(true);
            // Unlike the other three visibility properties, this one also carries an
            // enumerationValues attribute, here an array with zero entries.
            pd.setValue("enumerationValues", new Object[] {});
        } catch (Throwable t) {
            handleException(t);
        }
        return pd;
    }
}
