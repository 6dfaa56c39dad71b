/*
 * Describes the BoundJRadioButton bean to JavaBeans introspection: its properties, its methods,
 * one event set, its icons and, through getAdditionalBeanInfo, the superclass's BeanInfo. Each
 * descriptor comes from its own factory method, which resolves the accessor or listener method by
 * exact signature through getMethod and, if that throws, by name and parameter count through
 * findMethod. The public getters getPropertyDescriptors, getMethodDescriptors and
 * getEventSetDescriptors collect those factories into arrays. Class objects are loaded by name on
 * first use and cached in static fields shared by all instances. Most failures are caught and
 * passed to handleException, whose body is empty, so a failed factory yields null or a partly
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

public class BoundJRadioButtonBeanInfo extends SimpleBeanInfo {
	/**
	 * These Class caches are filled lazily by the pattern "field != null ? field : (field =
	 * Class.forName(...))", so each class is loaded by name at most once per successful lookup and
	 * then reused by every factory.
	 */
	static Class stringClass;
	static Class eventClass;
	static Class listenerClass;
	/**
	 * Filled by getBeanClass or getBeanDescriptor, whichever runs first; both load the same class
	 * name.
	 */
	static Class boundRadioButtonClass;
	static Class buttonModelClass;
/**
 * Builds the aboutThisBean property with read and write methods, a custom property editor and a
 * short description; returns null only if every construction path fails.
 */
public PropertyDescriptor aboutThisBeanPropertyDescriptor() {
	PropertyDescriptor aboutThisBeanPD = null;
	
	try{

	try {

		Method readMethod = null;
		try {
			Class[] params = {};
			java.lang.reflect.Method m = getBeanClass().getMethod("getAboutThisBean", params);
			readMethod = m;
		} catch (Throwable exc) {
			/* Silently ignore */
			handleException(exc);   
	          // Fallback when the exact no-argument getter lookup throws: findMethod takes the
	          // first public method with this name and zero parameters, or null if there is none.
	          readMethod = findMethod(getBeanClass(), "getAboutThisBean", 0);          
		}
		
		Method writeMethod = null;
		try {
			Class[] params = {stringClass != null ? stringClass : (stringClass = java.lang.Class.forName("java.lang.String"))};
			java.lang.reflect.Method m = getBeanClass().getMethod("setAboutThisBean", params);
			writeMethod = m;
		} catch (Throwable exc) {
			/* Silently ignore */
            handleException(exc);
            // Fallback for the setter: matches on name and one parameter of any type, so it can
            // pick a setter that does not take a String.
            writeMethod = findMethod(getBeanClass(), "setAboutThisBean", 1);            

				}
		
		// If this constructor rejects the resolved pair, for example because the getter and setter
		// types disagree, the catch below rebuilds the descriptor by naming convention.
		aboutThisBeanPD = new PropertyDescriptor("aboutThisBean", readMethod, writeMethod);
	
	}
	catch(java.lang.Throwable ivjExc) { 
        handleException(ivjExc); 
		// This constructor finds the accessors through JavaBeans naming rules; if it also throws,
		// the outer catch is reached with aboutThisBeanPD still null, so null is returned.
		aboutThisBeanPD = new PropertyDescriptor("aboutThisBean", getBeanClass());
    }
		java.lang.Class propertyEditorClass = null;
		try {
			// Loading the editor by name keeps it out of the compile-time references of this
			// class.
			propertyEditorClass = java.lang.Class.forName("com.ibm.aboutbeaneditor.AboutThisBeanEditor");

		} catch(ClassNotFoundException ivjExc) {	
        // The error raised here is caught by the outer catch, so the descriptor already built is
        // returned without editor class or short description.
        throw new NoClassDefFoundError(ivjExc.getMessage());
    }
		aboutThisBeanPD.setPropertyEditorClass(propertyEditorClass);

		aboutThisBeanPD.setShortDescription("shows a description of how to use this bean");
	} catch(java.lang.Throwable ivjExc) {
        handleException(ivjExc);
    }
    return aboutThisBeanPD;
}
/**
 * Describes the changedToSelected listener method, taking the event type as its single parameter,
 * with the parameter shown as "e" and a short description.
 */
public MethodDescriptor additionalItemStateChangedchangedToSelected_comibmeasyswingeventAdditionalItemStateChangedEventMethodEventDescriptor() {
	MethodDescriptor MD = null;
	
	try{
		String description = null;
		Method m = null;
		try {
			Class[] params = {eventClass != null ? eventClass : (eventClass = java.lang.Class.forName("com.ibm.easyswing.event.AdditionalItemStateChangedEvent"))};
			java.lang.Class listenerType = listenerClass != null ? listenerClass : (listenerClass = java.lang.Class.forName("com.ibm.easyswing.event.AdditionalItemStateChangedListener"));
			java.lang.reflect.Method md = listenerType.getMethod("changedToSelected", params);

			m = md;
		} catch (Throwable exc) {
			handleException(exc);
			/* Silently ignore */
            java.lang.Class listenerType = listenerClass != null ? listenerClass : (listenerClass = java.lang.Class.forName("com.ibm.easyswing.event.AdditionalItemStateChangedListener"));
            // The listener type is resolved again because the one from the try block is out of
            // scope; if that class cannot be loaded, the exception escapes to the outer catch and
            // null is returned.
            m = findMethod(listenerType, "changedToSelected", 1);
			}
			description = "is fired when a button state is changed from unselected to selected";

		try {
			ParameterDescriptor params[] = new ParameterDescriptor[1];

			ParameterDescriptor pd = new ParameterDescriptor();
			pd.setName("arg1");
			pd.setDisplayName("e");
			params[0] = pd;
			// Attaches one ParameterDescriptor, named "arg1" and displayed as "e", matching the
			// method's single parameter.
			MD = new MethodDescriptor(m, params);
		} catch (Throwable exc) {
			handleException(exc);
			// Fallback without parameter descriptors, so tools see the method but no parameter
			// names.
			MD = new MethodDescriptor(m);
		}
		MD.setShortDescription(description);
	
	} catch(java.lang.Throwable ivjExc) {
        handleException(ivjExc);
    }
    return MD;
}
/**
 * Looks up the same changedToSelected method as the factory above, but names the parameter "event"
 * and sets a fixed display name string instead of a short description.
 */
public MethodDescriptor AdditionalItemStateChangedchangedToSelected_javalangObjectMethodEventDescriptor() {
	MethodDescriptor MD = null;
	
	try{
		Method m = null;
		try {
			Class[] params = {eventClass != null ? eventClass : (eventClass = java.lang.Class.forName("com.ibm.easyswing.event.AdditionalItemStateChangedEvent"))};
			java.lang.Class listenerType = listenerClass != null ? listenerClass : (listenerClass = java.lang.Class.forName("com.ibm.easyswing.event.AdditionalItemStateChangedListener"));
			java.lang.reflect.Method md = listenerType.getMethod("changedToSelected", params);

			m = md;
		} catch (Throwable exc) {
			handleException(exc);
			/* Silently ignore */
            java.lang.Class listenerType = listenerClass != null ? listenerClass : (listenerClass = java.lang.Class.forName("com.ibm.easyswing.event.AdditionalItemStateChangedListener"));
            m = findMethod(listenerType, "changedToSelected", 1);
			}

		try {
			ParameterDescriptor pd = new ParameterDescriptor();
			pd.setName("arg1");
			pd.setDisplayName("event");
			MD = new MethodDescriptor(m, new ParameterDescriptor[] {pd});
		} catch (Throwable exc) {
			handleException(exc);
			MD = new MethodDescriptor(m);
		}
		MD.setDisplayName("AdditionalItemStateChanged.changedToSelected(java.lang.Object)");
	} catch(java.lang.Throwable ivjExc) {
        handleException(ivjExc);
    }
    return MD;
}
/**
 * Same steps as the changedToSelected factory, applied to changedToUnselected with its own
 * description.
 */
public MethodDescriptor additionalItemStateChangedchangedToUnselected_comibmeasyswingeventAdditionalItemStateChangedEventMethodEventDescriptor() {
	MethodDescriptor MD = null;
	
	try{
		String description = null;
		Method m = null;
		try {
			Class[] params = {eventClass != null ? eventClass : (eventClass = java.lang.Class.forName("com.ibm.easyswing.event.AdditionalItemStateChangedEvent"))};
			java.lang.Class listenerType = listenerClass != null ? listenerClass : (listenerClass = java.lang.Class.forName("com.ibm.easyswing.event.AdditionalItemStateChangedListener"));
			java.lang.reflect.Method md = listenerType.getMethod("changedToUnselected", params);

			m = md;
		} catch (Throwable exc) {
			handleException(exc);
			/* Silently ignore */       
            java.lang.Class listenerType = listenerClass != null ? listenerClass : (listenerClass = java.lang.Class.forName("com.ibm.easyswing.event.AdditionalItemStateChangedListener"));
            m = findMethod(listenerType, "changedToUnselected", 1);
			}
			description = "is fired when a button state is changed from selected to unselected";

		try {
			ParameterDescriptor params[] = new ParameterDescriptor[1];

			ParameterDescriptor pd = new ParameterDescriptor();
			pd.setName("arg1");
			pd.setDisplayName("e");
			params[0] = pd;
			MD = new MethodDescriptor(m, params);
		} catch (Throwable exc) {
			handleException(exc);
			MD = new MethodDescriptor(m);
		}
		MD.setShortDescription(description);
	
	} catch(java.lang.Throwable ivjExc) {
        handleException(ivjExc);
    }
    return MD;
}
/**
 * Same steps as the Object-named changedToSelected variant, applied to changedToUnselected.
 */
public MethodDescriptor AdditionalItemStateChangedchangedToUnselected_javalangObjectMethodEventDescriptor() {
	MethodDescriptor MD = null;
	
	try{
		Method m = null;
		try {
			Class[] params = {eventClass != null ? eventClass : (eventClass = java.lang.Class.forName("com.ibm.easyswing.event.AdditionalItemStateChangedEvent"))};
			java.lang.Class listenerType = listenerClass != null ? listenerClass : (listenerClass = java.lang.Class.forName("com.ibm.easyswing.event.AdditionalItemStateChangedListener"));
			java.lang.reflect.Method md = listenerType.getMethod("changedToUnselected", params);

			m = md;
		} catch (Throwable exc) {
			handleException(exc);
			/* Silently ignore */
            java.lang.Class listenerType = listenerClass != null ? listenerClass : (listenerClass = java.lang.Class.forName("com.ibm.easyswing.event.AdditionalItemStateChangedListener"));
            m = findMethod(listenerType, "changedToUnselected", 1);
			}

		try {
			ParameterDescriptor pd = new ParameterDescriptor();
			pd.setName("arg1");
			pd.setDisplayName("event");
			MD = new MethodDescriptor(m, new ParameterDescriptor[] {pd});
		} catch (Throwable exc) {
			handleException(exc);
			MD = new MethodDescriptor(m);
		}
		MD.setDisplayName("AdditionalItemStateChanged.changedToUnselected(java.lang.Object)");
	} catch(java.lang.Throwable ivjExc) {
        handleException(ivjExc);
    }
    return MD;
}
public EventSetDescriptor additionalItemStateChangedEventSetDescriptor() {
	EventSetDescriptor ED = null;
	
	try{
		
		// The descriptor array and the name array list the two listener methods in the same order,
		// unselected first; keep them aligned when adding a listener method.
		MethodDescriptor[] MDs = {
			additionalItemStateChangedchangedToUnselected_comibmeasyswingeventAdditionalItemStateChangedEventMethodEventDescriptor(),
			additionalItemStateChangedchangedToSelected_comibmeasyswingeventAdditionalItemStateChangedEventMethodEventDescriptor(),
			};
		String[] eventSetMethodNames = {
			"changedToUnselected", "changedToSelected",
		};
		Method addListenerlMth = null;
		try {
			Class[] params = {listenerClass != null ? listenerClass : (listenerClass = java.lang.Class.forName("com.ibm.easyswing.event.AdditionalItemStateChangedListener"))};
			java.lang.reflect.Method m = getBeanClass().getMethod("addAdditionalItemStateChangedListener", params);
			addListenerlMth = m;
		} catch (Throwable exc) {
			/* Silently ignore */
             handleException(exc);
             // Fallback matches any public one-argument method named
             // addAdditionalItemStateChangedListener, whatever its parameter type.
             addListenerlMth = findMethod(getBeanClass(), "addAdditionalItemStateChangedListener", 1);             
		}
		Method removeListenerlMth = null;
		try {
			Class[] params = {listenerClass != null ? listenerClass : (listenerClass = java.lang.Class.forName("com.ibm.easyswing.event.AdditionalItemStateChangedListener"))};
			java.lang.reflect.Method m = getBeanClass().getMethod("removeAdditionalItemStateChangedListener", params);
			removeListenerlMth = m;
		} catch (Throwable exc) {
			/* Silently ignore */
            handleException(exc);
			removeListenerlMth = findMethod(getBeanClass(), "removeAdditionalItemStateChangedListener", 1);            
		}
		// Resolved once outside the try blocks so both EventSetDescriptor constructors below use
		// the same listener type.
		java.lang.Class listenerType = listenerClass != null ? listenerClass : (listenerClass = java.lang.Class.forName("com.ibm.easyswing.event.AdditionalItemStateChangedListener"));
		try {
			// Primary path: uses the method descriptors built above, so their parameter names and
			// short descriptions reach the tool.
			ED = new EventSetDescriptor("additionalItemStateChanged", listenerType, MDs, addListenerlMth, removeListenerlMth);
		} catch (Throwable exc) {
			/* Silently ignore */
			handleException(exc);	
			// Fallback resolves the listener methods and the add and remove methods by name alone;
			// the per-method descriptors and their short descriptions are not attached on this
			// path.
			ED = new EventSetDescriptor(getBeanClass(), "additionalItemStateChanged", listenerType, eventSetMethodNames, "addAdditionalItemStateChangedListener", "removeAdditionalItemStateChangedListener");
		}

		// If both constructors threw, ED is null, this call throws NullPointerException, and the
		// catch below returns null.
		ED.setShortDescription("is fired when a button state is changed");
		
	} catch(java.lang.Throwable ivjExc) {
        handleException(ivjExc);
    }
    return ED;
}
/**
 * Finds a public method by name and parameter count only, ignoring parameter types; used when an
 * exact getMethod lookup fails.
 */
public static Method findMethod(Class targetClass, String name, int argCount)
   {
      try
      {
         // getMethods returns public methods, inherited ones included, so non-public methods are
         // never found here.
         Method[] methods = targetClass.getMethods();

         for (int i=0; i<methods.length; i++)
         {
            // Example: findMethod(cls, "setSelected", 1) returns the first one-argument
            // setSelected in the array; with overloads of equal arity the choice follows
            // getMethods order, which is unspecified.
            if (methods[i].getParameterTypes().length == argCount && methods[i].getName().equals(name))
            {
               return methods[i];
            }
         }
         return null;
      }
      catch (Throwable t)
      {
         // Any failure, such as a null targetClass raising NullPointerException, is turned into a
         // null result.
         return null;
      }
   }
/**
 * Describes getAboutThisBean as a hidden method with no parameters; null is returned if the
 * descriptor cannot be built at all.
 */
public MethodDescriptor getAboutThisBeanMethodDescriptor() {
	MethodDescriptor getAboutThisBeanMD = null;
	
	try{
		
		Method m = null;
		try {
			Class[] params = {};
			java.lang.reflect.Method md = getBeanClass().getMethod("getAboutThisBean", params);
			m = md;
				} catch (Throwable exc) {
			/* Silently ignore */
			handleException(exc);
			m = findMethod(getBeanClass(), "getAboutThisBean", 0);            
		}

		try {
			// An empty ParameterDescriptor array, because the getter takes no arguments.
			ParameterDescriptor params[] = new ParameterDescriptor[0];
			getAboutThisBeanMD = new MethodDescriptor(m, params);
		} catch (Throwable exc) {
			handleException(exc);
			getAboutThisBeanMD = new MethodDescriptor(m);
		}
		getAboutThisBeanMD.setShortDescription("is used by AboutThisBeanEditor");
		// Hidden marks the method as meant for tools, not for display to users.
		getAboutThisBeanMD.setHidden(true);
	} catch(java.lang.Throwable ivjExc) {
        handleException(ivjExc);
    }
    return getAboutThisBeanMD;
}
/**
 * This method returns an array of BeanInfo objects
 * that reference the BeanInfo objects for the super class of the
 * bean, so the BeanInfo of a bean's superclass are not lost.
 * Otherwise only properties/methods/events explicitly overriden by bean are returned.
 * This method returns an array containing the BeanInfo of the
 * immediate super class only, null if that BeanInfo cannot be obtained.
 */
public BeanInfo[] getAdditionalBeanInfo() 
{
	Class superCls;
	BeanInfo superBeanInfo = null;
	// getBeanDescriptor returns null when it fails, so the chained call throws
	// NullPointerException and null is returned here.
	try 
	{superCls = getBeanDescriptor().getBeanClass().getSuperclass(); }
	catch (java.lang.Throwable exc) { return null; }
	     
	// An IntrospectionException leaves superBeanInfo null, which makes this method return null.
	try 
     { superBeanInfo = Introspector.getBeanInfo(superCls); }
	catch (IntrospectionException exc){ }
	
	if (superBeanInfo != null)
	{
		BeanInfo beanInfoArray[] = {superBeanInfo};
		return beanInfoArray;
	}   	
	else
    	return null;
  
}
/**
 * Loads and caches the bean class; a ClassNotFoundException becomes NoClassDefFoundError, an Error
 * that the Throwable catches in the factories absorb.
 */
public static java.lang.Class getBeanClass() {
	
	if (boundRadioButtonClass == null) {
		try {
			boundRadioButtonClass = java.lang.Class.forName("com.ibm.easyswing.BoundJRadioButton");
		} catch (ClassNotFoundException exc) {
			throw new NoClassDefFoundError(exc.getMessage());
		}
	}
	return boundRadioButtonClass;
}
/**
 * Returns the class name without loading the class.
 */
public static String getBeanClassName() {
	return "com.ibm.easyswing.BoundJRadioButton";
}
/**
 * Any failure in loading the class or building the descriptor is swallowed, leaving null as the
 * result.
 */
public BeanDescriptor getBeanDescriptor() {
	BeanDescriptor PD = null;
	try{
Class cls = boundRadioButtonClass != null ? boundRadioButtonClass : (boundRadioButtonClass = java.lang.Class.forName("com.ibm.easyswing.BoundJRadioButton"));
		PD = new BeanDescriptor(cls);
		PD.setDisplayName("BoundJRadioButton");		
		// The short description is the fully qualified class name.
		PD.setShortDescription("com.ibm.easyswing.BoundJRadioButton");
		
	} catch(java.lang.Throwable ivjExc) {}
	return PD;

}
/**
 * Holds one event set; its factory catches its own exceptions, so the array can contain a null
 * entry instead of reaching the catch here.
 */
public EventSetDescriptor[] getEventSetDescriptors() {
	try {
		EventSetDescriptor EDs[] = 
			{
				additionalItemStateChangedEventSetDescriptor()
			};
		return EDs;

	} catch(java.lang.Throwable ivjExc) {
        handleException(ivjExc);
    }
    return null;
}
/**
 * Each kind constant is distinct, so at most one branch assigns img; any other iconKind returns
 * null.
 */
public Image getIcon(int iconKind) {
	
	Image img = null;		
	if (iconKind == java.beans.BeanInfo.ICON_COLOR_16x16) {
		// loadImage reads the GIF as a class resource; a leading "/" resolves from the classpath
		// root, and a missing resource yields null.
		img = loadImage("/com/ibm/easyswing/images/BoundJRadioButtonColor16.gif");
	}
	if (iconKind == java.beans.BeanInfo.ICON_MONO_16x16) {
		img = loadImage("/com/ibm/easyswing/images/BoundJRadioButtonMono16.gif");
	}		
	if (iconKind == java.beans.BeanInfo.ICON_COLOR_32x32) {
		img = loadImage("/com/ibm/easyswing/images/BoundJRadioButtonColor32.gif");
	}

	if (iconKind == java.beans.BeanInfo.ICON_MONO_32x32) {
		img = loadImage("/com/ibm/easyswing/images/BoundJRadioButtonMono32.gif");
	}
	
	return img;
}
/**
 * Lists the two hidden aboutThisBean accessors; either entry is null if its factory failed.
 */
public MethodDescriptor[] getMethodDescriptors() {
	try {
		MethodDescriptor ODs[] = 
			{
				getAboutThisBeanMethodDescriptor(),
				setAboutThisBean_javalangStringMethodDescriptor(),
			};
		return ODs;

	} catch(java.lang.Throwable ivjExc) {
        handleException(ivjExc);
    }
    return null;
}
/**
 * Seven properties in fixed order; each factory returns null on total failure, so entries may be
 * null.
 */
public PropertyDescriptor[] getPropertyDescriptors() {
	try {
		PropertyDescriptor PDs[] = 
			{
				aboutThisBeanPropertyDescriptor(),
				horizontalAlignmentPropertyDescriptor(),
				horizontalTextPositionPropertyDescriptor(),
				modelPropertyDescriptor(),
				selectedPropertyDescriptor(),
				verticalAlignmentPropertyDescriptor(),
				verticalTextPositionPropertyDescriptor(),
			};
		return PDs;

	} catch(java.lang.Throwable ivjExc) {
        handleException(ivjExc);
    }
    return null;
}
/**
 * Empty body: every exception passed here is dropped, so logging added here would cover every
 * catch at once.
 */
private void handleException(Throwable exception) {
}
/**
 * Builds the bound horizontalAlignment property from getter and int setter, with a short
 * description.
 */
public PropertyDescriptor horizontalAlignmentPropertyDescriptor() {
	PropertyDescriptor horizontalAlignmentPD = null;
	
	try{

		try {

		Method readMethod = null;
		Method writeMethod = null;
			try {
				Class[] params = {};
				java.lang.reflect.Method m = getBeanClass().getMethod("getHorizontalAlignment", params);
				readMethod = m;
		} catch (Throwable exc) {
			/* Silently ignore */
			handleException(exc);
			readMethod = findMethod(getBeanClass(), "getHorizontalAlignment", 0);            
		}

			try {
				// int.class matches only a setter declared with the primitive int; one taking
				// Integer would not match and would fall through to findMethod.
				Class[] params = {int.class};
				java.lang.reflect.Method m = getBeanClass().getMethod("setHorizontalAlignment", params);
				writeMethod = m;
			} catch (Throwable exc) {
			/* Silently ignore */
            handleException(exc);
            writeMethod = findMethod(getBeanClass(), "setHorizontalAlignment", 1);
		}			
		horizontalAlignmentPD = new PropertyDescriptor("horizontalAlignment", readMethod, writeMethod);
		
	} catch(java.lang.Throwable ivjExc){
        handleException(ivjExc); 
		// Convention-based fallback; if it throws, the outer catch returns null.
		horizontalAlignmentPD = new PropertyDescriptor("horizontalAlignment", getBeanClass());
    }
		// Bound tells tools that the bean fires a PropertyChangeEvent when this value changes.
		horizontalAlignmentPD.setBound(true);
		horizontalAlignmentPD.setShortDescription("horizontal alignment of an icon and text in the button");
	} catch(java.lang.Throwable ivjExc) {
        handleException(ivjExc);
    }
    return horizontalAlignmentPD;
}
/**
 * Same steps as horizontalAlignment, for horizontalTextPosition.
 */
public PropertyDescriptor horizontalTextPositionPropertyDescriptor() {
	PropertyDescriptor horizontalTextPositionPD = null;
	
	try{

			try {

		Method readMethod = null;
		Method writeMethod = null;
			try {
				Class[] params = {};
				java.lang.reflect.Method m = getBeanClass().getMethod("getHorizontalTextPosition", params);
				readMethod = m;
			} catch (Throwable exc) {
				/* Silently ignore */
				handleException(exc);
				readMethod = findMethod(getBeanClass(), "getHorizontalTextPosition", 0);            
		}

			try {
				Class[] params = {int.class};
				java.lang.reflect.Method m = getBeanClass().getMethod("setHorizontalTextPosition", params);
				writeMethod = m;
					} catch (Throwable exc) {
			/* Silently ignore */
			handleException(exc);			
			writeMethod = findMethod(getBeanClass(), "setHorizontalTextPosition", 1);
		}			
		horizontalTextPositionPD = new PropertyDescriptor("horizontalTextPosition", readMethod, writeMethod);

} catch(java.lang.Throwable ivjExc){
        handleException(ivjExc); 
		horizontalTextPositionPD = new PropertyDescriptor("horizontalTextPosition", getBeanClass());
    }
		horizontalTextPositionPD.setBound(true);
		horizontalTextPositionPD.setShortDescription("horizontal position of a text relative to the icon");
	} catch(java.lang.Throwable ivjExc) {
        handleException(ivjExc);
    }
    return horizontalTextPositionPD;
}
/**
 * Builds the model property, attaches a short description and stores the named attribute
 * "ivjDesignTimeProperty".
 */
public PropertyDescriptor modelPropertyDescriptor() {
	PropertyDescriptor modelPD = null;
	
	try{

		try {

		// no read method is registered for this property
		Method readMethod = null;
		Method writeMethod = null;
			try {
				// ButtonModel is loaded by name and cached like the other Class fields.
				Class[] params = {buttonModelClass != null ? buttonModelClass : (buttonModelClass = java.lang.Class.forName("javax.swing.ButtonModel"))};
				java.lang.reflect.Method m = getBeanClass().getMethod("setModel", params);
				writeMethod = m;
					} catch (Throwable exc) {
			/* Silently ignore */
            handleException(exc);
            writeMethod = findMethod(getBeanClass(), "setModel", 1);            
		}			
		// With the read method null and only setModel resolved, the primary path yields a
		// write-only property.
		modelPD = new PropertyDescriptor("model", readMethod, writeMethod);
		
	} catch(java.lang.Throwable ivjExc){
        handleException(ivjExc); 
		// Unlike the primary path, this constructor looks up both a getter and setModel by naming
		// convention.
		modelPD = new PropertyDescriptor("model", getBeanClass());
    }
		modelPD.setShortDescription("defines the current model");
		// Stored through setValue, so tools can read it back with getValue under the same key.
		modelPD.setValue("ivjDesignTimeProperty", new Boolean(false));
	} catch(java.lang.Throwable ivjExc) {
        handleException(ivjExc);
    }
    return modelPD;
}
/**
 * Builds the bound selected property with a boolean getter and setter, marked with the "preferred"
 * attribute.
 */
public PropertyDescriptor selectedPropertyDescriptor() {
	PropertyDescriptor selectedPD = null;
	
	try{

		try {

		Method readMethod = null;
		Method writeMethod = null;
			try {
				Class[] params = {};
				// Uses the "is" prefix that JavaBeans allows for boolean getters.
				java.lang.reflect.Method m = getBeanClass().getMethod("isSelected", params);
				readMethod = m;
			} catch (Throwable exc) {
				/* Silently ignore */								
			handleException(exc);
			
		readMethod = findMethod(getBeanClass(), "isSelected", 0);
				
		}

			try {
				// boolean.class matches only a primitive boolean parameter, not Boolean.
				Class[] params = {boolean.class};
				java.lang.reflect.Method m = getBeanClass().getMethod("setSelected", params);
				writeMethod = m;
				} catch (Throwable exc) {
			handleException(exc);
			writeMethod = findMethod(getBeanClass(), "setSelected", 1);			
		}			
		selectedPD = new PropertyDescriptor("selected", readMethod, writeMethod);
		
	} catch(java.lang.Throwable ivjExc){
        handleException(ivjExc); 
		selectedPD = new PropertyDescriptor("selected", getBeanClass());
    }
		selectedPD.setBound(true);
		selectedPD.setShortDescription("a  button state");
		// Stored as a named attribute so tools can read it back with getValue("preferred").
		selectedPD.setValue("preferred", new Boolean(true));
	} catch(java.lang.Throwable ivjExc) {
        handleException(ivjExc);
    }
    return selectedPD;
}
/**
 * Describes setAboutThisBean as a hidden method whose single String parameter is shown as "s".
 */
public MethodDescriptor setAboutThisBean_javalangStringMethodDescriptor() {
	MethodDescriptor setAboutThisBeanMD = null;
	
	try{

		Method m = null;
		try {
			Class[] params = {stringClass != null ? stringClass : (stringClass = java.lang.Class.forName("java.lang.String"))};
			java.lang.reflect.Method md = getBeanClass().getMethod("setAboutThisBean", params);
			m = md;
		} catch (Throwable exc) {
			/* Silently ignore */
            handleException(exc);
            // Fallback matches any public one-argument setAboutThisBean, whatever its parameter
            // type.
            m = findMethod(getBeanClass(), "setAboutThisBean", 1);            
		}

		try {
			
			ParameterDescriptor pd = new ParameterDescriptor();
			pd.setName("arg1");
			pd.setDisplayName("s");
			ParameterDescriptor params[] = new ParameterDescriptor[1];
			params[0] = pd;
			setAboutThisBeanMD = new MethodDescriptor(m, params);
		} catch (Throwable exc) {
			handleException(exc);
			setAboutThisBeanMD = new MethodDescriptor(m);
		}
		
		setAboutThisBeanMD.setShortDescription("is used by AboutThisBeanEditor");
		setAboutThisBeanMD.setHidden(true);
	} catch(java.lang.Throwable ivjExc) {
        handleException(ivjExc);
    }
    return setAboutThisBeanMD;
}
/**
 * Same steps as horizontalAlignment, for verticalAlignment.
 */
public PropertyDescriptor verticalAlignmentPropertyDescriptor() {
	PropertyDescriptor verticalAlignmentPD = null;
	
	try{

		try {

		Method readMethod = null;
		Method writeMethod = null;
			try {
				Class[] params = {};
				java.lang.reflect.Method m = getBeanClass().getMethod("getVerticalAlignment", params);
				readMethod = m;
			} catch (Throwable exc) {
				/* Silently ignore */
			handleException(exc);
			readMethod = findMethod(getBeanClass(), "getVerticalAlignment", 0);			
		}

			try {
				Class[] params = {int.class};
				java.lang.reflect.Method m = getBeanClass().getMethod("setVerticalAlignment", params);
				writeMethod = m;
					} catch (Throwable exc) {
			/* Silently ignore */
            handleException(exc);
			writeMethod = findMethod(getBeanClass(), "setVerticalAlignment", 1);			
		}			
		verticalAlignmentPD = new PropertyDescriptor("verticalAlignment", readMethod, writeMethod);
		
	} catch(java.lang.Throwable ivjExc){
        handleException(ivjExc); 
		verticalAlignmentPD = new PropertyDescriptor("verticalAlignment", getBeanClass());
    }
		verticalAlignmentPD.setBound(true);
		verticalAlignmentPD.setShortDescription("vertical alignment of an icon and text in the button");
	} catch(java.lang.Throwable ivjExc) {
        handleException(ivjExc);
    }
    return verticalAlignmentPD;
}
/**
 * Same steps as horizontalAlignment, for verticalTextPosition.
 */
public PropertyDescriptor verticalTextPositionPropertyDescriptor() {
	PropertyDescriptor verticalTextPositionPD = null;
	
	try{

		try {

		Method readMethod = null;
		Method writeMethod = null;
			try {
				Class[] params = {};
				java.lang.reflect.Method m = getBeanClass().getMethod("getVerticalTextPosition", params);
				readMethod = m;
			} catch (Throwable exc) {
				/* Silently ignore */
				handleException(exc);
			readMethod = findMethod(getBeanClass(), "getVerticalTextPosition", 0);
			
		}

			try {
				Class[] params = {int.class};
				java.lang.reflect.Method m = getBeanClass().getMethod("setVerticalTextPosition", params);
				writeMethod = m;
			} catch (Throwable exc) {
			/* Silently ignore */
			handleException(exc);
			writeMethod = findMethod(getBeanClass(), "setVerticalTextPosition", 1);			
		}			
		verticalTextPositionPD = new PropertyDescriptor("verticalTextPosition", readMethod, writeMethod);
		
	} catch(java.lang.Throwable ivjExc){
        handleException(ivjExc); 
		// Convention-based fallback; if it throws, the outer catch returns null.
		verticalTextPositionPD = new PropertyDescriptor("verticalTextPosition", getBeanClass());
    }
		// Like the other alignment and position properties, this one is marked bound.
		verticalTextPositionPD.setBound(true);
		verticalTextPositionPD.setShortDescription("vertical position of a text relative to the icon");
	} catch(java.lang.Throwable ivjExc) {
        handleException(ivjExc);
    }
    return verticalTextPositionPD;
}
}
