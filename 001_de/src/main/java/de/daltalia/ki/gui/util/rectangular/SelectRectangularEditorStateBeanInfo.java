package de.daltalia.ki.gui.util.rectangular;

/**
 * BeanInfo for {@link SelectRectangularMapState}
 * 
 */

public class SelectRectangularEditorStateBeanInfo extends java.beans.SimpleBeanInfo {
	/** Bean Class represented by this BeanInfo */
	static Class beanClass;

	/** Parameter class of setRectangularMap */
	static Class jRectangularMapClass;

	/**
	 * Finds a public method in a class
	 * 
	 * @param aClass
	 *            a class
	 * @param methodName
	 *            the method name
	 * @param parameterCount
	 *            the parameter count of the method
	 * @return if the method name and the parameter count of a public method of <code>aClass</code> match, this method. Otherwise null.
	 */
	public static java.lang.reflect.Method findMethod(Class aClass, String methodName, int parameterCount) {
		// Any reflection failure is turned into null, the same result as no match.
		try {
			java.lang.reflect.Method[] methods = aClass.getMethods();
			for (int index = 0; index < methods.length; index++) {
				java.lang.reflect.Method method = methods[index];
				// Only the name and parameter count are compared, not the parameter types. The
				// first public match in getMethods order is returned, and overloads with the same
				// count are not told apart.
				if (method.getParameterTypes().length == parameterCount) {
					if (method.getName().equals(methodName))
						return method;
				}
			}
			return null;
		} catch (Throwable exception) {
			return null;
		}
	}

	/**
	 * Get the bean class (SelectRectangularMapState)
	 */
	public static Class getBeanClass() {
		// The class is resolved by name once and cached in a static field. Concurrent first calls
		// may each load it, which is harmless because the result is the same.
		java.lang.Class c = beanClass;
		if (c == null) {
			try {
				c = Class.forName("de.daltalia.ki.gui.util.rectangular.SelectRectangularMapState");
			} catch (ClassNotFoundException ex) {
				throw new NoClassDefFoundError(ex.getMessage());
			}
			beanClass = c;
		}
		return c;
	}

	/**
	 * 
	 * @return the name of the bean class
	 */
	public static String getBeanClassName() {
		// This name matches the class returned by getBeanClass.
		return "de.daltalia.ki.gui.util.rectangular.SelectRectangularMapState";
	}

	/**
	 * Constructs an array of BeanInfo objects from the super BeanInfo objects
	 * 
	 * @return an array of super BeanInfo objects
	 */
	public java.beans.BeanInfo[] getAdditionalBeanInfo() {
		java.beans.BeanInfo superBeanInfo = null;
		Class superClass;
		try {
			// If getBeanDescriptor returned null, this throws, and the method returns null, which
			// means no extra bean info.
			superClass = getBeanDescriptor().getBeanClass().getSuperclass();
		} catch (Throwable exception) {
			return null;
		}
		try {
			// An introspection failure is ignored and also leads to a null result.
			superBeanInfo = java.beans.Introspector.getBeanInfo(superClass);
		} catch (java.beans.IntrospectionException exception) {
		}
		if (superBeanInfo != null) {
			java.beans.BeanInfo[] ret = new java.beans.BeanInfo[1];
			ret[0] = superBeanInfo;
			return ret;
		}
		return null;
	}

	/**
	 * Gets the bean's <code>BeanDescriptor</code>s.
	 * 
	 * @return BeanDescriptor describing the editable properties of this bean.
	 *         May return null if the information should be obtained by
	 *         automatic analysis.
	 */
	public java.beans.BeanDescriptor getBeanDescriptor() {
		java.beans.BeanDescriptor aDescriptor = null;
		try {
			java.lang.Class c = beanClass;
			if (c == null) {
				try {
					c = java.lang.Class.forName("de.daltalia.ki.gui.util.rectangular.SelectRectangularMapState");
				} catch (java.lang.ClassNotFoundException ex) {
					throw new java.lang.NoClassDefFoundError(ex.getMessage());
				}
				beanClass = c;
			}
			// Any failure leaves aDescriptor null, and for SimpleBeanInfo callers that means
			// automatic analysis.
			aDescriptor = new java.beans.BeanDescriptor(c);
		} catch (Throwable exception) {
		}
		return aDescriptor;
	}

	/**
	 * Gets the bean's <code>EventSetDescriptor</code>s.
	 * 
	 * @return An array of EventSetDescriptors describing the kinds of events
	 *         fired by this bean. May return null if the information should be
	 *         obtained by automatic analysis.
	 */
	public java.beans.EventSetDescriptor[] getEventSetDescriptors() {
		try {
			// An empty array means the bean declares no events or methods. Unlike null, it does
			// not ask for automatic analysis.
			java.beans.EventSetDescriptor[] aDescriptorList = { };
			return aDescriptorList;
		} catch (Throwable exception) {
			handleException(exception);
			return null;
		}
	}

	/**
	 * Gets the bean's <code>MethodDescriptor</code>s.
	 * 
	 * @return An array of MethodDescriptors describing the methods implemented
	 *         by this bean. May return null if the information should be
	 *         obtained by automatic analysis.
	 */
	public java.beans.MethodDescriptor[] getMethodDescriptors() {
		try {
			java.beans.MethodDescriptor[] aDescriptorList = { };
			return aDescriptorList;
		} catch (Throwable exception) {
			handleException(exception);
			return null;
		}
	}

	/**
	 * Gets the bean's <code>PropertyDescriptor</code>s.
	 * 
	 * @return An array of PropertyDescriptors describing the editable
	 *         properties supported by this bean. May return null if the
	 *         information should be obtained by automatic analysis.
	 */
	public java.beans.PropertyDescriptor[] getPropertyDescriptors() {
		try {
			// Only rectangularMap is exposed as a property. If building its descriptor fails, the
			// array holds a null entry instead of the method returning null.
			java.beans.PropertyDescriptor[] aDescriptorList = { rectangularMapPropertyDescriptor() };
			return aDescriptorList;
		} catch (Throwable exception) {
			handleException(exception);
			return null;
		}
	}

	/**
	 * Describes the rectangularMap property
	 */
	public java.beans.PropertyDescriptor rectangularMapPropertyDescriptor() {
		java.beans.PropertyDescriptor aDescriptor = null;
		try {
			try {
				java.lang.reflect.Method aGetMethod = null;
				try {
					java.lang.Class[] aGetMethodParameterTypes = new java.lang.Class[0];
					// The first try is an exact signature lookup. On failure, findMethod falls
					// back to a match by name and parameter count only.
					aGetMethod = getBeanClass().getMethod("getRectangularMap", aGetMethodParameterTypes);
				} catch (Throwable exception) {
					handleException(exception);
					aGetMethod = findMethod(getBeanClass(), "getRectangularMap", 0);
				}
				java.lang.reflect.Method aSetMethod = null;
				try {
					java.lang.Class[] aSetMethodParameterTypes = new java.lang.Class[1];

					// JRectangularMap is resolved by name and cached like beanClass, to build the
					// setter's exact parameter types.
					java.lang.Class c = jRectangularMapClass;
					if (c == null) {
						try {
							c = java.lang.Class.forName("de.daltalia.ki.gui.util.rectangular.JRectangularMap");
						} catch (java.lang.ClassNotFoundException ex) {
							throw new java.lang.NoClassDefFoundError(ex.getMessage());
						}
						jRectangularMapClass = c;
					}
					aSetMethodParameterTypes[0] = c;
					aSetMethod = getBeanClass().getMethod("setRectangularMap", aSetMethodParameterTypes);
				} catch (Throwable exception) {
					handleException(exception);
					aSetMethod = findMethod(getBeanClass(), "setRectangularMap", 1);
				}
				aDescriptor = new java.beans.PropertyDescriptor("rectangularMap", aGetMethod, aSetMethod);
			} catch (Throwable exception) {
				handleException(exception);
				// If the explicit getter/setter pair is rejected, the last fallback lets
				// PropertyDescriptor find the accessors by naming convention. If that also fails,
				// null is returned.
				aDescriptor = new java.beans.PropertyDescriptor("rectangularMap", getBeanClass());
			}
		} catch (Throwable exception) {
			handleException(exception);
		}
		return aDescriptor;
	}

	/**
	 * Called whenever the bean info intercepts an Exception generated from within the "BeanInfo code", allowing
	 * developers to control the printing of the stack trace. The Exception may always be safely discarded.
	 * 
	 * @param exception
	 *            The exception.
	 */
	private void handleException(Throwable exception) {
	}
}
