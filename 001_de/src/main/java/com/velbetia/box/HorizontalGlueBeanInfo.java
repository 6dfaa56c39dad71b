package com.velbetia.box;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;

public class HorizontalGlueBeanInfo extends SimpleBeanInfo
{


/**
 * Same first-match-by-name-and-arity lookup as in the other bean info classes; nothing here calls
 * it.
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
    // Fails to null when the bean class cannot be loaded, since the descriptor is then null.
    superclass = getBeanDescriptor().getBeanClass().getSuperclass();
  } catch (Throwable exception) {
    return null;
  }

  try {
    aBeanInfo = Introspector.getBeanInfo(superclass);
  } catch (IntrospectionException exception) {
    aBeanInfo = null;
  }

  if (aBeanInfo != null) {
    BeanInfo ret[] = new BeanInfo[1];
    ret[0] = aBeanInfo;
    return ret;
  }
  else
    return null;
}
static Class beanClassCache;

/**
 * This method returns the bean's Class object
 */
public static Class getBeanClass() {
  // Same lazily filled cache as the other bean info classes; a duplicate load under a race is
  // harmless.
  Class aBeanClass = beanClassCache;
  try {
      aBeanClass = aBeanClass != null ? aBeanClass :
         (beanClassCache = Class.forName(getBeanClassName()));
  }
  catch (ClassNotFoundException exception) {
      throw new NoClassDefFoundError(exception.getMessage());
  }
  return aBeanClass;
}
/**
 * This method returns the fully qualified bean Class name
 */
public static String getBeanClassName() {
  return "com.velbetia.box.HorizontalGlue";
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
		aDescriptor = new BeanDescriptor(aBeanClass );
		
		aDescriptor.setDisplayName( "com.velbetia.box.HorizontalGlue" );
		aDescriptor.setShortDescription( "com.velbetia.box.HorizontalGlue" );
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
		// An empty array, not null, declares that the bean has no events, so none are inferred by
		// reflection.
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
	
	switch(iconKind)
	{	case BeanInfo.ICON_COLOR_16x16:
			anIcon = loadImage("/com/velbetia/box/beaninfo/HGlue16.gif");
			break;
		case BeanInfo.ICON_COLOR_32x32:
			anIcon = loadImage("/com/velbetia/box/beaninfo/HGlue32.gif");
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
		// An empty array exposes no methods, unlike null, which would let introspection list every
		// public method.
		aDescriptorList = new MethodDescriptor[]{};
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
		// No properties are exposed to builder tools; returning null instead would make the
		// introspector infer them.
		aDescriptorList = new PropertyDescriptor[]{};	}
	catch( Throwable exception)
	{
		handleException(exception);
		aDescriptorList = null;
	}  // end of try-catch
		
	return aDescriptorList;
}
private void handleException(Throwable exception)
{
	/**
	 * Exception handling for BeanInfo class.
	 * Exceptions are ignored.
	 */
	
}
}
