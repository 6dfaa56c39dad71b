/*
 * Describes BoundJCheckBox to JavaBeans tools by overriding the SimpleBeanInfo hooks that
 * Introspector calls: a bean descriptor, seven property descriptors, one event set with two
 * listener methods, two hidden method descriptors, icons and the superclass's BeanInfo. Each
 * builder looks up accessors by exact signature first. If that fails, it falls back to findMethod
 * by name and parameter count, and if a descriptor constructor still fails, to a constructor that
 * resolves methods by name on its own. handleException ignores everything it receives, so a
 * failing builder returns null or a partly configured descriptor instead of throwing, and the
 * arrays returned by the get...Descriptors methods can then hold null entries.
 */
package com.ibm.easyswing;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.ParameterDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;

import javax.swing.ButtonModel;

import com.ibm.easyswing.event.AdditionalItemStateChangedEvent;
import com.ibm.easyswing.event.AdditionalItemStateChangedListener;

/**
 * The bean info  for BoundJCheckBox
 */
public class BoundJCheckBoxBeanInfo extends SimpleBeanInfo {

/**
 * Builds the read-write aboutThisBean descriptor and attaches an editor class loaded by name. If
 * Class.forName cannot load that class, it throws inside the outer try. The descriptor is then
 * returned without its editor and without the short description set after it.
 */
public PropertyDescriptor aboutThisBeanPropertyDescriptor() {
	PropertyDescriptor property = null;
	try {
		try {
			Method readMethod = null;
			try {
				Class[] parms = {  };
				// An empty parameter array selects the no-argument getter. getMethod searches
				// public methods, inherited ones included, and throws NoSuchMethodException when
				// none matches.
				readMethod = getBeanClass().getMethod("getAboutThisBean",parms);
			} catch (Throwable exc) {
				handleException(exc);
				// The fallback ignores parameter types, so it can pick up an overload with the
				// same arity. It yields null when there is none, which leaves the property without
				// that accessor.
				readMethod = findMethod(getBeanClass(),"getAboutThisBean",0);
			}
			
			Method writeMethod = null;
			try {
				Class[] parms = { String.class };
				writeMethod = getBeanClass().getMethod("setAboutThisBean",parms);
			} catch (Throwable exc) {
				handleException(exc);
				writeMethod = findMethod(getBeanClass(),"setAboutThisBean",1);
			}
			
			property = new PropertyDescriptor("aboutThisBean", readMethod, writeMethod);
		} catch (Throwable exc) {
			handleException(exc);
			// This constructor derives the accessors from the property name itself and throws
			// IntrospectionException when they are missing. The outer catch swallows that, skips
			// the editor setup and leaves property null.
			property = new PropertyDescriptor("aboutThisBean", getBeanClass());
		}
		
		property.setPropertyEditorClass(Class.forName("com.ibm.aboutbeaneditor.AboutThisBeanEditor"));
		property.setShortDescription("shows a description of how to use this bean");
	} catch (Throwable exc) {
		handleException(exc);
	}
	
	return property;
}
/**
 * Describes the changedToSelected method of the listener interface, not of the bean, with one
 * ParameterDescriptor naming the event argument. If that constructor throws, a descriptor without
 * parameter metadata is used instead.
 */
public MethodDescriptor additionalItemStateChangedchangedToSelected_comibmeasyswingeventAdditionalItemStateChangedEventMethodEventDescriptor() {
	
	MethodDescriptor method = null;
	try {
		Method methodValue = null;
		try {
			Class[] parms = { AdditionalItemStateChangedEvent.class };
			methodValue = AdditionalItemStateChangedListener.class.getMethod("changedToSelected",parms);
		} catch (Throwable exc) {
			handleException(exc);
			methodValue = findMethod(AdditionalItemStateChangedListener.class,"changedToSelected",1);
		}
		
		try {
			ParameterDescriptor pd = new ParameterDescriptor();
			pd.setName("arg1");
			pd.setDisplayName("e");
			ParameterDescriptor[] parms = {pd};
			method = new MethodDescriptor(methodValue,parms);
		} catch (Throwable exc) {
			handleException(exc);
			method = new MethodDescriptor(methodValue);
		}
		
		// If both lookups produced null, each MethodDescriptor constructor throws on the null
		// method and this line is never reached. The outer catch then makes the method return
		// null.
		method.setShortDescription("is fired when a button state is changed from unselected to selected");
	} catch (Throwable exc) {
		handleException(exc);
	}
	
	return method;
}
/**
 * Mirror of the changedToSelected builder for changedToUnselected; the two differ only in the
 * listener method name and the description.
 */
public MethodDescriptor additionalItemStateChangedchangedToUnselected_comibmeasyswingeventAdditionalItemStateChangedEventMethodEventDescriptor() {
	
	MethodDescriptor method = null;
	try {
		Method methodValue = null;
		try {
			Class[] parms = { AdditionalItemStateChangedEvent.class };
			methodValue = AdditionalItemStateChangedListener.class.getMethod("changedToUnselected",parms);
		} catch (Throwable exc) {
			handleException(exc);
			methodValue = findMethod(AdditionalItemStateChangedListener.class,"changedToUnselected",1);
		}
		
		try {
			ParameterDescriptor pd = new ParameterDescriptor();
			pd.setName("arg1");
			pd.setDisplayName("e");
			ParameterDescriptor[] parms = {pd};
			method = new MethodDescriptor(methodValue,parms);
		} catch (Throwable exc) {
			handleException(exc);
			method = new MethodDescriptor(methodValue);
		}
		
		method.setShortDescription("is fired when a button state is changed from selected to unselected");
	} catch (Throwable exc) {
		handleException(exc);
	}
	
	return method;
}
/**
 * This method returns an event set descriptor for additionalItemStateChanged.
 */
public EventSetDescriptor additionalItemStateChangedEventSetDescriptor() {
	
	EventSetDescriptor event = null;
	try {
		try {
			// Both listener MethodDescriptors are built first so that the event set carries their
			// descriptions and parameter names. The add and remove methods are then looked up on
			// the bean class, each taking the listener interface as its one parameter.
			MethodDescriptor[] methodDesc = {additionalItemStateChangedchangedToSelected_comibmeasyswingeventAdditionalItemStateChangedEventMethodEventDescriptor(),additionalItemStateChangedchangedToUnselected_comibmeasyswingeventAdditionalItemStateChangedEventMethodEventDescriptor()};
			Method methodAddition = null;
			try {
				Class[] parms = { AdditionalItemStateChangedListener.class };
				methodAddition = getBeanClass().getMethod("addAdditionalItemStateChangedListener",parms);
			} catch (Throwable exc) {
				handleException(exc);
				methodAddition = findMethod(getBeanClass(),"addAdditionalItemStateChangedListener",1);
			}
			
			Method methodRemoval = null;
			try {
				Class[] parms = { AdditionalItemStateChangedListener.class };
				methodRemoval = getBeanClass().getMethod("removeAdditionalItemStateChangedListener",parms);
			} catch (Throwable exc) {
				handleException(exc);
				methodRemoval = findMethod(getBeanClass(),"removeAdditionalItemStateChangedListener",1);
			}
			
			// Binds the listener interface, its method descriptors and the registration pair
			// explicitly, so no name-based lookup is done on this path.
			event = new EventSetDescriptor("additionalItemStateChanged", AdditionalItemStateChangedListener.class, methodDesc, methodAddition, methodRemoval);
		} catch (Throwable exc) {
			handleException(exc);
			// This fallback lets EventSetDescriptor find the listener methods and the add and
			// remove methods by name on its own. The names are listed in the reverse order of the
			// primary path, so the order of the descriptor's listener methods depends on which
			// path ran.
			java.lang.String[] listenerMethodNames = {"changedToUnselected", "changedToSelected"};
			event = new EventSetDescriptor(getBeanClass(),"additionalItemStateChanged", AdditionalItemStateChangedListener.class, listenerMethodNames, "addAdditionalItemStateChangedListener", "removeAdditionalItemStateChangedListener");
		}
		
		event.setShortDescription("is fired when a button state is changed");
	} catch (Throwable exc) {
		handleException(exc);
	}
	
	return event;
}
/**
 * Linear search over the class's public methods, inherited ones included, returning the first
 * whose name and parameter count both match. The order of getMethods is unspecified, so among
 * overloads of equal arity the one returned is not fixed. Any error during the search is swallowed
 * and, like no match, gives null.
 */
public static Method findMethod(Class beanClass, String methodName, int args) {
	try {
		Method[] methods = beanClass.getMethods();
		for (int i = 0; i < methods.length; i++) {
			if (methods[i].getParameterTypes().length == args && methods[i].getName().equals(methodName))
				return methods[i];
		}
	} catch (Throwable e) {}
	return null;
}
/**
 * Hidden descriptor for the no-argument getAboutThisBean. setHidden marks it for tools to leave
 * out of their normal method lists, while getMethodDescriptors still returns it.
 */
public MethodDescriptor getAboutThisBeanMethodDescriptor() {
	
	MethodDescriptor method = null;
	try {
		Method methodValue = null;
		try {
			Class[] parms = {  };
			methodValue = getBeanClass().getMethod("getAboutThisBean",parms);
		} catch (Throwable exc) {
			handleException(exc);
			methodValue = findMethod(getBeanClass(),"getAboutThisBean",0);
		}
		
		try {
			// An empty ParameterDescriptor array matches the getter's zero parameters.
			ParameterDescriptor[] parms = {};
			method = new MethodDescriptor(methodValue,parms);
		} catch (Throwable exc) {
			handleException(exc);
			method = new MethodDescriptor(methodValue);
		}
		
		method.setShortDescription("used by the aboutThisBean property editor");
		method.setHidden(true);
	} catch (Throwable exc) {
		handleException(exc);
	}
	
	return method;
}
/**
 * This method returns an array of BeanInfo objects describing the superclasses of this Bean.
 */
public BeanInfo[] getAdditionalBeanInfo() {
	java.beans.BeanInfo superBeanInfo = null;
	Class superClass = null;
	try {
		// Goes through getBeanDescriptor rather than getBeanClass. If that descriptor were null,
		// the NullPointerException would be caught here, and the method would return null without
		// adding any superclass info.
		superClass = getBeanDescriptor().getBeanClass().getSuperclass();
	} catch (Throwable exc) {
		return null;
	}
	
	try {
		// The superclass's properties, events and methods are combined by Introspector with the
		// ones declared in this class. Failure to introspect the superclass just drops that extra
		// info.
		superBeanInfo = Introspector.getBeanInfo(superClass);
	} catch (java.beans.IntrospectionException e) {
		superBeanInfo = null;
	}
	
	// A one-element array holds the superclass info. Null tells Introspector there is no
	// additional BeanInfo.
	if (superBeanInfo != null ) {
		BeanInfo[] additionalBeanInfo = new BeanInfo[1];
		additionalBeanInfo[0] = superBeanInfo;
		
		return additionalBeanInfo;
	}
	
	return null;
}
/**
 * Static so that every builder's lookups and fallback constructors share one bean class. It names
 * the same class as getBeanClassName and getBeanDescriptor, which spell it out separately, so all
 * three must change together.
 */
public static Class getBeanClass() {
	return BoundJCheckBox.class;
}
public static java.lang.String getBeanClassName() {
	return "com.ibm.easyswing.BoundJCheckBox";
}
/**
 * This method returns a BeanDescriptor object for this Bean.
 */
public BeanDescriptor getBeanDescriptor() {
	BeanDescriptor beanDescriptor = null;
	try {
		// A fresh descriptor is created on every call, so each call to getAdditionalBeanInfo also
		// gets a new object. The short description is the fully qualified class name.
		beanDescriptor = new BeanDescriptor( BoundJCheckBox.class );
		beanDescriptor.setDisplayName("BoundJCheckBox");
		beanDescriptor.setShortDescription("com.ibm.easyswing.BoundJCheckBox");
	} catch (Throwable exc) {}
	
	return beanDescriptor;
}
/**
 * This method returns an array of EventSetDescriptor objects for this Bean.
 */
public EventSetDescriptor[] getEventSetDescriptors() {
	EventSetDescriptor[] eventSets = null;
	try {
		// Each builder catches its own errors, so this catch is rarely reached. A failed builder
		// instead leaves a null element in the one-element array.
		EventSetDescriptor[] list = {additionalItemStateChangedEventSetDescriptor()};
		eventSets = list;
	} catch (Throwable exc) {
		handleException(exc);
	}
	
	return eventSets;
}
/**
 * Checks the four standard icon kinds independently, and any other kind returns null. loadImage
 * resolves each absolute resource path against the classpath and gives null when the file is
 * missing.
 */
public java.awt.Image getIcon(int iconKind) {
	java.awt.Image image = null;
	if ((iconKind == BeanInfo.ICON_COLOR_16x16)) {
		image = loadImage("/com/ibm/easyswing/images/BoundJCheckboxColor16.gif");
	}
	
	if ((iconKind == BeanInfo.ICON_MONO_16x16)) {
		image = loadImage("/com/ibm/easyswing/images/BoundJCheckboxMono16.gif");
	}
	
	if ((iconKind == BeanInfo.ICON_COLOR_32x32)) {
		image = loadImage("/com/ibm/easyswing/images/BoundJCheckboxColor32.gif");
	}
	
	if ((iconKind == BeanInfo.ICON_MONO_32x32)) {
		image = loadImage("/com/ibm/easyswing/images/BoundJCheckboxMono32.gif");
	}
	
	return image;
}
/**
 * This method returns an array of MethodDescriptor objects for this Bean.
 */
public MethodDescriptor[] getMethodDescriptors() {
	MethodDescriptor[] methodDescriptors = null;
	try {
		// Only the two hidden aboutThisBean accessors are listed here.
		MethodDescriptor[] list = {getAboutThisBeanMethodDescriptor(),setAboutThisBean_javalangStringMethodDescriptor()};
		methodDescriptors = list;
	} catch (Throwable exc) {
		handleException(exc);
	}
	
	return methodDescriptors;
}
/**
 * This method returns an array of PropertyDescriptor objects for this Bean.
 */
public PropertyDescriptor[] getPropertyDescriptors() {
	PropertyDescriptor[] properties = null;
	try {
		// Seven builders, one per property. An element is null when its builder failed, because
		// each builder catches its own errors rather than throwing.
		PropertyDescriptor[] list = {aboutThisBeanPropertyDescriptor(),horizontalAlignmentPropertyDescriptor(),horizontalTextPositionPropertyDescriptor(),modelPropertyDescriptor(),selectedPropertyDescriptor(),verticalAlignmentPropertyDescriptor(),verticalTextPositionPropertyDescriptor()};
		properties = list;
	} catch (Throwable exc) {
		handleException(exc);
	}
	
	return properties;
}
/**
 * Discards every exception passed in, so each caught failure in this class is silent and shows up
 * only as a null or incomplete descriptor.
 */
private void handleException(Throwable exception) {}
/**
 * Bound int property. setBound only marks it, for tools, as firing PropertyChangeEvent; the
 * descriptor does not check that against the bean.
 */
public PropertyDescriptor horizontalAlignmentPropertyDescriptor() {
	PropertyDescriptor property = null;
	try {
		try {
			Method readMethod = null;
			try {
				Class[] parms = {  };
				readMethod = getBeanClass().getMethod("getHorizontalAlignment",parms);
			} catch (Throwable exc) {
				handleException(exc);
				readMethod = findMethod(getBeanClass(),"getHorizontalAlignment",0);
			}
			
			Method writeMethod = null;
			try {
				Class[] parms = { int.class };
				writeMethod = getBeanClass().getMethod("setHorizontalAlignment",parms);
			} catch (Throwable exc) {
				handleException(exc);
				writeMethod = findMethod(getBeanClass(),"setHorizontalAlignment",1);
			}
			
			property = new PropertyDescriptor("horizontalAlignment", readMethod, writeMethod);
		} catch (Throwable exc) {
			handleException(exc);
			property = new PropertyDescriptor("horizontalAlignment", getBeanClass());
		}
		
		property.setBound(true);
		property.setShortDescription("horizontal alignment of an icon and text in the button");
		// Named attribute stored on the descriptor with the value false. The descriptor does not
		// interpret it; only tools that read this key do.
		property.setValue("ivjDesignTimeProperty",new Boolean(false));
	} catch (Throwable exc) {
		handleException(exc);
	}
	
	return property;
}
/**
 * Same construction as horizontalAlignment, for the horizontalTextPosition int accessors.
 */
public PropertyDescriptor horizontalTextPositionPropertyDescriptor() {
	PropertyDescriptor property = null;
	try {
		try {
			Method readMethod = null;
			try {
				Class[] parms = {  };
				readMethod = getBeanClass().getMethod("getHorizontalTextPosition",parms);
			} catch (Throwable exc) {
				handleException(exc);
				readMethod = findMethod(getBeanClass(),"getHorizontalTextPosition",0);
			}
			
			Method writeMethod = null;
			try {
				Class[] parms = { int.class };
				writeMethod = getBeanClass().getMethod("setHorizontalTextPosition",parms);
			} catch (Throwable exc) {
				handleException(exc);
				writeMethod = findMethod(getBeanClass(),"setHorizontalTextPosition",1);
			}
			
			property = new PropertyDescriptor("horizontalTextPosition", readMethod, writeMethod);
		} catch (Throwable exc) {
			handleException(exc);
			property = new PropertyDescriptor("horizontalTextPosition", getBeanClass());
		}
		
		property.setBound(true);
		property.setShortDescription("horizontal position of a text relative to the icon");
		property.setValue("ivjDesignTimeProperty",new Boolean(false));
	} catch (Throwable exc) {
		handleException(exc);
	}
	
	return property;
}
/**
 * Write-only: readMethod stays null, so only setModel is described, with ButtonModel as its
 * parameter type.
 */
public PropertyDescriptor modelPropertyDescriptor() {
	PropertyDescriptor property = null;
	try {
		try {
			Method readMethod = null;
			Method writeMethod = null;
			try {
				Class[] parms = { ButtonModel.class };
				writeMethod = getBeanClass().getMethod("setModel",parms);
			} catch (Throwable exc) {
				handleException(exc);
				writeMethod = findMethod(getBeanClass(),"setModel",1);
			}
			
			// With a null read method, the descriptor takes its property type from setModel's
			// parameter.
			property = new PropertyDescriptor("model", readMethod, writeMethod);
		} catch (Throwable exc) {
			handleException(exc);
			// Unlike the primary path, this fallback also requires a getter for model. When it
			// fails too, the outer catch leaves property null.
			property = new PropertyDescriptor("model", getBeanClass());
		}
		
		property.setShortDescription("defines the current model");
		property.setValue("ivjDesignTimeProperty",new Boolean(false));
	} catch (Throwable exc) {
		handleException(exc);
	}
	
	return property;
}
/**
 * Boolean property, hence the isSelected getter and a setter taking boolean.
 */
public PropertyDescriptor selectedPropertyDescriptor() {
	PropertyDescriptor property = null;
	try {
		try {
			Method readMethod = null;
			try {
				Class[] parms = {  };
				readMethod = getBeanClass().getMethod("isSelected",parms);
			} catch (Throwable exc) {
				handleException(exc);
				readMethod = findMethod(getBeanClass(),"isSelected",0);
			}
			
			Method writeMethod = null;
			try {
				Class[] parms = { boolean.class };
				writeMethod = getBeanClass().getMethod("setSelected",parms);
			} catch (Throwable exc) {
				handleException(exc);
				writeMethod = findMethod(getBeanClass(),"setSelected",1);
			}
			
			property = new PropertyDescriptor("selected", readMethod, writeMethod);
		} catch (Throwable exc) {
			handleException(exc);
			property = new PropertyDescriptor("selected", getBeanClass());
		}
		
		// Marked bound like the four layout properties, but it has no design-time attribute and
		// carries the preferred attribute instead.
		property.setBound(true);
		property.setShortDescription("The state of the button");
		property.setValue("preferred",new Boolean(true));
	} catch (Throwable exc) {
		handleException(exc);
	}
	
	return property;
}
/**
 * Hidden descriptor for setAboutThisBean(String), paired with getAboutThisBeanMethodDescriptor.
 * Its single parameter is named arg1 and displayed as s.
 */
public MethodDescriptor setAboutThisBean_javalangStringMethodDescriptor() {
	
	MethodDescriptor method = null;
	try {
		Method methodValue = null;
		try {
			Class[] parms = { String.class };
			methodValue = getBeanClass().getMethod("setAboutThisBean",parms);
		} catch (Throwable exc) {
			handleException(exc);
			methodValue = findMethod(getBeanClass(),"setAboutThisBean",1);
		}
		
		try {
			ParameterDescriptor pd = new ParameterDescriptor();
			pd.setName("arg1");
			pd.setDisplayName("s");
			ParameterDescriptor[] parms = {pd};
			method = new MethodDescriptor(methodValue,parms);
		} catch (Throwable exc) {
			handleException(exc);
			method = new MethodDescriptor(methodValue);
		}
		
		method.setShortDescription("used by the aboutThisBean property editor");
		method.setHidden(true);
	} catch (Throwable exc) {
		handleException(exc);
	}
	
	return method;
}
/**
 * Same construction as horizontalAlignment, for the vertical alignment int accessors. All four int
 * layout properties are bound and carry the false design-time attribute.
 */
public PropertyDescriptor verticalAlignmentPropertyDescriptor() {
	PropertyDescriptor property = null;
	try {
		try {
			Method readMethod = null;
			try {
				Class[] parms = {  };
				readMethod = getBeanClass().getMethod("getVerticalAlignment",parms);
			} catch (Throwable exc) {
				handleException(exc);
				readMethod = findMethod(getBeanClass(),"getVerticalAlignment",0);
			}
			
			Method writeMethod = null;
			try {
				Class[] parms = { int.class };
				writeMethod = getBeanClass().getMethod("setVerticalAlignment",parms);
			} catch (Throwable exc) {
				handleException(exc);
				writeMethod = findMethod(getBeanClass(),"setVerticalAlignment",1);
			}
			
			property = new PropertyDescriptor("verticalAlignment", readMethod, writeMethod);
		} catch (Throwable exc) {
			handleException(exc);
			property = new PropertyDescriptor("verticalAlignment", getBeanClass());
		}
		
		property.setBound(true);
		property.setShortDescription("vertical alignment of an icon and text in the button");
		property.setValue("ivjDesignTimeProperty",new Boolean(false));
	} catch (Throwable exc) {
		handleException(exc);
	}
	
	return property;
}
/**
 * Same pattern as verticalAlignment.
 */
public PropertyDescriptor verticalTextPositionPropertyDescriptor() {
	PropertyDescriptor property = null;
	try {
		try {
			Method readMethod = null;
			try {
				Class[] parms = {  };
				readMethod = getBeanClass().getMethod("getVerticalTextPosition",parms);
			} catch (Throwable exc) {
				handleException(exc);
				readMethod = findMethod(getBeanClass(),"getVerticalTextPosition",0);
			}
			
			Method writeMethod = null;
			try {
				Class[] parms = { int.class };
				writeMethod = getBeanClass().getMethod("setVerticalTextPosition",parms);
			} catch (Throwable exc) {
				handleException(exc);
				writeMethod = findMethod(getBeanClass(),"setVerticalTextPosition",1);
			}
			
			property = new PropertyDescriptor("verticalTextPosition", readMethod, writeMethod);
		} catch (Throwable exc) {
			handleException(exc);
			// When this fallback throws too, the outer catch returns null, and
			// getPropertyDescriptors then holds a null in its last slot.
			property = new PropertyDescriptor("verticalTextPosition", getBeanClass());
		}
		
		property.setBound(true);
		property.setShortDescription("vertical position of a text relative to the icon");
		property.setValue("ivjDesignTimeProperty",new Boolean(false));
	} catch (Throwable exc) {
		handleException(exc);
	}
	
	return property;
}
}
