/*
 * Describes the BetterBevelBorder bean to JavaBeans introspection: five properties, no event sets,
 * no extra methods, and the superclass's BeanInfo merged in. Each property method first looks up
 * the accessor by exact signature, then by name and parameter count, and finally lets
 * PropertyDescriptor derive the accessors from the property name. The bean class is loaded by name
 * on first use and cached in a static field that getBeanDescriptor and getBeanClass share.
 * Failures are caught and passed to an empty handler, so the caller sees null or the fallback
 * descriptor instead of an exception.
 */
package de.daltalia.ki.gui.util.border;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;

public class BetterBevelBorderBeanInfo extends SimpleBeanInfo {
	/**
	 * Lazily filled cache of the bean class, written by both getBeanDescriptor and getBeanClass;
	 * once set, it is never reloaded.
	 */
	static Class beanClass;
	static Class unusedClass;
	static Class colorClass;

	public BetterBevelBorderBeanInfo() {
	}

	/**
	 * Method getBeanDescriptor.
	 * 
	 * @return BeanDescriptor
	 */
	public BeanDescriptor getBeanDescriptor() {
		// Stays null if the class cannot be loaded, because the NoClassDefFoundError thrown below
		// is caught by the outer Throwable handler.
		BeanDescriptor aDescriptor = null;
		try {
			Class c = beanClass;
			if (c == null) {
				try {
					c = Class.forName("de.daltalia.ki.gui.util.border.BetterBevelBorder");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				beanClass = c;
			}
			aDescriptor = new BeanDescriptor(c);
		} catch (Throwable t) {
		}
		return aDescriptor;
	}

	/**
	 * Method getEventSetDescriptors.
	 * 
	 * @return EventSetDescriptor[]
	 */
	public EventSetDescriptor[] getEventSetDescriptors() {
		try {
			// An empty array, unlike null, tells the Introspector that the bean has no event sets,
			// rather than asking it to find them by reflection.
			EventSetDescriptor[] aDescriptorList = {

			};
			return aDescriptorList;
		} catch (Throwable exception) {
			handleException(exception);
			return null;
		}
	}

	/**
	 * Method getMethodDescriptors.
	 * 
	 * @return MethodDescriptor[]
	 */
	public MethodDescriptor[] getMethodDescriptors() {
		try {
			// The same applies here: an empty array means no methods are exposed.
			MethodDescriptor[] aDescriptorList = {

			};
			return aDescriptorList;
		} catch (Throwable exception) {
			handleException(exception);
			return null;
		}
	}

	/**
	 * Method getPropertyDescriptors.
	 * 
	 * @return PropertyDescriptor[]
	 */
	public PropertyDescriptor[] getPropertyDescriptors() {
		try {
			// The descriptors appear in this fixed order. Each one catches its own errors, so a
			// failed property shows up as a null entry, not as a null array.
			PropertyDescriptor[] aDescriptorList = { bevelTypePropertyDescriptor(), highlightInnerPropertyDescriptor(), highlightOuterPropertyDescriptor(),
					shadowInnerPropertyDescriptor(), shadowOuterPropertyDescriptor(), };
			return aDescriptorList;
		} catch (Throwable exception) {
			handleException(exception);
			return null;
		}
	}

	/**
	 * Method bevelTypePropertyDescriptor.
	 * 
	 * @return PropertyDescriptor
	 */
	public PropertyDescriptor bevelTypePropertyDescriptor() {
		PropertyDescriptor aDescriptor = null;
		try {
			try {
				Method aGetMethod = null;
				try {
					Class[] aGetMethodParameterTypes = new Class[] {};
					// getMethod only finds public methods, inherited ones included, whose
					// parameter list matches exactly; here that list is empty.
					aGetMethod = getBeanClass().getMethod("getBevelType", aGetMethodParameterTypes);
				} catch (Throwable t) {
					handleException(t);
					// The fallback accepts any public zero-argument method with this name and
					// yields null when there is none.
					aGetMethod = findMethod(getBeanClass(), "getBevelType", 0);
				}
				Method aSetMethod = null;
				try {
					Class[] aSetMethodParameterTypes = new Class[] { int.class };
					aSetMethod = getBeanClass().getMethod("setBevelType", aSetMethodParameterTypes);
				} catch (Throwable t) {
					handleException(t);
					aSetMethod = findMethod(getBeanClass(), "setBevelType", 1);
				}
				// If this constructor throws, for example because the getter and setter types do
				// not agree, the name-only constructor below derives getBevelType or isBevelType
				// and setBevelType by convention.
				aDescriptor = new PropertyDescriptor("bevelType", aGetMethod, aSetMethod);
			} catch (Throwable t) {
				handleException(t);
				aDescriptor = new PropertyDescriptor("bevelType", getBeanClass());
			}
			// Triples of display name, value and Java initialisation string for property editors:
			// RAISED maps to 0 and LOWERED to 1. When both constructors fail, aDescriptor is null
			// here, and the resulting NullPointerException is caught so that null is returned.
			aDescriptor.setValue("enumerationValues",
					new Object[] { "RAISED", new Integer(0), "javax.swing.border.BevelBorder.RAISED", "LOWERED", new Integer(1), "javax.swing.border.BevelBorder.LOWERED" });
		} catch (Throwable exception) {
			handleException(exception);
		}
		return aDescriptor;
	}

	/**
	 * Method findMethod.
	 * 
	 * @param aBeanMethodClass
	 * @param methodName
	 * @param parmCount
	 * @return Method
	 */
	public static Method findMethod(Class aBeanMethodClass, String methodName, int parmCount) {
		try {
			// getMethods returns public methods, inherited ones included, in no guaranteed order,
			// so with overloads of equal arity the first one listed wins.
			Method methodList[] = aBeanMethodClass.getMethods();
			for (int i = 0; i < methodList.length; i++) {
				Method method = methodList[i];
				// For example, findMethod(c, "setBevelType", 1) matches setBevelType(int), but it
				// would equally match any other one-argument overload of that name.
				if (method.getParameterTypes().length == parmCount) {
					if (method.getName().equals(methodName))
						return method;
				}
			}
		} catch (Throwable t) {
		}
		// Reached when no method matches, and also when aBeanMethodClass is null, since the
		// resulting NullPointerException is swallowed.
		return null;
	}

	private void handleException(Throwable exception) {
	}

	/**
	 * Loads the class named by getBeanClassName once and caches it. A missing class surfaces as
	 * NoClassDefFoundError, which every caller here catches as Throwable.
	 */
	public static Class getBeanClass() {
		Class c = beanClass;
		if (c == null) {
			try {
				c = Class.forName(getBeanClassName());
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
			beanClass = c;
		}
		return c;
	}

	public static String getBeanClassName() {
		return "de.daltalia.ki.gui.util.border.BetterBevelBorder";
	}

	/**
	 * This method returns an array of BeanInfo objects representing the
	 * BeanInfo objects for the superclasses of the JavaBean described by this
	 * BeanInfo object. If there are no superclasses, a null value is returned.
	 * 
	 * @return superBeanInfo
	 */
	public BeanInfo[] getAdditionalBeanInfo() {
		Class superClass = null;
		BeanInfo superBeanInfo = null;
		// A null bean descriptor makes this chain throw, which ends up returning null with no
		// additional BeanInfo.
		try {
			// Get the relevant superclass
			superClass = this.getBeanDescriptor().getBeanClass().getSuperclass();
		} catch (Throwable exception) {
			return null;
		}
		// An IntrospectionException leaves superBeanInfo null, so the method falls through to
		// returning null.
		try {
			// Obtain the BeanInfo of the superclass
			superBeanInfo = Introspector.getBeanInfo(superClass);
		} catch (IntrospectionException e) {
		}
		// A one-element array makes the Introspector merge the superclass's properties and other
		// features into this bean's description.
		if (superBeanInfo != null) {
			// Return an array containing the BeanInfo superclass to join
			// with this one.
			return new BeanInfo[] { superBeanInfo };
		}
		// No superclass BeanInfo objects found
		return null;
	}

	/**
	 * Method highlightInnerPropertyDescriptor.
	 * 
	 * @return PropertyDescriptor
	 */
	public PropertyDescriptor highlightInnerPropertyDescriptor() {
		PropertyDescriptor aDescriptor = null;
		try {
			try {
				Method aGetMethod = null;
				try {
					Class[] aGetMethodParameterTypes = new Class[] {};
					aGetMethod = getBeanClass().getMethod("getHighlightInner", aGetMethodParameterTypes);
				} catch (Throwable t) {
					handleException(t);
					aGetMethod = findMethod(getBeanClass(), "getHighlightInner", 0);
				}
				Method aSetMethod = null;
				try {
					// The setter's parameter type is loaded by name; if loading or the lookup
					// fails, the search by name and one parameter below takes over.
					Class[] aSetMethodParameterTypes = new Class[] { Class.forName("java.awt.Color") };
					aSetMethod = getBeanClass().getMethod("setHighlightInner", aSetMethodParameterTypes);
				} catch (Throwable t) {
					handleException(t);
					aSetMethod = findMethod(getBeanClass(), "setHighlightInner", 1);
				}
				// Unlike bevelType, the color properties get no enumerationValues, so tools use
				// their ordinary editor for the type.
				aDescriptor = new PropertyDescriptor("highlightInner", aGetMethod, aSetMethod);
			} catch (Throwable t) {
				handleException(t);
				aDescriptor = new PropertyDescriptor("highlightInner", getBeanClass());
			}
		} catch (Throwable exception) {
			handleException(exception);
		}
		return aDescriptor;
	}

	/**
	 * Method highlightOuterPropertyDescriptor.
	 * 
	 * @return PropertyDescriptor
	 */
	public PropertyDescriptor highlightOuterPropertyDescriptor() {
		PropertyDescriptor aDescriptor = null;
		try {
			try {
				Method aGetMethod = null;
				try {
					Class[] aGetMethodParameterTypes = new Class[] {};
					aGetMethod = getBeanClass().getMethod("getHighlightOuter", aGetMethodParameterTypes);
				} catch (Throwable t) {
					handleException(t);
					aGetMethod = findMethod(getBeanClass(), "getHighlightOuter", 0);
				}
				Method aSetMethod = null;
				try {
					Class[] aSetMethodParameterTypes = new Class[] { Class.forName("java.awt.Color") };
					aSetMethod = getBeanClass().getMethod("setHighlightOuter", aSetMethodParameterTypes);
				} catch (Throwable t) {
					handleException(t);
					aSetMethod = findMethod(getBeanClass(), "setHighlightOuter", 1);
				}
				aDescriptor = new PropertyDescriptor("highlightOuter", aGetMethod, aSetMethod);
			} catch (Throwable t) {
				handleException(t);
				// The name-only fallback expects getHighlightOuter or isHighlightOuter and
				// setHighlightOuter on the bean class; otherwise it throws and null is returned.
				aDescriptor = new PropertyDescriptor("highlightOuter", getBeanClass());
			}
		} catch (Throwable exception) {
			handleException(exception);
		}
		return aDescriptor;
	}

	/**
	 * Method shadowInnerPropertyDescriptor.
	 * 
	 * @return PropertyDescriptor
	 */
	public PropertyDescriptor shadowInnerPropertyDescriptor() {
		PropertyDescriptor aDescriptor = null;
		try {
			try {
				Method aGetMethod = null;
				try {
					Class[] aGetMethodParameterTypes = new Class[] {};
					aGetMethod = getBeanClass().getMethod("getShadowInner", aGetMethodParameterTypes);
				} catch (Throwable t) {
					handleException(t);
					aGetMethod = findMethod(getBeanClass(), "getShadowInner", 0);
				}
				Method aSetMethod = null;
				try {
					Class[] aSetMethodParameterTypes = new Class[] { Class.forName("java.awt.Color") };
					aSetMethod = getBeanClass().getMethod("setShadowInner", aSetMethodParameterTypes);
				} catch (Throwable t) {
					handleException(t);
					aSetMethod = findMethod(getBeanClass(), "setShadowInner", 1);
				}
				// Uses the same lookup order as the other colors: exact signature, then search by
				// name and arity, then the name-only constructor.
				aDescriptor = new PropertyDescriptor("shadowInner", aGetMethod, aSetMethod);
			} catch (Throwable t) {
				handleException(t);
				aDescriptor = new PropertyDescriptor("shadowInner", getBeanClass());
			}
		} catch (Throwable exception) {
			handleException(exception);
		}
		return aDescriptor;
	}

	/**
	 * Method shadowOuterPropertyDescriptor.
	 * 
	 * @return PropertyDescriptor
	 */
	public PropertyDescriptor shadowOuterPropertyDescriptor() {
		PropertyDescriptor aDescriptor = null;
		try {
			try {
				Method aGetMethod = null;
				try {
					Class[] aGetMethodParameterTypes = new Class[] {};
					aGetMethod = getBeanClass().getMethod("getShadowOuter", aGetMethodParameterTypes);
				} catch (Throwable t) {
					handleException(t);
					aGetMethod = findMethod(getBeanClass(), "getShadowOuter", 0);
				}
				Method aSetMethod = null;
				try {
					Class[] aSetMethodParameterTypes = new Class[] { Class.forName("java.awt.Color") };
					aSetMethod = getBeanClass().getMethod("setShadowOuter", aSetMethodParameterTypes);
				} catch (Throwable t) {
					handleException(t);
					aSetMethod = findMethod(getBeanClass(), "setShadowOuter", 1);
				}
				// Combines whatever getter and setter were found; either may be null if both
				// lookups failed for it.
				aDescriptor = new PropertyDescriptor("shadowOuter", aGetMethod, aSetMethod);
			} catch (Throwable t) {
				handleException(t);
				aDescriptor = new PropertyDescriptor("shadowOuter", getBeanClass());
			}
		} catch (Throwable exception) {
			handleException(exception);
		}
		return aDescriptor;
	}
}
