/*
 * Describes DockablePanelFactoryManager to the JavaBeans Introspector: a bean descriptor, two
 * color icons, the superclass's BeanInfo, an explicit list of 12 bound properties, 31 method
 * descriptors and one propertyChange event set. Every builder reaches the target class through
 * getBeanClass and looks up the exact java.lang.reflect.Method by name and parameter types. If
 * that lookup fails, it retries by name and parameter count through findMethod. Each exception
 * goes to handleException, which discards it, so a builder that cannot recover returns null, and
 * that null ends up inside the arrays handed to the Introspector. The builders share only the
 * cached Class in the static field, so they can be called in any order.
 */
package eu.tallatix.view.docking;

import java.beans.BeanInfo;
import java.beans.MethodDescriptor;
import java.beans.ParameterDescriptor;

/**
 * Extends SimpleBeanInfo, so any BeanInfo query not overridden here keeps the base class's null
 * answer, which tells the Introspector to work that part out by reflection.
 */
public class DockablePanelFactoryManagerBeanInfo extends java.beans.SimpleBeanInfo {
	/**
	 * Holds the bean class after the first successful Class.forName in getBeanClass; null means it
	 * has not been resolved yet. Because it is static, every instance of this BeanInfo shares the
	 * one lookup.
	 */
	static private Class dockablePanelFactoryManagerClass = null;

	/**
	 * This method returns the BeanDescriptor for the DockablePanelFactoryManager component.
	 */
	public java.beans.BeanDescriptor getBeanDescriptor() {
		// Stays null if getBeanClass throws, for example the NoClassDefFoundError it raises when
		// the class cannot be found; the catch below swallows that, and the null is returned to
		// the caller.
		java.beans.BeanDescriptor beanDescriptor = null;
		try {
			// A new descriptor is built on every call, so getAdditionalBeanInfo and any tool
			// calling this method each get their own object rather than a shared one.
			beanDescriptor = new java.beans.BeanDescriptor(getBeanClass());
			// The display name and the short description are both set to the fully qualified class
			// name, so builder tools show that string for the component instead of the short class
			// name.
			beanDescriptor.setDisplayName("eu.tallatix.view.docking.DockablePanelFactoryManager");
			beanDescriptor.setShortDescription("eu.tallatix.view.docking.DockablePanelFactoryManager");
		} catch (Throwable exception) {
			// handleException has an empty body, so a failure here only shows up as a null return
			// value.
			handleException(exception);
		}
		return beanDescriptor;
	}

	/**
	 * This method identifies the superclass properties for the DockablePanelFactoryManager component.
	 */
	public BeanInfo[] getAdditionalBeanInfo() {
		// Stays null when the superclass cannot be introspected; only a non-null value is wrapped
		// and returned.
		java.beans.BeanInfo superClassBeanInfo = null;
		Class superClass;
		try {
			// Relies on getBeanDescriptor: if that method returned null, calling getBeanClass on
			// the null throws NullPointerException, which is caught here so the method answers
			// null instead of failing.
			superClass = getBeanDescriptor().getBeanClass().getSuperclass();
		} catch (Throwable e) {
			// Returning null here means no additional BeanInfo, which the Introspector treats the
			// same as a class whose superclass has none.
			return null;
		}
		try {
			// Introspector.getBeanInfo combines any BeanInfo and reflection data for the
			// superclass and its ancestors; an IntrospectionException is swallowed and leaves
			// superClassBeanInfo null.
			superClassBeanInfo = java.beans.Introspector.getBeanInfo(superClass);
		} catch (java.beans.IntrospectionException e) {
			// no bean info available for the superclass
		}
		// The one-element array is built before the null test but is returned only when its single
		// slot holds a real BeanInfo.
		java.beans.BeanInfo[] result = { superClassBeanInfo };
		// Null is chosen over an array with a null slot, so callers never receive an array whose
		// element is missing.
		return (superClassBeanInfo != null) ? result : null;
	}


	/**
	 * This method returns the event set descriptors for the DockablePanelFactoryManager component.
	 */
	public java.beans.EventSetDescriptor[] getEventSetDescriptors() {
		try {
			// Exactly one event set is reported. If propertyChangeEventSetDescriptor gave up and
			// returned null, this array still has one element, and that element is null.
			java.beans.EventSetDescriptor eventSetDescriptors[] = { 
				propertyChangeEventSetDescriptor()};
			return eventSetDescriptors;
		} catch (Throwable exception) {
			handleException(exception);
		}
		// Reached only if building the array itself threw; a null return tells the Introspector to
		// find event sets by reflection.
		return null;
	}


	/**
	 * This method returns the program icons for the DockablePanelFactoryManager component.
	 */
	public java.awt.Image getIcon(int iconKind) {

		// At most one image is loaded per call: only the branch matching iconKind reads from the
		// classpath, so asking for the 32x32 icon never touches the 16x16 file.
		java.awt.Image c16Icon = null;
		if (iconKind == BeanInfo.ICON_COLOR_16x16) {
			// loadImage resolves the path as a resource of this class; the leading slash makes it
			// absolute from the classpath root, and a resource that is missing or unreadable gives
			// null.
			c16Icon = loadImage("/beanIcons/factory2.gif");
		}
		java.awt.Image c32Icon = null;
		if (iconKind == BeanInfo.ICON_COLOR_32x32) {
			// ICON_COLOR_32x32 maps to factory1.gif, while ICON_COLOR_16x16 above maps to
			// factory2.gif.
			c32Icon = loadImage("/beanIcons/factory1.gif");
		}
		// The return checks repeat the load conditions, so each image is returned only for the
		// kind that loaded it; the other variable is still null at that point.
		if (iconKind == BeanInfo.ICON_COLOR_32x32)
			return c32Icon;
		if (iconKind == BeanInfo.ICON_COLOR_16x16)
			return c16Icon;
		// The monochrome kinds ICON_MONO_16x16 and ICON_MONO_32x32, and any other value, reach
		// this null, meaning no icon is offered for them.
		return null;
	}


	/**
	 * All
	 */
	public java.beans.PropertyDescriptor allPropertyDescriptor() {
		// Three nested try levels give a falling sequence of attempts: exact getter lookup, then
		// lookup by name and count, then the naming-convention PropertyDescriptor constructor. The
		// result stays null only if the last attempt also throws.
		java.beans.PropertyDescriptor allPropertyDescriptor = null;
		try {
			try {
				java.lang.reflect.Method allPropertyDescriptorReadMethod = null;
				try {
					// getMethod with an empty parameter array matches only a public no-argument
					// getAll, declared on the bean class or inherited; a NoSuchMethodException
					// lands in the catch below.
					allPropertyDescriptorReadMethod = getBeanClass().getMethod("getAll", new Class[] {});
				} catch (Throwable exception) {
					handleException(exception);
					// findMethod returns the first public zero-argument method named getAll, or
					// null; even a null read method is passed on to the constructor below.
					allPropertyDescriptorReadMethod = findMethod(getBeanClass(), "getAll", 0);
				}
				// A null write method makes the all property read-only in this descriptor, so
				// tools will not offer to set it.
				allPropertyDescriptor = new java.beans.PropertyDescriptor("all", allPropertyDescriptorReadMethod, null);
			} catch (Throwable exception) {
				handleException(exception);
				// The (name, class) constructor looks for getAll or isAll and for setAll by naming
				// convention and throws if it cannot find them. That throw sends control to the
				// outer catch with the descriptor still null.
				allPropertyDescriptor = new java.beans.PropertyDescriptor("all", getBeanClass());
			}
			// Marking the property bound tells tools that changing it fires a PropertyChangeEvent.
			// The step is skipped whenever every construction attempt failed, because the
			// exception jumps past it.
			allPropertyDescriptor.setBound(true);
			// Stores Boolean.FALSE under the attribute key ivjDesignTimeProperty through
			// FeatureDescriptor.setValue; the children, objectConnector, parent and id descriptors
			// do not set this key.
			allPropertyDescriptor.setValue("ivjDesignTimeProperty", Boolean.FALSE);
		} catch (Throwable exception) {
			handleException(exception);
		}
		return allPropertyDescriptor;
	}


	/**
	 * All
	 */
	public java.beans.MethodDescriptor getAllMethodDescriptor() {
		// Returns a MethodDescriptor for getAll, or null when no Method could be found and both
		// MethodDescriptor constructors below throw.
		java.beans.MethodDescriptor getAllMethodDescriptor = null;
		try {
			java.lang.reflect.Method getAllMethodDescriptorMethod = null;
			try {
				// This is the same lookup allPropertyDescriptor makes, repeated here because the
				// method descriptor is built independently of the property descriptor.
				getAllMethodDescriptorMethod = getBeanClass().getMethod("getAll", new Class[] {});
			} catch (Throwable exception) {
				handleException(exception);
				getAllMethodDescriptorMethod = findMethod(getBeanClass(), "getAll", 0);
			}
			try {
				// The empty ParameterDescriptor array matches the zero parameters of getAll; the
				// one-argument constructor in the catch omits parameter information and serves
				// only as a fallback.
				ParameterDescriptor parameterDescriptors[] = { };
				getAllMethodDescriptor = new MethodDescriptor(getAllMethodDescriptorMethod, parameterDescriptors);
			} catch (Throwable exception) {
				handleException(exception);
				// If getAllMethodDescriptorMethod is null at this point, this constructor throws
				// as well, and the outer catch leaves the result null.
				getAllMethodDescriptor = new MethodDescriptor(getAllMethodDescriptorMethod);
			}
		} catch (Throwable exception) {
			handleException(exception);
		}
		return getAllMethodDescriptor;
	}


	/**
	 * Children
	 */
	public java.beans.PropertyDescriptor childrenPropertyDescriptor() {
		// Uses the same three-step resolution as allPropertyDescriptor, for the read-only children
		// property.
		java.beans.PropertyDescriptor childrenPropertyDescriptor = null;
		try {
			try {
				java.lang.reflect.Method childrenPropertyDescriptorReadMethod = null;
				try {
					// Only a public no-argument getChildren qualifies; a getChildren overload that
					// takes arguments is ignored by both this lookup and the count-0 fallback.
					childrenPropertyDescriptorReadMethod = getBeanClass().getMethod("getChildren", new Class[] {});
				} catch (Throwable exception) {
					handleException(exception);
					childrenPropertyDescriptorReadMethod = findMethod(getBeanClass(), "getChildren", 0);
				}
				// With no write method, children is read-only here; only the naming-convention
				// constructor below would look for a setter.
				childrenPropertyDescriptor = new java.beans.PropertyDescriptor("children", childrenPropertyDescriptorReadMethod, null);
			} catch (Throwable exception) {
				handleException(exception);
				childrenPropertyDescriptor = new java.beans.PropertyDescriptor("children", getBeanClass());
			}
			// Unlike allPropertyDescriptor, this builder attaches no ivjDesignTimeProperty
			// attribute and sets only the bound flag.
			childrenPropertyDescriptor.setBound(true);
		} catch (Throwable exception) {
			handleException(exception);
		}
		return childrenPropertyDescriptor;
	}


	/**
	 * Children
	 */
	public java.beans.MethodDescriptor getChildrenMethodDescriptor() {
		// Builds the method-list entry for getChildren; it is separate from
		// childrenPropertyDescriptor and may succeed even if that builder failed.
		java.beans.MethodDescriptor getChildrenMethodDescriptor = null;
		try {
			java.lang.reflect.Method getChildrenMethodDescriptorMethod = null;
			try {
				getChildrenMethodDescriptorMethod = getBeanClass().getMethod("getChildren", new Class[] {});
			} catch (Throwable exception) {
				handleException(exception);
				getChildrenMethodDescriptorMethod = findMethod(getBeanClass(), "getChildren", 0);
			}
			try {
				ParameterDescriptor parameterDescriptors[] = { };
				// The empty parameter array must match the arity of the resolved method; for a
				// no-argument getter that is always zero entries.
				getChildrenMethodDescriptor = new MethodDescriptor(getChildrenMethodDescriptorMethod, parameterDescriptors);
			} catch (Throwable exception) {
				handleException(exception);
				getChildrenMethodDescriptor = new MethodDescriptor(getChildrenMethodDescriptorMethod);
			}
		} catch (Throwable exception) {
			handleException(exception);
		}
		return getChildrenMethodDescriptor;
	}


	/**
	 * Context
	 */
	public java.beans.PropertyDescriptor contextPropertyDescriptor() {
		// context is a read-write property, so the read and write methods are resolved separately,
		// and each has its own fallback.
		java.beans.PropertyDescriptor contextPropertyDescriptor = null;
		try {
			try {
				java.lang.reflect.Method contextPropertyDescriptorReadMethod = null;
				try {
					// A failure to find the getter does not stop the setter lookup below; each
					// accessor falls back on its own.
					contextPropertyDescriptorReadMethod = getBeanClass().getMethod("getContext", new Class[] {});
				} catch (Throwable exception) {
					handleException(exception);
					contextPropertyDescriptorReadMethod = findMethod(getBeanClass(), "getContext", 0);
				}
				java.lang.reflect.Method contextPropertyDescriptorWriteMethod = null;
				try {
					// setContext is matched by its exact parameter type ISimpleContext; a
					// one-argument setContext with another type would be reached only through the
					// findMethod fallback.
					contextPropertyDescriptorWriteMethod = getBeanClass().getMethod("setContext", new Class[] {eu.tallatix.base.context.simple.ISimpleContext.class});
				} catch (Throwable exception) {
					handleException(exception);
					// With paramCount 1, findMethod returns the first one-argument setContext that
					// getMethods lists, so if there are several overloads the choice is not fixed.
					contextPropertyDescriptorWriteMethod = findMethod(getBeanClass(), "setContext", 1);
				}
				// PropertyDescriptor checks that the getter's return type fits the setter's
				// parameter; if they disagree it throws, and the naming-convention constructor
				// below is tried instead.
				contextPropertyDescriptor = new java.beans.PropertyDescriptor("context", contextPropertyDescriptorReadMethod, contextPropertyDescriptorWriteMethod);
			} catch (Throwable exception) {
				handleException(exception);
				contextPropertyDescriptor = new java.beans.PropertyDescriptor("context", getBeanClass());
			}
			contextPropertyDescriptor.setBound(true);
			// As with all, this descriptor gets the ivjDesignTimeProperty attribute set to
			// Boolean.FALSE after being marked bound.
			contextPropertyDescriptor.setValue("ivjDesignTimeProperty", Boolean.FALSE);
		} catch (Throwable exception) {
			handleException(exception);
		}
		return contextPropertyDescriptor;
	}


	/**
	 * Context
	 */
	public java.beans.MethodDescriptor getContextMethodDescriptor() {
		// Builds the method-list entry for getContext; the setter's entry comes from
		// setContext_eutroyerbasecontextIContextMethodDescriptor.
		java.beans.MethodDescriptor getContextMethodDescriptor = null;
		try {
			java.lang.reflect.Method getContextMethodDescriptorMethod = null;
			try {
				getContextMethodDescriptorMethod = getBeanClass().getMethod("getContext", new Class[] {});
			} catch (Throwable exception) {
				handleException(exception);
				getContextMethodDescriptorMethod = findMethod(getBeanClass(), "getContext", 0);
			}
			try {
				ParameterDescriptor parameterDescriptors[] = { };
				// No parameters are described, because getContext is looked up with an empty
				// parameter type array.
				getContextMethodDescriptor = new MethodDescriptor(getContextMethodDescriptorMethod, parameterDescriptors);
			} catch (Throwable exception) {
				handleException(exception);
				getContextMethodDescriptor = new MethodDescriptor(getContextMethodDescriptorMethod);
			}
		} catch (Throwable exception) {
			handleException(exception);
		}
		return getContextMethodDescriptor;
	}


	/**
	 * Default dockable panel factory infos hierarchically
	 */
	public java.beans.PropertyDescriptor defaultDockablePanelFactoryInfosHierarchicallyPropertyDescriptor() {
		// Read-only bound property whose getter is
		// getDefaultDockablePanelFactoryInfosHierarchically; it follows the same fallback chain as
		// allPropertyDescriptor.
		java.beans.PropertyDescriptor defaultDockablePanelFactoryInfosHierarchicallyPropertyDescriptor = null;
		try {
			try {
				java.lang.reflect.Method defaultDockablePanelFactoryInfosHierarchicallyPropertyDescriptorReadMethod = null;
				try {
					// The exact lookup needs a public no-argument method with this full name; the
					// count-0 fallback applies the same name and so can only help if the
					// no-argument form exists.
					defaultDockablePanelFactoryInfosHierarchicallyPropertyDescriptorReadMethod = getBeanClass().getMethod("getDefaultDockablePanelFactoryInfosHierarchically", new Class[] {});
				} catch (Throwable exception) {
					handleException(exception);
					defaultDockablePanelFactoryInfosHierarchicallyPropertyDescriptorReadMethod = findMethod(getBeanClass(), "getDefaultDockablePanelFactoryInfosHierarchically", 0);
				}
				// Passing null as the write method keeps the property read-only, while
				// defaultDockablePanelFactoryInfos below has a setter.
				defaultDockablePanelFactoryInfosHierarchicallyPropertyDescriptor = new java.beans.PropertyDescriptor("defaultDockablePanelFactoryInfosHierarchically", defaultDockablePanelFactoryInfosHierarchicallyPropertyDescriptorReadMethod, null);
			} catch (Throwable exception) {
				handleException(exception);
				// This fallback throws unless a setter with the matching name exists, so for a
				// getter-only property a failed first attempt usually ends with a null result.
				defaultDockablePanelFactoryInfosHierarchicallyPropertyDescriptor = new java.beans.PropertyDescriptor("defaultDockablePanelFactoryInfosHierarchically", getBeanClass());
			}
			defaultDockablePanelFactoryInfosHierarchicallyPropertyDescriptor.setBound(true);
			// This descriptor gets the ivjDesignTimeProperty attribute, like all and context.
			defaultDockablePanelFactoryInfosHierarchicallyPropertyDescriptor.setValue("ivjDesignTimeProperty", Boolean.FALSE);
		} catch (Throwable exception) {
			handleException(exception);
		}
		return defaultDockablePanelFactoryInfosHierarchicallyPropertyDescriptor;
	}


	/**
	 * Default dockable panel factory infos hierarchically
	 */
	public java.beans.MethodDescriptor getDefaultDockablePanelFactoryInfosHierarchicallyMethodDescriptor() {
		// Describes the no-argument getDefaultDockablePanelFactoryInfosHierarchically as a plain
		// method, independent of the property descriptor above.
		java.beans.MethodDescriptor getDefaultDockablePanelFactoryInfosHierarchicallyMethodDescriptor = null;
		try {
			java.lang.reflect.Method getDefaultDockablePanelFactoryInfosHierarchicallyMethodDescriptorMethod = null;
			try {
				getDefaultDockablePanelFactoryInfosHierarchicallyMethodDescriptorMethod = getBeanClass().getMethod("getDefaultDockablePanelFactoryInfosHierarchically", new Class[] {});
			} catch (Throwable exception) {
				handleException(exception);
				getDefaultDockablePanelFactoryInfosHierarchicallyMethodDescriptorMethod = findMethod(getBeanClass(), "getDefaultDockablePanelFactoryInfosHierarchically", 0);
			}
			try {
				ParameterDescriptor parameterDescriptors[] = { };
				// Uses an empty ParameterDescriptor array because the resolved getter takes no
				// arguments.
				getDefaultDockablePanelFactoryInfosHierarchicallyMethodDescriptor = new MethodDescriptor(getDefaultDockablePanelFactoryInfosHierarchicallyMethodDescriptorMethod, parameterDescriptors);
			} catch (Throwable exception) {
				handleException(exception);
				getDefaultDockablePanelFactoryInfosHierarchicallyMethodDescriptor = new MethodDescriptor(getDefaultDockablePanelFactoryInfosHierarchicallyMethodDescriptorMethod);
			}
		} catch (Throwable exception) {
			handleException(exception);
		}
		return getDefaultDockablePanelFactoryInfosHierarchicallyMethodDescriptor;
	}


	/**
	 * Default dockable panel factory infos
	 */
	public java.beans.PropertyDescriptor defaultDockablePanelFactoryInfosPropertyDescriptor() {
		// Read-write bound property defaultDockablePanelFactoryInfos, with a List-typed setter
		// resolved alongside the getter.
		java.beans.PropertyDescriptor defaultDockablePanelFactoryInfosPropertyDescriptor = null;
		try {
			try {
				java.lang.reflect.Method defaultDockablePanelFactoryInfosPropertyDescriptorReadMethod = null;
				try {
					defaultDockablePanelFactoryInfosPropertyDescriptorReadMethod = getBeanClass().getMethod("getDefaultDockablePanelFactoryInfos", new Class[] {});
				} catch (Throwable exception) {
					handleException(exception);
					defaultDockablePanelFactoryInfosPropertyDescriptorReadMethod = findMethod(getBeanClass(), "getDefaultDockablePanelFactoryInfos", 0);
				}
				java.lang.reflect.Method defaultDockablePanelFactoryInfosPropertyDescriptorWriteMethod = null;
				try {
					// The setter is looked up by the raw parameter type java.util.List; type
					// erasure means any generic element type plays no part in the reflective
					// match.
					defaultDockablePanelFactoryInfosPropertyDescriptorWriteMethod = getBeanClass().getMethod("setDefaultDockablePanelFactoryInfos", new Class[] {java.util.List.class});
				} catch (Throwable exception) {
					handleException(exception);
					// The count-1 fallback would also accept a setDefaultDockablePanelFactoryInfos
					// declared with a different single parameter type, and the type check in the
					// constructor below then decides.
					defaultDockablePanelFactoryInfosPropertyDescriptorWriteMethod = findMethod(getBeanClass(), "setDefaultDockablePanelFactoryInfos", 1);
				}
				// Both accessors must agree on the property type, the getter's return type against
				// List, or this constructor throws and the naming-convention fallback runs.
				defaultDockablePanelFactoryInfosPropertyDescriptor = new java.beans.PropertyDescriptor("defaultDockablePanelFactoryInfos", defaultDockablePanelFactoryInfosPropertyDescriptorReadMethod, defaultDockablePanelFactoryInfosPropertyDescriptorWriteMethod);
			} catch (Throwable exception) {
				handleException(exception);
				defaultDockablePanelFactoryInfosPropertyDescriptor = new java.beans.PropertyDescriptor("defaultDockablePanelFactoryInfos", getBeanClass());
			}
			defaultDockablePanelFactoryInfosPropertyDescriptor.setBound(true);
			defaultDockablePanelFactoryInfosPropertyDescriptor.setValue("ivjDesignTimeProperty", Boolean.FALSE);
		} catch (Throwable exception) {
			handleException(exception);
		}
		return defaultDockablePanelFactoryInfosPropertyDescriptor;
	}


	/**
	 * Default dockable panel factory infos
	 */
	public java.beans.MethodDescriptor getDefaultDockablePanelFactoryInfosMethodDescriptor() {
		// Method-list entry for the getter; the matching setter entry is built by
		// setDefaultDockablePanelFactoryInfos_javautilListMethodDescriptor.
		java.beans.MethodDescriptor getDefaultDockablePanelFactoryInfosMethodDescriptor = null;
		try {
			java.lang.reflect.Method getDefaultDockablePanelFactoryInfosMethodDescriptorMethod = null;
			try {
				getDefaultDockablePanelFactoryInfosMethodDescriptorMethod = getBeanClass().getMethod("getDefaultDockablePanelFactoryInfos", new Class[] {});
			} catch (Throwable exception) {
				handleException(exception);
				getDefaultDockablePanelFactoryInfosMethodDescriptorMethod = findMethod(getBeanClass(), "getDefaultDockablePanelFactoryInfos", 0);
			}
			try {
				ParameterDescriptor parameterDescriptors[] = { };
				// Builds the descriptor with an empty parameter array to match the no-argument
				// getter.
				getDefaultDockablePanelFactoryInfosMethodDescriptor = new MethodDescriptor(getDefaultDockablePanelFactoryInfosMethodDescriptorMethod, parameterDescriptors);
			} catch (Throwable exception) {
				handleException(exception);
				getDefaultDockablePanelFactoryInfosMethodDescriptor = new MethodDescriptor(getDefaultDockablePanelFactoryInfosMethodDescriptorMethod);
			}
		} catch (Throwable exception) {
			handleException(exception);
		}
		return getDefaultDockablePanelFactoryInfosMethodDescriptor;
	}


	/**
	 * Dockable panel customizer factories hierarchically
	 */
	public java.beans.PropertyDescriptor dockablePanelCustomizerFactoriesHierarchicallyPropertyDescriptor() {
		// Read-only bound property read through getDockablePanelCustomizerFactoriesHierarchically,
		// with the same three-step resolution as the other getter-only properties.
		java.beans.PropertyDescriptor dockablePanelCustomizerFactoriesHierarchicallyPropertyDescriptor = null;
		try {
			try {
				java.lang.reflect.Method dockablePanelCustomizerFactoriesHierarchicallyPropertyDescriptorReadMethod = null;
				try {
					// Resolves the exact public no-argument getter first, then falls back to
					// matching by name and a parameter count of zero.
					dockablePanelCustomizerFactoriesHierarchicallyPropertyDescriptorReadMethod = getBeanClass().getMethod("getDockablePanelCustomizerFactoriesHierarchically", new Class[] {});
				} catch (Throwable exception) {
					handleException(exception);
					dockablePanelCustomizerFactoriesHierarchicallyPropertyDescriptorReadMethod = findMethod(getBeanClass(), "getDockablePanelCustomizerFactoriesHierarchically", 0);
				}
				// The write method is null, so tools will see this property as read-only.
				dockablePanelCustomizerFactoriesHierarchicallyPropertyDescriptor = new java.beans.PropertyDescriptor("dockablePanelCustomizerFactoriesHierarchically", dockablePanelCustomizerFactoriesHierarchicallyPropertyDescriptorReadMethod, null);
			} catch (Throwable exception) {
				handleException(exception);
				dockablePanelCustomizerFactoriesHierarchicallyPropertyDescriptor = new java.beans.PropertyDescriptor("dockablePanelCustomizerFactoriesHierarchically", getBeanClass());
			}
			dockablePanelCustomizerFactoriesHierarchicallyPropertyDescriptor.setBound(true);
			// Gets the ivjDesignTimeProperty attribute set to Boolean.FALSE after the bound flag.
			dockablePanelCustomizerFactoriesHierarchicallyPropertyDescriptor.setValue("ivjDesignTimeProperty", Boolean.FALSE);
		} catch (Throwable exception) {
			handleException(exception);
		}
		return dockablePanelCustomizerFactoriesHierarchicallyPropertyDescriptor;
	}


	/**
	 * Dockable panel customizer factories hierarchically
	 */
	public java.beans.MethodDescriptor getDockablePanelCustomizerFactoriesHierarchicallyMethodDescriptor() {
		// Method-list entry for getDockablePanelCustomizerFactoriesHierarchically, placed in the
		// array that getMethodDescriptors returns.
		java.beans.MethodDescriptor getDockablePanelCustomizerFactoriesHierarchicallyMethodDescriptor = null;
		try {
			java.lang.reflect.Method getDockablePanelCustomizerFactoriesHierarchicallyMethodDescriptorMethod = null;
			try {
				getDockablePanelCustomizerFactoriesHierarchicallyMethodDescriptorMethod = getBeanClass().getMethod("getDockablePanelCustomizerFactoriesHierarchically", new Class[] {});
			} catch (Throwable exception) {
				handleException(exception);
				getDockablePanelCustomizerFactoriesHierarchicallyMethodDescriptorMethod = findMethod(getBeanClass(), "getDockablePanelCustomizerFactoriesHierarchically", 0);
			}
			try {
				ParameterDescriptor parameterDescriptors[] = { };
				// No ParameterDescriptors are needed, because the getter takes no arguments.
				getDockablePanelCustomizerFactoriesHierarchicallyMethodDescriptor = new MethodDescriptor(getDockablePanelCustomizerFactoriesHierarchicallyMethodDescriptorMethod, parameterDescriptors);
			} catch (Throwable exception) {
				handleException(exception);
				getDockablePanelCustomizerFactoriesHierarchicallyMethodDescriptor = new MethodDescriptor(getDockablePanelCustomizerFactoriesHierarchicallyMethodDescriptorMethod);
			}
		} catch (Throwable exception) {
			handleException(exception);
		}
		return getDockablePanelCustomizerFactoriesHierarchicallyMethodDescriptor;
	}


	/**
	 * Dockable panel customizer factories
	 */
	public java.beans.PropertyDescriptor dockablePanelCustomizerFactoriesPropertyDescriptor() {
		// Read-only bound property read through getDockablePanelCustomizerFactories; the matching
		// add and remove operations are described as methods, not as a writable property.
		java.beans.PropertyDescriptor dockablePanelCustomizerFactoriesPropertyDescriptor = null;
		try {
			try {
				java.lang.reflect.Method dockablePanelCustomizerFactoriesPropertyDescriptorReadMethod = null;
				try {
					// The lookup names only the getter; addDockablePanelCustomizerFactory and
					// removeDockablePanelCustomizerFactory are resolved in their own
					// method-descriptor builders.
					dockablePanelCustomizerFactoriesPropertyDescriptorReadMethod = getBeanClass().getMethod("getDockablePanelCustomizerFactories", new Class[] {});
				} catch (Throwable exception) {
					handleException(exception);
					dockablePanelCustomizerFactoriesPropertyDescriptorReadMethod = findMethod(getBeanClass(), "getDockablePanelCustomizerFactories", 0);
				}
				dockablePanelCustomizerFactoriesPropertyDescriptor = new java.beans.PropertyDescriptor("dockablePanelCustomizerFactories", dockablePanelCustomizerFactoriesPropertyDescriptorReadMethod, null);
			} catch (Throwable exception) {
				handleException(exception);
				dockablePanelCustomizerFactoriesPropertyDescriptor = new java.beans.PropertyDescriptor("dockablePanelCustomizerFactories", getBeanClass());
			}
			dockablePanelCustomizerFactoriesPropertyDescriptor.setBound(true);
			// Like the other factory-list properties, it carries ivjDesignTimeProperty set to
			// Boolean.FALSE.
			dockablePanelCustomizerFactoriesPropertyDescriptor.setValue("ivjDesignTimeProperty", Boolean.FALSE);
		} catch (Throwable exception) {
			handleException(exception);
		}
		return dockablePanelCustomizerFactoriesPropertyDescriptor;
	}


	/**
	 * Dockable panel customizer factories
	 */
	public java.beans.MethodDescriptor getDockablePanelCustomizerFactoriesMethodDescriptor() {
		// Method-list entry for getDockablePanelCustomizerFactories.
		java.beans.MethodDescriptor getDockablePanelCustomizerFactoriesMethodDescriptor = null;
		try {
			java.lang.reflect.Method getDockablePanelCustomizerFactoriesMethodDescriptorMethod = null;
			try {
				getDockablePanelCustomizerFactoriesMethodDescriptorMethod = getBeanClass().getMethod("getDockablePanelCustomizerFactories", new Class[] {});
			} catch (Throwable exception) {
				handleException(exception);
				getDockablePanelCustomizerFactoriesMethodDescriptorMethod = findMethod(getBeanClass(), "getDockablePanelCustomizerFactories", 0);
			}
			try {
				ParameterDescriptor parameterDescriptors[] = { };
				// Uses an empty parameter array, matching the zero-argument getter.
				getDockablePanelCustomizerFactoriesMethodDescriptor = new MethodDescriptor(getDockablePanelCustomizerFactoriesMethodDescriptorMethod, parameterDescriptors);
			} catch (Throwable exception) {
				handleException(exception);
				getDockablePanelCustomizerFactoriesMethodDescriptor = new MethodDescriptor(getDockablePanelCustomizerFactoriesMethodDescriptorMethod);
			}
		} catch (Throwable exception) {
			handleException(exception);
		}
		return getDockablePanelCustomizerFactoriesMethodDescriptor;
	}


	/**
	 * Dockable panel factories hierarchically
	 */
	public java.beans.PropertyDescriptor dockablePanelFactoriesHierarchicallyPropertyDescriptor() {
		// Read-only bound property read through getDockablePanelFactoriesHierarchically, resolved
		// by the same fallback chain.
		java.beans.PropertyDescriptor dockablePanelFactoriesHierarchicallyPropertyDescriptor = null;
		try {
			try {
				java.lang.reflect.Method dockablePanelFactoriesHierarchicallyPropertyDescriptorReadMethod = null;
				try {
					// Only a public no-argument method with this name qualifies; an overload that
					// takes arguments would not be found here or by the count-0 fallback.
					dockablePanelFactoriesHierarchicallyPropertyDescriptorReadMethod = getBeanClass().getMethod("getDockablePanelFactoriesHierarchically", new Class[] {});
				} catch (Throwable exception) {
					handleException(exception);
					dockablePanelFactoriesHierarchicallyPropertyDescriptorReadMethod = findMethod(getBeanClass(), "getDockablePanelFactoriesHierarchically", 0);
				}
				dockablePanelFactoriesHierarchicallyPropertyDescriptor = new java.beans.PropertyDescriptor("dockablePanelFactoriesHierarchically", dockablePanelFactoriesHierarchicallyPropertyDescriptorReadMethod, null);
			} catch (Throwable exception) {
				handleException(exception);
				dockablePanelFactoriesHierarchicallyPropertyDescriptor = new java.beans.PropertyDescriptor("dockablePanelFactoriesHierarchically", getBeanClass());
			}
			dockablePanelFactoriesHierarchicallyPropertyDescriptor.setBound(true);
			// Gets the ivjDesignTimeProperty attribute, after setBound, in the same order as the
			// other builders.
			dockablePanelFactoriesHierarchicallyPropertyDescriptor.setValue("ivjDesignTimeProperty", Boolean.FALSE);
		} catch (Throwable exception) {
			handleException(exception);
		}
		return dockablePanelFactoriesHierarchicallyPropertyDescriptor;
	}


	/**
	 * Dockable panel factories hierarchically
	 */
	public java.beans.MethodDescriptor getDockablePanelFactoriesHierarchicallyMethodDescriptor() {
		// Method-list entry for getDockablePanelFactoriesHierarchically.
		java.beans.MethodDescriptor getDockablePanelFactoriesHierarchicallyMethodDescriptor = null;
		try {
			java.lang.reflect.Method getDockablePanelFactoriesHierarchicallyMethodDescriptorMethod = null;
			try {
				getDockablePanelFactoriesHierarchicallyMethodDescriptorMethod = getBeanClass().getMethod("getDockablePanelFactoriesHierarchically", new Class[] {});
			} catch (Throwable exception) {
				handleException(exception);
				getDockablePanelFactoriesHierarchicallyMethodDescriptorMethod = findMethod(getBeanClass(), "getDockablePanelFactoriesHierarchically", 0);
			}
			try {
				ParameterDescriptor parameterDescriptors[] = { };
				// No parameters are described, because the resolved getter takes no arguments.
				getDockablePanelFactoriesHierarchicallyMethodDescriptor = new MethodDescriptor(getDockablePanelFactoriesHierarchicallyMethodDescriptorMethod, parameterDescriptors);
			} catch (Throwable exception) {
				handleException(exception);
				getDockablePanelFactoriesHierarchicallyMethodDescriptor = new MethodDescriptor(getDockablePanelFactoriesHierarchicallyMethodDescriptorMethod);
			}
		} catch (Throwable exception) {
			handleException(exception);
		}
		return getDockablePanelFactoriesHierarchicallyMethodDescriptor;
	}


	/**
	 * Dockable panel factories
	 */
	public java.beans.PropertyDescriptor dockablePanelFactoriesPropertyDescriptor() {
		// Read-only bound property read through getDockablePanelFactories; single factories are
		// fetched by id through getDockablePanelFactory, which has only a method descriptor.
		java.beans.PropertyDescriptor dockablePanelFactoriesPropertyDescriptor = null;
		try {
			try {
				java.lang.reflect.Method dockablePanelFactoriesPropertyDescriptorReadMethod = null;
				try {
					// The exact lookup targets the no-argument list getter; the String-taking
					// getDockablePanelFactory has a different name and cannot match.
					dockablePanelFactoriesPropertyDescriptorReadMethod = getBeanClass().getMethod("getDockablePanelFactories", new Class[] {});
				} catch (Throwable exception) {
					handleException(exception);
					dockablePanelFactoriesPropertyDescriptorReadMethod = findMethod(getBeanClass(), "getDockablePanelFactories", 0);
				}
				dockablePanelFactoriesPropertyDescriptor = new java.beans.PropertyDescriptor("dockablePanelFactories", dockablePanelFactoriesPropertyDescriptorReadMethod, null);
			} catch (Throwable exception) {
				handleException(exception);
				dockablePanelFactoriesPropertyDescriptor = new java.beans.PropertyDescriptor("dockablePanelFactories", getBeanClass());
			}
			dockablePanelFactoriesPropertyDescriptor.setBound(true);
			// Marked with ivjDesignTimeProperty set to Boolean.FALSE, like the other factory-list
			// properties.
			dockablePanelFactoriesPropertyDescriptor.setValue("ivjDesignTimeProperty", Boolean.FALSE);
		} catch (Throwable exception) {
			handleException(exception);
		}
		return dockablePanelFactoriesPropertyDescriptor;
	}


	/**
	 * Dockable panel factories
	 */
	public java.beans.MethodDescriptor getDockablePanelFactoriesMethodDescriptor() {
		// Method-list entry for getDockablePanelFactories.
		java.beans.MethodDescriptor getDockablePanelFactoriesMethodDescriptor = null;
		try {
			java.lang.reflect.Method getDockablePanelFactoriesMethodDescriptorMethod = null;
			try {
				getDockablePanelFactoriesMethodDescriptorMethod = getBeanClass().getMethod("getDockablePanelFactories", new Class[] {});
			} catch (Throwable exception) {
				handleException(exception);
				getDockablePanelFactoriesMethodDescriptorMethod = findMethod(getBeanClass(), "getDockablePanelFactories", 0);
			}
			try {
				ParameterDescriptor parameterDescriptors[] = { };
				// Uses an empty parameter array, matching the zero-argument getter.
				getDockablePanelFactoriesMethodDescriptor = new MethodDescriptor(getDockablePanelFactoriesMethodDescriptorMethod, parameterDescriptors);
			} catch (Throwable exception) {
				handleException(exception);
				getDockablePanelFactoriesMethodDescriptor = new MethodDescriptor(getDockablePanelFactoriesMethodDescriptorMethod);
			}
		} catch (Throwable exception) {
			handleException(exception);
		}
		return getDockablePanelFactoriesMethodDescriptor;
	}


	/**
	 * This method returns the array of MethodDescriptors for the DockablePanelFactoryManager component.
	 */
	public java.beans.MethodDescriptor[] getMethodDescriptors() {
		try {
			// Builds 31 descriptors ordered by method name. Each helper traps its own failures, so
			// a method that cannot be resolved appears as a null element rather than aborting the
			// array.
			java.beans.MethodDescriptor mDescriptors[] = { 
				addChildDockablePanelFactoryManager_eutroyerviewdockingDockablePanelFactoryManagerMethodDescriptor(),
				addDockablePanelCustomizerFactory_eutroyerviewdockingAbstractDockablePanelCustomizerFactoryMethodDescriptor(),
				addDockablePanelFactory_eutroyerviewdockingAbstractDockablePanelFactoryMethodDescriptor(),
				addPropertyChangeListener_javabeansPropertyChangeListenerMethodDescriptor(),
				addPropertyChangeListener_javalangString_javabeansPropertyChangeListenerMethodDescriptor(),
				firePropertyChange_javalangString_javalangObject_javalangObjectMethodDescriptor(),
				getAllMethodDescriptor(),
				getChildrenMethodDescriptor(),
				getContextMethodDescriptor(),
				getDefaultDockablePanelFactoryInfosHierarchicallyMethodDescriptor(),
				getDefaultDockablePanelFactoryInfosMethodDescriptor(),
				getDockablePanelCustomizerFactoriesHierarchicallyMethodDescriptor(),
				getDockablePanelCustomizerFactoriesMethodDescriptor(),
				getDockablePanelFactoriesHierarchicallyMethodDescriptor(),
				getDockablePanelFactoriesMethodDescriptor(),
				getDockablePanelFactory_javalangStringMethodDescriptor(),
				getIdMethodDescriptor(),
				getObjectConnectorMethodDescriptor(),
				getParentMethodDescriptor(),
				getProductNameMethodDescriptor(),
				getVersionMethodDescriptor(),
				removeChildDockablePanelFactoryManager_eutroyerviewdockingDockablePanelFactoryManagerMethodDescriptor(),
				removeDockablePanelCustomizerFactory_eutroyerviewdockingAbstractDockablePanelCustomizerFactoryMethodDescriptor(),
				removeDockablePanelFactory_eutroyerviewdockingAbstractDockablePanelFactoryMethodDescriptor(),
				removePropertyChangeListener_javabeansPropertyChangeListenerMethodDescriptor(),
				removePropertyChangeListener_javalangString_javabeansPropertyChangeListenerMethodDescriptor(),
				setContext_eutroyerbasecontextIContextMethodDescriptor(),
				setDefaultDockablePanelFactoryInfos_javautilListMethodDescriptor(),
				setId_javalangStringMethodDescriptor(),
				setObjectConnector_eutroyerviewIObjectConnectorMethodDescriptor(),
				setParent_eutroyerviewdockingDockablePanelFactoryManagerMethodDescriptor()};
			// A non-null array is taken as the explicit method list for this class; the null
			// returned further down would instead leave method discovery to the Introspector's
			// reflection.
			return mDescriptors;
		} catch (Throwable exception) {
			handleException(exception);
		}
		return null;
	}


	/**
	 * ObjectConnector
	 */
	public java.beans.PropertyDescriptor objectConnectorPropertyDescriptor() {
		// Read-write bound property objectConnector, whose setter takes an IObjectConnector.
		java.beans.PropertyDescriptor objectConnectorPropertyDescriptor = null;
		try {
			try {
				java.lang.reflect.Method objectConnectorPropertyDescriptorReadMethod = null;
				try {
					objectConnectorPropertyDescriptorReadMethod = getBeanClass().getMethod("getObjectConnector", new Class[] {});
				} catch (Throwable exception) {
					handleException(exception);
					objectConnectorPropertyDescriptorReadMethod = findMethod(getBeanClass(), "getObjectConnector", 0);
				}
				java.lang.reflect.Method objectConnectorPropertyDescriptorWriteMethod = null;
				try {
					// The setter must declare exactly IObjectConnector as its parameter type to
					// match here; otherwise the count-1 fallback returns the first one-argument
					// setObjectConnector.
					objectConnectorPropertyDescriptorWriteMethod = getBeanClass().getMethod("setObjectConnector", new Class[] {eu.tallatix.view.IObjectConnector.class});
				} catch (Throwable exception) {
					handleException(exception);
					objectConnectorPropertyDescriptorWriteMethod = findMethod(getBeanClass(), "setObjectConnector", 1);
				}
				// The read and write types must agree, or the constructor throws and the
				// naming-convention fallback runs.
				objectConnectorPropertyDescriptor = new java.beans.PropertyDescriptor("objectConnector", objectConnectorPropertyDescriptorReadMethod, objectConnectorPropertyDescriptorWriteMethod);
			} catch (Throwable exception) {
				handleException(exception);
				objectConnectorPropertyDescriptor = new java.beans.PropertyDescriptor("objectConnector", getBeanClass());
			}
			// Only the bound flag is set; objectConnector carries no ivjDesignTimeProperty
			// attribute.
			objectConnectorPropertyDescriptor.setBound(true);
		} catch (Throwable exception) {
			handleException(exception);
		}
		return objectConnectorPropertyDescriptor;
	}


	/**
	 * ObjectConnector
	 */
	public java.beans.MethodDescriptor getObjectConnectorMethodDescriptor() {
		// Method-list entry for getObjectConnector; the setter's entry comes from
		// setObjectConnector_eutroyerviewIObjectConnectorMethodDescriptor.
		java.beans.MethodDescriptor getObjectConnectorMethodDescriptor = null;
		try {
			java.lang.reflect.Method getObjectConnectorMethodDescriptorMethod = null;
			try {
				getObjectConnectorMethodDescriptorMethod = getBeanClass().getMethod("getObjectConnector", new Class[] {});
			} catch (Throwable exception) {
				handleException(exception);
				getObjectConnectorMethodDescriptorMethod = findMethod(getBeanClass(), "getObjectConnector", 0);
			}
			try {
				ParameterDescriptor parameterDescriptors[] = { };
				// Uses an empty parameter array because the getter takes no arguments.
				getObjectConnectorMethodDescriptor = new MethodDescriptor(getObjectConnectorMethodDescriptorMethod, parameterDescriptors);
			} catch (Throwable exception) {
				handleException(exception);
				getObjectConnectorMethodDescriptor = new MethodDescriptor(getObjectConnectorMethodDescriptorMethod);
			}
		} catch (Throwable exception) {
			handleException(exception);
		}
		return getObjectConnectorMethodDescriptor;
	}


	/**
	 * Parent
	 */
	public java.beans.PropertyDescriptor parentPropertyDescriptor() {
		// Read-write bound property parent, whose setter takes a DockablePanelFactoryManager, the
		// same class that getBeanClass loads.
		java.beans.PropertyDescriptor parentPropertyDescriptor = null;
		try {
			try {
				java.lang.reflect.Method parentPropertyDescriptorReadMethod = null;
				try {
					parentPropertyDescriptorReadMethod = getBeanClass().getMethod("getParent", new Class[] {});
				} catch (Throwable exception) {
					handleException(exception);
					parentPropertyDescriptorReadMethod = findMethod(getBeanClass(), "getParent", 0);
				}
				java.lang.reflect.Method parentPropertyDescriptorWriteMethod = null;
				try {
					// The class literal DockablePanelFactoryManager.class is resolved when this
					// class is compiled and loaded, unlike the string-based Class.forName in
					// getBeanClass.
					parentPropertyDescriptorWriteMethod = getBeanClass().getMethod("setParent", new Class[] {DockablePanelFactoryManager.class});
				} catch (Throwable exception) {
					handleException(exception);
					parentPropertyDescriptorWriteMethod = findMethod(getBeanClass(), "setParent", 1);
				}
				// The getter's return type must fit DockablePanelFactoryManager for this
				// constructor to succeed.
				parentPropertyDescriptor = new java.beans.PropertyDescriptor("parent", parentPropertyDescriptorReadMethod, parentPropertyDescriptorWriteMethod);
			} catch (Throwable exception) {
				handleException(exception);
				parentPropertyDescriptor = new java.beans.PropertyDescriptor("parent", getBeanClass());
			}
			// parent is bound but, like objectConnector and id, has no ivjDesignTimeProperty
			// attribute.
			parentPropertyDescriptor.setBound(true);
		} catch (Throwable exception) {
			handleException(exception);
		}
		return parentPropertyDescriptor;
	}


	/**
	 * Parent
	 */
	public java.beans.MethodDescriptor getParentMethodDescriptor() {
		// Method-list entry for getParent;
		// setParent_eutroyerviewdockingDockablePanelFactoryManagerMethodDescriptor covers the
		// setter.
		java.beans.MethodDescriptor getParentMethodDescriptor = null;
		try {
			java.lang.reflect.Method getParentMethodDescriptorMethod = null;
			try {
				getParentMethodDescriptorMethod = getBeanClass().getMethod("getParent", new Class[] {});
			} catch (Throwable exception) {
				handleException(exception);
				getParentMethodDescriptorMethod = findMethod(getBeanClass(), "getParent", 0);
			}
			try {
				ParameterDescriptor parameterDescriptors[] = { };
				// Uses an empty parameter array, matching the zero-argument getter.
				getParentMethodDescriptor = new MethodDescriptor(getParentMethodDescriptorMethod, parameterDescriptors);
			} catch (Throwable exception) {
				handleException(exception);
				getParentMethodDescriptor = new MethodDescriptor(getParentMethodDescriptorMethod);
			}
		} catch (Throwable exception) {
			handleException(exception);
		}
		return getParentMethodDescriptor;
	}


	/**
	 * Gets the PropertyDescriptors attribute of the DockablePanelFactoryManagerBeanInfo object
	 */
	public java.beans.PropertyDescriptor[] getPropertyDescriptors() {
		try {
			// Lists 12 properties. productName and version have method descriptors in
			// getMethodDescriptors but no entry here, so tools reading this array do not see them
			// as properties.
			java.beans.PropertyDescriptor properties[] = { 
				allPropertyDescriptor(),
				childrenPropertyDescriptor(),
				contextPropertyDescriptor(),
				defaultDockablePanelFactoryInfosHierarchicallyPropertyDescriptor(),
				defaultDockablePanelFactoryInfosPropertyDescriptor(),
				dockablePanelCustomizerFactoriesHierarchicallyPropertyDescriptor(),
				dockablePanelCustomizerFactoriesPropertyDescriptor(),
				dockablePanelFactoriesHierarchicallyPropertyDescriptor(),
				dockablePanelFactoriesPropertyDescriptor(),
				idPropertyDescriptor(),
				objectConnectorPropertyDescriptor(),
				parentPropertyDescriptor()};
			// A builder that failed leaves a null element in this array rather than shortening it.
			return properties;
		} catch (Throwable exception) {
			handleException(exception);
		}
		// Reached only if building the array itself threw; a null return hands property discovery
		// to the Introspector's reflection.
		return null;
	}


	/**
	 * ProductName
	 */
	public java.beans.MethodDescriptor getProductNameMethodDescriptor() {
		// Describes getProductName as a method only; no property descriptor exists for it.
		java.beans.MethodDescriptor getProductNameMethodDescriptor = null;
		try {
			java.lang.reflect.Method getProductNameMethodDescriptorMethod = null;
			try {
				// Looked up with no parameters; on failure, the first public zero-argument
				// getProductName that getMethods lists is used instead.
				getProductNameMethodDescriptorMethod = getBeanClass().getMethod("getProductName", new Class[] {});
			} catch (Throwable exception) {
				handleException(exception);
				getProductNameMethodDescriptorMethod = findMethod(getBeanClass(), "getProductName", 0);
			}
			try {
				ParameterDescriptor parameterDescriptors[] = { };
				// Uses an empty parameter array because getProductName is looked up with no
				// arguments.
				getProductNameMethodDescriptor = new MethodDescriptor(getProductNameMethodDescriptorMethod, parameterDescriptors);
			} catch (Throwable exception) {
				handleException(exception);
				getProductNameMethodDescriptor = new MethodDescriptor(getProductNameMethodDescriptorMethod);
			}
		} catch (Throwable exception) {
			handleException(exception);
		}
		return getProductNameMethodDescriptor;
	}


	/**
	 * Version
	 */
	public java.beans.MethodDescriptor getVersionMethodDescriptor() {
		// Describes getVersion as a method only, in the same way as getProductName.
		java.beans.MethodDescriptor getVersionMethodDescriptor = null;
		try {
			java.lang.reflect.Method getVersionMethodDescriptorMethod = null;
			try {
				getVersionMethodDescriptorMethod = getBeanClass().getMethod("getVersion", new Class[] {});
			} catch (Throwable exception) {
				handleException(exception);
				getVersionMethodDescriptorMethod = findMethod(getBeanClass(), "getVersion", 0);
			}
			try {
				ParameterDescriptor parameterDescriptors[] = { };
				// Uses an empty parameter array, matching the zero-argument lookup.
				getVersionMethodDescriptor = new MethodDescriptor(getVersionMethodDescriptorMethod, parameterDescriptors);
			} catch (Throwable exception) {
				handleException(exception);
				getVersionMethodDescriptor = new MethodDescriptor(getVersionMethodDescriptorMethod);
			}
		} catch (Throwable exception) {
			handleException(exception);
		}
		return getVersionMethodDescriptor;
	}


	/**
	 * Called whenever the part throws an exception; exceptions are ignored.
	 */
	private void handleException(Throwable exception) {
	}


	/**
	 * ID
	 */
	public java.beans.PropertyDescriptor idPropertyDescriptor() {
		// Read-write bound property id, backed by getId and a setId that takes a String.
		java.beans.PropertyDescriptor idPropertyDescriptor = null;
		try {
			try {
				java.lang.reflect.Method idPropertyDescriptorReadMethod = null;
				try {
					idPropertyDescriptorReadMethod = getBeanClass().getMethod("getId", new Class[] {});
				} catch (Throwable exception) {
					handleException(exception);
					idPropertyDescriptorReadMethod = findMethod(getBeanClass(), "getId", 0);
				}
				java.lang.reflect.Method idPropertyDescriptorWriteMethod = null;
				try {
					// Matches setId(String) exactly; the count-1 fallback accepts any one-argument
					// setId.
					idPropertyDescriptorWriteMethod = getBeanClass().getMethod("setId", new Class[] {String.class});
				} catch (Throwable exception) {
					handleException(exception);
					idPropertyDescriptorWriteMethod = findMethod(getBeanClass(), "setId", 1);
				}
				// The constructor requires getId's return type to fit String; if it does not, the
				// naming-convention constructor below is tried instead.
				idPropertyDescriptor = new java.beans.PropertyDescriptor("id", idPropertyDescriptorReadMethod, idPropertyDescriptorWriteMethod);
			} catch (Throwable exception) {
				handleException(exception);
				idPropertyDescriptor = new java.beans.PropertyDescriptor("id", getBeanClass());
			}
			// id is bound, with no ivjDesignTimeProperty attribute.
			idPropertyDescriptor.setBound(true);
		} catch (Throwable exception) {
			handleException(exception);
		}
		return idPropertyDescriptor;
	}


	/**
	 * ID
	 */
	public java.beans.MethodDescriptor getIdMethodDescriptor() {
		// Method-list entry for getId; setId_javalangStringMethodDescriptor covers the setter.
		java.beans.MethodDescriptor getIdMethodDescriptor = null;
		try {
			java.lang.reflect.Method getIdMethodDescriptorMethod = null;
			try {
				getIdMethodDescriptorMethod = getBeanClass().getMethod("getId", new Class[] {});
			} catch (Throwable exception) {
				handleException(exception);
				getIdMethodDescriptorMethod = findMethod(getBeanClass(), "getId", 0);
			}
			try {
				ParameterDescriptor parameterDescriptors[] = { };
				// Uses an empty parameter array because getId takes no arguments.
				getIdMethodDescriptor = new MethodDescriptor(getIdMethodDescriptorMethod, parameterDescriptors);
			} catch (Throwable exception) {
				handleException(exception);
				getIdMethodDescriptor = new MethodDescriptor(getIdMethodDescriptorMethod);
			}
		} catch (Throwable exception) {
			handleException(exception);
		}
		return getIdMethodDescriptor;
	}


	/**
	 * Retrieves a specific dockable panel factory
	 */
	public java.beans.MethodDescriptor getDockablePanelFactory_javalangStringMethodDescriptor() {
		// The only getter here that takes an argument, a factory id String, so it appears only in
		// the method list and has no property descriptor.
		java.beans.MethodDescriptor getDockablePanelFactory_javalangStringMethodDescriptor = null;
		try {
			java.lang.reflect.Method getDockablePanelFactory_javalangStringMethodDescriptorMethod = null;
			try {
				// Requires a public getDockablePanelFactory(String); on failure, findMethod takes
				// the first one-argument overload with that name.
				getDockablePanelFactory_javalangStringMethodDescriptorMethod = getBeanClass().getMethod("getDockablePanelFactory", new Class[] {String.class});
			} catch (Throwable exception) {
				handleException(exception);
				getDockablePanelFactory_javalangStringMethodDescriptorMethod = findMethod(getBeanClass(), "getDockablePanelFactory", 1);
			}
			try {
				// Describes the single parameter with the programmatic name arg1 and the display
				// name strFactoryId.
				ParameterDescriptor parameterDescriptors[] = { 
					createParameterDescriptor("strFactoryId", "arg1")};
				getDockablePanelFactory_javalangStringMethodDescriptor = new MethodDescriptor(getDockablePanelFactory_javalangStringMethodDescriptorMethod, parameterDescriptors);
			} catch (Throwable exception) {
				handleException(exception);
				getDockablePanelFactory_javalangStringMethodDescriptor = new MethodDescriptor(getDockablePanelFactory_javalangStringMethodDescriptorMethod);
			}
		} catch (Throwable exception) {
			handleException(exception);
		}
		return getDockablePanelFactory_javalangStringMethodDescriptor;
	}


	/**
	 * Creates a ParameterDescriptor with the given display name and name.
	 */
	private static java.beans.ParameterDescriptor createParameterDescriptor(String displayName, String name) {
		// The programmatic name is the positional arg1, arg2 and so on, and the display name is
		// the readable name; callers pass the pairs in Java parameter order.
		java.beans.ParameterDescriptor parameterDescriptor = new ParameterDescriptor();
		parameterDescriptor.setName(name);
		// For example, firePropertyChange's descriptor calls this three times, giving
		// propertyName/arg1, oldValue/arg2 and newValue/arg3.
		parameterDescriptor.setDisplayName(displayName);
		return parameterDescriptor;
	}


	/**
	 * Adds a child dockable panel factory manager
	 */
	public java.beans.MethodDescriptor addChildDockablePanelFactoryManager_eutroyerviewdockingDockablePanelFactoryManagerMethodDescriptor() {
		// Describes addChildDockablePanelFactoryManager, which takes another
		// DockablePanelFactoryManager; removeChildDockablePanelFactoryManager has a matching
		// builder below.
		java.beans.MethodDescriptor getAddChildDockablePanelFactoryManager_eutroyerviewdockingDockablePanelFactoryManagerMethodDescriptor = null;
		try {
			java.lang.reflect.Method getAddChildDockablePanelFactoryManager_eutroyerviewdockingDockablePanelFactoryManagerMethodDescriptorMethod = null;
			try {
				// Matches only the overload whose single parameter is exactly
				// DockablePanelFactoryManager.
				getAddChildDockablePanelFactoryManager_eutroyerviewdockingDockablePanelFactoryManagerMethodDescriptorMethod = getBeanClass().getMethod("addChildDockablePanelFactoryManager", new Class[] {DockablePanelFactoryManager.class});
			} catch (Throwable exception) {
				handleException(exception);
				getAddChildDockablePanelFactoryManager_eutroyerviewdockingDockablePanelFactoryManagerMethodDescriptorMethod = findMethod(getBeanClass(), "addChildDockablePanelFactoryManager", 1);
			}
			try {
				ParameterDescriptor parameterDescriptors[] = { 
					createParameterDescriptor("child", "arg1")};
				getAddChildDockablePanelFactoryManager_eutroyerviewdockingDockablePanelFactoryManagerMethodDescriptor = new MethodDescriptor(getAddChildDockablePanelFactoryManager_eutroyerviewdockingDockablePanelFactoryManagerMethodDescriptorMethod, parameterDescriptors);
			} catch (Throwable exception) {
				handleException(exception);
				getAddChildDockablePanelFactoryManager_eutroyerviewdockingDockablePanelFactoryManagerMethodDescriptor = new MethodDescriptor(getAddChildDockablePanelFactoryManager_eutroyerviewdockingDockablePanelFactoryManagerMethodDescriptorMethod);
			}
		} catch (Throwable exception) {
			handleException(exception);
		}
		return getAddChildDockablePanelFactoryManager_eutroyerviewdockingDockablePanelFactoryManagerMethodDescriptor;
	}


	/**
	 * Adds a dockable panel customizer factory
	 */
	public java.beans.MethodDescriptor addDockablePanelCustomizerFactory_eutroyerviewdockingAbstractDockablePanelCustomizerFactoryMethodDescriptor() {
		// Describes addDockablePanelCustomizerFactory, whose parameter type
		// AbstractDockablePanelCustomizerFactory is resolved in this same package without an
		// import.
		java.beans.MethodDescriptor getAddDockablePanelCustomizerFactory_eutroyerviewdockingAbstractDockablePanelCustomizerFactoryMethodDescriptor = null;
		try {
			java.lang.reflect.Method getAddDockablePanelCustomizerFactory_eutroyerviewdockingAbstractDockablePanelCustomizerFactoryMethodDescriptorMethod = null;
			try {
				// A method declared with a subclass or interface parameter type would not match
				// this exact lookup and would be reached only through the count-1 fallback.
				getAddDockablePanelCustomizerFactory_eutroyerviewdockingAbstractDockablePanelCustomizerFactoryMethodDescriptorMethod = getBeanClass().getMethod("addDockablePanelCustomizerFactory", new Class[] {AbstractDockablePanelCustomizerFactory.class});
			} catch (Throwable exception) {
				handleException(exception);
				getAddDockablePanelCustomizerFactory_eutroyerviewdockingAbstractDockablePanelCustomizerFactoryMethodDescriptorMethod = findMethod(getBeanClass(), "addDockablePanelCustomizerFactory", 1);
			}
			try {
				ParameterDescriptor parameterDescriptors[] = { 
					createParameterDescriptor("factory", "arg1")};
				getAddDockablePanelCustomizerFactory_eutroyerviewdockingAbstractDockablePanelCustomizerFactoryMethodDescriptor = new MethodDescriptor(getAddDockablePanelCustomizerFactory_eutroyerviewdockingAbstractDockablePanelCustomizerFactoryMethodDescriptorMethod, parameterDescriptors);
			} catch (Throwable exception) {
				handleException(exception);
				getAddDockablePanelCustomizerFactory_eutroyerviewdockingAbstractDockablePanelCustomizerFactoryMethodDescriptor = new MethodDescriptor(getAddDockablePanelCustomizerFactory_eutroyerviewdockingAbstractDockablePanelCustomizerFactoryMethodDescriptorMethod);
			}
		} catch (Throwable exception) {
			handleException(exception);
		}
		return getAddDockablePanelCustomizerFactory_eutroyerviewdockingAbstractDockablePanelCustomizerFactoryMethodDescriptor;
	}


	/**
	 * Adds an dockable panel factory
	 */
	public java.beans.MethodDescriptor addDockablePanelFactory_eutroyerviewdockingAbstractDockablePanelFactoryMethodDescriptor() {
		// Describes addDockablePanelFactory taking an AbstractDockablePanelFactory;
		// removeDockablePanelFactory has a matching builder.
		java.beans.MethodDescriptor getAddDockablePanelFactory_eutroyerviewdockingAbstractDockablePanelFactoryMethodDescriptor = null;
		try {
			java.lang.reflect.Method getAddDockablePanelFactory_eutroyerviewdockingAbstractDockablePanelFactoryMethodDescriptorMethod = null;
			try {
				getAddDockablePanelFactory_eutroyerviewdockingAbstractDockablePanelFactoryMethodDescriptorMethod = getBeanClass().getMethod("addDockablePanelFactory", new Class[] {AbstractDockablePanelFactory.class});
			} catch (Throwable exception) {
				handleException(exception);
				getAddDockablePanelFactory_eutroyerviewdockingAbstractDockablePanelFactoryMethodDescriptorMethod = findMethod(getBeanClass(), "addDockablePanelFactory", 1);
			}
			try {
				ParameterDescriptor parameterDescriptors[] = { 
					createParameterDescriptor("factory", "arg1")};
				getAddDockablePanelFactory_eutroyerviewdockingAbstractDockablePanelFactoryMethodDescriptor = new MethodDescriptor(getAddDockablePanelFactory_eutroyerviewdockingAbstractDockablePanelFactoryMethodDescriptorMethod, parameterDescriptors);
			} catch (Throwable exception) {
				handleException(exception);
				getAddDockablePanelFactory_eutroyerviewdockingAbstractDockablePanelFactoryMethodDescriptor = new MethodDescriptor(getAddDockablePanelFactory_eutroyerviewdockingAbstractDockablePanelFactoryMethodDescriptorMethod);
			}
		} catch (Throwable exception) {
			handleException(exception);
		}
		return getAddDockablePanelFactory_eutroyerviewdockingAbstractDockablePanelFactoryMethodDescriptor;
	}


	/**
	 * Adds a property change listener
	 */
	public java.beans.MethodDescriptor addPropertyChangeListener_javabeansPropertyChangeListenerMethodDescriptor() {
		// Describes the one-argument addPropertyChangeListener, which is also the add method used
		// by propertyChangeEventSetDescriptor.
		java.beans.MethodDescriptor getAddPropertyChangeListener_javabeansPropertyChangeListenerMethodDescriptor = null;
		try {
			java.lang.reflect.Method getAddPropertyChangeListener_javabeansPropertyChangeListenerMethodDescriptorMethod = null;
			try {
				getAddPropertyChangeListener_javabeansPropertyChangeListenerMethodDescriptorMethod = getBeanClass().getMethod("addPropertyChangeListener", new Class[] {java.beans.PropertyChangeListener.class});
			} catch (Throwable exception) {
				handleException(exception);
				// findMethod compares parameter counts, so count 1 keeps this fallback apart from
				// the two-argument overload, which its own builder asks for with count 2.
				getAddPropertyChangeListener_javabeansPropertyChangeListenerMethodDescriptorMethod = findMethod(getBeanClass(), "addPropertyChangeListener", 1);
			}
			try {
				ParameterDescriptor parameterDescriptors[] = { 
					createParameterDescriptor("listener", "arg1")};
				getAddPropertyChangeListener_javabeansPropertyChangeListenerMethodDescriptor = new MethodDescriptor(getAddPropertyChangeListener_javabeansPropertyChangeListenerMethodDescriptorMethod, parameterDescriptors);
			} catch (Throwable exception) {
				handleException(exception);
				getAddPropertyChangeListener_javabeansPropertyChangeListenerMethodDescriptor = new MethodDescriptor(getAddPropertyChangeListener_javabeansPropertyChangeListenerMethodDescriptorMethod);
			}
		} catch (Throwable exception) {
			handleException(exception);
		}
		return getAddPropertyChangeListener_javabeansPropertyChangeListenerMethodDescriptor;
	}


	/**
	 * Adds a property change listener
	 */
	public java.beans.MethodDescriptor addPropertyChangeListener_javalangString_javabeansPropertyChangeListenerMethodDescriptor() {
		// Describes the named-property overload addPropertyChangeListener(String,
		// PropertyChangeListener).
		java.beans.MethodDescriptor getAddPropertyChangeListener_javalangString_javabeansPropertyChangeListenerMethodDescriptor = null;
		try {
			java.lang.reflect.Method getAddPropertyChangeListener_javalangString_javabeansPropertyChangeListenerMethodDescriptorMethod = null;
			try {
				// The two parameter types are given in declaration order; swapping them would fail
				// the exact lookup.
				getAddPropertyChangeListener_javalangString_javabeansPropertyChangeListenerMethodDescriptorMethod = getBeanClass().getMethod("addPropertyChangeListener", new Class[] {String.class, java.beans.PropertyChangeListener.class});
			} catch (Throwable exception) {
				handleException(exception);
				getAddPropertyChangeListener_javalangString_javabeansPropertyChangeListenerMethodDescriptorMethod = findMethod(getBeanClass(), "addPropertyChangeListener", 2);
			}
			try {
				// Two ParameterDescriptors, propertyName/arg1 and listener/arg2, match the two
				// parameters of this overload.
				ParameterDescriptor parameterDescriptors[] = { 
					createParameterDescriptor("propertyName", "arg1"), 
					createParameterDescriptor("listener", "arg2")};
				getAddPropertyChangeListener_javalangString_javabeansPropertyChangeListenerMethodDescriptor = new MethodDescriptor(getAddPropertyChangeListener_javalangString_javabeansPropertyChangeListenerMethodDescriptorMethod, parameterDescriptors);
			} catch (Throwable exception) {
				handleException(exception);
				getAddPropertyChangeListener_javalangString_javabeansPropertyChangeListenerMethodDescriptor = new MethodDescriptor(getAddPropertyChangeListener_javalangString_javabeansPropertyChangeListenerMethodDescriptorMethod);
			}
		} catch (Throwable exception) {
			handleException(exception);
		}
		return getAddPropertyChangeListener_javalangString_javabeansPropertyChangeListenerMethodDescriptor;
	}


	/**
	 * Fires a property change
	 */
	public java.beans.MethodDescriptor firePropertyChange_javalangString_javalangObject_javalangObjectMethodDescriptor() {
		// Describes firePropertyChange(String, Object, Object) as a method in the list.
		java.beans.MethodDescriptor getFirePropertyChange_javalangString_javalangObject_javalangObjectMethodDescriptor = null;
		try {
			java.lang.reflect.Method getFirePropertyChange_javalangString_javalangObject_javalangObjectMethodDescriptorMethod = null;
			try {
				getFirePropertyChange_javalangString_javalangObject_javalangObjectMethodDescriptorMethod = getBeanClass().getMethod("firePropertyChange", new Class[] {String.class, Object.class, Object.class});
			} catch (Throwable exception) {
				handleException(exception);
				// With count 3, the fallback accepts any three-argument firePropertyChange. If
				// there are several such overloads, which one it returns depends on the unordered
				// result of getMethods.
				getFirePropertyChange_javalangString_javalangObject_javalangObjectMethodDescriptorMethod = findMethod(getBeanClass(), "firePropertyChange", 3);
			}
			try {
				ParameterDescriptor parameterDescriptors[] = { 
					createParameterDescriptor("propertyName", "arg1"), 
					createParameterDescriptor("oldValue", "arg2"), 
					createParameterDescriptor("newValue", "arg3")};
				// Three descriptors are passed here, one for each parameter of the resolved
				// method.
				getFirePropertyChange_javalangString_javalangObject_javalangObjectMethodDescriptor = new MethodDescriptor(getFirePropertyChange_javalangString_javalangObject_javalangObjectMethodDescriptorMethod, parameterDescriptors);
			} catch (Throwable exception) {
				handleException(exception);
				getFirePropertyChange_javalangString_javalangObject_javalangObjectMethodDescriptor = new MethodDescriptor(getFirePropertyChange_javalangString_javalangObject_javalangObjectMethodDescriptorMethod);
			}
		} catch (Throwable exception) {
			handleException(exception);
		}
		return getFirePropertyChange_javalangString_javalangObject_javalangObjectMethodDescriptor;
	}


	/**
	 * Gets an event set descriptor for PropertyChange events
	 */
	public java.beans.EventSetDescriptor propertyChangeEventSetDescriptor() {
		// Builds the single propertyChange event set. The first attempt passes resolved Method
		// objects; if anything inside throws, a second attempt names the methods as strings.
		java.beans.EventSetDescriptor propertyChangeEventSetDescriptor = null;
		try {
			try {
				// The listener side consists of one method, PropertyChangeListener.propertyChange,
				// described by the helper further below.
				java.beans.MethodDescriptor listenerMethodDescriptors[] = { 
					propertyChangepropertyChange_javabeansPropertyChangeEventMethodEventDescriptor()};
				java.lang.reflect.Method addListenerMethodMethod = null;
				try {
					// The add method used for the event set is the one-argument
					// addPropertyChangeListener; the two-argument overload is listed only among
					// the method descriptors.
					addListenerMethodMethod = getBeanClass().getMethod("addPropertyChangeListener", new Class[] {java.beans.PropertyChangeListener.class});
				} catch (Throwable exception) {
					handleException(exception);
					addListenerMethodMethod = findMethod(getBeanClass(), "addPropertyChangeListener", 1);
				}
				java.lang.reflect.Method removeListenerMethodMethod = null;
				try {
					// The remove method is resolved in the same way, with its own count-1
					// fallback.
					removeListenerMethodMethod = getBeanClass().getMethod("removePropertyChangeListener", new Class[] {java.beans.PropertyChangeListener.class});
				} catch (Throwable exception) {
					handleException(exception);
					removeListenerMethodMethod = findMethod(getBeanClass(), "removePropertyChangeListener", 1);
				}
				// This constructor takes the listener MethodDescriptors and the resolved add and
				// remove Methods; if it throws, control moves to the name-based fallback below.
				propertyChangeEventSetDescriptor = new java.beans.EventSetDescriptor("propertyChange", java.beans.PropertyChangeListener.class, listenerMethodDescriptors, addListenerMethodMethod, removeListenerMethodMethod);
			} catch (Throwable exception) {
				handleException(exception);
				String listenerMethodNames[] = { 
					"propertyChange"};
				// The fallback passes the listener and add/remove method names as strings and lets
				// EventSetDescriptor resolve them on the bean class; if that also throws, the
				// outer catch leaves null.
				propertyChangeEventSetDescriptor = new java.beans.EventSetDescriptor(getBeanClass(), "propertyChange", java.beans.PropertyChangeListener.class, listenerMethodNames, "addPropertyChangeListener", "removePropertyChangeListener");
			}
		} catch (Throwable exception) {
			handleException(exception);
		}
		return propertyChangeEventSetDescriptor;
	}


	/**
	 * Gets the method descriptor for the propertyChange listener method
	 */
	public java.beans.MethodDescriptor propertyChangepropertyChange_javabeansPropertyChangeEventMethodEventDescriptor() {
		// Looks up propertyChange on the PropertyChangeListener interface rather than the bean
		// class, because an event set describes the listener's methods.
		java.beans.MethodDescriptor propertyChangepropertyChange_javabeansPropertyChangeEventMethodEventDescriptor = null;
		try {
			java.lang.reflect.Method performMethodMethod = null;
			try {
				// The exact lookup takes one PropertyChangeEvent parameter; the fallback searches
				// the interface's public methods for a one-argument propertyChange.
				performMethodMethod = java.beans.PropertyChangeListener.class.getMethod("propertyChange", new Class[] {java.beans.PropertyChangeEvent.class});
			} catch (Throwable exception) {
				handleException(exception);
				performMethodMethod = findMethod(java.beans.PropertyChangeListener.class, "propertyChange", 1);
			}
			try {
				ParameterDescriptor parameterDescriptors[] = { 
					createParameterDescriptor("evt", "arg1")};
				propertyChangepropertyChange_javabeansPropertyChangeEventMethodEventDescriptor = new MethodDescriptor(performMethodMethod, parameterDescriptors);
			} catch (Throwable exception) {
				handleException(exception);
				propertyChangepropertyChange_javabeansPropertyChangeEventMethodEventDescriptor = new MethodDescriptor(performMethodMethod);
			}
		} catch (Throwable exception) {
			handleException(exception);
		}
		return propertyChangepropertyChange_javabeansPropertyChangeEventMethodEventDescriptor;
	}


	/**
	 * Removes a child dockable panel factory manager
	 */
	public java.beans.MethodDescriptor removeChildDockablePanelFactoryManager_eutroyerviewdockingDockablePanelFactoryManagerMethodDescriptor() {
		// Describes removeChildDockablePanelFactoryManager, the counterpart of the add-child
		// builder, with the same parameter type.
		java.beans.MethodDescriptor getRemoveChildDockablePanelFactoryManager_eutroyerviewdockingDockablePanelFactoryManagerMethodDescriptor = null;
		try {
			java.lang.reflect.Method getRemoveChildDockablePanelFactoryManager_eutroyerviewdockingDockablePanelFactoryManagerMethodDescriptorMethod = null;
			try {
				// Requires the exact single parameter DockablePanelFactoryManager, otherwise falls
				// back to matching by name with one parameter.
				getRemoveChildDockablePanelFactoryManager_eutroyerviewdockingDockablePanelFactoryManagerMethodDescriptorMethod = getBeanClass().getMethod("removeChildDockablePanelFactoryManager", new Class[] {DockablePanelFactoryManager.class});
			} catch (Throwable exception) {
				handleException(exception);
				getRemoveChildDockablePanelFactoryManager_eutroyerviewdockingDockablePanelFactoryManagerMethodDescriptorMethod = findMethod(getBeanClass(), "removeChildDockablePanelFactoryManager", 1);
			}
			try {
				ParameterDescriptor parameterDescriptors[] = { 
					createParameterDescriptor("child", "arg1")};
				getRemoveChildDockablePanelFactoryManager_eutroyerviewdockingDockablePanelFactoryManagerMethodDescriptor = new MethodDescriptor(getRemoveChildDockablePanelFactoryManager_eutroyerviewdockingDockablePanelFactoryManagerMethodDescriptorMethod, parameterDescriptors);
			} catch (Throwable exception) {
				handleException(exception);
				getRemoveChildDockablePanelFactoryManager_eutroyerviewdockingDockablePanelFactoryManagerMethodDescriptor = new MethodDescriptor(getRemoveChildDockablePanelFactoryManager_eutroyerviewdockingDockablePanelFactoryManagerMethodDescriptorMethod);
			}
		} catch (Throwable exception) {
			handleException(exception);
		}
		return getRemoveChildDockablePanelFactoryManager_eutroyerviewdockingDockablePanelFactoryManagerMethodDescriptor;
	}


	/**
	 * Removes a dockable panel customizer factory
	 */
	public java.beans.MethodDescriptor removeDockablePanelCustomizerFactory_eutroyerviewdockingAbstractDockablePanelCustomizerFactoryMethodDescriptor() {
		// Describes removeDockablePanelCustomizerFactory, which takes the same parameter type as
		// its add counterpart.
		java.beans.MethodDescriptor getRemoveDockablePanelCustomizerFactory_eutroyerviewdockingAbstractDockablePanelCustomizerFactoryMethodDescriptor = null;
		try {
			java.lang.reflect.Method getRemoveDockablePanelCustomizerFactory_eutroyerviewdockingAbstractDockablePanelCustomizerFactoryMethodDescriptorMethod = null;
			try {
				getRemoveDockablePanelCustomizerFactory_eutroyerviewdockingAbstractDockablePanelCustomizerFactoryMethodDescriptorMethod = getBeanClass().getMethod("removeDockablePanelCustomizerFactory", new Class[] {AbstractDockablePanelCustomizerFactory.class});
			} catch (Throwable exception) {
				handleException(exception);
				getRemoveDockablePanelCustomizerFactory_eutroyerviewdockingAbstractDockablePanelCustomizerFactoryMethodDescriptorMethod = findMethod(getBeanClass(), "removeDockablePanelCustomizerFactory", 1);
			}
			try {
				ParameterDescriptor parameterDescriptors[] = { 
					createParameterDescriptor("factory", "arg1")};
				getRemoveDockablePanelCustomizerFactory_eutroyerviewdockingAbstractDockablePanelCustomizerFactoryMethodDescriptor = new MethodDescriptor(getRemoveDockablePanelCustomizerFactory_eutroyerviewdockingAbstractDockablePanelCustomizerFactoryMethodDescriptorMethod, parameterDescriptors);
			} catch (Throwable exception) {
				handleException(exception);
				getRemoveDockablePanelCustomizerFactory_eutroyerviewdockingAbstractDockablePanelCustomizerFactoryMethodDescriptor = new MethodDescriptor(getRemoveDockablePanelCustomizerFactory_eutroyerviewdockingAbstractDockablePanelCustomizerFactoryMethodDescriptorMethod);
			}
		} catch (Throwable exception) {
			handleException(exception);
		}
		return getRemoveDockablePanelCustomizerFactory_eutroyerviewdockingAbstractDockablePanelCustomizerFactoryMethodDescriptor;
	}


	/**
	 * Removes an dockable panel factory
	 */
	public java.beans.MethodDescriptor removeDockablePanelFactory_eutroyerviewdockingAbstractDockablePanelFactoryMethodDescriptor() {
		// Describes removeDockablePanelFactory, which takes an AbstractDockablePanelFactory.
		java.beans.MethodDescriptor getRemoveDockablePanelFactory_eutroyerviewdockingAbstractDockablePanelFactoryMethodDescriptor = null;
		try {
			java.lang.reflect.Method getRemoveDockablePanelFactory_eutroyerviewdockingAbstractDockablePanelFactoryMethodDescriptorMethod = null;
			try {
				getRemoveDockablePanelFactory_eutroyerviewdockingAbstractDockablePanelFactoryMethodDescriptorMethod = getBeanClass().getMethod("removeDockablePanelFactory", new Class[] {AbstractDockablePanelFactory.class});
			} catch (Throwable exception) {
				handleException(exception);
				getRemoveDockablePanelFactory_eutroyerviewdockingAbstractDockablePanelFactoryMethodDescriptorMethod = findMethod(getBeanClass(), "removeDockablePanelFactory", 1);
			}
			try {
				ParameterDescriptor parameterDescriptors[] = { 
					createParameterDescriptor("factory", "arg1")};
				getRemoveDockablePanelFactory_eutroyerviewdockingAbstractDockablePanelFactoryMethodDescriptor = new MethodDescriptor(getRemoveDockablePanelFactory_eutroyerviewdockingAbstractDockablePanelFactoryMethodDescriptorMethod, parameterDescriptors);
			} catch (Throwable exception) {
				handleException(exception);
				getRemoveDockablePanelFactory_eutroyerviewdockingAbstractDockablePanelFactoryMethodDescriptor = new MethodDescriptor(getRemoveDockablePanelFactory_eutroyerviewdockingAbstractDockablePanelFactoryMethodDescriptorMethod);
			}
		} catch (Throwable exception) {
			handleException(exception);
		}
		return getRemoveDockablePanelFactory_eutroyerviewdockingAbstractDockablePanelFactoryMethodDescriptor;
	}


	/**
	 * Removes a property change listener
	 */
	public java.beans.MethodDescriptor removePropertyChangeListener_javabeansPropertyChangeListenerMethodDescriptor() {
		// Describes the one-argument removePropertyChangeListener, the same method
		// propertyChangeEventSetDescriptor uses as its remove method.
		java.beans.MethodDescriptor getRemovePropertyChangeListener_javabeansPropertyChangeListenerMethodDescriptor = null;
		try {
			java.lang.reflect.Method getRemovePropertyChangeListener_javabeansPropertyChangeListenerMethodDescriptorMethod = null;
			try {
				getRemovePropertyChangeListener_javabeansPropertyChangeListenerMethodDescriptorMethod = getBeanClass().getMethod("removePropertyChangeListener", new Class[] {java.beans.PropertyChangeListener.class});
			} catch (Throwable exception) {
				handleException(exception);
				getRemovePropertyChangeListener_javabeansPropertyChangeListenerMethodDescriptorMethod = findMethod(getBeanClass(), "removePropertyChangeListener", 1);
			}
			try {
				ParameterDescriptor parameterDescriptors[] = { 
					createParameterDescriptor("listener", "arg1")};
				getRemovePropertyChangeListener_javabeansPropertyChangeListenerMethodDescriptor = new MethodDescriptor(getRemovePropertyChangeListener_javabeansPropertyChangeListenerMethodDescriptorMethod, parameterDescriptors);
			} catch (Throwable exception) {
				handleException(exception);
				getRemovePropertyChangeListener_javabeansPropertyChangeListenerMethodDescriptor = new MethodDescriptor(getRemovePropertyChangeListener_javabeansPropertyChangeListenerMethodDescriptorMethod);
			}
		} catch (Throwable exception) {
			handleException(exception);
		}
		return getRemovePropertyChangeListener_javabeansPropertyChangeListenerMethodDescriptor;
	}


	/**
	 * Removes a property change listener
	 */
	public java.beans.MethodDescriptor removePropertyChangeListener_javalangString_javabeansPropertyChangeListenerMethodDescriptor() {
		// Describes the named-property overload removePropertyChangeListener(String,
		// PropertyChangeListener).
		java.beans.MethodDescriptor getRemovePropertyChangeListener_javalangString_javabeansPropertyChangeListenerMethodDescriptor = null;
		try {
			java.lang.reflect.Method getRemovePropertyChangeListener_javalangString_javabeansPropertyChangeListenerMethodDescriptorMethod = null;
			try {
				getRemovePropertyChangeListener_javalangString_javabeansPropertyChangeListenerMethodDescriptorMethod = getBeanClass().getMethod("removePropertyChangeListener", new Class[] {String.class, java.beans.PropertyChangeListener.class});
			} catch (Throwable exception) {
				handleException(exception);
				// Count 2 keeps this fallback from returning the one-argument
				// removePropertyChangeListener.
				getRemovePropertyChangeListener_javalangString_javabeansPropertyChangeListenerMethodDescriptorMethod = findMethod(getBeanClass(), "removePropertyChangeListener", 2);
			}
			try {
				ParameterDescriptor parameterDescriptors[] = { 
					createParameterDescriptor("propertyName", "arg1"), 
					createParameterDescriptor("listener", "arg2")};
				getRemovePropertyChangeListener_javalangString_javabeansPropertyChangeListenerMethodDescriptor = new MethodDescriptor(getRemovePropertyChangeListener_javalangString_javabeansPropertyChangeListenerMethodDescriptorMethod, parameterDescriptors);
			} catch (Throwable exception) {
				handleException(exception);
				getRemovePropertyChangeListener_javalangString_javabeansPropertyChangeListenerMethodDescriptor = new MethodDescriptor(getRemovePropertyChangeListener_javalangString_javabeansPropertyChangeListenerMethodDescriptorMethod);
			}
		} catch (Throwable exception) {
			handleException(exception);
		}
		return getRemovePropertyChangeListener_javalangString_javabeansPropertyChangeListenerMethodDescriptor;
	}


	/**
	 * Sets a new context
	 */
	public java.beans.MethodDescriptor setContext_eutroyerbasecontextIContextMethodDescriptor() {
		// Describes setContext as a method; the lookup below uses the parameter type
		// ISimpleContext, the same one contextPropertyDescriptor uses for its write method.
		java.beans.MethodDescriptor getSetContext_eutroyerbasecontextIContextMethodDescriptor = null;
		try {
			java.lang.reflect.Method getSetContext_eutroyerbasecontextIContextMethodDescriptorMethod = null;
			try {
				getSetContext_eutroyerbasecontextIContextMethodDescriptorMethod = getBeanClass().getMethod("setContext", new Class[] {eu.tallatix.base.context.simple.ISimpleContext.class});
			} catch (Throwable exception) {
				handleException(exception);
				getSetContext_eutroyerbasecontextIContextMethodDescriptorMethod = findMethod(getBeanClass(), "setContext", 1);
			}
			try {
				ParameterDescriptor parameterDescriptors[] = { 
					createParameterDescriptor("newContext", "arg1")};
				getSetContext_eutroyerbasecontextIContextMethodDescriptor = new MethodDescriptor(getSetContext_eutroyerbasecontextIContextMethodDescriptorMethod, parameterDescriptors);
			} catch (Throwable exception) {
				handleException(exception);
				getSetContext_eutroyerbasecontextIContextMethodDescriptor = new MethodDescriptor(getSetContext_eutroyerbasecontextIContextMethodDescriptorMethod);
			}
		} catch (Throwable exception) {
			handleException(exception);
		}
		return getSetContext_eutroyerbasecontextIContextMethodDescriptor;
	}


	/**
	 * Sets the default dockable panel factory infos
	 */
	public java.beans.MethodDescriptor setDefaultDockablePanelFactoryInfos_javautilListMethodDescriptor() {
		// Describes setDefaultDockablePanelFactoryInfos(List) as a method; the same setter is the
		// write method of defaultDockablePanelFactoryInfosPropertyDescriptor.
		java.beans.MethodDescriptor getSetDefaultDockablePanelFactoryInfos_javautilListMethodDescriptor = null;
		try {
			java.lang.reflect.Method getSetDefaultDockablePanelFactoryInfos_javautilListMethodDescriptorMethod = null;
			try {
				getSetDefaultDockablePanelFactoryInfos_javautilListMethodDescriptorMethod = getBeanClass().getMethod("setDefaultDockablePanelFactoryInfos", new Class[] {java.util.List.class});
			} catch (Throwable exception) {
				handleException(exception);
				getSetDefaultDockablePanelFactoryInfos_javautilListMethodDescriptorMethod = findMethod(getBeanClass(), "setDefaultDockablePanelFactoryInfos", 1);
			}
			try {
				ParameterDescriptor parameterDescriptors[] = { 
					createParameterDescriptor("allInfos", "arg1")};
				getSetDefaultDockablePanelFactoryInfos_javautilListMethodDescriptor = new MethodDescriptor(getSetDefaultDockablePanelFactoryInfos_javautilListMethodDescriptorMethod, parameterDescriptors);
			} catch (Throwable exception) {
				handleException(exception);
				getSetDefaultDockablePanelFactoryInfos_javautilListMethodDescriptor = new MethodDescriptor(getSetDefaultDockablePanelFactoryInfos_javautilListMethodDescriptorMethod);
			}
		} catch (Throwable exception) {
			handleException(exception);
		}
		return getSetDefaultDockablePanelFactoryInfos_javautilListMethodDescriptor;
	}


	/**
	 * Sets an ID
	 */
	public java.beans.MethodDescriptor setId_javalangStringMethodDescriptor() {
		// Describes setId(String); the same Method is resolved again in idPropertyDescriptor.
		java.beans.MethodDescriptor getSetId_javalangStringMethodDescriptor = null;
		try {
			java.lang.reflect.Method getSetId_javalangStringMethodDescriptorMethod = null;
			try {
				getSetId_javalangStringMethodDescriptorMethod = getBeanClass().getMethod("setId", new Class[] {String.class});
			} catch (Throwable exception) {
				handleException(exception);
				getSetId_javalangStringMethodDescriptorMethod = findMethod(getBeanClass(), "setId", 1);
			}
			try {
				ParameterDescriptor parameterDescriptors[] = { 
					createParameterDescriptor("id", "arg1")};
				getSetId_javalangStringMethodDescriptor = new MethodDescriptor(getSetId_javalangStringMethodDescriptorMethod, parameterDescriptors);
			} catch (Throwable exception) {
				handleException(exception);
				getSetId_javalangStringMethodDescriptor = new MethodDescriptor(getSetId_javalangStringMethodDescriptorMethod);
			}
		} catch (Throwable exception) {
			handleException(exception);
		}
		return getSetId_javalangStringMethodDescriptor;
	}


	/**
	 * Sets a new ObjectConnector
	 */
	public java.beans.MethodDescriptor setObjectConnector_eutroyerviewIObjectConnectorMethodDescriptor() {
		// Describes setObjectConnector, which takes an IObjectConnector, with the parameter shown
		// as newConnector.
		java.beans.MethodDescriptor getSetObjectConnector_eutroyerviewIObjectConnectorMethodDescriptor = null;
		try {
			java.lang.reflect.Method getSetObjectConnector_eutroyerviewIObjectConnectorMethodDescriptorMethod = null;
			try {
				getSetObjectConnector_eutroyerviewIObjectConnectorMethodDescriptorMethod = getBeanClass().getMethod("setObjectConnector", new Class[] {eu.tallatix.view.IObjectConnector.class});
			} catch (Throwable exception) {
				handleException(exception);
				getSetObjectConnector_eutroyerviewIObjectConnectorMethodDescriptorMethod = findMethod(getBeanClass(), "setObjectConnector", 1);
			}
			try {
				ParameterDescriptor parameterDescriptors[] = { 
					createParameterDescriptor("newConnector", "arg1")};
				getSetObjectConnector_eutroyerviewIObjectConnectorMethodDescriptor = new MethodDescriptor(getSetObjectConnector_eutroyerviewIObjectConnectorMethodDescriptorMethod, parameterDescriptors);
			} catch (Throwable exception) {
				handleException(exception);
				getSetObjectConnector_eutroyerviewIObjectConnectorMethodDescriptor = new MethodDescriptor(getSetObjectConnector_eutroyerviewIObjectConnectorMethodDescriptorMethod);
			}
		} catch (Throwable exception) {
			handleException(exception);
		}
		return getSetObjectConnector_eutroyerviewIObjectConnectorMethodDescriptor;
	}


	/**
	 * Sets a parent
	 */
	public java.beans.MethodDescriptor setParent_eutroyerviewdockingDockablePanelFactoryManagerMethodDescriptor() {
		// Describes setParent, which takes a DockablePanelFactoryManager, with the parameter shown
		// as newParent.
		java.beans.MethodDescriptor getSetParent_eutroyerviewdockingDockablePanelFactoryManagerMethodDescriptor = null;
		try {
			java.lang.reflect.Method getSetParent_eutroyerviewdockingDockablePanelFactoryManagerMethodDescriptorMethod = null;
			try {
				getSetParent_eutroyerviewdockingDockablePanelFactoryManagerMethodDescriptorMethod = getBeanClass().getMethod("setParent", new Class[] {DockablePanelFactoryManager.class});
			} catch (Throwable exception) {
				handleException(exception);
				getSetParent_eutroyerviewdockingDockablePanelFactoryManagerMethodDescriptorMethod = findMethod(getBeanClass(), "setParent", 1);
			}
			try {
				ParameterDescriptor parameterDescriptors[] = { 
					createParameterDescriptor("newParent", "arg1")};
				getSetParent_eutroyerviewdockingDockablePanelFactoryManagerMethodDescriptor = new MethodDescriptor(getSetParent_eutroyerviewdockingDockablePanelFactoryManagerMethodDescriptorMethod, parameterDescriptors);
			} catch (Throwable exception) {
				handleException(exception);
				getSetParent_eutroyerviewdockingDockablePanelFactoryManagerMethodDescriptor = new MethodDescriptor(getSetParent_eutroyerviewdockingDockablePanelFactoryManagerMethodDescriptorMethod);
			}
		} catch (Throwable exception) {
			handleException(exception);
		}
		return getSetParent_eutroyerviewdockingDockablePanelFactoryManagerMethodDescriptor;
	}


	/**
	 * Gets the Class object for this BeanInfo
	 */
	public static Class getBeanClass() {
		// The first call runs Class.forName and stores the result, and later calls return the
		// stored Class. A failed lookup stores nothing, so it is tried again on the next call.
		if (dockablePanelFactoryManagerClass == null) {
			try {
				// Class.forName with one argument uses the class loader of this BeanInfo and
				// initializes DockablePanelFactoryManager if that has not happened yet.
				dockablePanelFactoryManagerClass = Class.forName("eu.tallatix.view.docking.DockablePanelFactoryManager");
			} catch (ClassNotFoundException exception) {
				// ClassNotFoundException is rethrown as NoClassDefFoundError. Every builder in
				// this class catches Throwable around its getBeanClass calls, so there it turns
				// into a null descriptor rather than reaching the caller.
				throw new NoClassDefFoundError(exception.getMessage());
			}
		}
		return dockablePanelFactoryManagerClass;
	}


	/**
	 * Gets the class name for this BeanInfo
	 */
	public static String getBeanClassName() {
		// Returns the same name that getBeanClass loads, without loading or initializing the
		// class.
		return "eu.tallatix.view.docking.DockablePanelFactoryManager";
	}


	/**
	 * Looks for a public method described by "name" and "paramCount" in "from" or any of its superclasses.
	 */
	public static java.lang.reflect.Method findMethod(Class from, String name, int paramCount) {
		try {
			// getMethods returns the public methods of the class, including those inherited from
			// superclasses and interfaces, in no particular order.
			java.lang.reflect.Method[] methods = from.getMethods();
			for (int i = 0; i < methods.length; i++) {
				java.lang.reflect.Method m = methods[i];
				// Both tests must pass. For example, name addPropertyChangeListener with
				// paramCount 2 skips the one-argument overload and returns the (String,
				// PropertyChangeListener) one; with several overloads of equal count, the first in
				// getMethods order wins.
				if ((m.getParameterTypes().length == paramCount) && m.getName().equals(name))
					return m;
			}
		} catch (Throwable exception) {
			// IGNORE
		}
		// Null is returned when nothing matches, or when getMethods fails, including a null from,
		// because that exception is swallowed above.
		return null;
	}


}
