/*
 * Builds the hand-written JavaBeans metadata for com.ibm.easyswing.BoundJList, which the
 * java.beans Introspector and builder tools read in place of plain reflection. Every factory
 * method follows the same path: find a reflect Method by exact signature, fall back to a search by
 * name and parameter count, then wrap the result in a property, method or event-set descriptor
 * with display text and attributes. Any failure is caught and ignored, so a factory that cannot
 * finish returns null instead of throwing. The static Class fields are lazy caches shared by all
 * factories. getPropertyDescriptors, getMethodDescriptors and getEventSetDescriptors gather the
 * factories into fixed arrays, and getAdditionalBeanInfo adds the superclass's info.
 */
package com.ibm.easyswing;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.IndexedPropertyDescriptor;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.ParameterDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * A default BeanInfo class for a Bean.
 *
 */
public class BoundJListBeanInfo extends SimpleBeanInfo {
	/**
	 * Lazily filled caches of Class objects shared by every descriptor factory. Each one starts
	 * null, is set by the first method that loads it with Class.forName, and is read back by later
	 * calls, so the name lookup only runs while a field is still null.
	 */
	static java.lang.Class stringClass;
	static java.lang.Class objectClass;
	static java.lang.Class listDataListenerClass;
	static java.lang.Class listDataEventClass;
	/**
	 * Cache for the described bean class itself; both getBeanClass and getBeanDescriptor read it
	 * and fill it in.
	 */
	static java.lang.Class boundJListClass;
	static java.lang.Class listModelClass;
	/**
	 * The two array caches are loaded by JVM binary names, "[I" for int[] and the bracketed Object
	 * form for Object[], because Class.forName takes that notation for array types, not source
	 * syntax.
	 */
	static java.lang.Class intArrayClass;
	static java.lang.Class objectArrayClass;
	static java.lang.Class iteratorClass;
	static java.lang.Class listClass;
	static java.lang.Class listSelectionEventClass;
/**
 * Holds no instance state: each descriptor is built fresh on every call, and only the static Class
 * caches last between calls.
 */
public BoundJListBeanInfo() {
	super();
}
/**
 * Get the property descriptor for the aboutThisBean property
 * @return java.beans.PropertyDescriptor
 */
public java.beans.PropertyDescriptor aboutThisBeanPropertyDescriptor() {
	// Nested tries give a layered fallback: exact getMethod lookups first, then a search by name
	// and parameter count, then the name-based PropertyDescriptor constructor. Only if all of
	// these fail does the outer catch leave property null.
	java.beans.PropertyDescriptor property = null;
	try {
		try {
			java.lang.reflect.Method readMethod = null;
			try {
				java.lang.Class[] noTypes = new java.lang.Class[0];
				// Exact lookup with no parameters. getMethod throws NoSuchMethodException when the
				// method is absent, which sends control to the name-and-count search below.
				readMethod = getBeanClass().getMethod("getAboutThisBean", noTypes);
			} catch (java.lang.Throwable e) {
				handleException(e);
				// findMethod returns null instead of throwing, so readMethod may still be null
				// here. The PropertyDescriptor constructor below then decides whether a null
				// reader is acceptable.
				readMethod = findMethod(getBeanClass(), "getAboutThisBean", 0);
			}
			java.lang.reflect.Method writeMethod = null;
			try {
				java.lang.Class[] paramTypes = new java.lang.Class[1];
				// String comes from the shared cache and is stored back after the first load, so
				// later factories such as setAboutThisBean_javalangStringMethodDescriptor skip
				// Class.forName.
				java.lang.Class theClass = stringClass;
				if (theClass == null) {
					try {
						theClass = java.lang.Class.forName("java.lang.String");
					} catch (java.lang.ClassNotFoundException ivjExc) {
						// A missing class is rethrown as NoClassDefFoundError. The enclosing catch
						// of Throwable catches that error too, so in effect it only redirects the
						// lookup to findMethod.
						throw new java.lang.NoClassDefFoundError(ivjExc.getMessage());
					}
					stringClass = theClass;
				}
				paramTypes[0] = theClass;
				writeMethod = getBeanClass().getMethod("setAboutThisBean", paramTypes);
			} catch (java.lang.Throwable e) {
				handleException(e);
				writeMethod = findMethod(getBeanClass(), "setAboutThisBean", 1);
			}
			property = new java.beans.PropertyDescriptor("aboutThisBean", readMethod, writeMethod);
		} catch (java.lang.Throwable e) {
			handleException(e);
			// This constructor works out the accessor names from the capitalised property name,
			// getAboutThisBean and setAboutThisBean. It throws IntrospectionException when they
			// are not there, and that exception reaches the outer catch.
			property = new java.beans.PropertyDescriptor("aboutThisBean", getBeanClass());
		}
		// A bound property tells builder tools to expect PropertyChangeEvents from the bean
		// whenever this value changes.
		property.setBound(true);
		// The editor class is loaded by name at run time. If it is missing, the
		// ClassNotFoundException lands in the outer catch after the descriptor is already built
		// and bound, so the descriptor is still returned, only without its editor.
		property.setPropertyEditorClass(Class.forName("com.ibm.aboutbeaneditor.AboutThisBeanEditor"));
	} catch (java.lang.Throwable t) {
		handleException(t);
	};
	return property;
}
/**
 * Get the method descriptor for the addItem method
 * @return java.beans.MethodDescriptor
 */
public java.beans.MethodDescriptor addItem_javalangObjectMethodDescriptor() {
	// Every method-descriptor factory below uses the same steps: resolve the Method exactly, fall
	// back to findMethod, wrap it with named ParameterDescriptors, then add display text and
	// flags. Whatever still fails leaves the result null.
	java.beans.MethodDescriptor method = null;
	try {
		java.lang.reflect.Method aMethod = null;
		try {
			java.lang.Class[] paramTypes = new java.lang.Class[1];
			java.lang.Class theClass = objectClass;
			if (theClass == null) {
				try {
					theClass = java.lang.Class.forName("java.lang.Object");
				} catch (java.lang.ClassNotFoundException ivjExc) {
					throw new java.lang.NoClassDefFoundError(ivjExc.getMessage());
				}
				objectClass = theClass;
			}
			paramTypes[0] = theClass;
			// Looks up addItem(Object) exactly. An addItem overload with some other single
			// parameter type would not match here, but the count-only fallback could pick it.
			aMethod = getBeanClass().getMethod("addItem", paramTypes);
		} catch (java.lang.Throwable e) {
			handleException(e);
			aMethod = findMethod(getBeanClass(), "addItem", 1);
		}
		try {
			// One ParameterDescriptor per parameter, in declaration order. The programmatic name
			// arg1 and the display name anObject are what tools show for the method's argument.
			ParameterDescriptor [] arg0 = new ParameterDescriptor[1];
			arg0[0] = new ParameterDescriptor();
			arg0[0].setName("arg1");
			arg0[0].setDisplayName("anObject");
			method = new MethodDescriptor(aMethod, arg0);
		} catch (java.lang.Throwable e) {
			handleException(e);
			// Falls back to a descriptor without parameter details. If aMethod is null, both
			// constructors get null, and the exception ends up in the outer catch, so method stays
			// null.
			method = new MethodDescriptor(aMethod);
		}
		method.setShortDescription("Adds an item to the list");
		// Attaches a Boolean attribute under the key "preferred" among the descriptor's named
		// values. Only code that reads that key acts on it.
		method.setValue("preferred", new Boolean(true));
	} catch (java.lang.Throwable t) {
		handleException(t);
	};
	return method;
}
/**
 * Get the method descriptor for the addListDataListener method
 * @return java.beans.MethodDescriptor
 */
public java.beans.MethodDescriptor addListDataListener_comsunjavaswingeventListDataListenerMethodDescriptor() {
	// Same steps as the addItem factory, except that the parameter type is the ListDataListener
	// interface from the shared cache.
	java.beans.MethodDescriptor method = null;
	try {
		java.lang.reflect.Method aMethod = null;
		try {
			java.lang.Class[] paramTypes = new java.lang.Class[1];
			java.lang.Class theClass = listDataListenerClass;
			if (theClass == null) {
				try {
					theClass = java.lang.Class.forName("javax.swing.event.ListDataListener");
				} catch (java.lang.ClassNotFoundException ivjExc) {
					throw new java.lang.NoClassDefFoundError(ivjExc.getMessage());
				}
				listDataListenerClass = theClass;
			}
			paramTypes[0] = theClass;
			aMethod = getBeanClass().getMethod("addListDataListener", paramTypes);
		} catch (java.lang.Throwable e) {
			handleException(e);
			aMethod = findMethod(getBeanClass(), "addListDataListener", 1);
		}
		try {
			ParameterDescriptor [] arg0 = new ParameterDescriptor[1];
			arg0[0] = new ParameterDescriptor();
			arg0[0].setName("arg1");
			arg0[0].setDisplayName("l");
			method = new MethodDescriptor(aMethod, arg0);
		} catch (java.lang.Throwable e) {
			handleException(e);
			method = new MethodDescriptor(aMethod);
		}
		method.setShortDescription("Adds a listener to the listener list");
		// Marks the method as expert, a FeatureDescriptor hint that tools may use to show it only
		// in advanced views.
		method.setExpert(true);
	} catch (java.lang.Throwable t) {
		handleException(t);
	};
	return method;
}
/**
 * Get the method descriptor for the contentsChanged method
 * @return java.beans.MethodDescriptor
 */
public java.beans.MethodDescriptor contentsChanged_comsunjavaswingeventListDataEventMethodDescriptor() {
	// Looks up contentsChanged on the bean class itself. The listData factories further down look
	// up the same name on the ListDataListener interface for the event set.
	java.beans.MethodDescriptor method = null;
	try {
		java.lang.reflect.Method aMethod = null;
		try {
			java.lang.Class[] paramTypes = new java.lang.Class[1];
			java.lang.Class theClass = listDataEventClass;
			if (theClass == null) {
				try {
					theClass = java.lang.Class.forName("javax.swing.event.ListDataEvent");
				} catch (java.lang.ClassNotFoundException ivjExc) {
					throw new java.lang.NoClassDefFoundError(ivjExc.getMessage());
				}
				listDataEventClass = theClass;
			}
			paramTypes[0] = theClass;
			aMethod = getBeanClass().getMethod("contentsChanged", paramTypes);
		} catch (java.lang.Throwable e) {
			handleException(e);
			aMethod = findMethod(getBeanClass(), "contentsChanged", 1);
		}
		try {
			ParameterDescriptor [] arg0 = new ParameterDescriptor[1];
			arg0[0] = new ParameterDescriptor();
			arg0[0].setName("arg1");
			arg0[0].setDisplayName("e");
			method = new MethodDescriptor(aMethod, arg0);
		} catch (java.lang.Throwable e) {
			handleException(e);
			method = new MethodDescriptor(aMethod);
		}
		method.setShortDescription("It is invoked when the model contents are changed");
	} catch (java.lang.Throwable t) {
		handleException(t);
	};
	return method;
}
/**
 * Find the method with the specified name and number of parameters.
 * If the method is not found, null is returned 
 * @return java.lang.reflect.Method
 * @param c java.lang.Class
 * @param methodName java.lang.String
 * @param args int
 */
public static java.lang.reflect.Method findMethod(java.lang.Class c, String methodName, int args) {
	// Linear scan over getMethods, which covers public methods including inherited ones. It
	// returns the first method whose parameter count and name both match; parameter types are
	// never checked.
	try {
		// getMethods returns methods in no fixed order. For a name with several overloads of the
		// same count, such as setListData with three one-argument forms, this fallback can return
		// any one of them.
		java.lang.reflect.Method [] methods = c.getMethods();
		for (int i = 0; i < methods.length; i++) {
			java.lang.reflect.Method method = methods[i];
			// Both conditions must hold. The count is tested first, so the string comparison is
			// skipped for methods with the wrong number of parameters.
			if (method.getParameterTypes().length == args && method.getName().equals(methodName))
				return method;
		}
	} catch (java.lang.Throwable t) {
	}
	// Returns null when nothing matches, when c is null (the NullPointerException is caught
	// above), or on any reflection Throwable. Callers treat null as not found and let the
	// descriptor constructors fail.
	return null;
}
/**
 * Get the method descriptor for the getAboutThisBean method
 * @return java.beans.MethodDescriptor
 */
public java.beans.MethodDescriptor getAboutThisBeanMethodDescriptor() {
	// A zero-argument accessor, so an empty ParameterDescriptor array is passed instead of null.
	java.beans.MethodDescriptor method = null;
	try {
		java.lang.reflect.Method aMethod = null;
		try {
			java.lang.Class[] noTypes = new java.lang.Class[0];
			aMethod = getBeanClass().getMethod("getAboutThisBean", noTypes);
		} catch (java.lang.Throwable e) {
			handleException(e);
			aMethod = findMethod(getBeanClass(), "getAboutThisBean", 0);
		}
		try {
			ParameterDescriptor [] arg0 = new ParameterDescriptor[0];
			method = new MethodDescriptor(aMethod, arg0);
		} catch (java.lang.Throwable e) {
			handleException(e);
			method = new MethodDescriptor(aMethod);
		}
		method.setShortDescription("It is used by the aboutThisBean property editor");
		// Hidden marks the method as meant for tools, not people, so method lists meant for users
		// leave it out. It still fills slot 3 of getMethodDescriptors.
		method.setHidden(true);
	} catch (java.lang.Throwable t) {
		handleException(t);
	};
	return method;
}
/**
 * Returns the BeanInfo of the bean's superclass, or null if none is available.
 */
public BeanInfo[] getAdditionalBeanInfo() {
	Class superClass;
	try {
		// Reads the class through getBeanDescriptor. If that returned null, the
		// NullPointerException is caught and the method returns null, so no superclass info is
		// added.
		superClass = getBeanDescriptor().getBeanClass().getSuperclass();
	} catch (java.lang.Throwable e) {
		return null;
	}
	BeanInfo superBeanInfo = null;
	try {
		// Introspector.getBeanInfo builds the superclass's info, using that class's own BeanInfo
		// if one exists. An IntrospectionException is ignored and leaves superBeanInfo null.
		superBeanInfo = Introspector.getBeanInfo(superClass);
	} catch (java.beans.IntrospectionException e) {
	}
	// A non-null result is wrapped in a one-element array, which the Introspector merges with this
	// class's own descriptors. Null means there is no extra info.
	if (superBeanInfo != null) {
		BeanInfo[] beanInfoList = new BeanInfo[1];
		beanInfoList[0] = superBeanInfo;
		return beanInfoList;
	}
	return null;
}
/**
 * This method returns the Class object for the Bean
 * @return java.lang.Class
 */
public static java.lang.Class getBeanClass() {
	// Lazy lookup of the bean class through the shared cache. The NoClassDefFoundError thrown when
	// BoundJList cannot be loaded is not caught here; it is caught by each caller's catch of
	// Throwable.
	java.lang.Class beanClass = boundJListClass;
	if (beanClass == null) {
		try {
			beanClass = java.lang.Class.forName("com.ibm.easyswing.BoundJList");
		} catch (java.lang.ClassNotFoundException ivjExc) {
			throw new java.lang.NoClassDefFoundError(ivjExc.getMessage());
		}
		boundJListClass = beanClass;
	}
	return beanClass;
}
/**
 * Returns the name of the Class for the Bean
 * @return java.lang.String
 */
public static String getBeanClassName() {
	// Returns the same fixed name that getBeanClass loads, without loading the class.
	return "com.ibm.easyswing.BoundJList";
}
/**
 * Return the bean descriptor for the Bean that the receiver represents.
 * @return java.beans.BeanDescriptor
 */
public java.beans.BeanDescriptor getBeanDescriptor() {
	BeanDescriptor beanDescriptor = null;
	try {
		// Repeats getBeanClass's cached lookup inline. Any Throwable here, including the
		// NoClassDefFoundError, is swallowed below and gives a null descriptor.
		java.lang.Class beanClass = boundJListClass;
		if (beanClass == null) {
			try {
				beanClass = java.lang.Class.forName("com.ibm.easyswing.BoundJList");
			} catch (java.lang.ClassNotFoundException ivjExc) {
				throw new java.lang.NoClassDefFoundError(ivjExc.getMessage());
			}
			boundJListClass = beanClass;
		}
		beanDescriptor = new BeanDescriptor(beanClass);
		beanDescriptor.setDisplayName("BoundJList");
		// The short description is the fully qualified class name, while the display name is the
		// simple name.
		beanDescriptor.setShortDescription("com.ibm.easyswing.BoundJList");
	} catch (java.lang.Throwable t) {
	}
	return beanDescriptor;
}
/**
 * Get the event set descriptors for the event set
 * @return java.beans.EventSetDescriptor[]
 */
public java.beans.EventSetDescriptor[] getEventSetDescriptors() {
	try {
		// A single event set, built by listDataEventSetDescriptor. If that factory returns null,
		// the array still has length 1 with a null entry; the array itself is not null.
		java.beans.EventSetDescriptor [] aESD = new java.beans.EventSetDescriptor[1];
		aESD[0] = listDataEventSetDescriptor();
		return aESD;
	} catch (java.lang.Throwable t) {
		handleException(t);
	};
	return null;
}
/**
 * Returns an image object that can be used to represent the bean
 * in toolboxes, toolbars, etc., or null for an unknown icon kind.
 * @return java.awt.Image An image object representing the bean in toolbars, toolboxes, etc.
 * @param iconKind int This parameter specifies the kind of icon we're interested in.
 */
public java.awt.Image getIcon(int iconKind) {
	java.awt.Image image = null;
	// Four separate checks, one per BeanInfo icon constant, so an unknown iconKind matches none
	// and null is returned. loadImage reads the absolute path as a class resource and gives null
	// if the image file is missing.
	if (iconKind == BeanInfo.ICON_COLOR_16x16)
		image = loadImage("/com/ibm/easyswing/images/BoundJListColor16.gif");
	if (iconKind == BeanInfo.ICON_MONO_16x16)
		image = loadImage("/com/ibm/easyswing/images/BoundJListMono16.gif");
	if (iconKind == BeanInfo.ICON_COLOR_32x32)
		image = loadImage("/com/ibm/easyswing/images/BoundJListColor32.gif");
	if (iconKind == BeanInfo.ICON_MONO_32x32)
		image = loadImage("/com/ibm/easyswing/images/BoundJListMono32.gif");
	return image;
}
/**
 * Get the method descriptor for the getItemAt method
 * @return java.beans.MethodDescriptor
 */
public java.beans.MethodDescriptor getItemAt_intMethodDescriptor() {
	// The int parameter uses the primitive class int.class, so no cache or forName call is needed.
	java.beans.MethodDescriptor method = null;
	try {
		java.lang.reflect.Method aMethod = null;
		try {
			java.lang.Class[] paramTypes = new java.lang.Class[1];
			paramTypes[0] = int.class;
			aMethod = getBeanClass().getMethod("getItemAt", paramTypes);
		} catch (java.lang.Throwable e) {
			handleException(e);
			aMethod = findMethod(getBeanClass(), "getItemAt", 1);
		}
		try {
			ParameterDescriptor [] arg0 = new ParameterDescriptor[1];
			arg0[0] = new ParameterDescriptor();
			arg0[0].setName("arg1");
			arg0[0].setDisplayName("index");
			method = new MethodDescriptor(aMethod, arg0);
		} catch (java.lang.Throwable e) {
			handleException(e);
			method = new MethodDescriptor(aMethod);
		}
		method.setShortDescription("Returns an item according to the index");
	} catch (java.lang.Throwable t) {
		handleException(t);
	};
	return method;
}
/**
 * Get the method descriptor for the getItemCount method
 * @return java.beans.MethodDescriptor
 */
public java.beans.MethodDescriptor getItemCountMethodDescriptor() {
	// Zero-argument lookup, handled like getAboutThisBean but shown with a description and the
	// expert flag.
	java.beans.MethodDescriptor method = null;
	try {
		java.lang.reflect.Method aMethod = null;
		try {
			java.lang.Class[] noTypes = new java.lang.Class[0];
			aMethod = getBeanClass().getMethod("getItemCount", noTypes);
		} catch (java.lang.Throwable e) {
			handleException(e);
			aMethod = findMethod(getBeanClass(), "getItemCount", 0);
		}
		try {
			ParameterDescriptor [] arg0 = new ParameterDescriptor[0];
			method = new MethodDescriptor(aMethod, arg0);
		} catch (java.lang.Throwable e) {
			handleException(e);
			method = new MethodDescriptor(aMethod);
		}
		method.setShortDescription("Returns the count of items");
		// Expert, like the other item and list-data accessors, so tools can keep it out of basic
		// views.
		method.setExpert(true);
	} catch (java.lang.Throwable t) {
		handleException(t);
	};
	return method;
}
/**
 * Get the method descriptor for the getListDataAsArray method
 * @return java.beans.MethodDescriptor
 */
public java.beans.MethodDescriptor getListDataAsArrayMethodDescriptor() {
	// Same zero-argument steps as getItemCount. The three getListDataAs factories differ only in
	// the method name and the description.
	java.beans.MethodDescriptor method = null;
	try {
		java.lang.reflect.Method aMethod = null;
		try {
			java.lang.Class[] noTypes = new java.lang.Class[0];
			aMethod = getBeanClass().getMethod("getListDataAsArray", noTypes);
		} catch (java.lang.Throwable e) {
			handleException(e);
			aMethod = findMethod(getBeanClass(), "getListDataAsArray", 0);
		}
		try {
			ParameterDescriptor [] arg0 = new ParameterDescriptor[0];
			method = new MethodDescriptor(aMethod, arg0);
		} catch (java.lang.Throwable e) {
			handleException(e);
			method = new MethodDescriptor(aMethod);
		}
		method.setShortDescription("Returns items as an array");
		method.setExpert(true);
	} catch (java.lang.Throwable t) {
		handleException(t);
	};
	return method;
}
/**
 * Get the method descriptor for the getListDataAsIterator method
 * @return java.beans.MethodDescriptor
 */
public java.beans.MethodDescriptor getListDataAsIteratorMethodDescriptor() {
	// Resolves getListDataAsIterator with no parameters, in the same way as the array and list
	// forms.
	java.beans.MethodDescriptor method = null;
	try {
		java.lang.reflect.Method aMethod = null;
		try {
			java.lang.Class[] noTypes = new java.lang.Class[0];
			aMethod = getBeanClass().getMethod("getListDataAsIterator", noTypes);
		} catch (java.lang.Throwable e) {
			handleException(e);
			aMethod = findMethod(getBeanClass(), "getListDataAsIterator", 0);
		}
		try {
			ParameterDescriptor [] arg0 = new ParameterDescriptor[0];
			method = new MethodDescriptor(aMethod, arg0);
		} catch (java.lang.Throwable e) {
			handleException(e);
			method = new MethodDescriptor(aMethod);
		}
		method.setShortDescription("Returns items as Iterator");
		method.setExpert(true);
	} catch (java.lang.Throwable t) {
		handleException(t);
	};
	return method;
}
/**
 * Get the method descriptor for the getListDataAsList method
 * @return java.beans.MethodDescriptor
 */
public java.beans.MethodDescriptor getListDataAsListMethodDescriptor() {
	// Resolves getListDataAsList with no parameters; the result is marked expert below.
	java.beans.MethodDescriptor method = null;
	try {
		java.lang.reflect.Method aMethod = null;
		try {
			java.lang.Class[] noTypes = new java.lang.Class[0];
			aMethod = getBeanClass().getMethod("getListDataAsList", noTypes);
		} catch (java.lang.Throwable e) {
			handleException(e);
			aMethod = findMethod(getBeanClass(), "getListDataAsList", 0);
		}
		try {
			ParameterDescriptor [] arg0 = new ParameterDescriptor[0];
			method = new MethodDescriptor(aMethod, arg0);
		} catch (java.lang.Throwable e) {
			handleException(e);
			method = new MethodDescriptor(aMethod);
		}
		method.setShortDescription("Returns items as List");
		method.setExpert(true);
	} catch (java.lang.Throwable t) {
		handleException(t);
	};
	return method;
}
/**
 * Get the method descriptor for the getListenerList method
 * @return java.beans.MethodDescriptor
 */
public java.beans.MethodDescriptor getListenerListMethodDescriptor() {
	// No short description or flags are set, so tools fall back to the descriptor defaults, where
	// the display name is the method name.
	java.beans.MethodDescriptor method = null;
	try {
		java.lang.reflect.Method aMethod = null;
		try {
			java.lang.Class[] noTypes = new java.lang.Class[0];
			aMethod = getBeanClass().getMethod("getListenerList", noTypes);
		} catch (java.lang.Throwable e) {
			handleException(e);
			aMethod = findMethod(getBeanClass(), "getListenerList", 0);
		}
		try {
			ParameterDescriptor [] arg0 = new ParameterDescriptor[0];
			method = new MethodDescriptor(aMethod, arg0);
		} catch (java.lang.Throwable e) {
			handleException(e);
			method = new MethodDescriptor(aMethod);
		}
	} catch (java.lang.Throwable t) {
		handleException(t);
	};
	return method;
}
/**
 * Get the method descriptor for the getListListener method
 * @return java.beans.MethodDescriptor
 */
public java.beans.MethodDescriptor getListListenerMethodDescriptor() {
	// Like getListenerList: the descriptor is built, but no text or flags are added.
	java.beans.MethodDescriptor method = null;
	try {
		java.lang.reflect.Method aMethod = null;
		try {
			java.lang.Class[] noTypes = new java.lang.Class[0];
			aMethod = getBeanClass().getMethod("getListListener", noTypes);
		} catch (java.lang.Throwable e) {
			handleException(e);
			aMethod = findMethod(getBeanClass(), "getListListener", 0);
		}
		try {
			ParameterDescriptor [] arg0 = new ParameterDescriptor[0];
			method = new MethodDescriptor(aMethod, arg0);
		} catch (java.lang.Throwable e) {
			handleException(e);
			method = new MethodDescriptor(aMethod);
		}
	} catch (java.lang.Throwable t) {
		handleException(t);
	};
	return method;
}
/**
 * Get the method descriptors for the Bean
 * @return java.beans.MethodDescriptor[]
 */
public java.beans.MethodDescriptor[] getMethodDescriptors() {
	try {
		// Twenty-two slots, filled in alphabetical order of method name. Each factory swallows its
		// own errors, so a failed lookup leaves a null slot; the array does not get shorter.
		java.beans.MethodDescriptor[] aMD = new java.beans.MethodDescriptor[22];
		aMD[0] = addItem_javalangObjectMethodDescriptor();
		aMD[1] = addListDataListener_comsunjavaswingeventListDataListenerMethodDescriptor();
		aMD[2] = contentsChanged_comsunjavaswingeventListDataEventMethodDescriptor();
		aMD[3] = getAboutThisBeanMethodDescriptor();
		aMD[4] = getItemAt_intMethodDescriptor();
		aMD[5] = getItemCountMethodDescriptor();
		aMD[6] = getListDataAsArrayMethodDescriptor();
		aMD[7] = getListDataAsIteratorMethodDescriptor();
		aMD[8] = getListDataAsListMethodDescriptor();
		aMD[9] = insertItemAt_javalangObject_intMethodDescriptor();
		aMD[10] = intervalAdded_comsunjavaswingeventListDataEventMethodDescriptor();
		aMD[11] = intervalRemoved_comsunjavaswingeventListDataEventMethodDescriptor();
		aMD[12] = removeAllItemsMethodDescriptor();
		aMD[13] = removeItem_javalangObjectMethodDescriptor();
		aMD[14] = removeItemAt_intMethodDescriptor();
		aMD[15] = removeListDataListener_comsunjavaswingeventListDataListenerMethodDescriptor();
		aMD[16] = setAboutThisBean_javalangStringMethodDescriptor();
		aMD[17] = setElementAt_javalangObject_intMethodDescriptor();
		// The three setListData overloads get separate descriptors, each resolved by its exact
		// parameter type. Only the Object[] and List forms are given display names that tell them
		// apart.
		aMD[18] = setListData_javalangObject__MethodDescriptor();
		aMD[19] = setListData_javautilIteratorMethodDescriptor();
		aMD[20] = setListData_javautilListMethodDescriptor();
		aMD[21] = valueChanged_comsunjavaswingeventListSelectionEventMethodDescriptor();
		return aMD;
	} catch (java.lang.Throwable t) {
		handleException(t);
	};
	return null;
}
/**
 * Get the property descriptors for the Bean
 * @return java.beans.PropertyDescriptor[]
 */
public java.beans.PropertyDescriptor[] getPropertyDescriptors() {
	try {
		// Ten properties in alphabetical order, each from its own factory. A factory that fails
		// leaves a null entry in its slot.
		java.beans.PropertyDescriptor[] aPD = new java.beans.PropertyDescriptor[10];
		aPD[0] = aboutThisBeanPropertyDescriptor();
		aPD[1] = itemCountPropertyDescriptor();
		aPD[2] = listDataAsArrayPropertyDescriptor();
		aPD[3] = listDataAsIteratorPropertyDescriptor();
		aPD[4] = listDataAsListPropertyDescriptor();
		aPD[5] = modelPropertyDescriptor();
		aPD[6] = selectedIndexPropertyDescriptor();
		aPD[7] = selectedIndicesPropertyDescriptor();
		aPD[8] = selectedValuePropertyDescriptor();
		aPD[9] = selectedValuesPropertyDescriptor();
		return aPD;
	} catch (java.lang.Throwable t) {
		handleException(t);
	};
	return null;
}
/**
 * Handles exceptions generated during BeanInfo processing.
 * Exceptions are ignored so that the fallback paths are used.
 * @param t java.lang.Throwable
 */
private void handleException(Throwable t) {
}
/**
 * Get the method descriptor for the insertItemAt method
 * @return java.beans.MethodDescriptor
 */
public java.beans.MethodDescriptor insertItemAt_javalangObject_intMethodDescriptor() {
	// Two parameters, Object then int, and the exact lookup needs that declared order. The
	// fallback only checks that the count is 2.
	java.beans.MethodDescriptor method = null;
	try {
		java.lang.reflect.Method aMethod = null;
		try {
			java.lang.Class[] paramTypes = new java.lang.Class[2];
			java.lang.Class theClass = objectClass;
			if (theClass == null) {
				try {
					theClass = java.lang.Class.forName("java.lang.Object");
				} catch (java.lang.ClassNotFoundException ivjExc) {
					throw new java.lang.NoClassDefFoundError(ivjExc.getMessage());
				}
				objectClass = theClass;
			}
			paramTypes[0] = theClass;
			paramTypes[1] = int.class;
			aMethod = getBeanClass().getMethod("insertItemAt", paramTypes);
		} catch (java.lang.Throwable e) {
			handleException(e);
			aMethod = findMethod(getBeanClass(), "insertItemAt", 2);
		}
		try {
			// The parameter descriptors follow the same order: arg1 for the object, arg2 for the
			// index.
			ParameterDescriptor [] arg0 = new ParameterDescriptor[2];
			arg0[0] = new ParameterDescriptor();
			arg0[0].setName("arg1");
			arg0[0].setDisplayName("anObject");
			arg0[1] = new ParameterDescriptor();
			arg0[1].setName("arg2");
			arg0[1].setDisplayName("index");
			method = new MethodDescriptor(aMethod, arg0);
		} catch (java.lang.Throwable e) {
			handleException(e);
			method = new MethodDescriptor(aMethod);
		}
		method.setShortDescription("Inserts Object to the list according to the index");
	} catch (java.lang.Throwable t) {
		handleException(t);
	};
	return method;
}
/**
 * Get the method descriptor for the intervalAdded method
 * @return java.beans.MethodDescriptor
 */
public java.beans.MethodDescriptor intervalAdded_comsunjavaswingeventListDataEventMethodDescriptor() {
	// Resolved on the bean class, not on the listener interface. The copy used inside the event
	// set comes from listDataintervalAdded_comsunjavaswingeventListDataEventMethodEventDescriptor.
	java.beans.MethodDescriptor method = null;
	try {
		java.lang.reflect.Method aMethod = null;
		try {
			java.lang.Class[] paramTypes = new java.lang.Class[1];
			java.lang.Class theClass = listDataEventClass;
			if (theClass == null) {
				try {
					theClass = java.lang.Class.forName("javax.swing.event.ListDataEvent");
				} catch (java.lang.ClassNotFoundException ivjExc) {
					throw new java.lang.NoClassDefFoundError(ivjExc.getMessage());
				}
				listDataEventClass = theClass;
			}
			paramTypes[0] = theClass;
			aMethod = getBeanClass().getMethod("intervalAdded", paramTypes);
		} catch (java.lang.Throwable e) {
			handleException(e);
			aMethod = findMethod(getBeanClass(), "intervalAdded", 1);
		}
		try {
			ParameterDescriptor [] arg0 = new ParameterDescriptor[1];
			arg0[0] = new ParameterDescriptor();
			arg0[0].setName("arg1");
			arg0[0].setDisplayName("e");
			method = new MethodDescriptor(aMethod, arg0);
		} catch (java.lang.Throwable e) {
			handleException(e);
			method = new MethodDescriptor(aMethod);
		}
		method.setShortDescription("It is invoked when items are added to the model");
	} catch (java.lang.Throwable t) {
		handleException(t);
	};
	return method;
}
/**
 * Get the method descriptor for the intervalRemoved method
 * @return java.beans.MethodDescriptor
 */
public java.beans.MethodDescriptor intervalRemoved_comsunjavaswingeventListDataEventMethodDescriptor() {
	// Same steps as the intervalAdded factory above, for intervalRemoved on the bean class.
	java.beans.MethodDescriptor method = null;
	try {
		java.lang.reflect.Method aMethod = null;
		try {
			java.lang.Class[] paramTypes = new java.lang.Class[1];
			java.lang.Class theClass = listDataEventClass;
			if (theClass == null) {
				try {
					theClass = java.lang.Class.forName("javax.swing.event.ListDataEvent");
				} catch (java.lang.ClassNotFoundException ivjExc) {
					throw new java.lang.NoClassDefFoundError(ivjExc.getMessage());
				}
				listDataEventClass = theClass;
			}
			paramTypes[0] = theClass;
			aMethod = getBeanClass().getMethod("intervalRemoved", paramTypes);
		} catch (java.lang.Throwable e) {
			handleException(e);
			aMethod = findMethod(getBeanClass(), "intervalRemoved", 1);
		}
		try {
			ParameterDescriptor [] arg0 = new ParameterDescriptor[1];
			arg0[0] = new ParameterDescriptor();
			arg0[0].setName("arg1");
			arg0[0].setDisplayName("e");
			method = new MethodDescriptor(aMethod, arg0);
		} catch (java.lang.Throwable e) {
			handleException(e);
			method = new MethodDescriptor(aMethod);
		}
		method.setShortDescription("It is invoked when items are deleted from the model");
	} catch (java.lang.Throwable t) {
		handleException(t);
	};
	return method;
}
/**
 * Get the indexed property descriptor for the itemAt property
 * @return java.beans.IndexedPropertyDescriptor
 */
public java.beans.IndexedPropertyDescriptor itemAtPropertyDescriptor() {
	// Only the indexed read method is looked up. The plain reader and writer and the indexed
	// writer stay null, so the property can only be read by index.
	java.beans.IndexedPropertyDescriptor property = null;
	try {
		try {
			java.lang.reflect.Method readMethod = null;
			java.lang.reflect.Method writeMethod = null;
			java.lang.reflect.Method indexedReadMethod = null;
			try {
				java.lang.Class[] paramTypes = new java.lang.Class[1];
				paramTypes[0] = int.class;
				indexedReadMethod = getBeanClass().getMethod("getItemAt", paramTypes);
			} catch (java.lang.Throwable e) {
				handleException(e);
				indexedReadMethod = findMethod(getBeanClass(), "getItemAt", 1);
			}
			java.lang.reflect.Method indexedWriteMethod = null;
			// If the constructor throws because of the null accessors or a missing getItemAt,
			// control moves to the name-based fallback.
			property = new IndexedPropertyDescriptor("itemAt", readMethod, writeMethod, indexedReadMethod, indexedWriteMethod);
		} catch (java.lang.Throwable e) {
			handleException(e);
			// The name-based form works out the accessor names from itemAt and throws
			// IntrospectionException when it cannot find them, which leaves property null.
			property = new IndexedPropertyDescriptor("itemAt", getBeanClass());
		}
		property.setBound(true);
		// Stores Boolean false under the key ivjDesignTimeProperty. Only code that reads that key
		// uses it.
		property.setValue("ivjDesignTimeProperty", new Boolean(false));
	} catch (java.lang.Throwable t) {
		handleException(t);
	};
	return property;
}
/**
 * Get the property descriptor for the itemCount property
 * @return java.beans.PropertyDescriptor
 */
public java.beans.PropertyDescriptor itemCountPropertyDescriptor() {
	java.beans.PropertyDescriptor property = null;
	try {
		try {
			java.lang.reflect.Method readMethod = null;
			try {
				java.lang.Class[] noTypes = new java.lang.Class[0];
				readMethod = getBeanClass().getMethod("getItemCount", noTypes);
			} catch (java.lang.Throwable e) {
				handleException(e);
				readMethod = findMethod(getBeanClass(), "getItemCount", 0);
			}
			java.lang.reflect.Method writeMethod = null;
			// writeMethod stays null, so itemCount is described as read-only.
			property = new java.beans.PropertyDescriptor("itemCount", readMethod, writeMethod);
		} catch (java.lang.Throwable e) {
			handleException(e);
			property = new java.beans.PropertyDescriptor("itemCount", getBeanClass());
		}
		// Marked bound even though it has no writer, so listeners are told to expect change events
		// when the count changes.
		property.setBound(true);
		property.setValue("ivjDesignTimeProperty", new Boolean(false));
	} catch (java.lang.Throwable t) {
		handleException(t);
	};
	return property;
}
/**
 * Get the property descriptor for the listDataAsArray property
 * @return java.beans.PropertyDescriptor
 */
public java.beans.PropertyDescriptor listDataAsArrayPropertyDescriptor() {
	java.beans.PropertyDescriptor property = null;
	try {
		try {
			java.lang.reflect.Method readMethod = null;
			try {
				java.lang.Class[] noTypes = new java.lang.Class[0];
				readMethod = getBeanClass().getMethod("getListDataAsArray", noTypes);
			} catch (java.lang.Throwable e) {
				handleException(e);
				readMethod = findMethod(getBeanClass(), "getListDataAsArray", 0);
			}
			java.lang.reflect.Method writeMethod = null;
			// Read-only descriptor over getListDataAsArray; no setter is looked up.
			property = new java.beans.PropertyDescriptor("listDataAsArray", readMethod, writeMethod);
		} catch (java.lang.Throwable e) {
			handleException(e);
			property = new java.beans.PropertyDescriptor("listDataAsArray", getBeanClass());
		}
		// Not bound, unlike itemCount, so tools should not expect change events for this view of
		// the data.
		property.setBound(false);
		property.setShortDescription("List items as array");
		property.setValue("ivjDesignTimeProperty", new Boolean(false));
	} catch (java.lang.Throwable t) {
		handleException(t);
	};
	return property;
}
/**
 * Get the property descriptor for the listDataAsIterator property
 * @return java.beans.PropertyDescriptor
 */
public java.beans.PropertyDescriptor listDataAsIteratorPropertyDescriptor() {
	java.beans.PropertyDescriptor property = null;
	try {
		try {
			java.lang.reflect.Method readMethod = null;
			try {
				java.lang.Class[] noTypes = new java.lang.Class[0];
				readMethod = getBeanClass().getMethod("getListDataAsIterator", noTypes);
			} catch (java.lang.Throwable e) {
				handleException(e);
				readMethod = findMethod(getBeanClass(), "getListDataAsIterator", 0);
			}
			java.lang.reflect.Method writeMethod = null;
			// Read-only descriptor over getListDataAsIterator, unbound like the array form.
			property = new java.beans.PropertyDescriptor("listDataAsIterator", readMethod, writeMethod);
		} catch (java.lang.Throwable e) {
			handleException(e);
			property = new java.beans.PropertyDescriptor("listDataAsIterator", getBeanClass());
		}
		property.setBound(false);
		property.setShortDescription("List items as Iterator");
		property.setValue("ivjDesignTimeProperty", new Boolean(false));
	} catch (java.lang.Throwable t) {
		handleException(t);
	};
	return property;
}
/**
 * Get the property descriptor for the listDataAsList property
 * @return java.beans.PropertyDescriptor
 */
public java.beans.PropertyDescriptor listDataAsListPropertyDescriptor() {
	java.beans.PropertyDescriptor property = null;
	try {
		try {
			java.lang.reflect.Method readMethod = null;
			try {
				java.lang.Class[] noTypes = new java.lang.Class[0];
				readMethod = getBeanClass().getMethod("getListDataAsList", noTypes);
			} catch (java.lang.Throwable e) {
				handleException(e);
				readMethod = findMethod(getBeanClass(), "getListDataAsList", 0);
			}
			java.lang.reflect.Method writeMethod = null;
			// Read-only descriptor over getListDataAsList, also unbound.
			property = new java.beans.PropertyDescriptor("listDataAsList", readMethod, writeMethod);
		} catch (java.lang.Throwable e) {
			handleException(e);
			property = new java.beans.PropertyDescriptor("listDataAsList", getBeanClass());
		}
		property.setBound(false);
		property.setShortDescription("List items as List");
		property.setValue("ivjDesignTimeProperty", new Boolean(false));
	} catch (java.lang.Throwable t) {
		handleException(t);
	};
	return property;
}
/**
 * Get the method descriptor for the contentsChanged method
 * @return java.beans.MethodDescriptor
 */
public java.beans.MethodDescriptor listDatacontentsChanged_comsunjavaswingeventListDataEventMethodEventDescriptor() {
	java.beans.MethodDescriptor method = null;
	try {
		java.lang.reflect.Method aMethod = null;
		try {
			java.lang.Class[] paramTypes = new java.lang.Class[1];
			// The event type fills the parameter array first. theClass is then reused for the
			// ListDataListener interface, and contentsChanged is looked up there, because
			// event-set method descriptors describe listener methods, not bean methods.
			java.lang.Class theClass = listDataEventClass;
			if (theClass == null) {
				try {
					theClass = java.lang.Class.forName("javax.swing.event.ListDataEvent");
				} catch (java.lang.ClassNotFoundException ivjExc) {
					throw new java.lang.NoClassDefFoundError(ivjExc.getMessage());
				}
				listDataEventClass = theClass;
			}
			paramTypes[0] = theClass;
			theClass = listDataListenerClass;
			if (theClass == null) {
				try {
					theClass = java.lang.Class.forName("javax.swing.event.ListDataListener");
				} catch (java.lang.ClassNotFoundException ivjExc) {
					throw new java.lang.NoClassDefFoundError(ivjExc.getMessage());
				}
				listDataListenerClass = theClass;
			}
			aMethod = theClass.getMethod("contentsChanged", paramTypes);
		} catch (java.lang.Throwable e) {
			handleException(e);
			// The fallback resolves the listener interface again, because the variable from the
			// try block is out of scope in this catch.
			java.lang.Class theClass = listDataListenerClass;
			if (theClass == null) {
				try {
					theClass = java.lang.Class.forName("javax.swing.event.ListDataListener");
				} catch (java.lang.ClassNotFoundException ivjExc) {
					throw new java.lang.NoClassDefFoundError(ivjExc.getMessage());
				}
				listDataListenerClass = theClass;
			}
			aMethod = findMethod(theClass, "contentsChanged", 1);
		}
		try {
			ParameterDescriptor [] arg0 = new ParameterDescriptor[1];
			arg0[0] = new ParameterDescriptor();
			arg0[0].setName("arg1");
			arg0[0].setDisplayName("e");
			method = new MethodDescriptor(aMethod, arg0);
		} catch (java.lang.Throwable e) {
			handleException(e);
			method = new MethodDescriptor(aMethod);
		}
		method.setShortDescription("It is invoked when the model contents are changed");
	} catch (java.lang.Throwable t) {
		handleException(t);
	};
	return method;
}
/**
 * Get the event set descriptor for the listData event set
 * @return java.beans.EventSetDescriptor
 */
public java.beans.EventSetDescriptor listDataEventSetDescriptor() {
	java.beans.EventSetDescriptor eventSet = null;
	try {
		try {
			// The listener method descriptors go in the order contentsChanged, intervalRemoved,
			// intervalAdded. The name-based fallback below lists them as contentsChanged,
			// intervalAdded, intervalRemoved.
			java.beans.MethodDescriptor[] aMD = new java.beans.MethodDescriptor[3];
			aMD[0] = listDatacontentsChanged_comsunjavaswingeventListDataEventMethodEventDescriptor();
			aMD[1] = listDataintervalRemoved_comsunjavaswingeventListDataEventMethodEventDescriptor();
			aMD[2] = listDataintervalAdded_comsunjavaswingeventListDataEventMethodEventDescriptor();
			java.lang.reflect.Method addListener = null;
			try {
				java.lang.Class[] paramTypes = new java.lang.Class[1];
				java.lang.Class theClass = listDataListenerClass;
				if (theClass == null) {
					try {
						theClass = java.lang.Class.forName("javax.swing.event.ListDataListener");
					} catch (java.lang.ClassNotFoundException ivjExc) {
						throw new java.lang.NoClassDefFoundError(ivjExc.getMessage());
					}
					listDataListenerClass = theClass;
				}
				paramTypes[0] = theClass;
				// The add and remove registration methods are looked up on the bean class, with
				// the listener interface as the parameter type.
				addListener = getBeanClass().getMethod("addListDataListener", paramTypes);
			} catch (java.lang.Throwable e) {
				handleException(e);
				addListener = findMethod(getBeanClass(), "addListDataListener", 1);
			}
			java.lang.reflect.Method removeListener = null;
			try {
				java.lang.Class[] paramTypes = new java.lang.Class[1];
				java.lang.Class theClass = listDataListenerClass;
				if (theClass == null) {
					try {
						theClass = java.lang.Class.forName("javax.swing.event.ListDataListener");
					} catch (java.lang.ClassNotFoundException ivjExc) {
						throw new java.lang.NoClassDefFoundError(ivjExc.getMessage());
					}
					listDataListenerClass = theClass;
				}
				paramTypes[0] = theClass;
				removeListener = getBeanClass().getMethod("removeListDataListener", paramTypes);
			} catch (java.lang.Throwable e) {
				handleException(e);
				removeListener = findMethod(getBeanClass(), "removeListDataListener", 1);
			}
			// The listener class is resolved a third time in this method; normally the lookups
			// above have already cached it.
			java.lang.Class theClass = listDataListenerClass;
			if (theClass == null) {
				try {
					theClass = java.lang.Class.forName("javax.swing.event.ListDataListener");
				} catch (java.lang.ClassNotFoundException ivjExc) {
					throw new java.lang.NoClassDefFoundError(ivjExc.getMessage());
				}
				listDataListenerClass = theClass;
			}
			// The listener type here is the ListDataListener interface, not the bean class. Any
			// exception from this constructor switches to the name-based fallback.
			eventSet = new EventSetDescriptor("listData", theClass, aMD, addListener, removeListener);
		} catch (java.lang.Throwable e) {
			handleException(e);
			String [] aMethodNames = new String[3];
			aMethodNames[0] = "contentsChanged";
			aMethodNames[1] = "intervalAdded";
			aMethodNames[2] = "intervalRemoved";
			java.lang.Class theClass = getBeanClass();
			java.lang.Class listenerClass = listDataListenerClass;
			if (listenerClass == null) {
				try {
					listenerClass = java.lang.Class.forName("javax.swing.event.ListDataListener");
				} catch (java.lang.ClassNotFoundException ivjExc) {
					throw new java.lang.NoClassDefFoundError(ivjExc.getMessage());
				}
				listDataListenerClass = listenerClass;
			}
			// This constructor finds the listener methods on listenerClass and the add and remove
			// methods on the bean class by name alone. It throws IntrospectionException if any are
			// missing, and that reaches the outer catch, returning null.
			eventSet = new java.beans.EventSetDescriptor(theClass, "listData", listenerClass, aMethodNames, "addListDataListener", "removeListDataListener");
		}
		// Applies to whichever descriptor was built, primary or fallback.
		eventSet.setShortDescription("It is fired when any contents of the model are changed ");
	} catch (java.lang.Throwable t) {
		handleException(t);
	};
	return eventSet;
}
/**
 * Get the method descriptor for the intervalAdded method
 * @return java.beans.MethodDescriptor
 */
public java.beans.MethodDescriptor listDataintervalAdded_comsunjavaswingeventListDataEventMethodEventDescriptor() {
	java.beans.MethodDescriptor method = null;
	try {
		java.lang.reflect.Method aMethod = null;
		try {
			// Same steps as the contentsChanged event descriptor: the event type is the parameter,
			// the listener interface is the owner.
			java.lang.Class[] paramTypes = new java.lang.Class[1];
			java.lang.Class theClass = listDataEventClass;
			if (theClass == null) {
				try {
					theClass = java.lang.Class.forName("javax.swing.event.ListDataEvent");
				} catch (java.lang.ClassNotFoundException ivjExc) {
					throw new java.lang.NoClassDefFoundError(ivjExc.getMessage());
				}
				listDataEventClass = theClass;
			}
			paramTypes[0] = theClass;
			theClass = listDataListenerClass;
			if (theClass == null) {
				try {
					theClass = java.lang.Class.forName("javax.swing.event.ListDataListener");
				} catch (java.lang.ClassNotFoundException ivjExc) {
					throw new java.lang.NoClassDefFoundError(ivjExc.getMessage());
				}
				listDataListenerClass = theClass;
			}
			aMethod = theClass.getMethod("intervalAdded", paramTypes);
		} catch (java.lang.Throwable e) {
			handleException(e);
			java.lang.Class theClass = listDataListenerClass;
			if (theClass == null) {
				try {
					theClass = java.lang.Class.forName("javax.swing.event.ListDataListener");
				} catch (java.lang.ClassNotFoundException ivjExc) {
					throw new java.lang.NoClassDefFoundError(ivjExc.getMessage());
				}
				listDataListenerClass = theClass;
			}
			// findMethod searches the listener interface, which declares only one intervalAdded,
			// so the count-only match cannot pick a wrong overload there.
			aMethod = findMethod(theClass, "intervalAdded", 1);
		}
		try {
			ParameterDescriptor [] arg0 = new ParameterDescriptor[1];
			arg0[0] = new ParameterDescriptor();
			arg0[0].setName("arg1");
			arg0[0].setDisplayName("e");
			method = new MethodDescriptor(aMethod, arg0);
		} catch (java.lang.Throwable e) {
			handleException(e);
			method = new MethodDescriptor(aMethod);
		}
		method.setShortDescription("It is invoked when items are added to the model");
	} catch (java.lang.Throwable t) {
		handleException(t);
	};
	return method;
}
/**
 * Get the method descriptor for the intervalRemoved method
 * @return java.beans.MethodDescriptor
 */
public java.beans.MethodDescriptor listDataintervalRemoved_comsunjavaswingeventListDataEventMethodEventDescriptor() {
	java.beans.MethodDescriptor method = null;
	try {
		java.lang.reflect.Method aMethod = null;
		try {
			// Same steps as the other two listener-method factories, for intervalRemoved.
			java.lang.Class[] paramTypes = new java.lang.Class[1];
			java.lang.Class theClass = listDataEventClass;
			if (theClass == null) {
				try {
					theClass = java.lang.Class.forName("javax.swing.event.ListDataEvent");
				} catch (java.lang.ClassNotFoundException ivjExc) {
					throw new java.lang.NoClassDefFoundError(ivjExc.getMessage());
				}
				listDataEventClass = theClass;
			}
			paramTypes[0] = theClass;
			theClass = listDataListenerClass;
			if (theClass == null) {
				try {
					theClass = java.lang.Class.forName("javax.swing.event.ListDataListener");
				} catch (java.lang.ClassNotFoundException ivjExc) {
					throw new java.lang.NoClassDefFoundError(ivjExc.getMessage());
				}
				listDataListenerClass = theClass;
			}
			aMethod = theClass.getMethod("intervalRemoved", paramTypes);
		} catch (java.lang.Throwable e) {
			handleException(e);
			java.lang.Class theClass = listDataListenerClass;
			if (theClass == null) {
				try {
					theClass = java.lang.Class.forName("javax.swing.event.ListDataListener");
				} catch (java.lang.ClassNotFoundException ivjExc) {
					throw new java.lang.NoClassDefFoundError(ivjExc.getMessage());
				}
				listDataListenerClass = theClass;
			}
			// The count-only fallback on the listener interface, as for intervalAdded.
			aMethod = findMethod(theClass, "intervalRemoved", 1);
		}
		try {
			ParameterDescriptor [] arg0 = new ParameterDescriptor[1];
			arg0[0] = new ParameterDescriptor();
			arg0[0].setName("arg1");
			arg0[0].setDisplayName("e");
			method = new MethodDescriptor(aMethod, arg0);
		} catch (java.lang.Throwable e) {
			handleException(e);
			method = new MethodDescriptor(aMethod);
		}
		method.setShortDescription("It is invoked when items are removed from the model");
	} catch (java.lang.Throwable t) {
		handleException(t);
	};
	return method;
}
/**
 * Get the property descriptor for the model property
 * @return java.beans.PropertyDescriptor
 */
public java.beans.PropertyDescriptor modelPropertyDescriptor() {
	java.beans.PropertyDescriptor property = null;
	try {
		try {
			java.lang.reflect.Method readMethod = null;
			try {
				java.lang.Class[] noTypes = new java.lang.Class[0];
				// Reader first, then writer; each one falls back separately, so a missing setter
				// does not discard a reader that was found.
				readMethod = getBeanClass().getMethod("getModel", noTypes);
			} catch (java.lang.Throwable e) {
				handleException(e);
				readMethod = findMethod(getBeanClass(), "getModel", 0);
			}
			java.lang.reflect.Method writeMethod = null;
			try {
				java.lang.Class[] paramTypes = new java.lang.Class[1];
				java.lang.Class theClass = listModelClass;
				if (theClass == null) {
					try {
						theClass = java.lang.Class.forName("javax.swing.ListModel");
					} catch (java.lang.ClassNotFoundException ivjExc) {
						throw new java.lang.NoClassDefFoundError(ivjExc.getMessage());
					}
					listModelClass = theClass;
				}
				paramTypes[0] = theClass;
				// The writer takes the ListModel interface, so a setModel overload with another
				// parameter type could only be reached through the count fallback.
				writeMethod = getBeanClass().getMethod("setModel", paramTypes);
			} catch (java.lang.Throwable e) {
				handleException(e);
				writeMethod = findMethod(getBeanClass(), "setModel", 1);
			}
			property = new java.beans.PropertyDescriptor("model", readMethod, writeMethod);
		} catch (java.lang.Throwable e) {
			handleException(e);
			property = new java.beans.PropertyDescriptor("model", getBeanClass());
		}
		property.setBound(true);
		property.setShortDescription("List model providing list of items");
		property.setValue("preferred", new Boolean(true));
		// Of the properties here, model is the only one that stores true under
		// ivjDesignTimeProperty. selectedIndex and aboutThisBean set no value for that key.
		property.setValue("ivjDesignTimeProperty", new Boolean(true));
	} catch (java.lang.Throwable t) {
		handleException(t);
	};
	return property;
}
/**
 * Get the method descriptor for the removeAllItems method
 * @return java.beans.MethodDescriptor
 */
public java.beans.MethodDescriptor removeAllItemsMethodDescriptor() {
	java.beans.MethodDescriptor method = null;
	try {
		java.lang.reflect.Method aMethod = null;
		try {
			java.lang.Class[] noTypes = new java.lang.Class[0];
			// Zero-argument lookup; the descriptor gets a description but no flags.
			aMethod = getBeanClass().getMethod("removeAllItems", noTypes);
		} catch (java.lang.Throwable e) {
			handleException(e);
			aMethod = findMethod(getBeanClass(), "removeAllItems", 0);
		}
		try {
			ParameterDescriptor [] arg0 = new ParameterDescriptor[0];
			method = new MethodDescriptor(aMethod, arg0);
		} catch (java.lang.Throwable e) {
			handleException(e);
			method = new MethodDescriptor(aMethod);
		}
		method.setShortDescription("Removes all items from the list");
	} catch (java.lang.Throwable t) {
		handleException(t);
	};
	return method;
}
/**
 * Get the method descriptor for the removeItem method
 * @return java.beans.MethodDescriptor
 */
public java.beans.MethodDescriptor removeItem_javalangObjectMethodDescriptor() {
	java.beans.MethodDescriptor method = null;
	try {
		java.lang.reflect.Method aMethod = null;
		try {
			java.lang.Class[] paramTypes = new java.lang.Class[1];
			java.lang.Class theClass = objectClass;
			if (theClass == null) {
				try {
					theClass = java.lang.Class.forName("java.lang.Object");
				} catch (java.lang.ClassNotFoundException ivjExc) {
					throw new java.lang.NoClassDefFoundError(ivjExc.getMessage());
				}
				objectClass = theClass;
			}
			paramTypes[0] = theClass;
			// Exact lookup of removeItem(Object). The fallback accepts any one-argument
			// removeItem.
			aMethod = getBeanClass().getMethod("removeItem", paramTypes);
		} catch (java.lang.Throwable e) {
			handleException(e);
			aMethod = findMethod(getBeanClass(), "removeItem", 1);
		}
		try {
			ParameterDescriptor [] arg0 = new ParameterDescriptor[1];
			arg0[0] = new ParameterDescriptor();
			arg0[0].setName("arg1");
			arg0[0].setDisplayName("anObject");
			method = new MethodDescriptor(aMethod, arg0);
		} catch (java.lang.Throwable e) {
			handleException(e);
			method = new MethodDescriptor(aMethod);
		}
		method.setShortDescription("Removes an item from the list");
	} catch (java.lang.Throwable t) {
		handleException(t);
	};
	return method;
}
/**
 * Get the method descriptor for the removeItemAt method
 * @return java.beans.MethodDescriptor
 */
public java.beans.MethodDescriptor removeItemAt_intMethodDescriptor() {
	java.beans.MethodDescriptor method = null;
	try {
		java.lang.reflect.Method aMethod = null;
		try {
			java.lang.Class[] paramTypes = new java.lang.Class[1];
			paramTypes[0] = int.class;
			// int index parameter via int.class. The count-only fallback could also match another
			// one-argument removeItemAt overload.
			aMethod = getBeanClass().getMethod("removeItemAt", paramTypes);
		} catch (java.lang.Throwable e) {
			handleException(e);
			aMethod = findMethod(getBeanClass(), "removeItemAt", 1);
		}
		try {
			ParameterDescriptor [] arg0 = new ParameterDescriptor[1];
			arg0[0] = new ParameterDescriptor();
			arg0[0].setName("arg1");
			arg0[0].setDisplayName("anIndex");
			method = new MethodDescriptor(aMethod, arg0);
		} catch (java.lang.Throwable e) {
			handleException(e);
			method = new MethodDescriptor(aMethod);
		}
		method.setShortDescription("Removes an item according to the index");
	} catch (java.lang.Throwable t) {
		handleException(t);
	};
	return method;
}
/**
 * Get the method descriptor for the removeListDataListener method
 * @return java.beans.MethodDescriptor
 */
public java.beans.MethodDescriptor removeListDataListener_comsunjavaswingeventListDataListenerMethodDescriptor() {
	java.beans.MethodDescriptor method = null;
	try {
		java.lang.reflect.Method aMethod = null;
		try {
			java.lang.Class[] paramTypes = new java.lang.Class[1];
			java.lang.Class theClass = listDataListenerClass;
			if (theClass == null) {
				try {
					theClass = java.lang.Class.forName("javax.swing.event.ListDataListener");
				} catch (java.lang.ClassNotFoundException ivjExc) {
					throw new java.lang.NoClassDefFoundError(ivjExc.getMessage());
				}
				listDataListenerClass = theClass;
			}
			paramTypes[0] = theClass;
			// Counterpart of addListDataListener, resolved with the same cached interface and
			// marked expert in the same way.
			aMethod = getBeanClass().getMethod("removeListDataListener", paramTypes);
		} catch (java.lang.Throwable e) {
			handleException(e);
			aMethod = findMethod(getBeanClass(), "removeListDataListener", 1);
		}
		try {
			ParameterDescriptor [] arg0 = new ParameterDescriptor[1];
			arg0[0] = new ParameterDescriptor();
			arg0[0].setName("arg1");
			arg0[0].setDisplayName("l");
			method = new MethodDescriptor(aMethod, arg0);
		} catch (java.lang.Throwable e) {
			handleException(e);
			method = new MethodDescriptor(aMethod);
		}
		method.setShortDescription("Removes a listener from the listener list");
		method.setExpert(true);
	} catch (java.lang.Throwable t) {
		handleException(t);
	};
	return method;
}
/**
 * Get the property descriptor for the selectedIndex property
 * @return java.beans.PropertyDescriptor
 */
public java.beans.PropertyDescriptor selectedIndexPropertyDescriptor() {
	java.beans.PropertyDescriptor property = null;
	try {
		try {
			java.lang.reflect.Method readMethod = null;
			try {
				java.lang.Class[] noTypes = new java.lang.Class[0];
				readMethod = getBeanClass().getMethod("getSelectedIndex", noTypes);
			} catch (java.lang.Throwable e) {
				handleException(e);
				readMethod = findMethod(getBeanClass(), "getSelectedIndex", 0);
			}
			java.lang.reflect.Method writeMethod = null;
			try {
				java.lang.Class[] paramTypes = new java.lang.Class[1];
				paramTypes[0] = int.class;
				// The setter takes a primitive int, so int.class is used directly.
				writeMethod = getBeanClass().getMethod("setSelectedIndex", paramTypes);
			} catch (java.lang.Throwable e) {
				handleException(e);
				writeMethod = findMethod(getBeanClass(), "setSelectedIndex", 1);
			}
			property = new java.beans.PropertyDescriptor("selectedIndex", readMethod, writeMethod);
		} catch (java.lang.Throwable e) {
			handleException(e);
			property = new java.beans.PropertyDescriptor("selectedIndex", getBeanClass());
		}
		property.setBound(true);
		// Describes the first selected item's index, and the property is marked bound and
		// preferred.
		property.setShortDescription("The index of the first selected item");
		property.setValue("preferred", new Boolean(true));
	} catch (java.lang.Throwable t) {
		handleException(t);
	};
	return property;
}
/**
 * Get the property descriptor for the selectedIndices property
 * @return java.beans.PropertyDescriptor
 */
public java.beans.PropertyDescriptor selectedIndicesPropertyDescriptor() {
	java.beans.PropertyDescriptor property = null;
	try {
		try {
			java.lang.reflect.Method readMethod = null;
			try {
				java.lang.Class[] noTypes = new java.lang.Class[0];
				readMethod = getBeanClass().getMethod("getSelectedIndices", noTypes);
			} catch (java.lang.Throwable e) {
				handleException(e);
				readMethod = findMethod(getBeanClass(), "getSelectedIndices", 0);
			}
			java.lang.reflect.Method writeMethod = null;
			try {
				java.lang.Class[] paramTypes = new java.lang.Class[1];
				java.lang.Class theClass = intArrayClass;
				if (theClass == null) {
					try {
						// Loads the int[] class by its binary name, as set up in the cache field
						// declarations.
						theClass = java.lang.Class.forName("[I");
					} catch (java.lang.ClassNotFoundException ivjExc) {
						throw new java.lang.NoClassDefFoundError(ivjExc.getMessage());
					}
					intArrayClass = theClass;
				}
				paramTypes[0] = theClass;
				writeMethod = getBeanClass().getMethod("setSelectedIndices", paramTypes);
			} catch (java.lang.Throwable e) {
				handleException(e);
				writeMethod = findMethod(getBeanClass(), "setSelectedIndices", 1);
			}
			property = new java.beans.PropertyDescriptor("selectedIndices", readMethod, writeMethod);
		} catch (java.lang.Throwable e) {
			handleException(e);
			property = new java.beans.PropertyDescriptor("selectedIndices", getBeanClass());
		}
		property.setBound(false);
		// If the editor class cannot be loaded, the outer catch is reached before setExpert and
		// the ivjDesignTimeProperty value. The returned descriptor then carries bound false but
		// neither of those.
		property.setPropertyEditorClass(Class.forName("com.ibm.easyswing.editors.UneditablePropertyEditor"));
		property.setExpert(true);
		property.setValue("ivjDesignTimeProperty", new Boolean(false));
	} catch (java.lang.Throwable t) {
		handleException(t);
	};
	return property;
}
/**
 * Get the property descriptor for the selectedValue property
 * @return java.beans.PropertyDescriptor
 */
public java.beans.PropertyDescriptor selectedValuePropertyDescriptor() {
	java.beans.PropertyDescriptor property = null;
	try {
		try {
			java.lang.reflect.Method readMethod = null;
			try {
				java.lang.Class[] noTypes = new java.lang.Class[0];
				readMethod = getBeanClass().getMethod("getSelectedValue", noTypes);
			} catch (java.lang.Throwable e) {
				handleException(e);
				readMethod = findMethod(getBeanClass(), "getSelectedValue", 0);
			}
			java.lang.reflect.Method writeMethod = null;
			// Read-only, with no setter lookup, yet marked bound below so selection changes are
			// reported.
			property = new java.beans.PropertyDescriptor("selectedValue", readMethod, writeMethod);
		} catch (java.lang.Throwable e) {
			handleException(e);
			property = new java.beans.PropertyDescriptor("selectedValue", getBeanClass());
		}
		property.setBound(true);
		property.setShortDescription("Gets a value selected in the list");
		property.setValue("preferred", new Boolean(true));
		property.setValue("ivjDesignTimeProperty", new Boolean(false));
	} catch (java.lang.Throwable t) {
		handleException(t);
	};
	return property;
}
/**
 * Get the property descriptor for the selectedValues property
 * @return java.beans.PropertyDescriptor
 */
public java.beans.PropertyDescriptor selectedValuesPropertyDescriptor() {
	java.beans.PropertyDescriptor property = null;
	try {
		try {
			java.lang.reflect.Method readMethod = null;
			try {
				java.lang.Class[] noTypes = new java.lang.Class[0];
				readMethod = getBeanClass().getMethod("getSelectedValues", noTypes);
			} catch (java.lang.Throwable e) {
				handleException(e);
				readMethod = findMethod(getBeanClass(), "getSelectedValues", 0);
			}
			java.lang.reflect.Method writeMethod = null;
			// Read-only and unbound, unlike the single selectedValue.
			property = new java.beans.PropertyDescriptor("selectedValues", readMethod, writeMethod);
		} catch (java.lang.Throwable e) {
			handleException(e);
			property = new java.beans.PropertyDescriptor("selectedValues", getBeanClass());
		}
		property.setBound(false);
		property.setShortDescription("Values selected in the list");
		property.setValue("ivjDesignTimeProperty", new Boolean(false));
	} catch (java.lang.Throwable t) {
		handleException(t);
	};
	return property;
}
/**
 * Get the method descriptor for the setAboutThisBean method
 * @return java.beans.MethodDescriptor
 */
public java.beans.MethodDescriptor setAboutThisBean_javalangStringMethodDescriptor() {
	java.beans.MethodDescriptor method = null;
	try {
		java.lang.reflect.Method aMethod = null;
		try {
			java.lang.Class[] paramTypes = new java.lang.Class[1];
			java.lang.Class theClass = stringClass;
			if (theClass == null) {
				try {
					theClass = java.lang.Class.forName("java.lang.String");
				} catch (java.lang.ClassNotFoundException ivjExc) {
					throw new java.lang.NoClassDefFoundError(ivjExc.getMessage());
				}
				stringClass = theClass;
			}
			paramTypes[0] = theClass;
			// Resolves setAboutThisBean(String), the same writer used by
			// aboutThisBeanPropertyDescriptor.
			aMethod = getBeanClass().getMethod("setAboutThisBean", paramTypes);
		} catch (java.lang.Throwable e) {
			handleException(e);
			aMethod = findMethod(getBeanClass(), "setAboutThisBean", 1);
		}
		try {
			ParameterDescriptor [] arg0 = new ParameterDescriptor[1];
			arg0[0] = new ParameterDescriptor();
			arg0[0].setName("arg1");
			arg0[0].setDisplayName("s");
			method = new MethodDescriptor(aMethod, arg0);
		} catch (java.lang.Throwable e) {
			handleException(e);
			method = new MethodDescriptor(aMethod);
		}
		method.setShortDescription("It is used by the aboutThisBean property editor");
		// Hidden like getAboutThisBean; both accessors are meant for the editor, not for people.
		method.setHidden(true);
	} catch (java.lang.Throwable t) {
		handleException(t);
	};
	return method;
}
/**
 * Get the method descriptor for the setElementAt method
 * @return java.beans.MethodDescriptor
 */
public java.beans.MethodDescriptor setElementAt_javalangObject_intMethodDescriptor() {
	java.beans.MethodDescriptor method = null;
	try {
		java.lang.reflect.Method aMethod = null;
		try {
			java.lang.Class[] paramTypes = new java.lang.Class[2];
			java.lang.Class theClass = objectClass;
			if (theClass == null) {
				try {
					theClass = java.lang.Class.forName("java.lang.Object");
				} catch (java.lang.ClassNotFoundException ivjExc) {
					throw new java.lang.NoClassDefFoundError(ivjExc.getMessage());
				}
				objectClass = theClass;
			}
			paramTypes[0] = theClass;
			paramTypes[1] = int.class;
			// Object then int, in the same order as insertItemAt; the fallback only requires two
			// parameters.
			aMethod = getBeanClass().getMethod("setElementAt", paramTypes);
		} catch (java.lang.Throwable e) {
			handleException(e);
			aMethod = findMethod(getBeanClass(), "setElementAt", 2);
		}
		try {
			ParameterDescriptor [] arg0 = new ParameterDescriptor[2];
			arg0[0] = new ParameterDescriptor();
			arg0[0].setName("arg1");
			arg0[0].setDisplayName("anObject");
			arg0[1] = new ParameterDescriptor();
			arg0[1].setName("arg2");
			arg0[1].setDisplayName("index");
			method = new MethodDescriptor(aMethod, arg0);
		} catch (java.lang.Throwable e) {
			handleException(e);
			method = new MethodDescriptor(aMethod);
		}
		method.setShortDescription("Sets a list item at the specified index");
	} catch (java.lang.Throwable t) {
		handleException(t);
	};
	return method;
}
/**
 * Get the method descriptor for the setListData method
 * @return java.beans.MethodDescriptor
 */
public java.beans.MethodDescriptor setListData_javalangObject__MethodDescriptor() {
	java.beans.MethodDescriptor method = null;
	try {
		java.lang.reflect.Method aMethod = null;
		try {
			java.lang.Class[] paramTypes = new java.lang.Class[1];
			java.lang.Class theClass = objectArrayClass;
			if (theClass == null) {
				try {
					// Loads the Object[] class by its binary name so the exact lookup picks the
					// array overload.
					theClass = java.lang.Class.forName("[Ljava.lang.Object;");
				} catch (java.lang.ClassNotFoundException ivjExc) {
					throw new java.lang.NoClassDefFoundError(ivjExc.getMessage());
				}
				objectArrayClass = theClass;
			}
			paramTypes[0] = theClass;
			aMethod = getBeanClass().getMethod("setListData", paramTypes);
		} catch (java.lang.Throwable e) {
			handleException(e);
			// The count fallback cannot tell the three one-argument setListData overloads apart,
			// so here it may return the Iterator or List form.
			aMethod = findMethod(getBeanClass(), "setListData", 1);
		}
		try {
			ParameterDescriptor [] arg0 = new ParameterDescriptor[1];
			arg0[0] = new ParameterDescriptor();
			arg0[0].setName("arg1");
			arg0[0].setDisplayName("listData");
			method = new MethodDescriptor(aMethod, arg0);
		} catch (java.lang.Throwable e) {
			handleException(e);
			method = new MethodDescriptor(aMethod);
		}
		// The display name includes the parameter type, so tools show this overload apart from the
		// List form.
		method.setDisplayName("setListData(Object[])");
		method.setShortDescription("Sets list items from specified Object array");
	} catch (java.lang.Throwable t) {
		handleException(t);
	};
	return method;
}
/**
 * Get the method descriptor for the setListData method
 * @return java.beans.MethodDescriptor
 */
public java.beans.MethodDescriptor setListData_javautilIteratorMethodDescriptor() {
	java.beans.MethodDescriptor method = null;
	try {
		java.lang.reflect.Method aMethod = null;
		try {
			java.lang.Class[] paramTypes = new java.lang.Class[1];
			java.lang.Class theClass = iteratorClass;
			if (theClass == null) {
				try {
					theClass = java.lang.Class.forName("java.util.Iterator");
				} catch (java.lang.ClassNotFoundException ivjExc) {
					throw new java.lang.NoClassDefFoundError(ivjExc.getMessage());
				}
				iteratorClass = theClass;
			}
			paramTypes[0] = theClass;
			// Exact lookup of setListData(Iterator). No display name is set below, so this
			// overload shows under the plain method name.
			aMethod = getBeanClass().getMethod("setListData", paramTypes);
		} catch (java.lang.Throwable e) {
			handleException(e);
			aMethod = findMethod(getBeanClass(), "setListData", 1);
		}
		try {
			ParameterDescriptor [] arg0 = new ParameterDescriptor[1];
			arg0[0] = new ParameterDescriptor();
			arg0[0].setName("arg1");
			arg0[0].setDisplayName("data");
			method = new MethodDescriptor(aMethod, arg0);
		} catch (java.lang.Throwable e) {
			handleException(e);
			method = new MethodDescriptor(aMethod);
		}
		method.setShortDescription("Sets list items from specified Iterator");
	} catch (java.lang.Throwable t) {
		handleException(t);
	};
	return method;
}
/**
 * Get the method descriptor for the setListData method
 * @return java.beans.MethodDescriptor
 */
public java.beans.MethodDescriptor setListData_javautilListMethodDescriptor() {
	java.beans.MethodDescriptor method = null;
	try {
		java.lang.reflect.Method aMethod = null;
		try {
			java.lang.Class[] paramTypes = new java.lang.Class[1];
			java.lang.Class theClass = listClass;
			if (theClass == null) {
				try {
					theClass = java.lang.Class.forName("java.util.List");
				} catch (java.lang.ClassNotFoundException ivjExc) {
					throw new java.lang.NoClassDefFoundError(ivjExc.getMessage());
				}
				listClass = theClass;
			}
			paramTypes[0] = theClass;
			// Exact lookup of setListData(List); its display name is set to setListData(List)
			// below.
			aMethod = getBeanClass().getMethod("setListData", paramTypes);
		} catch (java.lang.Throwable e) {
			handleException(e);
			aMethod = findMethod(getBeanClass(), "setListData", 1);
		}
		try {
			ParameterDescriptor [] arg0 = new ParameterDescriptor[1];
			arg0[0] = new ParameterDescriptor();
			arg0[0].setName("arg1");
			arg0[0].setDisplayName("listData");
			method = new MethodDescriptor(aMethod, arg0);
		} catch (java.lang.Throwable e) {
			handleException(e);
			method = new MethodDescriptor(aMethod);
		}
		method.setDisplayName("setListData(List)");
		method.setShortDescription("Sets list items from specified List");
	} catch (java.lang.Throwable t) {
		handleException(t);
	};
	return method;
}
/**
 * Get the method descriptor for the valueChanged method
 * @return java.beans.MethodDescriptor
 */
public java.beans.MethodDescriptor valueChanged_comsunjavaswingeventListSelectionEventMethodDescriptor() {
	java.beans.MethodDescriptor method = null;
	try {
		java.lang.reflect.Method aMethod = null;
		try {
			java.lang.Class[] paramTypes = new java.lang.Class[1];
			java.lang.Class theClass = listSelectionEventClass;
			if (theClass == null) {
				try {
					theClass = java.lang.Class.forName("javax.swing.event.ListSelectionEvent");
				} catch (java.lang.ClassNotFoundException ivjExc) {
					throw new java.lang.NoClassDefFoundError(ivjExc.getMessage());
				}
				listSelectionEventClass = theClass;
			}
			paramTypes[0] = theClass;
			// Resolves valueChanged(ListSelectionEvent) on the bean class. No description or flags
			// are added afterwards.
			aMethod = getBeanClass().getMethod("valueChanged", paramTypes);
		} catch (java.lang.Throwable e) {
			handleException(e);
			aMethod = findMethod(getBeanClass(), "valueChanged", 1);
		}
		try {
			ParameterDescriptor [] arg0 = new ParameterDescriptor[1];
			arg0[0] = new ParameterDescriptor();
			arg0[0].setName("arg1");
			arg0[0].setDisplayName("e");
			method = new MethodDescriptor(aMethod, arg0);
		} catch (java.lang.Throwable e) {
			handleException(e);
			method = new MethodDescriptor(aMethod);
		}
	} catch (java.lang.Throwable t) {
		handleException(t);
	};
	return method;
}
}
