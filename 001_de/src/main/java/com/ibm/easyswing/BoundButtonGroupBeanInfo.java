/*
 * Supplies JavaBeans introspection metadata for the BoundButtonGroup class. This covers its bean
 * descriptor, four properties, one propertyChange event set, method descriptors, icons and the
 * superclass's BeanInfo. Each builder first asks getBeanClass for a public method by exact
 * signature. It falls back to findMethod, which matches only name and parameter count, then wraps
 * the result and sets display text and flags. Class objects for String, Object, AbstractButton,
 * the listener and event types and the bean itself are loaded by name on first use and cached in
 * static fields that all builders share. Failures go to handleException, and the affected builder
 * returns null or a partly configured descriptor instead of throwing.
 */
package com.ibm.easyswing;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.ParameterDescriptor;
import java.beans.PropertyDescriptor;

/**
 * Extends SimpleBeanInfo, so any BeanInfo method not overridden here keeps that class's default,
 * and the loadImage helper used by getIcon comes from it.
 */
public class BoundButtonGroupBeanInfo extends java.beans.SimpleBeanInfo {
	// Lazily resolved classes used for the reflective lookups below
	static Class stringClass;
	static Class propertyChangeListenerClass;
	static Class objectClass;
	/**
	 * Filled by whichever of getBeanClass or getBeanDescriptor runs first; the other then reuses
	 * the loaded class without another Class.forName.
	 */
	static Class boundButtonGroupClass;
	static Class abstractButtonClass;
	static Class propertyChangeEventClass;

public BoundButtonGroupBeanInfo() {
	super();
	}/**
 * aboutThisBean property descriptor
 */
public java.beans.PropertyDescriptor aboutThisBeanPropertyDescriptor() {
  // Starts as null so that a failure before any constructor succeeds reaches the outer catch and
  // the method returns null.
  java.beans.PropertyDescriptor aPropertyDescriptor = null;
  try {
		java.lang.reflect.Method readMethod = null;
		
		try {
			// An empty argument array selects the no-argument getter; getMethod sees only public
			// methods, inherited ones included.
			Class[] methodArgs = {};
			readMethod = getBeanClass().getMethod("getAboutThisBean",methodArgs);
		} catch ( Throwable e ) {
			handleException( e );
			// Fallback by name and zero parameters; if this also finds nothing, readMethod stays
			// null and is passed on as is.
			readMethod = findMethod( getBeanClass(), "getAboutThisBean", 0 );
		};
		java.lang.reflect.Method writeMethod = null;
		
		try {
			// The ternary loads java.lang.String into the shared stringClass cache on first use; a
			// ClassNotFoundException here lands in this inner catch just like a missing setter.
			Class[] methodArgs = { (stringClass == null) ? (stringClass = Class.forName("java.lang.String")) : stringClass };
			writeMethod = getBeanClass().getMethod("setAboutThisBean",methodArgs);
		} catch ( Throwable e ) {
			handleException( e );
			writeMethod = findMethod( getBeanClass(), "setAboutThisBean", 1 );
		};
		try {
		  // Passing the found methods ties the property to exactly those accessors instead of
		  // names derived from the property name.
		  aPropertyDescriptor = new java.beans.PropertyDescriptor("aboutThisBean",readMethod,writeMethod);
		} catch ( Throwable e ) {
			handleException( e );
		  // Fallback lets PropertyDescriptor derive accessor names such as getAboutThisBean and
		  // setAboutThisBean from the property name against the bean class; if this throws too,
		  // the exception skips to the outer catch and null is returned.
		  aPropertyDescriptor = new java.beans.PropertyDescriptor("aboutThisBean",getBeanClass());
		};
		// The editor is loaded by name, so this class compiles without it; because the load comes
		// before the description, a missing editor class skips the short description while the
		// descriptor built above is still returned.
		aPropertyDescriptor.setPropertyEditorClass(Class.forName("com.ibm.aboutbeaneditor.AboutThisBeanEditor"));
		aPropertyDescriptor.setShortDescription("shows a description of how to use this bean");
  } catch ( Throwable e ) {
		handleException( e );
  }
  return aPropertyDescriptor;
}/**
 * addPropertyChangeListener method descriptor
 */
public java.beans.MethodDescriptor addPropertyChangeListener_javabeansPropertyChangeListenerMethodDescriptor() {
  // Left unassigned until a branch sets it; every path either builds a descriptor or reaches the
  // outer catch, which stores null.
  java.beans.MethodDescriptor aMethodDescriptor;
  try {
  	java.lang.reflect.Method method = null;
  	try {
  		Class params[] = new Class[1];
  		// Shares the propertyChangeListenerClass cache with the event-set and removal builders, so
  		// the interface is loaded by name only once.
  		params[0] = (propertyChangeListenerClass == null) ? (propertyChangeListenerClass = Class.forName("java.beans.PropertyChangeListener")) : propertyChangeListenerClass;
  		method = getBeanClass().getMethod("addPropertyChangeListener", params);
  	} catch ( Throwable e ) {
  		handleException( e );
  		// Fallback matching any public addPropertyChangeListener with one parameter, whatever its
  		// type.
  		method = findMethod( getBeanClass(), "addPropertyChangeListener", 1 );
  	};
  	try {
  		// Parameter metadata gives tools a display name for the single argument; if building it
  		// fails, the plain constructor below keeps the method but drops the parameter info.
  		ParameterDescriptor[] parameters = new ParameterDescriptor[1];
  		parameters[0] = new ParameterDescriptor();
  		parameters[0].setName("arg1");
  		parameters[0].setDisplayName("listener");
  		aMethodDescriptor = new MethodDescriptor(
  			method,
  			parameters
  			);
  	} catch ( Throwable e ) {
  		handleException( e );
  		aMethodDescriptor = new MethodDescriptor(method);
  	};
  	aMethodDescriptor.setShortDescription("adds a PropertyChange listener");
  	// The expert flag asks builder tools to list this method only in their expert view; the other
  	// listener and selection accessors are marked the same way.
  	aMethodDescriptor.setExpert(true);
  } catch ( Throwable e ) {
  	handleException( e );
  	aMethodDescriptor = null;
  }
  return aMethodDescriptor;
}/**
 * helper method to retrieve methodName(methodParams params) methods that
 * Javabeans query but are not declared in classes. Will actually return any
 * method,but it's normally used to get extra methods.
 */
public static java.lang.reflect.Method findMethod(java.lang.Class cls, String methodName, int params) {
  // Stays null when nothing matches or the scan fails, and callers pass that null on unchanged.
  java.lang.reflect.Method usethismethod = null;

  try {
	  // getMethods returns public members including inherited ones, so a match may be declared in
	  // a superclass.
	  java.lang.reflect.Method allmethods[] = cls.getMethods();
	  // Linear scan that stops at the first hit; when overloads share a name and count, as the two
	  // three-argument firePropertyChange forms do, the pick follows the order getMethods returns,
	  // which the JDK leaves unspecified.
	  for (int i=0;i<allmethods.length;i++) {
		  java.lang.reflect.Method candidate = allmethods[i];
		  Class[] parameterTypes = candidate.getParameterTypes();
		  // Only the count is compared and parameter types are ignored, so findMethod(cls,
		  // "setSelectedButtonText", 1) accepts a one-argument method of that name whatever type
		  // it takes.
		  if (parameterTypes.length == params) {
	  	  if (candidate.getName().equals(methodName)) {
  		    usethismethod = candidate;
  		    break;
  	    }
		  }
	  }
  } catch (Throwable e) {
  	// A null cls or a SecurityException from getMethods ends here and yields null instead of
  	// propagating to the caller.
  	usethismethod = null;
  }

  return usethismethod;
}/**
 * firePropertyChange method descriptor
 */
public java.beans.MethodDescriptor firePropertyChange_javalangString_double_doubleMethodDescriptor() {
  java.beans.MethodDescriptor aMethodDescriptor;
  try {
  	java.lang.reflect.Method method = null;
  	try {
  		Class params[] = new Class[3];
  		params[0] = (stringClass == null) ? (stringClass = Class.forName("java.lang.String")) : stringClass;
  		// Primitive double.class needs no loading, so only the String slot goes through the cache.
  		params[1] = double.class;
  		params[2] = double.class;
  		method = getBeanClass().getMethod("firePropertyChange", params);
  	} catch ( Throwable e ) {
  		handleException( e );
  		// Name and count match only, so this fallback may return the Object overload instead of
  		// the double one.
  		method = findMethod( getBeanClass(), "firePropertyChange", 3 );
  	};
  	try {
  		// Three descriptors in argument order: property name, old value, new value, each with a
  		// generic arg name and a readable display name.
  		ParameterDescriptor[] parameters = new ParameterDescriptor[3];
  		parameters[0] = new ParameterDescriptor();
  		parameters[0].setName("arg1");
  		parameters[0].setDisplayName("propertyName");
  		parameters[1] = new ParameterDescriptor();
  		parameters[1].setName("arg2");
  		parameters[1].setDisplayName("oldValue");
  		parameters[2] = new ParameterDescriptor();
  		parameters[2].setName("arg3");
  		parameters[2].setDisplayName("newValue");
  		aMethodDescriptor = new MethodDescriptor(
  			method,
  			parameters
  			);
  	} catch ( Throwable e ) {
  		handleException( e );
  		aMethodDescriptor = new MethodDescriptor(method);
  	};
  	// The display name spells out the signature so tools can tell this overload apart from the
  	// Object one, which keeps the default name.
  	aMethodDescriptor.setDisplayName("firePropertyChange(String,double,double)");
  	aMethodDescriptor.setShortDescription("fires the PropertyChange event when any bound property is changed");
  	aMethodDescriptor.setExpert(true);
  } catch ( Throwable e ) {
  	handleException( e );
  	aMethodDescriptor = null;
  }
  return aMethodDescriptor;
}/**
 * firePropertyChange method descriptor
 */
public java.beans.MethodDescriptor firePropertyChange_javalangString_javalangObject_javalangObjectMethodDescriptor() {
  java.beans.MethodDescriptor aMethodDescriptor;
  try {
  	java.lang.reflect.Method method = null;
  	try {
  		Class params[] = new Class[3];
  		params[0] = (stringClass == null) ? (stringClass = Class.forName("java.lang.String")) : stringClass;
  		params[1] = (objectClass == null) ? (objectClass = Class.forName("java.lang.Object")) : objectClass;
  		// Both Object slots read the same cache; the second ternary finds it already filled by the
  		// first, so Object is loaded at most once.
  		params[2] = (objectClass == null) ? (objectClass = Class.forName("java.lang.Object")) : objectClass;
  		method = getBeanClass().getMethod("firePropertyChange", params);
  	} catch ( Throwable e ) {
  		handleException( e );
  		// Same count-only fallback as the double variant, so either firePropertyChange overload
  		// can come back here.
  		method = findMethod( getBeanClass(), "firePropertyChange", 3 );
  	};
  	try {
  		ParameterDescriptor[] parameters = new ParameterDescriptor[3];
  		parameters[0] = new ParameterDescriptor();
  		parameters[0].setName("arg1");
  		parameters[0].setDisplayName("propertyName");
  		parameters[1] = new ParameterDescriptor();
  		parameters[1].setName("arg2");
  		parameters[1].setDisplayName("oldValue");
  		parameters[2] = new ParameterDescriptor();
  		parameters[2].setName("arg3");
  		parameters[2].setDisplayName("newValue");
  		aMethodDescriptor = new MethodDescriptor(
  			method,
  			parameters
  			);
  	} catch ( Throwable e ) {
  		handleException( e );
  		aMethodDescriptor = new MethodDescriptor(method);
  	};
  } catch ( Throwable e ) {
  	handleException( e );
  	aMethodDescriptor = null;
  }
  // Returned without a short description, display name or expert flag, so tools show this overload
  // with their defaults.
  return aMethodDescriptor;
}/**
 * getAboutThisBean method descriptor
 */
public java.beans.MethodDescriptor getAboutThisBeanMethodDescriptor() {
  java.beans.MethodDescriptor aMethodDescriptor;
  try {
  	java.lang.reflect.Method method = null;
  	try {
  		Class params[] = new Class[0];
  		method = getBeanClass().getMethod("getAboutThisBean", params);
  	} catch ( Throwable e ) {
  		handleException( e );
  		method = findMethod( getBeanClass(), "getAboutThisBean", 0 );
  	};
  	try {
  		// A zero-length parameter array matches the getter's empty signature.
  		ParameterDescriptor[] parameters = new ParameterDescriptor[0];
  		aMethodDescriptor = new MethodDescriptor(
  			method,
  			parameters
  			);
  	} catch ( Throwable e ) {
  		handleException( e );
  		aMethodDescriptor = new MethodDescriptor(method);
  	};
  	aMethodDescriptor.setShortDescription("used by the aboutThisBean property editor");
  	// Hidden keeps this accessor out of the method lists tools show; setAboutThisBean is marked
  	// the same way.
  	aMethodDescriptor.setHidden(true);
  } catch ( Throwable e ) {
  	handleException( e );
  	aMethodDescriptor = null;
  }
  return aMethodDescriptor;
}/**
 * Returns the bean info of the bean's superclass, if any.
 */
public BeanInfo[] getAdditionalBeanInfo() {

  java.beans.BeanInfo pinfo = null;
  Class superClass;
  
  try {
  	// getBeanDescriptor returns null on failure, so this chain then throws a NullPointerException
  	// that this catch turns into a null result.
  	superClass = getBeanDescriptor().getBeanClass().getSuperclass();
  } catch ( Throwable e ) {
  	return null;
  }
  
  //add in superclass bean info
  try {
  	// The superclass's BeanInfo is built by the Introspector, which also picks up any explicit
  	// BeanInfo class written for that superclass.
  	pinfo = Introspector.getBeanInfo(superClass);
  } catch ( IntrospectionException e ) {
  	pinfo = null;
  }
  
  // A one-element array when the superclass was introspected, otherwise null, which the JavaBeans
  // contract reads as no additional info.
  if (pinfo != null) { 
  	BeanInfo[] beans = new BeanInfo[1];
  	beans[0] = pinfo;
  	return beans;
  } else {
  	return null;
  }
}/**
 * Bean descriptor/BeanClass
 */
public static java.lang.Class getBeanClass() {
  // Loads BoundButtonGroup by name on the first call and caches it; later calls return the cached
  // class.
  if (boundButtonGroupClass == null) {
  	try {
  		boundButtonGroupClass = Class.forName("com.ibm.easyswing.BoundButtonGroup");
  	} catch ( ClassNotFoundException e ) {
  		// Rethrown as an Error so callers need no checked exception; the descriptor builders still
  		// catch it through their Throwable handlers.
  		throw new NoClassDefFoundError(e.getMessage());
  	}
  }
  return boundButtonGroupClass;
}/**
 * This method returns the name of the associated bean
 */
public static String getBeanClassName() {
  // Returns the name as a constant, so it works without loading the bean class.
  return "com.ibm.easyswing.BoundButtonGroup";
}/**
 * Returns the descriptor of the associated bean.
 *
 * @return BeanDescriptor
 */
public java.beans.BeanDescriptor getBeanDescriptor() {
  java.beans.BeanDescriptor aBeanDescriptor;
  try {
  	// Shares the boundButtonGroupClass cache with getBeanClass but catches the load failure
  	// itself, returning null instead of raising NoClassDefFoundError.
  	aBeanDescriptor = new BeanDescriptor((boundButtonGroupClass == null) ? (boundButtonGroupClass = Class.forName("com.ibm.easyswing.BoundButtonGroup")) : boundButtonGroupClass);
  	aBeanDescriptor.setDisplayName("BoundButtonGroup");
  	// The short description is the fully qualified class name rather than prose.
  	aBeanDescriptor.setShortDescription("com.ibm.easyswing.BoundButtonGroup");
  } catch (Throwable t) {
  	aBeanDescriptor = null;
  }
  return aBeanDescriptor;
}/**
 * Returns the event sets fired by the bean.
 *
 * @return EventSetDescriptor[]
 */
public java.beans.EventSetDescriptor[] getEventSetDescriptors() {
  java.beans.EventSetDescriptor aEventSetDescriptorArray[];
  try {
  	aEventSetDescriptorArray = new EventSetDescriptor[1];
  	// propertyChangeEventSetDescriptor catches its own failures and returns null, so a failure
  	// yields a one-element array holding null, not a null array.
  	aEventSetDescriptorArray[0] = propertyChangeEventSetDescriptor();
  } catch ( Throwable e ) {
  	handleException( e );
  	aEventSetDescriptorArray = null;
  }
  return aEventSetDescriptorArray;
}/**
 * Returns the bean icon of the requested kind.
 *
 * @param iconKind
 *
 * @return Image
 */
public java.awt.Image getIcon(int iconKind) {
  java.awt.Image anImage;
  //iconKind:	ICON_COLOR_16 = 1;				
  //      	ICON_COLOR_32 = 2;
  //      	ICON_MONO_16  = 3;
  //      	ICON_MONO_32  = 4;

  anImage = null;


  // Each kind is tested on its own; a value outside the four BeanInfo constants passes every test
  // and returns null. loadImage resolves the path as a resource of this class, and the leading
  // slash makes it absolute on the classpath, giving null if the image is absent.
  if (iconKind == java.beans.BeanInfo.ICON_COLOR_16x16) {
  	anImage = loadImage("/com/ibm/easyswing/images/BoundJButtonGroupColor16.gif");
  }

  if (iconKind == java.beans.BeanInfo.ICON_MONO_16x16) {
  	anImage = loadImage("/com/ibm/easyswing/images/BoundJButtonGroupMono16.gif");
  }

  if (iconKind == java.beans.BeanInfo.ICON_COLOR_32x32) {
  	anImage = loadImage("/com/ibm/easyswing/images/BoundJButtonGroupColor32.gif");
  }

  if (iconKind == java.beans.BeanInfo.ICON_MONO_32x32) {
  	anImage = loadImage("/com/ibm/easyswing/images/BoundJButtonGroupMono32.gif");
  }
  return anImage;
}/**
 * Returns the descriptors of the bean's public methods.
 *
 * @return MethodDescriptor[]
 */
public java.beans.MethodDescriptor[] getMethodDescriptors() {
  java.beans.MethodDescriptor aMethodDescriptorArray[];
  try {
  	// Fourteen slots, one per builder call below; each builder catches its own failures and
  	// returns null, so entries can be null while the array itself is still returned.
  	aMethodDescriptorArray = new MethodDescriptor[14];
  	aMethodDescriptorArray[0] = addPropertyChangeListener_javabeansPropertyChangeListenerMethodDescriptor();
  	aMethodDescriptorArray[1] = firePropertyChange_javalangString_double_doubleMethodDescriptor();
  	aMethodDescriptorArray[2] = getAboutThisBeanMethodDescriptor();
  	aMethodDescriptorArray[3] = getSelectedButtonIndexMethodDescriptor();
  	aMethodDescriptorArray[4] = getSelectedButtonMethodDescriptor();
  	aMethodDescriptorArray[5] = getSelectedButtonTextMethodDescriptor();
  	aMethodDescriptorArray[6] = isButtonIndexSelected_intMethodDescriptor();
  	aMethodDescriptorArray[7] = isButtonSelected_comsunjavaswingAbstractButtonMethodDescriptor();
  	aMethodDescriptorArray[8] = isButtonTextSelected_javalangStringMethodDescriptor();
  	aMethodDescriptorArray[9] = removePropertyChangeListener_javabeansPropertyChangeListenerMethodDescriptor();
  	aMethodDescriptorArray[10] = setAboutThisBean_javalangStringMethodDescriptor();
  	aMethodDescriptorArray[11] = setSelectedButton_comsunjavaswingAbstractButtonMethodDescriptor();
  	aMethodDescriptorArray[12] = setSelectedButtonIndex_intMethodDescriptor();
  	aMethodDescriptorArray[13] = setSelectedButtonText_javalangStringMethodDescriptor();
  } catch ( Throwable e ) {
  	handleException( e );
  	aMethodDescriptorArray = null;
  }
  return aMethodDescriptorArray;
}/**
 * Returns the descriptors of the bean's properties.
 *
 * @return PropertyDescriptor[]
 */
public java.beans.PropertyDescriptor[] getPropertyDescriptors() {
  java.beans.PropertyDescriptor aPropertyDescriptorArray[];
  try {
  	// Four slots filled by the property builders; a failing builder returns null, or a descriptor
  	// missing its later settings if the failure came after construction.
  	aPropertyDescriptorArray = new PropertyDescriptor[4];
  	aPropertyDescriptorArray[0] = aboutThisBeanPropertyDescriptor();
  	aPropertyDescriptorArray[1] = selectedButtonIndexPropertyDescriptor();
  	aPropertyDescriptorArray[2] = selectedButtonPropertyDescriptor();
  	aPropertyDescriptorArray[3] = selectedButtonTextPropertyDescriptor();
  } catch ( Throwable e ) {
  	handleException( e );
  	aPropertyDescriptorArray = null;
  }
  return aPropertyDescriptorArray;
}/**
 * getSelectedButtonIndex method descriptor
 */
public java.beans.MethodDescriptor getSelectedButtonIndexMethodDescriptor() {
  java.beans.MethodDescriptor aMethodDescriptor;
  try {
  	java.lang.reflect.Method method = null;
  	try {
  		Class params[] = new Class[0];
  		// Exact zero-argument lookup; the getter of the same name is looked up again by
  		// selectedButtonIndexPropertyDescriptor for the property.
  		method = getBeanClass().getMethod("getSelectedButtonIndex", params);
  	} catch ( Throwable e ) {
  		handleException( e );
  		method = findMethod( getBeanClass(), "getSelectedButtonIndex", 0 );
  	};
  	try {
  		ParameterDescriptor[] parameters = new ParameterDescriptor[0];
  		aMethodDescriptor = new MethodDescriptor(
  			method,
  			parameters
  			);
  	} catch ( Throwable e ) {
  		handleException( e );
  		aMethodDescriptor = new MethodDescriptor(method);
  	};
  	aMethodDescriptor.setShortDescription("returns the index of the selected button");
  	// Expert like the other selection accessors, while the three isButton query descriptors leave
  	// the flag unset.
  	aMethodDescriptor.setExpert(true);
  } catch ( Throwable e ) {
  	handleException( e );
  	aMethodDescriptor = null;
  }
  return aMethodDescriptor;
}/**
 * getSelectedButton method descriptor
 */
public java.beans.MethodDescriptor getSelectedButtonMethodDescriptor() {
  java.beans.MethodDescriptor aMethodDescriptor;
  try {
  	java.lang.reflect.Method method = null;
  	try {
  		Class params[] = new Class[0];
  		// Exact zero-argument lookup shared in meaning with the read method of the selectedButton
  		// property.
  		method = getBeanClass().getMethod("getSelectedButton", params);
  	} catch ( Throwable e ) {
  		handleException( e );
  		method = findMethod( getBeanClass(), "getSelectedButton", 0 );
  	};
  	try {
  		ParameterDescriptor[] parameters = new ParameterDescriptor[0];
  		aMethodDescriptor = new MethodDescriptor(
  			method,
  			parameters
  			);
  	} catch ( Throwable e ) {
  		handleException( e );
  		aMethodDescriptor = new MethodDescriptor(method);
  	};
  	aMethodDescriptor.setShortDescription("returns the selected button");
  	aMethodDescriptor.setExpert(true);
  } catch ( Throwable e ) {
  	handleException( e );
  	aMethodDescriptor = null;
  }
  return aMethodDescriptor;
}/**
 * getSelectedButtonText method descriptor
 */
public java.beans.MethodDescriptor getSelectedButtonTextMethodDescriptor() {
  java.beans.MethodDescriptor aMethodDescriptor;
  try {
  	java.lang.reflect.Method method = null;
  	try {
  		Class params[] = new Class[0];
  		// Zero-argument getter lookup; the fallback below matches any public getSelectedButtonText
  		// with no parameters.
  		method = getBeanClass().getMethod("getSelectedButtonText", params);
  	} catch ( Throwable e ) {
  		handleException( e );
  		method = findMethod( getBeanClass(), "getSelectedButtonText", 0 );
  	};
  	try {
  		ParameterDescriptor[] parameters = new ParameterDescriptor[0];
  		aMethodDescriptor = new MethodDescriptor(
  			method,
  			parameters
  			);
  	} catch ( Throwable e ) {
  		handleException( e );
  		aMethodDescriptor = new MethodDescriptor(method);
  	};
  	aMethodDescriptor.setShortDescription("returns the text of the selected button");
  	aMethodDescriptor.setExpert(true);
  } catch ( Throwable e ) {
  	handleException( e );
  	aMethodDescriptor = null;
  }
  return aMethodDescriptor;
}/**
 * Swallows exceptions raised while building the descriptors.
 *
 * @param exception
 */
private void handleException(java.lang.Throwable exception) {
}/**
 * isButtonIndexSelected method descriptor
 */
public java.beans.MethodDescriptor isButtonIndexSelected_intMethodDescriptor() {
  java.beans.MethodDescriptor aMethodDescriptor;
  try {
  	java.lang.reflect.Method method = null;
  	try {
  		Class params[] = new Class[1];
  		// int.class matches the primitive parameter exactly; an overload taking another single
  		// type would not match here but could be picked by the count-only fallback.
  		params[0] = int.class;
  		method = getBeanClass().getMethod("isButtonIndexSelected", params);
  	} catch ( Throwable e ) {
  		handleException( e );
  		method = findMethod( getBeanClass(), "isButtonIndexSelected", 1 );
  	};
  	try {
  		ParameterDescriptor[] parameters = new ParameterDescriptor[1];
  		parameters[0] = new ParameterDescriptor();
  		parameters[0].setName("arg1");
  		parameters[0].setDisplayName("index");
  		aMethodDescriptor = new MethodDescriptor(
  			method,
  			parameters
  			);
  	} catch ( Throwable e ) {
  		handleException( e );
  		aMethodDescriptor = new MethodDescriptor(method);
  	};
  	// No expert flag is set, so this query appears in a tool's default method view.
  	aMethodDescriptor.setShortDescription("returns true if the button corresponding to the index is selected");
  } catch ( Throwable e ) {
  	handleException( e );
  	aMethodDescriptor = null;
  }
  return aMethodDescriptor;
}/**
 * isButtonSelected method descriptor
 */
public java.beans.MethodDescriptor isButtonSelected_comsunjavaswingAbstractButtonMethodDescriptor() {
  java.beans.MethodDescriptor aMethodDescriptor;
  try {
  	java.lang.reflect.Method method = null;
  	try {
  		Class params[] = new Class[1];
  		// AbstractButton is loaded by name into the cache also used by the setSelectedButton
  		// lookups and the selectedButton property.
  		params[0] = (abstractButtonClass == null) ? (abstractButtonClass = Class.forName("javax.swing.AbstractButton")) : abstractButtonClass;
  		method = getBeanClass().getMethod("isButtonSelected", params);
  	} catch ( Throwable e ) {
  		handleException( e );
  		method = findMethod( getBeanClass(), "isButtonSelected", 1 );
  	};
  	try {
  		ParameterDescriptor[] parameters = new ParameterDescriptor[1];
  		parameters[0] = new ParameterDescriptor();
  		parameters[0].setName("arg1");
  		parameters[0].setDisplayName("button");
  		aMethodDescriptor = new MethodDescriptor(
  			method,
  			parameters
  			);
  	} catch ( Throwable e ) {
  		handleException( e );
  		aMethodDescriptor = new MethodDescriptor(method);
  	};
  	// Like the other isButton queries, left non-expert.
  	aMethodDescriptor.setShortDescription("returns true if the button is selected");
  } catch ( Throwable e ) {
  	handleException( e );
  	aMethodDescriptor = null;
  }
  return aMethodDescriptor;
}/**
 * isButtonTextSelected method descriptor
 */
public java.beans.MethodDescriptor isButtonTextSelected_javalangStringMethodDescriptor() {
  java.beans.MethodDescriptor aMethodDescriptor;
  try {
  	java.lang.reflect.Method method = null;
  	try {
  		Class params[] = new Class[1];
  		// Reuses the String cache filled by any earlier String-typed lookup in this class.
  		params[0] = (stringClass == null) ? (stringClass = Class.forName("java.lang.String")) : stringClass;
  		method = getBeanClass().getMethod("isButtonTextSelected", params);
  	} catch ( Throwable e ) {
  		handleException( e );
  		method = findMethod( getBeanClass(), "isButtonTextSelected", 1 );
  	};
  	try {
  		ParameterDescriptor[] parameters = new ParameterDescriptor[1];
  		parameters[0] = new ParameterDescriptor();
  		parameters[0].setName("arg1");
  		parameters[0].setDisplayName("text");
  		aMethodDescriptor = new MethodDescriptor(
  			method,
  			parameters
  			);
  	} catch ( Throwable e ) {
  		handleException( e );
  		aMethodDescriptor = new MethodDescriptor(method);
  	};
  	// Non-expert, matching isButtonIndexSelected and isButtonSelected.
  	aMethodDescriptor.setShortDescription("returns true if the button corresponding to the text is selected");
  } catch ( Throwable e ) {
  	handleException( e );
  	aMethodDescriptor = null;
  }
  return aMethodDescriptor;
}/**
 * propertyChange event set descriptor
 */
public java.beans.EventSetDescriptor propertyChangeEventSetDescriptor() {
  java.beans.EventSetDescriptor aEventSetDescriptor = null;
  try {
    	// The listener-method descriptor is built first; its builder returns null on failure, and
    	// that value is placed in the array as returned.
    	java.beans.MethodDescriptor listenerMethodArray[] = {propertyChangepropertyChange_javabeansPropertyChangeEventMethodEventDescriptor()};
    	java.lang.reflect.Method addMethod = null;
    	java.lang.reflect.Method removeMethod = null;
    
    	try {
    		try {
    			Class params[] = new Class[1];
    			params[0] = (propertyChangeListenerClass == null) ? (propertyChangeListenerClass = Class.forName("java.beans.PropertyChangeListener")) : propertyChangeListenerClass;
    			// Exact add and remove lookups, each with its own count-only fallback, so one can
    			// succeed while the other falls back or stays null.
    			addMethod = getBeanClass().getMethod("addPropertyChangeListener",params);
    		} catch ( Throwable e ) {
    			handleException( e );
    			addMethod = findMethod( getBeanClass(), "addPropertyChangeListener", 1 );
    		};
    		
    		try {
    			Class params[] = new Class[1];
    			params[0] = (propertyChangeListenerClass == null) ? (propertyChangeListenerClass = Class.forName("java.beans.PropertyChangeListener")) : propertyChangeListenerClass;
    			removeMethod = getBeanClass().getMethod("removePropertyChangeListener",params);
    		} catch ( Throwable e ) {
    			handleException( e );
    			removeMethod = findMethod( getBeanClass(), "removePropertyChangeListener", 1 );
    		};
 
    	    // Explicit add and remove methods plus the listener-method descriptors make the event
    	    // set use exactly what was found above.
    	    aEventSetDescriptor = new EventSetDescriptor(
    	      "propertyChange",
    	      (propertyChangeListenerClass == null) ? (propertyChangeListenerClass = Class.forName("java.beans.PropertyChangeListener")) : propertyChangeListenerClass,
    	      listenerMethodArray,
    	      addMethod,
    	      removeMethod);
    	} catch ( Throwable e ) {
    		handleException( e );
    		String names[] = {"propertyChange"};
    	  // Fallback: this constructor looks up the listener method and both registration methods
    	  // by name on the bean class itself; if it throws, or the Class.forName in its arguments
    	  // does, the outer catch leaves aEventSetDescriptor null.
    	  aEventSetDescriptor = new EventSetDescriptor( getBeanClass(), "propertyChange",((propertyChangeListenerClass == null) ? (propertyChangeListenerClass = Class.forName("java.beans.PropertyChangeListener")) : propertyChangeListenerClass), names, "addPropertyChangeListener","removePropertyChangeListener");
    	};
    	// Runs only after one of the two constructors succeeded, so these settings are never
    	// applied to a null descriptor.
    	aEventSetDescriptor.setDisplayName("propertyChangeEvents");
    	aEventSetDescriptor.setShortDescription("All property change events");
    	aEventSetDescriptor.setExpert(true);
  } catch ( Throwable e ) {
  	handleException( e );
  }	  
  return aEventSetDescriptor;
}/**
 * propertyChange method descriptor
 */
public java.beans.MethodDescriptor propertyChangepropertyChange_javabeansPropertyChangeEventMethodEventDescriptor() {
  java.beans.MethodDescriptor aMethodDescriptor;
  try {
  	java.lang.reflect.Method method = null;
  	try {
  		Class params[] = new Class[1];
  		params[0] = (propertyChangeEventClass == null) ? (propertyChangeEventClass = Class.forName("java.beans.PropertyChangeEvent")) : propertyChangeEventClass;
      // Looked up on the PropertyChangeListener interface, not on the bean, because this describes
      // the callback that registered listeners receive.
      method = ((propertyChangeListenerClass == null) ? (propertyChangeListenerClass = Class.forName("java.beans.PropertyChangeListener")) : propertyChangeListenerClass).getMethod("propertyChange",params);
  	} catch ( Throwable e ) {
  		handleException( e );
      // The Class.forName in this argument can throw inside the catch; that exception goes to the
      // outer catch and the result is null.
      method = findMethod( (propertyChangeListenerClass == null) ? (propertyChangeListenerClass = Class.forName("java.beans.PropertyChangeListener")) : propertyChangeListenerClass, "propertyChange", 1 );
  	};
  	try {
  		ParameterDescriptor[] parameters = new ParameterDescriptor[1];
  		parameters[0] = new ParameterDescriptor();
  		parameters[0].setName("arg1");
  		parameters[0].setDisplayName("propertyChangeEvent");
  		aMethodDescriptor = new MethodDescriptor(
  			method,
  			parameters
  			);
  	} catch ( Throwable e ) {
  		handleException( e );
  		aMethodDescriptor = new MethodDescriptor(method);
  	};
  	aMethodDescriptor.setShortDescription("Event fired when a property has changed");
  	aMethodDescriptor.setExpert(true);
  } catch ( Throwable e ) {
  	handleException( e );
  	aMethodDescriptor = null;
  }
  return aMethodDescriptor;
}/**
 * removePropertyChangeListener method descriptor
 */
public java.beans.MethodDescriptor removePropertyChangeListener_javabeansPropertyChangeListenerMethodDescriptor() {
  java.beans.MethodDescriptor aMethodDescriptor;
  try {
  	java.lang.reflect.Method method = null;
  	try {
  		Class params[] = new Class[1];
  		params[0] = (propertyChangeListenerClass == null) ? (propertyChangeListenerClass = Class.forName("java.beans.PropertyChangeListener")) : propertyChangeListenerClass;
  		// Mirrors the add lookup with the same cached listener class, so add and remove are
  		// described with matching parameter types.
  		method = getBeanClass().getMethod("removePropertyChangeListener", params);
  	} catch ( Throwable e ) {
  		handleException( e );
  		method = findMethod( getBeanClass(), "removePropertyChangeListener", 1 );
  	};
  	try {
  		ParameterDescriptor[] parameters = new ParameterDescriptor[1];
  		parameters[0] = new ParameterDescriptor();
  		parameters[0].setName("arg1");
  		parameters[0].setDisplayName("listener");
  		aMethodDescriptor = new MethodDescriptor(
  			method,
  			parameters
  			);
  	} catch ( Throwable e ) {
  		handleException( e );
  		aMethodDescriptor = new MethodDescriptor(method);
  	};
  	aMethodDescriptor.setShortDescription("removes a PropertyChange listener");
  	// Expert, like its add counterpart.
  	aMethodDescriptor.setExpert(true);
  } catch ( Throwable e ) {
  	handleException( e );
  	aMethodDescriptor = null;
  }
  return aMethodDescriptor;
}/**
 * Bean descriptor/selectedButtonIndex property
 */
public java.beans.PropertyDescriptor selectedButtonIndexPropertyDescriptor() {
  java.beans.PropertyDescriptor aPropertyDescriptor = null;
  try {	 
		java.lang.reflect.Method readMethod = null;
	
		try {
			Class[] methodArgs = {};
			readMethod = getBeanClass().getMethod("getSelectedButtonIndex",methodArgs);
		} catch ( Throwable e ) {
			handleException( e );
			readMethod = findMethod( getBeanClass(), "getSelectedButtonIndex", 0 );
		};
		java.lang.reflect.Method writeMethod = null;
	
		try {
			// int.class matches the primitive setter parameter; Integer would not.
			Class[] methodArgs = { int.class };
			writeMethod = getBeanClass().getMethod("setSelectedButtonIndex",methodArgs);
			} catch ( Throwable e ) {
			handleException( e );
			writeMethod = findMethod( getBeanClass(), "setSelectedButtonIndex", 1 );
		};
		
		try {
		  aPropertyDescriptor = new java.beans.PropertyDescriptor("selectedButtonIndex",readMethod,writeMethod);
		} catch ( Throwable e ) {
			handleException( e );
		  aPropertyDescriptor = new java.beans.PropertyDescriptor("selectedButtonIndex",getBeanClass());
		};
	  // Marked bound so tools expect a PropertyChangeEvent when the value changes; it is set
	  // before the editor load, so it survives a missing editor class.
	  aPropertyDescriptor.setBound(true);
	
		// Loaded by name; if UneditablePropertyEditor is absent, the short description and
		// design-time attribute below are skipped but the bound descriptor is still returned.
		aPropertyDescriptor.setPropertyEditorClass(Class.forName("com.ibm.easyswing.editors.UneditablePropertyEditor"));
	  aPropertyDescriptor.setShortDescription("defines a selected button according to the index");
	  // Stores a named attribute that tools read back with getValue under the same key.
	  aPropertyDescriptor.setValue("ivjDesignTimeProperty", new Boolean(false));
  } catch ( Throwable e ) {
  	handleException( e );
  }
  return aPropertyDescriptor;
}/**
 * Bean descriptor/selectedButton property
 */
public java.beans.PropertyDescriptor selectedButtonPropertyDescriptor() {
  java.beans.PropertyDescriptor aPropertyDescriptor = null;
  try {
		java.lang.reflect.Method readMethod = null;
		
		try {
			Class[] methodArgs = {};
			readMethod = getBeanClass().getMethod("getSelectedButton",methodArgs);
		} catch ( Throwable e ) {
			handleException( e );
			readMethod = findMethod( getBeanClass(), "getSelectedButton", 0 );
		};
		java.lang.reflect.Method writeMethod = null;
		try {
			Class[] methodArgs = { (abstractButtonClass == null) ? (abstractButtonClass = Class.forName("javax.swing.AbstractButton")) : abstractButtonClass };
			writeMethod = getBeanClass().getMethod("setSelectedButton",methodArgs);
		} catch ( Throwable e ) {
			handleException( e );
			writeMethod = findMethod( getBeanClass(), "setSelectedButton", 1 );
		};
		try {
		  aPropertyDescriptor = new java.beans.PropertyDescriptor("selectedButton",readMethod,writeMethod);
		} catch ( Throwable e ) {
			handleException( e );
		  aPropertyDescriptor = new java.beans.PropertyDescriptor("selectedButton",getBeanClass());
		};
	  // No editor class is loaded in this builder, so once construction succeeds every setting
	  // below runs.
	  aPropertyDescriptor.setBound(true);
	  aPropertyDescriptor.setShortDescription("defines a button, which is selected at this moment");
	  // Stored as a named attribute under the key preferred for tools that read it with getValue.
	  aPropertyDescriptor.setValue("preferred", new Boolean(true));
	  aPropertyDescriptor.setValue("ivjDesignTimeProperty", new Boolean(false));
  } catch ( Throwable e ) {
  	handleException( e );
  }
  return aPropertyDescriptor;
}/**
 * Bean descriptor/selectedButtonText property
 */
public java.beans.PropertyDescriptor selectedButtonTextPropertyDescriptor() {
  java.beans.PropertyDescriptor aPropertyDescriptor = null;
  try {	 
		java.lang.reflect.Method readMethod = null;
	
		try {
			Class[] methodArgs = {};
			readMethod = getBeanClass().getMethod("getSelectedButtonText",methodArgs);
		} catch ( Throwable e ) {
			handleException( e );
			readMethod = findMethod( getBeanClass(), "getSelectedButtonText", 0 );
		};
		java.lang.reflect.Method writeMethod = null;
	
		try {
			// String-typed setter lookup through the shared stringClass cache.
			Class[] methodArgs = { (stringClass == null) ? (stringClass = Class.forName("java.lang.String")) : stringClass };
			writeMethod = getBeanClass().getMethod("setSelectedButtonText",methodArgs);
		} catch ( Throwable e ) {
			handleException( e );
			writeMethod = findMethod( getBeanClass(), "setSelectedButtonText", 1 );
		};
		
		try {
		  aPropertyDescriptor = new java.beans.PropertyDescriptor("selectedButtonText",readMethod,writeMethod);
		} catch ( Throwable e ) {
			handleException( e );
		  aPropertyDescriptor = new java.beans.PropertyDescriptor("selectedButtonText",getBeanClass());
		};
	  // Same order as selectedButtonIndex: bound comes before the editor load, so only the
	  // description and attribute depend on that class being present.
	  aPropertyDescriptor.setBound(true);
		aPropertyDescriptor.setPropertyEditorClass(Class.forName("com.ibm.easyswing.editors.UneditablePropertyEditor"));
	  aPropertyDescriptor.setShortDescription("defines a selected button according to the text");
	  aPropertyDescriptor.setValue("ivjDesignTimeProperty", new Boolean(false));
  } catch ( Throwable e ) {
  	handleException( e );
  }
  return aPropertyDescriptor;
}/**
 * setAboutThisBean method descriptor
 */
public java.beans.MethodDescriptor setAboutThisBean_javalangStringMethodDescriptor() {
  java.beans.MethodDescriptor aMethodDescriptor;
  try {
  	java.lang.reflect.Method method = null;
  	try {
  		Class params[] = new Class[1];
  		// One String parameter, matching the write method of the aboutThisBean property.
  		params[0] = (stringClass == null) ? (stringClass = Class.forName("java.lang.String")) : stringClass;
  		method = getBeanClass().getMethod("setAboutThisBean", params);
  	} catch ( Throwable e ) {
  		handleException( e );
  		method = findMethod( getBeanClass(), "setAboutThisBean", 1 );
  	};
  	try {
  		ParameterDescriptor[] parameters = new ParameterDescriptor[1];
  		parameters[0] = new ParameterDescriptor();
  		parameters[0].setName("arg1");
  		parameters[0].setDisplayName("s");
  		aMethodDescriptor = new MethodDescriptor(
  			method,
  			parameters
  			);
  	} catch ( Throwable e ) {
  		handleException( e );
  		aMethodDescriptor = new MethodDescriptor(method);
  	};
  	aMethodDescriptor.setShortDescription("used by the aboutThisBean property editor");
  	// Hidden like getAboutThisBean, so neither accessor appears in the method lists tools show.
  	aMethodDescriptor.setHidden(true);
  } catch ( Throwable e ) {
  	handleException( e );
  	aMethodDescriptor = null;
  }
  return aMethodDescriptor;
}/**
 * setSelectedButton method descriptor
 */
public java.beans.MethodDescriptor setSelectedButton_comsunjavaswingAbstractButtonMethodDescriptor() {
  java.beans.MethodDescriptor aMethodDescriptor;
  try {
  	java.lang.reflect.Method method = null;
  	try {
  		Class params[] = new Class[1];
  		// Same cached AbstractButton class as the selectedButton property's write-method lookup.
  		params[0] = (abstractButtonClass == null) ? (abstractButtonClass = Class.forName("javax.swing.AbstractButton")) : abstractButtonClass;
  		method = getBeanClass().getMethod("setSelectedButton", params);
  	} catch ( Throwable e ) {
  		handleException( e );
  		method = findMethod( getBeanClass(), "setSelectedButton", 1 );
  	};
  	try {
  		ParameterDescriptor[] parameters = new ParameterDescriptor[1];
  		parameters[0] = new ParameterDescriptor();
  		parameters[0].setName("arg1");
  		parameters[0].setDisplayName("button");
  		aMethodDescriptor = new MethodDescriptor(
  			method,
  			parameters
  			);
  	} catch ( Throwable e ) {
  		handleException( e );
  		aMethodDescriptor = new MethodDescriptor(method);
  	};
  	aMethodDescriptor.setShortDescription("sets the corresponding button as selected");
  	aMethodDescriptor.setExpert(true);
  } catch ( Throwable e ) {
  	handleException( e );
  	aMethodDescriptor = null;
  }
  return aMethodDescriptor;
}/**
 * setSelectedButtonIndex method descriptor
 */
public java.beans.MethodDescriptor setSelectedButtonIndex_intMethodDescriptor() {
  java.beans.MethodDescriptor aMethodDescriptor;
  try {
  	java.lang.reflect.Method method = null;
  	try {
  		Class params[] = new Class[1];
  		// Primitive int parameter, matching the selectedButtonIndex write method.
  		params[0] = int.class;
  		method = getBeanClass().getMethod("setSelectedButtonIndex", params);
  	} catch ( Throwable e ) {
  		handleException( e );
  		method = findMethod( getBeanClass(), "setSelectedButtonIndex", 1 );
  	};
  	try {
  		ParameterDescriptor[] parameters = new ParameterDescriptor[1];
  		parameters[0] = new ParameterDescriptor();
  		parameters[0].setName("arg1");
  		parameters[0].setDisplayName("index");
  		aMethodDescriptor = new MethodDescriptor(
  			method,
  			parameters
  			);
  	} catch ( Throwable e ) {
  		handleException( e );
  		aMethodDescriptor = new MethodDescriptor(method);
  	};
  	aMethodDescriptor.setShortDescription("sets the buttons with the corresponding index as selected");
  	aMethodDescriptor.setExpert(true);
  } catch ( Throwable e ) {
  	handleException( e );
  	aMethodDescriptor = null;
  }
  return aMethodDescriptor;
}/**
 * setSelectedButtonText method descriptor
 */
public java.beans.MethodDescriptor setSelectedButtonText_javalangStringMethodDescriptor() {
  java.beans.MethodDescriptor aMethodDescriptor;
  try {
  	java.lang.reflect.Method method = null;
  	try {
  		Class params[] = new Class[1];
  		// One String parameter, matching the selectedButtonText write method.
  		params[0] = (stringClass == null) ? (stringClass = Class.forName("java.lang.String")) : stringClass;
  		method = getBeanClass().getMethod("setSelectedButtonText", params);
  	} catch ( Throwable e ) {
  		handleException( e );
  		method = findMethod( getBeanClass(), "setSelectedButtonText", 1 );
  	};
  	try {
  		ParameterDescriptor[] parameters = new ParameterDescriptor[1];
  		parameters[0] = new ParameterDescriptor();
  		parameters[0].setName("arg1");
  		parameters[0].setDisplayName("selectedButtonText");
  		aMethodDescriptor = new MethodDescriptor(
  			method,
  			parameters
  			);
  	} catch ( Throwable e ) {
  		handleException( e );
  		aMethodDescriptor = new MethodDescriptor(method);
  	};
  	aMethodDescriptor.setShortDescription("sets the button with the corresponding text as selected");
  	// Expert like the other selection setters.
  	aMethodDescriptor.setExpert(true);
  } catch ( Throwable e ) {
  	handleException( e );
  	aMethodDescriptor = null;
  }
  return aMethodDescriptor;
}}
