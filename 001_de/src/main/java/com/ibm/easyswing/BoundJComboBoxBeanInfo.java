/*
 * Supplies JavaBeans introspection metadata for the BoundJComboBox bean: its properties, its
 * public methods, the listData event set, its icons and a chained superclass BeanInfo.
 * getPropertyDescriptors, getMethodDescriptors and getEventSetDescriptors each build their array
 * by calling one factory method per feature. Each factory looks up the reflective Method by exact
 * signature, on the bean class or, for event methods, on ListDataListener. If that fails it falls
 * back to a name-and-parameter-count search through findMethod, then wraps the result in a
 * descriptor and sets display attributes. Parameter and bean classes are loaded with Class.forName
 * and cached in static fields that all factories share. Every factory catches Throwable and hands
 * it to handleException, which discards it, so a failing factory returns null or a partly
 * configured descriptor instead of throwing.
 */
package com.ibm.easyswing;

import java.awt.Image;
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
 * Extends SimpleBeanInfo, so any BeanInfo query not overridden here keeps the SimpleBeanInfo
 * default of null. getIcon relies on the loadImage helper inherited from that class.
 */
public class BoundJComboBoxBeanInfo extends SimpleBeanInfo {
// Lazily resolved class references
static java.lang.Class listDataListenerClass;
/**
 * Cached Class for ListDataEvent, the single parameter type of contentsChanged, intervalAdded and
 * intervalRemoved.
 */
static java.lang.Class listDataEventClass;
/**
 * Cached bean class. getBeanClass and getBeanDescriptor both fill and read it.
 */
static java.lang.Class boundJComboBoxClass;
/**
 * Cached String class, the parameter type of setAboutThisBean.
 */
static java.lang.Class stringClass;
/**
 * Cached Object class, the parameter type of addItem and setSelectedItem.
 */
static java.lang.Class objectClass;
/**
 * Cached ComboBoxModel class, the parameter type of setModel in modelPropertyDescriptor.
 */
static java.lang.Class comboBoxModelClass;
static java.lang.Class unusedClass;
/**
 * Cached Object[] class. It is loaded by its JVM binary name because Class.forName cannot take
 * source syntax such as "Object[]".
 */
static java.lang.Class objectArrayClass;
/**
 * Cached classes for the Enumeration, Iterator and Vector overloads of setListData. Each one lets
 * getMethod choose one specific overload.
 */
static java.lang.Class enumerationClass;
static java.lang.Class iteratorClass;
static java.lang.Class vectorClass;

/**
 * Builds the MethodDescriptor for the bean's addListDataListener(ListDataListener). It first asks
 * for the exact signature and only then falls back to a match by name and parameter count. The
 * parameter gets the programmatic name "arg1" and the display name "l".
 */
public MethodDescriptor addListDataListener_comsunjavaswingeventListDataListenerMethodDescriptor() {
	MethodDescriptor mdesc = null;
	try {
		Method method = null;

		try {
			Class[] params = new Class[1];
			Class cls0 = listDataListenerClass;
			if (cls0 == null) {
				try {
					// A missing class is rethrown as NoClassDefFoundError. It is still a
					// Throwable, so the catch below takes it and switches to the findMethod
					// fallback.
					cls0 = Class.forName("javax.swing.event.ListDataListener");
				} catch (ClassNotFoundException exc) {
					throw new NoClassDefFoundError(exc.getMessage());
				}
				listDataListenerClass = cls0;
			}
			params[0] = cls0;

			// getMethod searches public methods only, inherited ones included, and throws
			// NoSuchMethodException when the exact parameter list is absent.
			method = getBeanClass().getMethod("addListDataListener", params);
		} catch (Throwable exc) {
			handleException(exc);
			// Fallback: the first public method named addListDataListener that has one parameter,
			// or null if there is none.
			method = findMethod(getBeanClass(), "addListDataListener", 1);
		}

		try {
			ParameterDescriptor[] params = new ParameterDescriptor[1];
			params[0] = new ParameterDescriptor();
			params[0].setName("arg1");
			params[0].setDisplayName("l");

			// Attaching ParameterDescriptors adds display names for the arguments. If this
			// constructor throws, the next catch builds a descriptor without parameter info.
			mdesc = new MethodDescriptor(method, params);
		} catch (Throwable exc) {
			handleException(exc);
			mdesc = new MethodDescriptor(method);
		}

		// attribute MethodDescriptor
		mdesc.setShortDescription("Adds a ListDataEvent listener");
		// Marks the method as expert, the standard FeatureDescriptor flag that lets tools separate
		// it from ordinary features.
		mdesc.setExpert(true);
	} catch (Throwable exc) {
		handleException(exc);
	}

	return mdesc;
}

/**
 * Builds the descriptor for a contentsChanged(ListDataEvent) method looked up on the bean class
 * itself, not on the listener interface. Its parameter display name is "e".
 */
public MethodDescriptor contentsChanged_comsunjavaswingeventListDataEventMethodDescriptor() {
	MethodDescriptor mdesc = null;
	try {
		Method method = null;

		try {
			Class[] params = new Class[1];
			Class cls0 = listDataEventClass;
			if (cls0 == null) {
				try {
					cls0 = Class.forName("javax.swing.event.ListDataEvent");
				} catch (ClassNotFoundException exc) {
					throw new NoClassDefFoundError(exc.getMessage());
				}
				listDataEventClass = cls0;
			}
			params[0] = cls0;

			// If the bean class has no public contentsChanged(ListDataEvent), the fallback below
			// takes any public one-argument contentsChanged.
			method = getBeanClass().getMethod("contentsChanged", params);
		} catch (Throwable exc) {
			handleException(exc);
			method = findMethod(getBeanClass(), "contentsChanged", 1);
		}

		try {
			ParameterDescriptor[] params = new ParameterDescriptor[1];
			params[0] = new ParameterDescriptor();
			params[0].setName("arg1");
			params[0].setDisplayName("e");

			mdesc = new MethodDescriptor(method, params);
		} catch (Throwable exc) {
			handleException(exc);
			mdesc = new MethodDescriptor(method);
		}

		// attribute MethodDescriptor
		mdesc.setShortDescription("Invokes when the contents of the combo box are changed");
	} catch (Throwable exc) {
		handleException(exc);
	}

	return mdesc;
}

/**
 * Finds a public method by name and parameter count, or returns null.
 */
public static Method findMethod(Class cls, String methodName, int args) {
	// Scans cls.getMethods(), which holds public methods including inherited ones, and returns the
	// first whose name and parameter count both match. The JDK does not fix the order of that
	// array. So for a name with several overloads of the same arity, such as setListData with
	// Object[], Enumeration, Iterator and Vector, which one comes back is not fixed. No match, or
	// any Throwable such as a null cls, yields null.
	try {
		Method methodList[] = cls.getMethods();
		for (int i = 0; i < methodList.length; i++) {
			Method m = methodList[i];
			// Compares the count first so the name comparison runs only on candidates with the
			// right arity.
			if (m.getParameterTypes().length == args && m.getName().equals(methodName))
				return m;
		}
		return null;
	} catch (Throwable exc) {
		return null;
	}
}

/**
 * Return the BeanInfos of our superclass
 */
public BeanInfo[] getAdditionalBeanInfo() {
	// Returns the BeanInfo of BoundJComboBox's superclass so the Introspector also reports
	// inherited features, or null when there is none to add.
	BeanInfo superBi = null;
	Class superCls;
	try {
		// The superclass is taken from getBeanDescriptor. If that returned null, the resulting
		// NullPointerException lands here and no additional BeanInfo is reported.
		superCls = getBeanDescriptor().getBeanClass().getSuperclass();
	} catch (Throwable exc) {
		return null;
	}
	try {
		// An IntrospectionException for the superclass is dropped and superBi stays null, which
		// leads to the null return below.
		superBi = Introspector.getBeanInfo(superCls);
	} catch (IntrospectionException ex) {
	}
	// Wraps the single superclass BeanInfo in a one-element array.
	if (superBi != null) {
		BeanInfo result[] = new BeanInfo[1];
		result[0] = superBi;
		return result;
	}
	return null;
}


/**
 * Loads BoundJComboBox once and caches it in boundJComboBoxClass. Every factory calls this, some
 * more than once per descriptor. A load failure surfaces as NoClassDefFoundError, which the
 * factories catch.
 */
public static java.lang.Class getBeanClass() {
	java.lang.Class cls = boundJComboBoxClass;
	if (cls == null) {
		try {
			cls = Class.forName("com.ibm.easyswing.BoundJComboBox");
		} catch (ClassNotFoundException exc) {
			throw new NoClassDefFoundError(exc.getMessage());
		}
		boundJComboBoxClass = cls;
	}
	return cls;
}

/**
 * Must name the same class that getBeanClass and getBeanDescriptor load. If the bean is renamed,
 * all three literals have to change together.
 */
public static java.lang.String getBeanClassName() {
	return "com.ibm.easyswing.BoundJComboBox";
}

/**
 * Returns the bean descriptor.
 */
public BeanDescriptor getBeanDescriptor() {
	// Returns null if the descriptor cannot be built, for example when the bean class cannot be
	// loaded. getAdditionalBeanInfo then reports no superclass.
	BeanDescriptor bd = null;
	try {
		// Repeats the cached-load logic of getBeanClass rather than calling it, but reads and
		// writes the same cache field.
		java.lang.Class cls0 = boundJComboBoxClass;
		if (cls0 == null) {
			try {
				cls0 = Class.forName("com.ibm.easyswing.BoundJComboBox");
			} catch (ClassNotFoundException exc) {
				throw new NoClassDefFoundError(exc.getMessage());
			}
			boundJComboBoxClass = cls0;
		}

		bd = new BeanDescriptor(cls0);
		// The display name is the simple class name. The short description below is the fully
		// qualified name.
		bd.setDisplayName("BoundJComboBox");

		bd.setShortDescription("com.ibm.easyswing.BoundJComboBox");
	} catch (Throwable exc) {
	}
	return bd;
}

/**
 * Returns an image of the icon or null if there is none for the given kind.
 */
public Image getIcon(int iconKind) {
	// Loads a classpath image resource for each of the four standard icon kinds.
	// SimpleBeanInfo.loadImage returns null when the resource cannot be read, and any other
	// iconKind also yields null. The four constants are distinct, so at most one branch assigns
	// img.
	Image img = null;

	if (iconKind == BeanInfo.ICON_COLOR_16x16)
		img = loadImage("/com/ibm/easyswing/images/BoundJComboBoxColor16.gif");

	if (iconKind == BeanInfo.ICON_MONO_16x16)
		img = loadImage("/com/ibm/easyswing/images/BoundJComboBoxMono16.gif");

	if (iconKind == BeanInfo.ICON_COLOR_32x32)
		img = loadImage("/com/ibm/easyswing/images/BoundJComboBoxColor32.gif");

	if (iconKind == BeanInfo.ICON_MONO_32x32)
		img = loadImage("/com/ibm/easyswing/images/BoundJComboBoxMono32.gif");

	return img;
}

/**
 * Exceptions are deliberately ignored.
 */
private void handleException(Throwable aThrowable) {}

/**
 * Builds the descriptor for contentsChanged(ListDataEvent) as declared on the ListDataListener
 * interface, for use inside an event set. Unlike the other event-method factories it sets no short
 * description.
 */
public MethodDescriptor listDatacontentsChanged_comsunjavaswingeventListDataEventMethodEventDescriptor() {
	MethodDescriptor mdesc = null;
	try {
		Method method = null;

		try {
			Class[] params = new Class[1];
			Class cls0 = listDataEventClass;
			if (cls0 == null) {
				try {
					cls0 = Class.forName("javax.swing.event.ListDataEvent");
				} catch (ClassNotFoundException exc) {
					throw new NoClassDefFoundError(exc.getMessage());
				}
				listDataEventClass = cls0;
			}
			params[0] = cls0;

			// The method is looked up on the listener interface, so both the event class and the
			// listener class must be loaded before getMethod runs.
			Class cls1 = listDataListenerClass;
			if (cls1 == null) {
				try {
					cls1 = Class.forName("javax.swing.event.ListDataListener");
				} catch (ClassNotFoundException exc) {
					throw new NoClassDefFoundError(exc.getMessage());
				}
				listDataListenerClass = cls1;
			}

			method = cls1.getMethod("contentsChanged", params);
		} catch (Throwable exc) {
			handleException(exc);
			// The try block's cls1 is out of scope here, so the listener class is read from the
			// cache again. If the failure came from loading ListDataListener itself, the load
			// fails again here. The NoClassDefFoundError then escapes to the outer catch and mdesc
			// stays null.
			Class cls1 = listDataListenerClass;
			if (cls1 == null) {
				try {
					cls1 = Class.forName("javax.swing.event.ListDataListener");
				} catch (ClassNotFoundException cnfe) {
					throw new NoClassDefFoundError(cnfe.getMessage());
				}
				listDataListenerClass = cls1;
			}
			method = findMethod(cls1, "contentsChanged", 1);
		}

		try {
			ParameterDescriptor[] params = new ParameterDescriptor[1];
			params[0] = new ParameterDescriptor();
			params[0].setName("arg1");
			params[0].setDisplayName("e");

			mdesc = new MethodDescriptor(method, params);
		} catch (Throwable exc) {
			handleException(exc);
			mdesc = new MethodDescriptor(method);
		}
	} catch (Throwable exc) {
		handleException(exc);
	}

	return mdesc;
}

/**
 * Builds the descriptor for ListDataListener.intervalAdded(ListDataEvent), resolved on the
 * listener interface with the same two-step lookup as the other event-method factories.
 */
public MethodDescriptor listDataintervalAdded_comsunjavaswingeventListDataEventMethodEventDescriptor() {
	MethodDescriptor mdesc = null;
	try {
		Method method = null;

		try {
			Class[] params = new Class[1];
			Class cls0 = listDataEventClass;
			if (cls0 == null) {
				try {
					cls0 = Class.forName("javax.swing.event.ListDataEvent");
				} catch (ClassNotFoundException exc) {
					throw new NoClassDefFoundError(exc.getMessage());
				}
				listDataEventClass = cls0;
			}
			params[0] = cls0;

			Class cls1 = listDataListenerClass;
			if (cls1 == null) {
				try {
					cls1 = Class.forName("javax.swing.event.ListDataListener");
				} catch (ClassNotFoundException exc) {
					throw new NoClassDefFoundError(exc.getMessage());
				}
				listDataListenerClass = cls1;
			}

			method = cls1.getMethod("intervalAdded", params);
		} catch (Throwable exc) {
			handleException(exc);
			Class cls1 = listDataListenerClass;
			if (cls1 == null) {
				try {
					cls1 = Class.forName("javax.swing.event.ListDataListener");
				} catch (ClassNotFoundException cnfe) {
					throw new NoClassDefFoundError(cnfe.getMessage());
				}
				listDataListenerClass = cls1;
			}
			// Fallback search on the listener interface rather than on the bean class.
			method = findMethod(cls1, "intervalAdded", 1);
		}

		try {
			ParameterDescriptor[] params = new ParameterDescriptor[1];
			params[0] = new ParameterDescriptor();
			params[0].setName("arg1");
			params[0].setDisplayName("e");

			mdesc = new MethodDescriptor(method, params);
		} catch (Throwable exc) {
			handleException(exc);
			mdesc = new MethodDescriptor(method);
		}

		// attribute MethodDescriptor
		mdesc.setShortDescription("It is invoked when items are added to the model");
	} catch (Throwable exc) {
		handleException(exc);
	}

	return mdesc;
}

/**
 * Builds the descriptor for ListDataListener.intervalRemoved(ListDataEvent), resolved on the
 * listener interface.
 */
public MethodDescriptor listDataintervalRemoved_comsunjavaswingeventListDataEventMethodEventDescriptor() {
	MethodDescriptor mdesc = null;
	try {
		Method method = null;

		try {
			Class[] params = new Class[1];
			Class cls0 = listDataEventClass;
			if (cls0 == null) {
				try {
					cls0 = Class.forName("javax.swing.event.ListDataEvent");
				} catch (ClassNotFoundException exc) {
					throw new NoClassDefFoundError(exc.getMessage());
				}
				listDataEventClass = cls0;
			}
			params[0] = cls0;

			Class cls1 = listDataListenerClass;
			if (cls1 == null) {
				try {
					cls1 = Class.forName("javax.swing.event.ListDataListener");
				} catch (ClassNotFoundException exc) {
					throw new NoClassDefFoundError(exc.getMessage());
				}
				listDataListenerClass = cls1;
			}

			method = cls1.getMethod("intervalRemoved", params);
		} catch (Throwable exc) {
			handleException(exc);
			Class cls1 = listDataListenerClass;
			if (cls1 == null) {
				try {
					cls1 = Class.forName("javax.swing.event.ListDataListener");
				} catch (ClassNotFoundException cnfe) {
					throw new NoClassDefFoundError(cnfe.getMessage());
				}
				listDataListenerClass = cls1;
			}
			method = findMethod(cls1, "intervalRemoved", 1);
		}

		try {
			ParameterDescriptor[] params = new ParameterDescriptor[1];
			params[0] = new ParameterDescriptor();
			params[0].setName("arg1");
			params[0].setDisplayName("e");

			mdesc = new MethodDescriptor(method, params);
		} catch (Throwable exc) {
			handleException(exc);
			mdesc = new MethodDescriptor(method);
		}

		// attribute MethodDescriptor
		mdesc.setShortDescription("It is invoked when items are removed from the model");
	} catch (Throwable exc) {
		handleException(exc);
	}

	return mdesc;
}

/**
 * Builds the descriptor for the bean's removeListDataListener(ListDataListener). It is flagged
 * expert like its add counterpart, and its parameter display name is "l".
 */
public MethodDescriptor removeListDataListener_comsunjavaswingeventListDataListenerMethodDescriptor() {
	MethodDescriptor mdesc = null;
	try {
		Method method = null;

		try {
			Class[] params = new Class[1];
			Class cls0 = listDataListenerClass;
			if (cls0 == null) {
				try {
					cls0 = Class.forName("javax.swing.event.ListDataListener");
				} catch (ClassNotFoundException exc) {
					throw new NoClassDefFoundError(exc.getMessage());
				}
				listDataListenerClass = cls0;
			}
			params[0] = cls0;

			method = getBeanClass().getMethod("removeListDataListener", params);
		} catch (Throwable exc) {
			handleException(exc);
			method = findMethod(getBeanClass(), "removeListDataListener", 1);
		}

		try {
			ParameterDescriptor[] params = new ParameterDescriptor[1];
			params[0] = new ParameterDescriptor();
			params[0].setName("arg1");
			params[0].setDisplayName("l");

			mdesc = new MethodDescriptor(method, params);
		} catch (Throwable exc) {
			handleException(exc);
			mdesc = new MethodDescriptor(method);
		}

		// attribute MethodDescriptor
		mdesc.setShortDescription("Removes a ListDataEvent listener");
		mdesc.setExpert(true);
	} catch (Throwable exc) {
		handleException(exc);
	}

	return mdesc;
}

/**
 * Builds the read/write aboutThisBean property from getAboutThisBean() and
 * setAboutThisBean(String). It attaches an editor class loaded by name.
 */
public PropertyDescriptor aboutThisBeanPropertyDescriptor() {
	PropertyDescriptor pdesc = null;
	try {
		try {
			Method readMethod = null;
			try {
				Class[] aparams = new Class[0];
				readMethod = getBeanClass().getMethod("getAboutThisBean", aparams);
			} catch (Throwable exc) {
				handleException(exc);
				readMethod = findMethod(getBeanClass(), "getAboutThisBean", 0);
			}

			Method writeMethod = null;
			try {
				Class[] aparams = new Class[1];
				Class cls0 = stringClass;
				if (cls0 == null) {
					try {
						cls0 = Class.forName("java.lang.String");
					} catch (ClassNotFoundException exc) {
						throw new NoClassDefFoundError(exc.getMessage());
					}
					stringClass = cls0;
				}
				aparams[0] = cls0;
				writeMethod = getBeanClass().getMethod("setAboutThisBean", aparams);
			} catch (Throwable exc) {
				handleException(exc);
				writeMethod = findMethod(getBeanClass(), "setAboutThisBean", 1);
			}

			// This constructor checks the read and write methods against each other. If it throws,
			// the next catch falls back to the (name, beanClass) constructor.
			pdesc = new PropertyDescriptor("aboutThisBean", readMethod, writeMethod);
		} catch (Throwable exc) {
			handleException(exc);
			// The (name, class) constructor finds the accessors by naming convention. Here it
			// looks for getAboutThisBean (or isAboutThisBean) and setAboutThisBean, and it throws
			// IntrospectionException when they are missing.
			pdesc = new PropertyDescriptor("aboutThisBean", getBeanClass());
		}

		// attribute PropertyDescriptor
		pdesc.setPropertyEditorClass(Class.forName("com.ibm.aboutbeaneditor.AboutThisBeanEditor"));
		pdesc.setShortDescription("Shows a discription of how to use this bean");
	} catch (Throwable exc) {
		handleException(exc);
	}

	return pdesc;
}


/**
 * Builds the descriptor for addItem(Object), with the parameter display name "item".
 */
public MethodDescriptor addItem_javalangObjectMethodDescriptor() {
	MethodDescriptor mdesc = null;
	try {
		Method method = null;

		try {
			Class[] params = new Class[1];
			Class cls0 = objectClass;
			if (cls0 == null) {
				try {
					cls0 = Class.forName("java.lang.Object");
				} catch (ClassNotFoundException exc) {
					throw new NoClassDefFoundError(exc.getMessage());
				}
				objectClass = cls0;
			}
			params[0] = cls0;

			method = getBeanClass().getMethod("addItem", params);
		} catch (Throwable exc) {
			handleException(exc);
			method = findMethod(getBeanClass(), "addItem", 1);
		}

		try {
			ParameterDescriptor[] params = new ParameterDescriptor[1];
			params[0] = new ParameterDescriptor();
			params[0].setName("arg1");
			params[0].setDisplayName("item");

			mdesc = new MethodDescriptor(method, params);
		} catch (Throwable exc) {
			handleException(exc);
			mdesc = new MethodDescriptor(method);
		}

		// attribute MethodDescriptor
		mdesc.setDisplayName("addItem(Object)");
		// Stores a Boolean under the attribute key "preferred". Only tools that read that key act
		// on it, and it is separate from FeatureDescriptor.setPreferred.
		mdesc.setValue("preferred", new Boolean(true));
	} catch (Throwable exc) {
		handleException(exc);
	}

	return mdesc;
}

/**
 * Builds the addListDataListener descriptor that getMethodDescriptors lists. It is built the same
 * way as the factory near the top of the class.
 */
public MethodDescriptor addListDataListener_javaxswingeventListDataListenerMethodDescriptor() {
	MethodDescriptor mdesc = null;
	try {
		Method method = null;

		try {
			Class[] params = new Class[1];
			Class cls0 = listDataListenerClass;
			if (cls0 == null) {
				try {
					cls0 = Class.forName("javax.swing.event.ListDataListener");
				} catch (ClassNotFoundException exc) {
					throw new NoClassDefFoundError(exc.getMessage());
				}
				listDataListenerClass = cls0;
			}
			params[0] = cls0;

			method = getBeanClass().getMethod("addListDataListener", params);
		} catch (Throwable exc) {
			handleException(exc);
			method = findMethod(getBeanClass(), "addListDataListener", 1);
		}

		try {
			ParameterDescriptor[] params = new ParameterDescriptor[1];
			params[0] = new ParameterDescriptor();
			params[0].setName("arg1");
			params[0].setDisplayName("l");

			mdesc = new MethodDescriptor(method, params);
		} catch (Throwable exc) {
			handleException(exc);
			mdesc = new MethodDescriptor(method);
		}

		// attribute MethodDescriptor
		mdesc.setShortDescription("Adds a ListDataEvent listener");
		mdesc.setExpert(true);
	} catch (Throwable exc) {
		handleException(exc);
	}

	return mdesc;
}

/**
 * Builds the bean-class contentsChanged descriptor that getMethodDescriptors lists.
 */
public MethodDescriptor contentsChanged_javaxswingeventListDataEventMethodDescriptor() {
	MethodDescriptor mdesc = null;
	try {
		Method method = null;

		try {
			Class[] params = new Class[1];
			Class cls0 = listDataEventClass;
			if (cls0 == null) {
				try {
					cls0 = Class.forName("javax.swing.event.ListDataEvent");
				} catch (ClassNotFoundException exc) {
					throw new NoClassDefFoundError(exc.getMessage());
				}
				listDataEventClass = cls0;
			}
			params[0] = cls0;

			method = getBeanClass().getMethod("contentsChanged", params);
		} catch (Throwable exc) {
			handleException(exc);
			method = findMethod(getBeanClass(), "contentsChanged", 1);
		}

		try {
			ParameterDescriptor[] params = new ParameterDescriptor[1];
			params[0] = new ParameterDescriptor();
			params[0].setName("arg1");
			params[0].setDisplayName("e");

			mdesc = new MethodDescriptor(method, params);
		} catch (Throwable exc) {
			handleException(exc);
			mdesc = new MethodDescriptor(method);
		}

		// attribute MethodDescriptor
		mdesc.setShortDescription("Invokes when the contents of the combo box are changed");
	} catch (Throwable exc) {
		handleException(exc);
	}

	return mdesc;
}

/**
 * Builds the descriptor for the zero-argument getAboutThisBean(), so it passes an empty
 * ParameterDescriptor array.
 */
public MethodDescriptor getAboutThisBeanMethodDescriptor() {
	MethodDescriptor mdesc = null;
	try {
		Method method = null;

		try {
			Class[] params = new Class[0];
			method = getBeanClass().getMethod("getAboutThisBean", params);
		} catch (Throwable exc) {
			handleException(exc);
			method = findMethod(getBeanClass(), "getAboutThisBean", 0);
		}

		try {
			ParameterDescriptor[] params = new ParameterDescriptor[0];

			mdesc = new MethodDescriptor(method, params);
		} catch (Throwable exc) {
			handleException(exc);
			mdesc = new MethodDescriptor(method);
		}

		// attribute MethodDescriptor
		mdesc.setShortDescription("Is used by the aboutThisBean property editor");
		// Hidden marks the method as meant for tools rather than for people editing the bean.
		mdesc.setHidden(true);
	} catch (Throwable exc) {
		handleException(exc);
	}

	return mdesc;
}

/**
 * Returns current event set descriptions for this bean.
 */
public EventSetDescriptor[] getEventSetDescriptors() {
	// Holds exactly one event set. If listDataEventSetDescriptor fails it returns null, and that
	// null becomes the array element instead of making the whole array null.
	try {
		EventSetDescriptor eventSets[] = {
			listDataEventSetDescriptor(),
		};

		return eventSets;
	} catch (Throwable exc) {
		handleException(exc);
		return null;
	}
}


/**
 * Builds the expert-flagged descriptor for the zero-argument getListDataAsArray().
 */
public MethodDescriptor getListDataAsArrayMethodDescriptor() {
	MethodDescriptor mdesc = null;
	try {
		Method method = null;

		try {
			Class[] params = new Class[0];
			method = getBeanClass().getMethod("getListDataAsArray", params);
		} catch (Throwable exc) {
			handleException(exc);
			method = findMethod(getBeanClass(), "getListDataAsArray", 0);
		}

		try {
			ParameterDescriptor[] params = new ParameterDescriptor[0];

			mdesc = new MethodDescriptor(method, params);
		} catch (Throwable exc) {
			handleException(exc);
			mdesc = new MethodDescriptor(method);
		}

		// attribute MethodDescriptor
		mdesc.setShortDescription("Returns list items as an array");
		mdesc.setExpert(true);
	} catch (Throwable exc) {
		handleException(exc);
	}

	return mdesc;
}


/**
 * Builds the expert-flagged descriptor for the zero-argument getListDataAsEnumeration().
 */
public MethodDescriptor getListDataAsEnumerationMethodDescriptor() {
	MethodDescriptor mdesc = null;
	try {
		Method method = null;

		try {
			Class[] params = new Class[0];
			method = getBeanClass().getMethod("getListDataAsEnumeration", params);
		} catch (Throwable exc) {
			handleException(exc);
			method = findMethod(getBeanClass(), "getListDataAsEnumeration", 0);
		}

		try {
			ParameterDescriptor[] params = new ParameterDescriptor[0];

			mdesc = new MethodDescriptor(method, params);
		} catch (Throwable exc) {
			handleException(exc);
			mdesc = new MethodDescriptor(method);
		}

		// attribute MethodDescriptor
		mdesc.setShortDescription("Returns list items as Enumeration");
		mdesc.setExpert(true);
	} catch (Throwable exc) {
		handleException(exc);
	}

	return mdesc;
}


/**
 * Builds the expert-flagged descriptor for the zero-argument getListDataAsVector().
 */
public MethodDescriptor getListDataAsVectorMethodDescriptor() {
	MethodDescriptor mdesc = null;
	try {
		Method method = null;

		try {
			Class[] params = new Class[0];
			method = getBeanClass().getMethod("getListDataAsVector", params);
		} catch (Throwable exc) {
			handleException(exc);
			method = findMethod(getBeanClass(), "getListDataAsVector", 0);
		}

		try {
			ParameterDescriptor[] params = new ParameterDescriptor[0];

			mdesc = new MethodDescriptor(method, params);
		} catch (Throwable exc) {
			handleException(exc);
			mdesc = new MethodDescriptor(method);
		}

		// attribute MethodDescriptor
		mdesc.setShortDescription("Returns list items as Vector");
		mdesc.setExpert(true);
	} catch (Throwable exc) {
		handleException(exc);
	}

	return mdesc;
}

/**
 * Returns current method descriptors for this bean.
 */
public MethodDescriptor[] getMethodDescriptors() {
	// Thirteen entries, one per exposed method, with four of them overloads of setListData. Each
	// factory swallows its own failures, so a feature that cannot be resolved shows up as a null
	// element rather than as an exception here.
	try {
		MethodDescriptor methods[] = {
			addItem_javalangObjectMethodDescriptor(),
			addListDataListener_javaxswingeventListDataListenerMethodDescriptor(),
			contentsChanged_javaxswingeventListDataEventMethodDescriptor(),
			getAboutThisBeanMethodDescriptor(),
			getListDataAsArrayMethodDescriptor(),
			getListDataAsEnumerationMethodDescriptor(),
			getListDataAsVectorMethodDescriptor(),
			removeListDataListener_javaxswingeventListDataListenerMethodDescriptor(),
			setAboutThisBean_javalangStringMethodDescriptor(),
			setListData_javalangObject__MethodDescriptor(),
			setListData_javautilEnumerationMethodDescriptor(),
			setListData_javautilIteratorMethodDescriptor(),
			setListData_javautilVectorMethodDescriptor(),
		};

		return methods;
	} catch (Throwable exc) {
		handleException(exc);
		return null;
	}
}


/**
 * Returns current property descriptors for this bean.
 */
public PropertyDescriptor[] getPropertyDescriptors() {
	// Eight entries in alphabetical order. As with the method list, a failing factory contributes
	// a null element.
	try {
		PropertyDescriptor properties[] = {
			aboutThisBeanPropertyDescriptor(),
			itemCountPropertyDescriptor(),
			listDataAsArrayPropertyDescriptor(),
			listDataAsEnumerationPropertyDescriptor(),
			listDataAsVectorPropertyDescriptor(),
			modelPropertyDescriptor(),
			selectedIndexPropertyDescriptor(),
			selectedItemPropertyDescriptor(),
		};

		return properties;
	} catch (Throwable exc) {
		handleException(exc);
		return null;
	}
}


/**
 * Builds itemCount as a read-only property, because the write method is left null.
 * PropertyDescriptor accepts a null write method.
 */
public PropertyDescriptor itemCountPropertyDescriptor() {
	PropertyDescriptor pdesc = null;
	try {
		try {
			Method readMethod = null;
			try {
				Class[] aparams = new Class[0];
				readMethod = getBeanClass().getMethod("getItemCount", aparams);
			} catch (Throwable exc) {
				handleException(exc);
				readMethod = findMethod(getBeanClass(), "getItemCount", 0);
			}

			Method writeMethod = null;
			pdesc = new PropertyDescriptor("itemCount", readMethod, writeMethod);
		} catch (Throwable exc) {
			handleException(exc);
			pdesc = new PropertyDescriptor("itemCount", getBeanClass());
		}

		// attribute PropertyDescriptor
		pdesc.setBound(true);
		pdesc.setShortDescription("The number of items");
		pdesc.setValue("preferred", new Boolean(true));
		// Stores a Boolean under the attribute key "ivjDesignTimeProperty". Only tools that look
		// for this key read it.
		pdesc.setValue("ivjDesignTimeProperty", new Boolean(false));
	} catch (Throwable exc) {
		handleException(exc);
	}

	return pdesc;
}


/**
 * Builds listDataAsArray as a read-only property from getListDataAsArray(), flagged bound and
 * "preferred".
 */
public PropertyDescriptor listDataAsArrayPropertyDescriptor() {
	PropertyDescriptor pdesc = null;
	try {
		try {
			Method readMethod = null;
			try {
				Class[] aparams = new Class[0];
				readMethod = getBeanClass().getMethod("getListDataAsArray", aparams);
			} catch (Throwable exc) {
				handleException(exc);
				readMethod = findMethod(getBeanClass(), "getListDataAsArray", 0);
			}

			Method writeMethod = null;
			pdesc = new PropertyDescriptor("listDataAsArray", readMethod, writeMethod);
		} catch (Throwable exc) {
			handleException(exc);
			pdesc = new PropertyDescriptor("listDataAsArray", getBeanClass());
		}

		// attribute PropertyDescriptor
		pdesc.setBound(true);
		pdesc.setShortDescription("List items as an array");
		pdesc.setValue("preferred", new Boolean(true));
		pdesc.setValue("ivjDesignTimeProperty", new Boolean(false));
	} catch (Throwable exc) {
		handleException(exc);
	}

	return pdesc;
}



/**
 * Builds listDataAsEnumeration as a read-only property from getListDataAsEnumeration(). Unlike the
 * array form, it carries no "preferred" attribute.
 */
public PropertyDescriptor listDataAsEnumerationPropertyDescriptor() {
	PropertyDescriptor pdesc = null;
	try {
		try {
			Method readMethod = null;
			try {
				Class[] aparams = new Class[0];
				readMethod = getBeanClass().getMethod("getListDataAsEnumeration", aparams);
			} catch (Throwable exc) {
				handleException(exc);
				readMethod = findMethod(getBeanClass(), "getListDataAsEnumeration", 0);
			}

			Method writeMethod = null;
			pdesc = new PropertyDescriptor("listDataAsEnumeration", readMethod, writeMethod);
		} catch (Throwable exc) {
			handleException(exc);
			pdesc = new PropertyDescriptor("listDataAsEnumeration", getBeanClass());
		}

		// attribute PropertyDescriptor
		pdesc.setBound(true);
		pdesc.setShortDescription("List items as Enumeration");
		pdesc.setValue("ivjDesignTimeProperty", new Boolean(false));
	} catch (Throwable exc) {
		handleException(exc);
	}

	return pdesc;
}


/**
 * Builds listDataAsVector as a read-only property from getListDataAsVector(), with the same
 * attributes as the Enumeration form.
 */
public PropertyDescriptor listDataAsVectorPropertyDescriptor() {
	PropertyDescriptor pdesc = null;
	try {
		try {
			Method readMethod = null;
			try {
				Class[] aparams = new Class[0];
				readMethod = getBeanClass().getMethod("getListDataAsVector", aparams);
			} catch (Throwable exc) {
				handleException(exc);
				readMethod = findMethod(getBeanClass(), "getListDataAsVector", 0);
			}

			Method writeMethod = null;
			pdesc = new PropertyDescriptor("listDataAsVector", readMethod, writeMethod);
		} catch (Throwable exc) {
			handleException(exc);
			pdesc = new PropertyDescriptor("listDataAsVector", getBeanClass());
		}

		// attribute PropertyDescriptor
		pdesc.setBound(true);
		pdesc.setShortDescription("List items as Vector");
		pdesc.setValue("ivjDesignTimeProperty", new Boolean(false));
	} catch (Throwable exc) {
		handleException(exc);
	}

	return pdesc;
}


/**
 * Builds the contentsChanged listener-method descriptor that listDataEventSetDescriptor uses. It
 * is resolved on ListDataListener.
 */
public MethodDescriptor listDatacontentsChanged_javaxswingeventListDataEventMethodEventDescriptor() {
	MethodDescriptor mdesc = null;
	try {
		Method method = null;

		try {
			Class[] params = new Class[1];
			Class cls0 = listDataEventClass;
			if (cls0 == null) {
				try {
					cls0 = Class.forName("javax.swing.event.ListDataEvent");
				} catch (ClassNotFoundException exc) {
					throw new NoClassDefFoundError(exc.getMessage());
				}
				listDataEventClass = cls0;
			}
			params[0] = cls0;

			Class cls1 = listDataListenerClass;
			if (cls1 == null) {
				try {
					cls1 = Class.forName("javax.swing.event.ListDataListener");
				} catch (ClassNotFoundException exc) {
					throw new NoClassDefFoundError(exc.getMessage());
				}
				listDataListenerClass = cls1;
			}

			method = cls1.getMethod("contentsChanged", params);
		} catch (Throwable exc) {
			handleException(exc);
			Class cls1 = listDataListenerClass;
			if (cls1 == null) {
				try {
					cls1 = Class.forName("javax.swing.event.ListDataListener");
				} catch (ClassNotFoundException cnfe) {
					throw new NoClassDefFoundError(cnfe.getMessage());
				}
				listDataListenerClass = cls1;
			}
			method = findMethod(cls1, "contentsChanged", 1);
		}

		try {
			ParameterDescriptor[] params = new ParameterDescriptor[1];
			params[0] = new ParameterDescriptor();
			params[0].setName("arg1");
			params[0].setDisplayName("e");

			mdesc = new MethodDescriptor(method, params);
		} catch (Throwable exc) {
			handleException(exc);
			mdesc = new MethodDescriptor(method);
		}
	} catch (Throwable exc) {
		handleException(exc);
	}

	return mdesc;
}

/**
 * Builds the listData event set from the ListDataListener listener type, the three listener-method
 * descriptors, and the bean's add and remove registration methods. If the explicit constructor
 * fails, a name-based constructor is tried instead.
 */
public EventSetDescriptor listDataEventSetDescriptor() {
	EventSetDescriptor esd = null;
	try {
		try {
			// Any element here may be null if its factory failed. The EventSetDescriptor
			// constructor below then receives that null.
			MethodDescriptor eventMethods[] = {
				listDatacontentsChanged_javaxswingeventListDataEventMethodEventDescriptor(),
				listDataintervalRemoved_javaxswingeventListDataEventMethodEventDescriptor(),
				listDataintervalAdded_javaxswingeventListDataEventMethodEventDescriptor(),
			};

			Method addMethod = null;
			try {
				Class[] aparams = new Class[1];
				Class cls0 = listDataListenerClass;
				if (cls0 == null) {
					try {
						cls0 = Class.forName("javax.swing.event.ListDataListener");
					} catch (ClassNotFoundException exc) {
						throw new NoClassDefFoundError(exc.getMessage());
					}
					listDataListenerClass = cls0;
				}
				aparams[0] = cls0;
				addMethod = getBeanClass().getMethod("addListDataListener", aparams);
			} catch (Throwable exc) {
				handleException(exc);
				addMethod = findMethod(getBeanClass(), "addListDataListener", 1);
			}

			Method removeMethod = null;
			try {
				Class[] aparams = new Class[1];
				Class cls0 = listDataListenerClass;
				if (cls0 == null) {
					try {
						cls0 = Class.forName("javax.swing.event.ListDataListener");
					} catch (ClassNotFoundException exc) {
						throw new NoClassDefFoundError(exc.getMessage());
					}
					listDataListenerClass = cls0;
				}
				aparams[0] = cls0;
				removeMethod = getBeanClass().getMethod("removeListDataListener", aparams);
			} catch (Throwable exc) {
				handleException(exc);
				removeMethod = findMethod(getBeanClass(), "removeListDataListener", 1);
			}

			// Loaded again because the constructor needs the listener type, and the earlier locals
			// live in their own try blocks.
			java.lang.Class cls0 = listDataListenerClass;
			if (cls0 == null) {
				try {
					cls0 = Class.forName("javax.swing.event.ListDataListener");
				} catch (ClassNotFoundException exc) {
					throw new NoClassDefFoundError(exc.getMessage());
				}
				listDataListenerClass = cls0;
			}

			// Uses the explicit form, which takes ready-made listener-method descriptors plus the
			// add and remove Methods found above.
			esd = new EventSetDescriptor("listData", cls0, eventMethods, addMethod, removeMethod);
		} catch (Throwable exc) {
			handleException(exc);
			// Fallback by names. This constructor looks up the listener methods by name on the
			// listener type and the add and remove methods by name on the bean class. If it throws
			// too, the outer catch returns esd as null.
			String eventMethodNames[] = {
				"contentsChanged",
				"intervalAdded",
				"intervalRemoved",
			};

			// The bean class is passed as the source class, where the named add and remove methods
			// are searched.
			Class cls0 = getBeanClass();
			java.lang.Class cls1 = listDataListenerClass;
			if (cls1 == null) {
				try {
					cls1 = Class.forName("javax.swing.event.ListDataListener");
				} catch (ClassNotFoundException cnfe) {
					throw new NoClassDefFoundError(cnfe.getMessage());
				}
				listDataListenerClass = cls1;
			}

			esd = new EventSetDescriptor(cls0, "listData", cls1, eventMethodNames, "addListDataListener", "removeListDataListener");
		}

		// attribute EventSetDescriptor
		esd.setShortDescription("It is fired when any contents of the model are changed");
	} catch (Throwable exc) {
		handleException(exc);
	}

	return esd;
}

/**
 * Builds the intervalAdded listener-method descriptor that listDataEventSetDescriptor uses. It is
 * resolved on ListDataListener.
 */
public MethodDescriptor listDataintervalAdded_javaxswingeventListDataEventMethodEventDescriptor() {
	MethodDescriptor mdesc = null;
	try {
		Method method = null;

		try {
			Class[] params = new Class[1];
			Class cls0 = listDataEventClass;
			if (cls0 == null) {
				try {
					cls0 = Class.forName("javax.swing.event.ListDataEvent");
				} catch (ClassNotFoundException exc) {
					throw new NoClassDefFoundError(exc.getMessage());
				}
				listDataEventClass = cls0;
			}
			params[0] = cls0;

			Class cls1 = listDataListenerClass;
			if (cls1 == null) {
				try {
					cls1 = Class.forName("javax.swing.event.ListDataListener");
				} catch (ClassNotFoundException exc) {
					throw new NoClassDefFoundError(exc.getMessage());
				}
				listDataListenerClass = cls1;
			}

			method = cls1.getMethod("intervalAdded", params);
		} catch (Throwable exc) {
			handleException(exc);
			Class cls1 = listDataListenerClass;
			if (cls1 == null) {
				try {
					cls1 = Class.forName("javax.swing.event.ListDataListener");
				} catch (ClassNotFoundException cnfe) {
					throw new NoClassDefFoundError(cnfe.getMessage());
				}
				listDataListenerClass = cls1;
			}
			method = findMethod(cls1, "intervalAdded", 1);
		}

		try {
			ParameterDescriptor[] params = new ParameterDescriptor[1];
			params[0] = new ParameterDescriptor();
			params[0].setName("arg1");
			params[0].setDisplayName("e");

			mdesc = new MethodDescriptor(method, params);
		} catch (Throwable exc) {
			handleException(exc);
			mdesc = new MethodDescriptor(method);
		}

		// attribute MethodDescriptor
		mdesc.setShortDescription("It is invoked when items are added to the model");
	} catch (Throwable exc) {
		handleException(exc);
	}

	return mdesc;
}

/**
 * Builds the intervalRemoved listener-method descriptor that listDataEventSetDescriptor uses. It
 * is resolved on ListDataListener.
 */
public MethodDescriptor listDataintervalRemoved_javaxswingeventListDataEventMethodEventDescriptor() {
	MethodDescriptor mdesc = null;
	try {
		Method method = null;

		try {
			Class[] params = new Class[1];
			Class cls0 = listDataEventClass;
			if (cls0 == null) {
				try {
					cls0 = Class.forName("javax.swing.event.ListDataEvent");
				} catch (ClassNotFoundException exc) {
					throw new NoClassDefFoundError(exc.getMessage());
				}
				listDataEventClass = cls0;
			}
			params[0] = cls0;

			Class cls1 = listDataListenerClass;
			if (cls1 == null) {
				try {
					cls1 = Class.forName("javax.swing.event.ListDataListener");
				} catch (ClassNotFoundException exc) {
					throw new NoClassDefFoundError(exc.getMessage());
				}
				listDataListenerClass = cls1;
			}

			method = cls1.getMethod("intervalRemoved", params);
		} catch (Throwable exc) {
			handleException(exc);
			Class cls1 = listDataListenerClass;
			if (cls1 == null) {
				try {
					cls1 = Class.forName("javax.swing.event.ListDataListener");
				} catch (ClassNotFoundException cnfe) {
					throw new NoClassDefFoundError(cnfe.getMessage());
				}
				listDataListenerClass = cls1;
			}
			method = findMethod(cls1, "intervalRemoved", 1);
		}

		try {
			ParameterDescriptor[] params = new ParameterDescriptor[1];
			params[0] = new ParameterDescriptor();
			params[0].setName("arg1");
			params[0].setDisplayName("e");

			mdesc = new MethodDescriptor(method, params);
		} catch (Throwable exc) {
			handleException(exc);
			mdesc = new MethodDescriptor(method);
		}

		// attribute MethodDescriptor
		mdesc.setShortDescription("It is invoked when items are removed from the model");
	} catch (Throwable exc) {
		handleException(exc);
	}

	return mdesc;
}

/**
 * Builds the read/write model property from getModel() and setModel(ComboBoxModel). Its only
 * attribute is the bound flag.
 */
public PropertyDescriptor modelPropertyDescriptor() {
	PropertyDescriptor pdesc = null;
	try {
		try {
			Method readMethod = null;
			try {
				Class[] aparams = new Class[0];
				readMethod = getBeanClass().getMethod("getModel", aparams);
			} catch (Throwable exc) {
				handleException(exc);
				readMethod = findMethod(getBeanClass(), "getModel", 0);
			}

			Method writeMethod = null;
			try {
				Class[] aparams = new Class[1];
				Class cls0 = comboBoxModelClass;
				if (cls0 == null) {
					try {
						cls0 = Class.forName("javax.swing.ComboBoxModel");
					} catch (ClassNotFoundException exc) {
						throw new NoClassDefFoundError(exc.getMessage());
					}
					comboBoxModelClass = cls0;
				}
				aparams[0] = cls0;
				// The exact lookup needs ComboBoxModel as the parameter type. A setter with
				// another parameter type is found only through the findMethod fallback.
				writeMethod = getBeanClass().getMethod("setModel", aparams);
			} catch (Throwable exc) {
				handleException(exc);
				writeMethod = findMethod(getBeanClass(), "setModel", 1);
			}

			pdesc = new PropertyDescriptor("model", readMethod, writeMethod);
		} catch (Throwable exc) {
			handleException(exc);
			pdesc = new PropertyDescriptor("model", getBeanClass());
		}

		// attribute PropertyDescriptor
		pdesc.setBound(true);
	} catch (Throwable exc) {
		handleException(exc);
	}

	return pdesc;
}


/**
 * Builds the removeListDataListener descriptor that getMethodDescriptors lists. It is flagged
 * expert.
 */
public MethodDescriptor removeListDataListener_javaxswingeventListDataListenerMethodDescriptor() {
	MethodDescriptor mdesc = null;
	try {
		Method method = null;

		try {
			Class[] params = new Class[1];
			Class cls0 = listDataListenerClass;
			if (cls0 == null) {
				try {
					cls0 = Class.forName("javax.swing.event.ListDataListener");
				} catch (ClassNotFoundException exc) {
					throw new NoClassDefFoundError(exc.getMessage());
				}
				listDataListenerClass = cls0;
			}
			params[0] = cls0;

			method = getBeanClass().getMethod("removeListDataListener", params);
		} catch (Throwable exc) {
			handleException(exc);
			method = findMethod(getBeanClass(), "removeListDataListener", 1);
		}

		try {
			ParameterDescriptor[] params = new ParameterDescriptor[1];
			params[0] = new ParameterDescriptor();
			params[0].setName("arg1");
			params[0].setDisplayName("l");

			mdesc = new MethodDescriptor(method, params);
		} catch (Throwable exc) {
			handleException(exc);
			mdesc = new MethodDescriptor(method);
		}

		// attribute MethodDescriptor
		mdesc.setShortDescription("Removes a ListDataEvent listener");
		mdesc.setExpert(true);
	} catch (Throwable exc) {
		handleException(exc);
	}

	return mdesc;
}


/**
 * Builds the read/write selectedIndex property from getSelectedIndex() and setSelectedIndex(int).
 */
public PropertyDescriptor selectedIndexPropertyDescriptor() {
	PropertyDescriptor pdesc = null;
	try {
		try {
			Method readMethod = null;
			try {
				Class[] aparams = new Class[0];
				readMethod = getBeanClass().getMethod("getSelectedIndex", aparams);
			} catch (Throwable exc) {
				handleException(exc);
				readMethod = findMethod(getBeanClass(), "getSelectedIndex", 0);
			}

			Method writeMethod = null;
			try {
				Class[] aparams = new Class[1];
				// A primitive parameter type is taken from int.class because Class.forName cannot
				// load primitive types.
				aparams[0] = int.class;
				writeMethod = getBeanClass().getMethod("setSelectedIndex", aparams);
			} catch (Throwable exc) {
				handleException(exc);
				writeMethod = findMethod(getBeanClass(), "setSelectedIndex", 1);
			}

			pdesc = new PropertyDescriptor("selectedIndex", readMethod, writeMethod);
		} catch (Throwable exc) {
			handleException(exc);
			pdesc = new PropertyDescriptor("selectedIndex", getBeanClass());
		}

		// attribute PropertyDescriptor
		pdesc.setBound(true);
		pdesc.setShortDescription("An index of the selected item");
		pdesc.setValue("preferred", new Boolean(true));
	} catch (Throwable exc) {
		handleException(exc);
	}

	return pdesc;
}


/**
 * Builds the read/write selectedItem property from getSelectedItem() and setSelectedItem(Object).
 * Only the bound flag is set.
 */
public PropertyDescriptor selectedItemPropertyDescriptor() {
	PropertyDescriptor pdesc = null;
	try {
		try {
			Method readMethod = null;
			try {
				Class[] aparams = new Class[0];
				readMethod = getBeanClass().getMethod("getSelectedItem", aparams);
			} catch (Throwable exc) {
				handleException(exc);
				readMethod = findMethod(getBeanClass(), "getSelectedItem", 0);
			}

			Method writeMethod = null;
			try {
				Class[] aparams = new Class[1];
				Class cls0 = objectClass;
				if (cls0 == null) {
					try {
						cls0 = Class.forName("java.lang.Object");
					} catch (ClassNotFoundException exc) {
						throw new NoClassDefFoundError(exc.getMessage());
					}
					objectClass = cls0;
				}
				aparams[0] = cls0;
				writeMethod = getBeanClass().getMethod("setSelectedItem", aparams);
			} catch (Throwable exc) {
				handleException(exc);
				writeMethod = findMethod(getBeanClass(), "setSelectedItem", 1);
			}

			pdesc = new PropertyDescriptor("selectedItem", readMethod, writeMethod);
		} catch (Throwable exc) {
			handleException(exc);
			pdesc = new PropertyDescriptor("selectedItem", getBeanClass());
		}

		// attribute PropertyDescriptor
		pdesc.setBound(true);
	} catch (Throwable exc) {
		handleException(exc);
	}

	return pdesc;
}

/**
 * Builds the hidden descriptor for setAboutThisBean(String), with the parameter display name "s".
 */
public MethodDescriptor setAboutThisBean_javalangStringMethodDescriptor() {
	MethodDescriptor mdesc = null;
	try {
		Method method = null;

		try {
			Class[] params = new Class[1];
			Class cls0 = stringClass;
			if (cls0 == null) {
				try {
					cls0 = Class.forName("java.lang.String");
				} catch (ClassNotFoundException exc) {
					throw new NoClassDefFoundError(exc.getMessage());
				}
				stringClass = cls0;
			}
			params[0] = cls0;

			method = getBeanClass().getMethod("setAboutThisBean", params);
		} catch (Throwable exc) {
			handleException(exc);
			method = findMethod(getBeanClass(), "setAboutThisBean", 1);
		}

		try {
			ParameterDescriptor[] params = new ParameterDescriptor[1];
			params[0] = new ParameterDescriptor();
			params[0].setName("arg1");
			params[0].setDisplayName("s");

			mdesc = new MethodDescriptor(method, params);
		} catch (Throwable exc) {
			handleException(exc);
			mdesc = new MethodDescriptor(method);
		}

		// attribute MethodDescriptor
		mdesc.setShortDescription("Is used by the aboutThisBean property editor");
		mdesc.setHidden(true);
	} catch (Throwable exc) {
		handleException(exc);
	}

	return mdesc;
}

/**
 * Builds the descriptor for the Object[] overload of setListData, with the parameter display name
 * "data".
 */
public MethodDescriptor setListData_javalangObject__MethodDescriptor() {
	MethodDescriptor mdesc = null;
	try {
		Method method = null;

		try {
			Class[] params = new Class[1];
			Class cls0 = objectArrayClass;
			if (cls0 == null) {
				try {
					cls0 = Class.forName("[Ljava.lang.Object;");
				} catch (ClassNotFoundException exc) {
					throw new NoClassDefFoundError(exc.getMessage());
				}
				objectArrayClass = cls0;
			}
			params[0] = cls0;

			method = getBeanClass().getMethod("setListData", params);
		} catch (Throwable exc) {
			handleException(exc);
			// Caution: the bean has four one-argument setListData overloads here, so this fallback
			// may return any of them. For example, it could return the Vector overload while this
			// descriptor is labelled for Object[].
			method = findMethod(getBeanClass(), "setListData", 1);
		}

		try {
			ParameterDescriptor[] params = new ParameterDescriptor[1];
			params[0] = new ParameterDescriptor();
			params[0].setName("arg1");
			params[0].setDisplayName("data");

			mdesc = new MethodDescriptor(method, params);
		} catch (Throwable exc) {
			handleException(exc);
			mdesc = new MethodDescriptor(method);
		}

		// attribute MethodDescriptor
		mdesc.setShortDescription("Sets contents of the combo box from an array");
	} catch (Throwable exc) {
		handleException(exc);
	}

	return mdesc;
}

/**
 * Builds the descriptor for the Enumeration overload of setListData. Its fallback shares the same
 * overload ambiguity.
 */
public MethodDescriptor setListData_javautilEnumerationMethodDescriptor() {
	MethodDescriptor mdesc = null;
	try {
		Method method = null;

		try {
			Class[] params = new Class[1];
			Class cls0 = enumerationClass;
			if (cls0 == null) {
				try {
					cls0 = Class.forName("java.util.Enumeration");
				} catch (ClassNotFoundException exc) {
					throw new NoClassDefFoundError(exc.getMessage());
				}
				enumerationClass = cls0;
			}
			params[0] = cls0;

			method = getBeanClass().getMethod("setListData", params);
		} catch (Throwable exc) {
			handleException(exc);
			// Any one-argument setListData may be returned here, not necessarily the Enumeration
			// one.
			method = findMethod(getBeanClass(), "setListData", 1);
		}

		try {
			ParameterDescriptor[] params = new ParameterDescriptor[1];
			params[0] = new ParameterDescriptor();
			params[0].setName("arg1");
			params[0].setDisplayName("data");

			mdesc = new MethodDescriptor(method, params);
		} catch (Throwable exc) {
			handleException(exc);
			mdesc = new MethodDescriptor(method);
		}

		// attribute MethodDescriptor
		mdesc.setShortDescription("Sets the contents of the combo box from  Enumeration");
	} catch (Throwable exc) {
		handleException(exc);
	}

	return mdesc;
}

/**
 * Builds the descriptor for the Iterator overload of setListData, with the parameter display name
 * "it". It sets no short description.
 */
public MethodDescriptor setListData_javautilIteratorMethodDescriptor() {
	MethodDescriptor mdesc = null;
	try {
		Method method = null;

		try {
			Class[] params = new Class[1];
			Class cls0 = iteratorClass;
			if (cls0 == null) {
				try {
					cls0 = Class.forName("java.util.Iterator");
				} catch (ClassNotFoundException exc) {
					throw new NoClassDefFoundError(exc.getMessage());
				}
				iteratorClass = cls0;
			}
			params[0] = cls0;

			method = getBeanClass().getMethod("setListData", params);
		} catch (Throwable exc) {
			handleException(exc);
			// Any one-argument setListData may be returned here, not necessarily the Iterator one.
			method = findMethod(getBeanClass(), "setListData", 1);
		}

		try {
			ParameterDescriptor[] params = new ParameterDescriptor[1];
			params[0] = new ParameterDescriptor();
			params[0].setName("arg1");
			params[0].setDisplayName("it");

			mdesc = new MethodDescriptor(method, params);
		} catch (Throwable exc) {
			handleException(exc);
			mdesc = new MethodDescriptor(method);
		}
	} catch (Throwable exc) {
		handleException(exc);
	}

	return mdesc;
}

/**
 * Builds the descriptor for the Vector overload of setListData, with the parameter display name
 * "data".
 */
public MethodDescriptor setListData_javautilVectorMethodDescriptor() {
	MethodDescriptor mdesc = null;
	try {
		Method method = null;

		try {
			Class[] params = new Class[1];
			Class cls0 = vectorClass;
			if (cls0 == null) {
				try {
					cls0 = Class.forName("java.util.Vector");
				} catch (ClassNotFoundException exc) {
					throw new NoClassDefFoundError(exc.getMessage());
				}
				vectorClass = cls0;
			}
			params[0] = cls0;

			method = getBeanClass().getMethod("setListData", params);
		} catch (Throwable exc) {
			handleException(exc);
			// Any one-argument setListData may be returned here, not necessarily the Vector one.
			method = findMethod(getBeanClass(), "setListData", 1);
		}

		try {
			ParameterDescriptor[] params = new ParameterDescriptor[1];
			params[0] = new ParameterDescriptor();
			params[0].setName("arg1");
			params[0].setDisplayName("data");

			mdesc = new MethodDescriptor(method, params);
		} catch (Throwable exc) {
			handleException(exc);
			mdesc = new MethodDescriptor(method);
		}

		// attribute MethodDescriptor
		mdesc.setShortDescription("Sets the contents of the combo box from  Vector");
	} catch (Throwable exc) {
		handleException(exc);
	}

	return mdesc;
}
}
