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
* BoundJTextFieldBeanInfo is the BeanInfo class that identifies reflection
* information about BoundJTextField for Java tools.
*
* @see java.beans.BeanInfo
*
*/

public class BoundJTextFieldBeanInfo  extends SimpleBeanInfo 
{
    static Class stringClass;
    static Class beanClass;

/**
 * Describes the 'aboutThisBean' property, which is edited by AboutThisBeanEditor.
 * shows how to use this bean
 *
 * @return The PropertyDescriptor for the aboutThisBean property.
 *
 */
public PropertyDescriptor aboutThisBeanPropertyDescriptor()
{
    PropertyDescriptor pd = null;
    try
    {
    try
    {
        Method getter = null;
        try {
         // Tries the exact signature first; the findMethod fallback may return null.
         getter = getBeanClass().getMethod("getAboutThisBean",new Class[]{});
        }
        catch(Throwable th) {
          handleException(th);
          getter = findMethod(getBeanClass(),"getAboutThisBean",0);
        }

        Method setter = null;
        try {
          setter = getBeanClass().getMethod("setAboutThisBean",new Class[]{(stringClass == null) ? (stringClass = String.class) : stringClass});
        }
        catch(Throwable th) {
          handleException(th);
          setter = findMethod(getBeanClass(),"setAboutThisBean",1);
        }

        // A null getter or setter makes this throw, which leads to the name-only descriptor below.
        pd = new PropertyDescriptor("aboutThisBean", getter, setter);

     }
     catch(Throwable th) {
        handleException(th);
        pd = new PropertyDescriptor("aboutThisBean", getBeanClass());
     }

    // A missing editor class is swallowed; pd is then returned without its short description.
    pd.setPropertyEditorClass(Class.forName("com.ibm.aboutbeaneditor.AboutThisBeanEditor"));
    pd.setShortDescription("shows how to use this bean");

   }
   catch(Throwable th) {
      handleException(th);
   }
   return pd;
}

/**
 * Searches for the named method in the methods of specified class.
 * If the named method is found, returns it.
 *
 * @param beanClass The class to get the method from.
 * @param methodName The name of the method to retrieve from the beanClass.
 * @param argCount The number of arguments the requested method requires.
 * @return The Method if found, null if not found.
 *
 */
public static Method findMethod(Class beanClass, String methodName, int argCount) {
	// Returns the first public method matching name and argument count; with overloads, which one
	// is found depends on the order getMethods returns.
	try {
		Method[] m = beanClass.getMethods();
		for (int i=0; i<m.length; i++) {
			Method method = m[i];
			if (method.getParameterTypes().length == argCount && method.getName().equals(methodName)) {
				return method;
			}
		}
		return null;
	}
	catch (Throwable th) {
		return null;
	}
}

/**
 * Describes the getAboutThisBean method, which returns a String with
 * information about the bean and a link to its HTML help.
 *
 * This method is marked "Hidden" because it is not
 * intended for ordinary beans users, and only used by
 * AboutThisBeanEditor.
 *
 * @return The method descriptor for the "getAboutThisBean" method
 *
 */
public MethodDescriptor getAboutThisBeanMethodDescriptor()
{
  MethodDescriptor md = null;
  try
  {
    Method m = null;
    try {
      m = getBeanClass().getMethod("getAboutThisBean",new Class[]{});
    }
    catch(Throwable th) {
      handleException(th);
      m = findMethod(getBeanClass(),"getAboutThisBean",0);
    }
    // fall back to a descriptor without parameter information if this fails

    ParameterDescriptor[] parameters = null;

    // An empty parameter array matches the no-argument getter.
    try
    {
        parameters = new ParameterDescriptor[]
        {
        };    
        md = new MethodDescriptor(m,parameters);
    }
    catch(Throwable th) {
       handleException(th);
       md = new MethodDescriptor(m);
    }
    md.setShortDescription("is used by AboutThisBeanEditor");
    // If m is null the constructors throw, the outer catch swallows it and null is returned.
    md.setHidden(true);	// not intended for ordinary users
    }
    catch(Throwable th) {
	handleException(th);
    }
    return md;
}

/**
 * Returns an array holding the BeanInfo of the super class of
 * BoundJTextField, or null if it cannot be obtained.
 *
 * @return The array of BeanInfo objects for super class
 *
 */
public BeanInfo[] getAdditionalBeanInfo()
{
  Class superclass = null;
  try{
    // Null descriptor or class makes this throw, and null is returned.
    superclass = getBeanDescriptor().getBeanClass().getSuperclass();
  }
  catch(Throwable th) {
     return null;
  }
  BeanInfo superBeanInfo = null;
  try
  {
    // The superclass BeanInfo lets tools see the inherited properties alongside the ones listed
    // here.
    superBeanInfo = Introspector.getBeanInfo(superclass);
  }
  catch(IntrospectionException ie)
  {
    // Do nothing
  }
  if(superBeanInfo != null)
  {
    BeanInfo [] result = new BeanInfo[1];
    result[0] = superBeanInfo;
    return result;
  }
  return null;
}

/**
 * Returns the bean class, loading it on first use.
 *
 */
public static Class getBeanClass() {
  try {
    return (beanClass == null) ? (beanClass = Class.forName(getBeanClassName())) : beanClass;
 }
 catch(ClassNotFoundException e) {
   // A missing bean class is rethrown as an Error, so callers catching only Exception will not see
   // it.
   throw new NoClassDefFoundError(e.getMessage());
 }
}

/**
 * Returns the fully qualified name of the bean class.
 *
 */
public static String getBeanClassName() {
  return "com.ibm.easyswing.BoundJTextField";
}

/**
 * Returns a BeanDescriptor for the Bean that identifies the
 * Bean Class and the Display Name.
 *
 * @return The BeanDescriptor for the Bean.
 *
 */
public BeanDescriptor getBeanDescriptor()
{
    BeanDescriptor bd = null;
  try
  {
    // Set the Bean's Class
    Class beanClass = null;

    // Writes the same static cache as getBeanClass.
    beanClass = (this.beanClass == null) ? (this.beanClass = Class.forName(getBeanClassName())) : this.beanClass;

    bd = new BeanDescriptor(beanClass);

    bd.setDisplayName("BoundJTextField");
    bd.setShortDescription(getBeanClassName());

    }
    catch(Throwable th) {
    // ignored; null is returned
    }

	return bd;
}

/**
 * Returns an array of EventSetDescriptor objects for the events
 * associated with BoundJTextField.
 *
 * @return The EventSetDescriptors for the Bean.
 *
 */
public  EventSetDescriptor[] getEventSetDescriptors()
{
    try {
            // Empty array, not null: no event sets are declared here.
            EventSetDescriptor esd0[] = new EventSetDescriptor[]
        {
        };


        return esd0;
    }
    catch(Throwable th) {
        handleException(th);
        return null;
    }
}

/**
 * getIcon returns an image for this BeanInfo of the requested kind.
 *
 * @param iconKind The kind of icon requested.
 * @return The BeanInfo icon for this bean.
 *
 */
public Image getIcon(int iconKind)
{
  Image result = null;
  // An unsupported kind returns null.
  if (iconKind == ICON_COLOR_16x16)
    result = loadImage("/com/ibm/easyswing/images/BoundJTextFieldColor16.gif");
  if (iconKind == ICON_MONO_16x16)
    result = loadImage("/com/ibm/easyswing/images/BoundJTextFieldMono16.gif");
  if (iconKind == ICON_COLOR_32x32)
    result = loadImage("/com/ibm/easyswing/images/BoundJTextFieldColor32.gif");
  if (iconKind == ICON_MONO_32x32)
    result = loadImage("/com/ibm/easyswing/images/BoundJTextFieldMono32.gif");
  return result;
}

/**
 * Returns an array of MethodDescriptor objects for the methods of BoundJTextField.
 *
 * @return The MethodDescriptors for this bean.
 *
 */
public MethodDescriptor[] getMethodDescriptors()
{
    try {    
        // Elements may be null when a descriptor could not be built.
        MethodDescriptor md0[] = new MethodDescriptor[]
        {
            getAboutThisBeanMethodDescriptor(),
            setAboutThisBean_javalangStringMethodDescriptor()
        };
   	return md0;
   	}
   catch(Throwable th) {
     	handleException(th);	
	return null;
   	}
}

/**
 * Returns an array of PropertyDescriptor objects for the attributes
 * of BoundJTextField.
 *
 * @return The PropertyDescriptors for this bean.
 *
 */
public PropertyDescriptor[] getPropertyDescriptors()
{
    try {    
        // Array order is the order tools present; elements may be null when a descriptor could not
        // be built.
        PropertyDescriptor pd0[] = new PropertyDescriptor[]
        {
            aboutThisBeanPropertyDescriptor(),
            horizontalAlignmentPropertyDescriptor(),
            textPropertyDescriptor()
        };
   	return pd0;
   	}
   catch(Throwable th) {
     	handleException(th);	
	return null;
   	}
}

/**
 * Receives exceptions raised while the descriptors are being built
 * and discards them quietly.
 *
 * @param th The Throwable.
 *
 */
private void handleException(Throwable th)
{
  // does nothing
}

/**
 * The horizontal alignment of the text.
 *
 * @return The PropertyDescriptor for the horizontalAlignment property.
 *
 */
public PropertyDescriptor horizontalAlignmentPropertyDescriptor()
{
    PropertyDescriptor pd = null;
    try
    {
    try
    {
        Method getter = null;
        try 
        {
            getter = getBeanClass().getMethod("getHorizontalAlignment",new Class[]{});
        }
        catch(Throwable th) 
       {
            handleException(th);
            getter = findMethod(getBeanClass(),"getHorizontalAlignment",0);
       }
                    Method setter = null;
                    try 
                    {
                      
                            // The setter takes a primitive int, so int.class is used, not Integer.
                            setter = getBeanClass().getMethod("setHorizontalAlignment",new Class[]{int.class});
                      
                        
                    }
                    catch(Throwable th) 
                     {
                        handleException(th);
                        setter = findMethod(getBeanClass(),"setHorizontalAlignment",1);
                     }
                      
                   
       
       // Falls back to a name-only descriptor if getter or setter is null.
       pd = new PropertyDescriptor("horizontalAlignment", getter, setter);
     
     }
     catch(Throwable th) {
        handleException(th);
        pd = new PropertyDescriptor("horizontalAlignment", getBeanClass());
     }

      // Marked bound, so tools expect change events for this property.
      pd.setBound(true);
      pd.setShortDescription("the horizontal alignment of the text");

   }
   catch(Throwable th) {
      handleException(th);
   }
   return pd;
}

/**
 * Describes the setAboutThisBean method, the setter counterpart of
 * getAboutThisBean.
 *
 * This method is marked "Hidden" because it is not
 * intended for ordinary beans users, and only used by
 * AboutThisBeanEditor.
 *
 * @return The method descriptor for the "setAboutThisBean" method
 *
 */
public MethodDescriptor setAboutThisBean_javalangStringMethodDescriptor()
{
  MethodDescriptor md = null;
  try
  {
    Method m = null;

    try {
      m = getBeanClass().getMethod("setAboutThisBean",new Class[]{
      (stringClass == null) ? (stringClass = String.class) : stringClass});
    }
    catch(Throwable th) {
      handleException(th);
      m = findMethod(getBeanClass(),"setAboutThisBean",1);
    }
    // fall back to a descriptor without parameter information if this fails

    ParameterDescriptor [] parameters = null;

    try
    {
        ParameterDescriptor pd0 = new ParameterDescriptor();
        // The parameter is named arg1 with display name s, the name used in setAboutThisBean.
        pd0.setName("arg1");
        pd0.setDisplayName("s");
        ParameterDescriptor[] parameters0 = {pd0};

        parameters = parameters0;

        md = new MethodDescriptor(m,parameters);
    }
    catch(Throwable th) {
       handleException(th);
       md = new MethodDescriptor(m);
   }
    md.setShortDescription("is used by AboutThisBeanEditor");
    md.setHidden(true);	// not intended for ordinary users
    }
    catch(Throwable th) {
	handleException(th);
}
	return md;

}

/**
 * the text of this component
 *
 * @return The PropertyDescriptor for the text property.
 *
 */
public PropertyDescriptor textPropertyDescriptor()
{
    PropertyDescriptor pd = null;
    try
    {
    try
    {
        Method getter = null;
        try 
        {
            getter = getBeanClass().getMethod("getText",new Class[]{});
        }
        catch(Throwable th) 
       {
            handleException(th);
            getter = findMethod(getBeanClass(),"getText",0);
       }
                    Method setter = null;
                    try 
                    {
                      
                            setter = getBeanClass().getMethod("setText",new Class[]{(stringClass == null) ? (stringClass = String.class) : stringClass});
                      
                        
                    }
                    catch(Throwable th) 
                     {
                        handleException(th);
                        setter = findMethod(getBeanClass(),"setText",1);
                     }
                      
                   
       
       // Falls back to a name-only descriptor if getter or setter is null.
       pd = new PropertyDescriptor("text", getter, setter);
     
     }
     catch(Throwable th) {
        handleException(th);
        pd = new PropertyDescriptor("text", getBeanClass());
     }

      // Bound, because BoundJTextField fires "text" property change events.
      pd.setBound(true);
      pd.setShortDescription("this component text");
      // Marks text as a preferred property that tools may show first.
      pd.setValue("preferred",new Boolean(true));

   }
   catch(Throwable th) {
      handleException(th);
   }
   return pd;
}
}
