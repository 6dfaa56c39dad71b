/*
 * Supplies JavaBeans introspection metadata for the bean class loaded by name as
 * com.velbetia.box.BoxAdapter. It provides a bean descriptor, four boolean read/write properties,
 * the eight matching getter and setter method descriptors, no event sets, two color icons, and the
 * superclass's BeanInfo as additional info. Every descriptor builder gets the class from
 * getBeanClass, which loads and caches it once. It then looks each method up by exact signature
 * and falls back to findMethod, which matches by name and argument count only. Failures go to
 * handleException, which does nothing, so a failed builder yields null instead of throwing.
 */
package com.velbetia.box;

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

public class BoxAdapterBeanInfo extends SimpleBeanInfo
{


/**
 * Scans the public methods of aClass, inherited ones included, and returns the first whose name
 * equals methodName and whose parameter count equals length. It returns null when none matches or
 * the scan throws. Parameter types are not compared, and getMethods gives no fixed order, so with
 * two same-named overloads of equal arity either may be returned; for example
 * ("setShrinkHorizontal", 1) accepts any one-argument method of that name.
 */
public static Method findMethod(Class aClass, String methodName, int length) {
  try {
    Method methodList[] = aClass.getMethods();
    for (int i = 0; i < methodList.length; i++) {
      Method method = methodList[i];
      if (method.getParameterTypes().length == length) {
        if(method.getName().equals(methodName))
          return method;
      }
    }
  }
  catch (Throwable exception) {
  }
  // Null means not found; callers pass it straight on to the descriptor constructors.
  return null;
}

/**
 * Gets the <code>BeanInfo</code> of the bean's superclass.
 * @return BeanInfo array
 */
public BeanInfo[] getAdditionalBeanInfo() {
  BeanInfo aBeanInfo = null;
  Class superclass = null;

  try {
    // A null bean descriptor makes this chain throw, which is caught here and reported as no
    // additional info.
    superclass = getBeanDescriptor().getBeanClass().getSuperclass();
  } catch (Throwable exception) {
    return null;
  }

  try {
    // Describing the superclass lets builder tools merge its features with the four properties
    // described here; an IntrospectionException yields null instead of propagating.
    aBeanInfo = Introspector.getBeanInfo(superclass);
  } catch (IntrospectionException exception) {
    aBeanInfo = null;
  }

  // Returns a one-element array holding the superclass info, or null when none could be built.
  if (aBeanInfo != null) {
    BeanInfo ret[] = new BeanInfo[1];
    ret[0] = aBeanInfo;
    return ret;
  }
  else
    return null;
}
/**
 * Holds the bean class once loaded; it is static so every instance shares it, and it stays null
 * until the first getBeanClass call.
 */
static Class beanClassCache;

/**
 * This method returns the bean's Class object
 */
public static Class getBeanClass() {
  Class aBeanClass = beanClassCache;
  try {
      // Class.forName runs only while the cache is null; its result is stored, so later calls
      // return the cached class directly.
      aBeanClass = aBeanClass != null ? aBeanClass :
         (beanClassCache = Class.forName(getBeanClassName()));
  }
  catch (ClassNotFoundException exception) {
      // Turning the checked exception into an Error keeps the method free of a throws clause. The
      // catch Throwable blocks in the descriptor builders still trap it and return null.
      throw new NoClassDefFoundError(exception.getMessage());
  }
  return aBeanClass;
}
/**
 * This method returns the fully qualified bean Class name
 */
public static String getBeanClassName() {
  return "com.velbetia.box.BoxAdapter";
}
/**
 * Gets the bean's <code>BeanDescriptor</code>s.
 * @return BeanDescriptor
 */
public BeanDescriptor getBeanDescriptor()
{
	BeanDescriptor aDescriptor = null;

	try
	{
		Class aBeanClass = getBeanClass();
		// If getBeanClass throws, no descriptor is created and null is returned.
		aDescriptor = new BeanDescriptor(aBeanClass );
		
		// Both the display name and the short description are set to the fully qualified class
		// name.
		aDescriptor.setDisplayName( "com.velbetia.box.BoxAdapter" );
		aDescriptor.setShortDescription( "com.velbetia.box.BoxAdapter" );
	}
	catch( Throwable exception )
	{
		// Ignore the exception; the descriptor built so far (or null) is returned.
	}	
	
	return aDescriptor;	
}
/**
 * This method returns an array of EventSetDescriptors
 */
public EventSetDescriptor[] getEventSetDescriptors()
{
	EventSetDescriptor[] aDescriptorList;
		
	try
	{
		// An empty array, unlike null, tells the introspector that the bean has no event sets, so
		// it does not search for them by reflection.
		aDescriptorList = new EventSetDescriptor[]{};
		
		
	}
	catch(Throwable exception)
	{
		handleException(exception);
		aDescriptorList = null;
	}
		
	return aDescriptorList;
}
public Image getIcon(int iconKind)
{
	Image anIcon = null;
	
	// Only the two color sizes have images; any other kind, such as the monochrome ones, reaches
	// the default and gives null. loadImage reads the path as a resource of this class and returns
	// null when the resource cannot be loaded.
	switch(iconKind)
	{	case BeanInfo.ICON_COLOR_16x16:
			anIcon = loadImage("/com/velbetia/box/beaninfo/BoxAdapt16.gif");
			break;
		case BeanInfo.ICON_COLOR_32x32:
			anIcon = loadImage("/com/velbetia/box/beaninfo/BoxAdapt32.gif");
			break;
		default:
			anIcon = null;
			break;
	}

	return anIcon;
}
/**
 * This method returns an array of MethodDescriptors
 */
public MethodDescriptor[] getMethodDescriptors()
{
	MethodDescriptor[] aDescriptorList;
		

	try
	{
		// Getters come first, then setters. An element is null when its builder failed, because
		// each builder catches its own errors instead of throwing into this block.
		aDescriptorList = new MethodDescriptor[]{getShrinkHorizontalMethodDescriptor(),
                 getShrinkVerticalMethodDescriptor(),
                 getStretchHorizontalMethodDescriptor(),
                 getStretchVerticalMethodDescriptor(),
                 setShrinkHorizontal_booleanMethodDescriptor(),
                 setShrinkVertical_booleanMethodDescriptor(),
                 setStretchHorizontal_booleanMethodDescriptor(),
                 setStretchVertical_booleanMethodDescriptor(),
                 };
	}
	catch(Throwable exception)
	{
		handleException(exception);
		aDescriptorList = null;
	}
		
	return aDescriptorList;
}
/**
 * This method returns an array of PropertyDescriptors
 */
public PropertyDescriptor[] getPropertyDescriptors()
{
	PropertyDescriptor[] aDescriptorList;
		

	try
	{
		// A non-null array makes the introspector use only these four property descriptors; an
		// element is null when its builder failed.
		aDescriptorList = new PropertyDescriptor[]{
            shrinkHorizontalPropertyDescriptor(),
            shrinkVerticalPropertyDescriptor(),
            stretchHorizontalPropertyDescriptor(),
            stretchVerticalPropertyDescriptor()
                                          };
	}
	catch( Throwable exception)
	{
		handleException(exception);
		aDescriptorList = null;
	}  // end of try-catch
		
	return aDescriptorList;
}
/**
 * This method returns the bean's MethodDescriptor for getShrinkHorizontal()
 */
public MethodDescriptor getShrinkHorizontalMethodDescriptor()
{
	// Builds the descriptor for the no-argument getter getShrinkHorizontal. Any failure not
	// absorbed by the two inner fallbacks leaves null.
	MethodDescriptor aDescriptor = null;
	
	try
	{
		Class aBeanClass = getBeanClass();
		Method aMethod = null;
		
		try
		{
			Class[] aParameterTypes = new Class[]{};
			// Exact lookup with an empty parameter list; a NoSuchMethodException moves control to
			// the name-and-arity fallback.
			aMethod = aBeanClass.getMethod("getShrinkHorizontal", aParameterTypes);
		}
		catch(Throwable exception)
		{
			handleException(exception);
			// The fallback may itself give null when no zero-argument public method of that name
			// exists.
			aMethod = findMethod(getBeanClass () , "getShrinkHorizontal" , 0);
		}
		
		try
		{
			// The getter takes no arguments, so the parameter descriptor array is empty.
			ParameterDescriptor[] aParameterDescriptors = new ParameterDescriptor[]{};
			
			
			aDescriptor = new MethodDescriptor(aMethod , aParameterDescriptors);		
		}
		catch(Throwable exception)
		{
			handleException(exception);
			// If building with parameter descriptors fails, a plain descriptor is tried. If that
			// also throws, the outer catch returns null.
			aDescriptor = new MethodDescriptor(aMethod);
		}
		
		// The display name and short description both show the Java signature text.
		aDescriptor.setDisplayName("getShrinkHorizontal()");
		aDescriptor.setShortDescription("getShrinkHorizontal()");
		
	}
	catch(Throwable exception)
	{
		handleException(exception);
		aDescriptor = null;
	}

	return aDescriptor;	
}
/**
 * This method returns the bean's MethodDescriptor for getShrinkVertical()
 */
public MethodDescriptor getShrinkVerticalMethodDescriptor()
{
	// Same steps as getShrinkHorizontalMethodDescriptor, applied to the getter getShrinkVertical.
	MethodDescriptor aDescriptor = null;
	
	try
	{
		Class aBeanClass = getBeanClass();
		Method aMethod = null;
		
		try
		{
			Class[] aParameterTypes = new Class[]{};
			aMethod = aBeanClass.getMethod("getShrinkVertical", aParameterTypes);
		}
		catch(Throwable exception)
		{
			handleException(exception);
			aMethod = findMethod(getBeanClass () , "getShrinkVertical" , 0);
		}
		
		try
		{
			ParameterDescriptor[] aParameterDescriptors = new ParameterDescriptor[]{};
			
			
			aDescriptor = new MethodDescriptor(aMethod , aParameterDescriptors);		
		}
		catch(Throwable exception)
		{
			handleException(exception);
			aDescriptor = new MethodDescriptor(aMethod);
		}
		
		aDescriptor.setDisplayName("getShrinkVertical()");
		aDescriptor.setShortDescription("getShrinkVertical()");
		
	}
	catch(Throwable exception)
	{
		handleException(exception);
		aDescriptor = null;
	}

	return aDescriptor;	
}
/**
 * This method returns the bean's MethodDescriptor for getStretchHorizontal()
 */
public MethodDescriptor getStretchHorizontalMethodDescriptor()
{
	// Same steps as getShrinkHorizontalMethodDescriptor, applied to the getter
	// getStretchHorizontal.
	MethodDescriptor aDescriptor = null;
	
	try
	{
		Class aBeanClass = getBeanClass();
		Method aMethod = null;
		
		try
		{
			Class[] aParameterTypes = new Class[]{};
			aMethod = aBeanClass.getMethod("getStretchHorizontal", aParameterTypes);
		}
		catch(Throwable exception)
		{
			handleException(exception);
			aMethod = findMethod(getBeanClass () , "getStretchHorizontal" , 0);
		}
		
		try
		{
			ParameterDescriptor[] aParameterDescriptors = new ParameterDescriptor[]{};
			
			
			aDescriptor = new MethodDescriptor(aMethod , aParameterDescriptors);		
		}
		catch(Throwable exception)
		{
			handleException(exception);
			aDescriptor = new MethodDescriptor(aMethod);
		}
		
		aDescriptor.setDisplayName("getStretchHorizontal()");
		aDescriptor.setShortDescription("getStretchHorizontal()");
		
	}
	catch(Throwable exception)
	{
		handleException(exception);
		aDescriptor = null;
	}

	return aDescriptor;	
}
/**
 * This method returns the bean's MethodDescriptor for getStretchVertical()
 */
public MethodDescriptor getStretchVerticalMethodDescriptor()
{
	// Same steps as getShrinkHorizontalMethodDescriptor, applied to the getter getStretchVertical.
	MethodDescriptor aDescriptor = null;
	
	try
	{
		Class aBeanClass = getBeanClass();
		Method aMethod = null;
		
		try
		{
			Class[] aParameterTypes = new Class[]{};
			aMethod = aBeanClass.getMethod("getStretchVertical", aParameterTypes);
		}
		catch(Throwable exception)
		{
			handleException(exception);
			aMethod = findMethod(getBeanClass () , "getStretchVertical" , 0);
		}
		
		try
		{
			ParameterDescriptor[] aParameterDescriptors = new ParameterDescriptor[]{};
			
			
			aDescriptor = new MethodDescriptor(aMethod , aParameterDescriptors);		
		}
		catch(Throwable exception)
		{
			handleException(exception);
			aDescriptor = new MethodDescriptor(aMethod);
		}
		
		aDescriptor.setDisplayName("getStretchVertical()");
		aDescriptor.setShortDescription("getStretchVertical()");
		
	}
	catch(Throwable exception)
	{
		handleException(exception);
		aDescriptor = null;
	}

	return aDescriptor;	
}
/**
 * Swallows every exception passed in, so only each caller's fallback or null result reaches the
 * introspector.
 */
private void handleException(Throwable exception)
{
	/**
	 * Exception handling for BeanInfo class.
	 * Exceptions are ignored.
	 */
	
}
/**
 * This method returns the bean's MethodDescriptor for setShrinkHorizontal(boolean)
 */
public MethodDescriptor setShrinkHorizontal_booleanMethodDescriptor()
{
	// Builds the descriptor for setShrinkHorizontal taking one argument. The exact lookup requires
	// the primitive boolean type, so a setter declared with Boolean would be found only by the
	// arity fallback.
	MethodDescriptor aDescriptor = null;
	
	try
	{
		Class aBeanClass = getBeanClass();
		Method aMethod = null;
		
		try
		{
			Class[] aParameterTypes = new Class[]{
		boolean.class};
			aMethod = aBeanClass.getMethod("setShrinkHorizontal", aParameterTypes);
		}
		catch(Throwable exception)
		{
			handleException(exception);
			// Accepts any public one-argument method named setShrinkHorizontal, whatever its
			// parameter type.
			aMethod = findMethod(getBeanClass () , "setShrinkHorizontal" , 1);
		}
		
		try
		{
			ParameterDescriptor aParameterDescriptor1 = new ParameterDescriptor();
// The single parameter is named arg1 and is shown under the property name shrinkHorizontal.
aParameterDescriptor1.setName("arg1");
aParameterDescriptor1.setDisplayName("shrinkHorizontal");
 
			ParameterDescriptor[] aParameterDescriptors = new ParameterDescriptor[]{
aParameterDescriptor1};
			
			aDescriptor = new MethodDescriptor(aMethod , aParameterDescriptors);		
		}
		catch(Throwable exception)
		{
			handleException(exception);
			aDescriptor = new MethodDescriptor(aMethod);
		}
		
		// The display text keeps the boolean parameter type even when the fallback found a method
		// with another parameter type.
		aDescriptor.setDisplayName("setShrinkHorizontal(boolean)");
		aDescriptor.setShortDescription("setShrinkHorizontal(boolean)");
		
	}
	catch(Throwable exception)
	{
		handleException(exception);
		aDescriptor = null;
	}

	return aDescriptor;	
}
/**
 * This method returns the bean's MethodDescriptor for setShrinkVertical(boolean)
 */
public MethodDescriptor setShrinkVertical_booleanMethodDescriptor()
{
	// Same steps as setShrinkHorizontal_booleanMethodDescriptor, applied to setShrinkVertical,
	// with parameter display name shrinkVertical.
	MethodDescriptor aDescriptor = null;
	
	try
	{
		Class aBeanClass = getBeanClass();
		Method aMethod = null;
		
		try
		{
			Class[] aParameterTypes = new Class[]{
		boolean.class};
			aMethod = aBeanClass.getMethod("setShrinkVertical", aParameterTypes);
		}
		catch(Throwable exception)
		{
			handleException(exception);
			aMethod = findMethod(getBeanClass () , "setShrinkVertical" , 1);
		}
		
		try
		{
			ParameterDescriptor aParameterDescriptor1 = new ParameterDescriptor();
aParameterDescriptor1.setName("arg1");
aParameterDescriptor1.setDisplayName("shrinkVertical");
 
			ParameterDescriptor[] aParameterDescriptors = new ParameterDescriptor[]{
aParameterDescriptor1};
			
			aDescriptor = new MethodDescriptor(aMethod , aParameterDescriptors);		
		}
		catch(Throwable exception)
		{
			handleException(exception);
			aDescriptor = new MethodDescriptor(aMethod);
		}
		
		aDescriptor.setDisplayName("setShrinkVertical(boolean)");
		aDescriptor.setShortDescription("setShrinkVertical(boolean)");
		
	}
	catch(Throwable exception)
	{
		handleException(exception);
		aDescriptor = null;
	}

	return aDescriptor;	
}
/**
 * This method returns the bean's MethodDescriptor for setStretchHorizontal(boolean)
 */
public MethodDescriptor setStretchHorizontal_booleanMethodDescriptor()
{
	// Same steps as setShrinkHorizontal_booleanMethodDescriptor, applied to setStretchHorizontal,
	// with parameter display name stretchHorizontal.
	MethodDescriptor aDescriptor = null;
	
	try
	{
		Class aBeanClass = getBeanClass();
		Method aMethod = null;
		
		try
		{
			Class[] aParameterTypes = new Class[]{
		boolean.class};
			aMethod = aBeanClass.getMethod("setStretchHorizontal", aParameterTypes);
		}
		catch(Throwable exception)
		{
			handleException(exception);
			aMethod = findMethod(getBeanClass () , "setStretchHorizontal" , 1);
		}
		
		try
		{
			ParameterDescriptor aParameterDescriptor1 = new ParameterDescriptor();
aParameterDescriptor1.setName("arg1");
aParameterDescriptor1.setDisplayName("stretchHorizontal");
 
			ParameterDescriptor[] aParameterDescriptors = new ParameterDescriptor[]{
aParameterDescriptor1};
			
			aDescriptor = new MethodDescriptor(aMethod , aParameterDescriptors);		
		}
		catch(Throwable exception)
		{
			handleException(exception);
			aDescriptor = new MethodDescriptor(aMethod);
		}
		
		aDescriptor.setDisplayName("setStretchHorizontal(boolean)");
		aDescriptor.setShortDescription("setStretchHorizontal(boolean)");
		
	}
	catch(Throwable exception)
	{
		handleException(exception);
		aDescriptor = null;
	}

	return aDescriptor;	
}
/**
 * This method returns the bean's MethodDescriptor for setStretchVertical(boolean)
 */
public MethodDescriptor setStretchVertical_booleanMethodDescriptor()
{
	// Same steps as setShrinkHorizontal_booleanMethodDescriptor, applied to setStretchVertical,
	// with parameter display name stretchVertical.
	MethodDescriptor aDescriptor = null;
	
	try
	{
		Class aBeanClass = getBeanClass();
		Method aMethod = null;
		
		try
		{
			Class[] aParameterTypes = new Class[]{
		boolean.class};
			aMethod = aBeanClass.getMethod("setStretchVertical", aParameterTypes);
		}
		catch(Throwable exception)
		{
			handleException(exception);
			aMethod = findMethod(getBeanClass () , "setStretchVertical" , 1);
		}
		
		try
		{
			ParameterDescriptor aParameterDescriptor1 = new ParameterDescriptor();
aParameterDescriptor1.setName("arg1");
aParameterDescriptor1.setDisplayName("stretchVertical");
 
			ParameterDescriptor[] aParameterDescriptors = new ParameterDescriptor[]{
aParameterDescriptor1};
			
			aDescriptor = new MethodDescriptor(aMethod , aParameterDescriptors);		
		}
		catch(Throwable exception)
		{
			handleException(exception);
			aDescriptor = new MethodDescriptor(aMethod);
		}
		
		aDescriptor.setDisplayName("setStretchVertical(boolean)");
		aDescriptor.setShortDescription("setStretchVertical(boolean)");
		
	}
	catch(Throwable exception)
	{
		handleException(exception);
		aDescriptor = null;
	}

	return aDescriptor;	
}
/**
 * This method returns the bean's PropertyDescriptor for shrinkHorizontal
 */
public PropertyDescriptor shrinkHorizontalPropertyDescriptor()
{
	
	// Builds the read/write descriptor for the boolean property shrinkHorizontal from
	// getShrinkHorizontal and setShrinkHorizontal. Each accessor is found by exact signature, or
	// else by name and arity.
	PropertyDescriptor aDescriptor = null;
	
	try
	{
	
		try
		{
			Method aGetMethod = null;
			try
			{
			Class[] aGetMethodParameterTypes = new Class[]{};
			// getBeanClass is called again for each lookup; after the first load it only returns
			// the cached class.
			aGetMethod = getBeanClass().getMethod("getShrinkHorizontal", aGetMethodParameterTypes);
			}
			catch(Throwable exception)
			{
				handleException(exception);
				aGetMethod = findMethod(getBeanClass(), "getShrinkHorizontal", 0);
			}
			Method aSetMethod = null;
			try
			{
			Class[] aSetMethodParameterTypes = new Class[]{boolean.class};
			aSetMethod = getBeanClass().getMethod("setShrinkHorizontal", aSetMethodParameterTypes);
			}
			catch(Throwable exception)
			{
				handleException(exception);
				aSetMethod = findMethod(getBeanClass(), "setShrinkHorizontal", 1);
			}
		
			// The constructor checks that the getter and setter agree on the property type. On an
			// IntrospectionException, control moves to the class-based fallback.
			aDescriptor = new PropertyDescriptor("shrinkHorizontal", aGetMethod, aSetMethod);
		}
		catch(Throwable exception)
		{
			handleException(exception);
			// The fallback has the introspector find the accessors by naming convention:
			// isShrinkHorizontal or getShrinkHorizontal, plus setShrinkHorizontal. If that also
			// fails, the outer catch returns null.
			aDescriptor =  new PropertyDescriptor("shrinkHorizontal", getBeanClass());
		}
		
	}
	catch(Throwable exception)
	{
		handleException(exception);
		aDescriptor = null;
	}

	return aDescriptor;
	
}
/**
 * This method returns the bean's PropertyDescriptor for shrinkVertical
 */
public PropertyDescriptor shrinkVerticalPropertyDescriptor()
{
	
	// Same construction as shrinkHorizontalPropertyDescriptor, for the property shrinkVertical
	// with getShrinkVertical and setShrinkVertical.
	PropertyDescriptor aDescriptor = null;
	
	try
	{
	
		try
		{
			Method aGetMethod = null;
			try
			{
			Class[] aGetMethodParameterTypes = new Class[]{};
			aGetMethod = getBeanClass().getMethod("getShrinkVertical", aGetMethodParameterTypes);
			}
			catch(Throwable exception)
			{
				handleException(exception);
				aGetMethod = findMethod(getBeanClass(), "getShrinkVertical", 0);
			}
			Method aSetMethod = null;
			try
			{
			Class[] aSetMethodParameterTypes = new Class[]{boolean.class};
			aSetMethod = getBeanClass().getMethod("setShrinkVertical", aSetMethodParameterTypes);
			}
			catch(Throwable exception)
			{
				handleException(exception);
				aSetMethod = findMethod(getBeanClass(), "setShrinkVertical", 1);
			}
		
			// Type mismatch between the two accessors sends control to the naming-convention
			// fallback below.
			aDescriptor = new PropertyDescriptor("shrinkVertical", aGetMethod, aSetMethod);
		}
		catch(Throwable exception)
		{
			handleException(exception);
			aDescriptor =  new PropertyDescriptor("shrinkVertical", getBeanClass());
		}
		
	}
	catch(Throwable exception)
	{
		handleException(exception);
		aDescriptor = null;
	}

	return aDescriptor;
	
}
/**
 * This method returns the bean's PropertyDescriptor for stretchHorizontal
 */
public PropertyDescriptor stretchHorizontalPropertyDescriptor()
{
	
	// Same construction as shrinkHorizontalPropertyDescriptor, for the property stretchHorizontal
	// with getStretchHorizontal and setStretchHorizontal.
	PropertyDescriptor aDescriptor = null;
	
	try
	{
	
		try
		{
			Method aGetMethod = null;
			try
			{
			Class[] aGetMethodParameterTypes = new Class[]{};
			aGetMethod = getBeanClass().getMethod("getStretchHorizontal", aGetMethodParameterTypes);
			}
			catch(Throwable exception)
			{
				handleException(exception);
				aGetMethod = findMethod(getBeanClass(), "getStretchHorizontal", 0);
			}
			Method aSetMethod = null;
			try
			{
			Class[] aSetMethodParameterTypes = new Class[]{boolean.class};
			aSetMethod = getBeanClass().getMethod("setStretchHorizontal", aSetMethodParameterTypes);
			}
			catch(Throwable exception)
			{
				handleException(exception);
				aSetMethod = findMethod(getBeanClass(), "setStretchHorizontal", 1);
			}
		
			aDescriptor = new PropertyDescriptor("stretchHorizontal", aGetMethod, aSetMethod);
		}
		catch(Throwable exception)
		{
			handleException(exception);
			aDescriptor =  new PropertyDescriptor("stretchHorizontal", getBeanClass());
		}
		
	}
	catch(Throwable exception)
	{
		handleException(exception);
		aDescriptor = null;
	}

	return aDescriptor;
	
}
/**
 * This method returns the bean's PropertyDescriptor for stretchVertical
 */
public PropertyDescriptor stretchVerticalPropertyDescriptor()
{
	
	// Same construction as shrinkHorizontalPropertyDescriptor, for the property stretchVertical
	// with getStretchVertical and setStretchVertical.
	PropertyDescriptor aDescriptor = null;
	
	try
	{
	
		try
		{
			Method aGetMethod = null;
			try
			{
			Class[] aGetMethodParameterTypes = new Class[]{};
			aGetMethod = getBeanClass().getMethod("getStretchVertical", aGetMethodParameterTypes);
			}
			catch(Throwable exception)
			{
				handleException(exception);
				aGetMethod = findMethod(getBeanClass(), "getStretchVertical", 0);
			}
			Method aSetMethod = null;
			try
			{
			Class[] aSetMethodParameterTypes = new Class[]{boolean.class};
			aSetMethod = getBeanClass().getMethod("setStretchVertical", aSetMethodParameterTypes);
			}
			catch(Throwable exception)
			{
				handleException(exception);
				aSetMethod = findMethod(getBeanClass(), "setStretchVertical", 1);
			}
		
			aDescriptor = new PropertyDescriptor("stretchVertical", aGetMethod, aSetMethod);
		}
		catch(Throwable exception)
		{
			handleException(exception);
			// When convention-based lookup also fails, the outer catch turns the result into null.
			aDescriptor =  new PropertyDescriptor("stretchVertical", getBeanClass());
		}
		
	}
	catch(Throwable exception)
	{
		handleException(exception);
		aDescriptor = null;
	}

	return aDescriptor;
	
}
}
