/*
 * Describes the TisDockablePanelFactoryConfig bean to JavaBeans introspection by extending
 * SimpleBeanInfo and overriding the descriptor getters the Introspector calls. Each per-method or
 * per-property helper first looks up its accessor by exact signature with getMethod. If that
 * fails, it searches by name and parameter count with findMethod, then wraps the result in a
 * descriptor. getPropertyDescriptors and getMethodDescriptors collect these helpers into arrays,
 * getAdditionalBeanInfo adds the superclass's introspected info, and getBeanDescriptor and getIcon
 * supply class-level data. All failures go to handleException, whose body is empty, so errors fall
 * back to a simpler descriptor or to null instead of propagating.
 */
package eu.tallatix.view.docking;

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
 * Provides beaninfo for class TisDockablePanelFactoryConfig
 */
public class TisDockablePanelFactoryConfigBeanInfo extends SimpleBeanInfo  {

	/**
	 * Method getFactoryIdMethodDescriptor
	 *
	 * Returns the MethodDescriptor for getFactoryId method
	 *
	 * @return MethodDescriptor
	 *
	 */
	public MethodDescriptor getFactoryIdMethodDescriptor() {
		// Stays null unless a descriptor is built, and getMethodDescriptors then receives that
		// null as an array element.
		MethodDescriptor methodDescriptor = null;

		try {
			Method method = null;
			try {
				// Method definition
				Class[] parameters = new Class[] { };
				// Exact lookup by name and an empty parameter list. getMethod only sees public
				// methods, inherited ones included, and throws NoSuchMethodException when none
				// matches.
				method = getBeanClass().getMethod("getFactoryId", parameters);

			}
			catch (Throwable throwable) {
				// handleException has an empty body, so this catch and every other one in the
				// class drops the throwable; the next line is what actually recovers.
				handleException(throwable);
				// The fallback matches by name and parameter count only and may itself return
				// null.
				method = findMethod(getBeanClass(), "getFactoryId", 0);

			}

			// The parameter descriptions
			try {
				ParameterDescriptor[] parameterDescriptors = new ParameterDescriptor[] { };
				// An empty ParameterDescriptor array matches the getter's zero parameters.
				methodDescriptor = new MethodDescriptor(method, parameterDescriptors);
			}
			catch (Throwable throwable) {
				handleException(throwable);
				// Second attempt without parameter info; if this also throws, the outer catch
				// leaves methodDescriptor null.
				methodDescriptor = new MethodDescriptor(method);
			}

		}
		catch (Throwable throwable) {
			handleException(throwable);

		}

    return methodDescriptor;

	}

	/**
	 * Method getFactoryManagerMethodDescriptor
	 *
	 * Returns the MethodDescriptor for getFactoryManager method
	 *
	 * @return MethodDescriptor
	 *
	 */
	public MethodDescriptor getFactoryManagerMethodDescriptor() {
		// Same lookup-and-wrap sequence as getFactoryIdMethodDescriptor, for the no-argument
		// getFactoryManager.
		MethodDescriptor methodDescriptor = null;

		try {
			Method method = null;
			try {
				// Method definition
				Class[] parameters = new Class[] { };
				method = getBeanClass().getMethod("getFactoryManager", parameters);

			}
			catch (Throwable throwable) {
				handleException(throwable);
				method = findMethod(getBeanClass(), "getFactoryManager", 0);

			}

			// The parameter descriptions
			try {
				ParameterDescriptor[] parameterDescriptors = new ParameterDescriptor[] { };
				methodDescriptor = new MethodDescriptor(method, parameterDescriptors);
			}
			catch (Throwable throwable) {
				handleException(throwable);
				methodDescriptor = new MethodDescriptor(method);
			}

		}
		catch (Throwable throwable) {
			handleException(throwable);

		}

    return methodDescriptor;

	}

	/**
	 * Method getFactoryNameMethodDescriptor
	 *
	 * Returns the MethodDescriptor for getFactoryName method
	 *
	 * @return MethodDescriptor
	 *
	 */
	public MethodDescriptor getFactoryNameMethodDescriptor() {
		// Same sequence for the no-argument getFactoryName.
		MethodDescriptor methodDescriptor = null;

		try {
			Method method = null;
			try {
				// Method definition
				Class[] parameters = new Class[] { };
				method = getBeanClass().getMethod("getFactoryName", parameters);

			}
			catch (Throwable throwable) {
				handleException(throwable);
				method = findMethod(getBeanClass(), "getFactoryName", 0);

			}

			// The parameter descriptions
			try {
				ParameterDescriptor[] parameterDescriptors = new ParameterDescriptor[] { };
				methodDescriptor = new MethodDescriptor(method, parameterDescriptors);
			}
			catch (Throwable throwable) {
				handleException(throwable);
				methodDescriptor = new MethodDescriptor(method);
			}

		}
		catch (Throwable throwable) {
			handleException(throwable);

		}

    return methodDescriptor;

	}

	/**
	 * Method getInitialPositionMethodDescriptor
	 *
	 * Returns the MethodDescriptor for getInitialPosition method
	 *
	 * @return MethodDescriptor
	 *
	 */
	public MethodDescriptor getInitialPositionMethodDescriptor() {
		// Same sequence for the no-argument getInitialPosition.
		MethodDescriptor methodDescriptor = null;

		try {
			Method method = null;
			try {
				// Method definition
				Class[] parameters = new Class[] { };
				method = getBeanClass().getMethod("getInitialPosition", parameters);

			}
			catch (Throwable throwable) {
				handleException(throwable);
				method = findMethod(getBeanClass(), "getInitialPosition", 0);

			}

			// The parameter descriptions
			try {
				ParameterDescriptor[] parameterDescriptors = new ParameterDescriptor[] { };
				methodDescriptor = new MethodDescriptor(method, parameterDescriptors);
			}
			catch (Throwable throwable) {
				handleException(throwable);
				methodDescriptor = new MethodDescriptor(method);
			}

		}
		catch (Throwable throwable) {
			handleException(throwable);

		}

    return methodDescriptor;

	}

	/**
	 * Method setFactoryId_javalangStringMethodDescriptor
	 *
	 * Returns the MethodDescriptor for setFactoryId(String) method
	 *
	 * @return MethodDescriptor
	 *
	 */
	public MethodDescriptor setFactoryId_javalangStringMethodDescriptor() {
		// Setter form of the sequence: the exact lookup needs the declared String parameter type,
		// while the fallback accepts any one-parameter method named setFactoryId.
		MethodDescriptor methodDescriptor = null;

		try {
			Method method = null;
			try {
				// Method definition
				Class[] parameters = new Class[] {
					String.class
				};
				method = getBeanClass().getMethod("setFactoryId", parameters);

			}
			catch (Throwable throwable) {
				handleException(throwable);
				// Only the count is compared here, so a one-argument setFactoryId overload of
				// another type could be returned, depending on the order getMethods yields.
				method = findMethod(getBeanClass(), "setFactoryId", 1);

			}

			// The parameter descriptions
			try {
				ParameterDescriptor[] parameterDescriptors = new ParameterDescriptor[] {
					new ParameterDescriptor()
				};

		    // Parameter 1
		    parameterDescriptors[ 0 ].setName( "arg1" );
		    // There is one ParameterDescriptor per parameter, in declaration order. The
		    // programmatic name is the generic arg1, and newFactoryId is the display name tools
		    // show.
		    parameterDescriptors[ 0 ].setDisplayName( "newFactoryId" );
		    methodDescriptor = new MethodDescriptor(method, parameterDescriptors);
			}
			catch (Throwable throwable) {
				handleException(throwable);
				methodDescriptor = new MethodDescriptor(method);
			}

		}
		catch (Throwable throwable) {
			handleException(throwable);

		}

    return methodDescriptor;

	}

	/**
	 * Method setFactoryManager_eutroyerviewdockingDockablePanelFactoryManagerMethodDescriptor
	 *
	 * Returns the MethodDescriptor for setFactoryManager(DockablePanelFactoryManager) method
	 *
	 * @return MethodDescriptor
	 *
	 */
	public MethodDescriptor setFactoryManager_eutroyerviewdockingDockablePanelFactoryManagerMethodDescriptor() {
		// Same as the setFactoryId descriptor, but keyed on the DockablePanelFactoryManager
		// parameter type; getMethodDescriptors calls it by this exact name.
		MethodDescriptor methodDescriptor = null;

		try {
			Method method = null;
			try {
				// Method definition
				Class[] parameters = new Class[] {
					DockablePanelFactoryManager.class
				};
				method = getBeanClass().getMethod("setFactoryManager", parameters);

			}
			catch (Throwable throwable) {
				handleException(throwable);
				method = findMethod(getBeanClass(), "setFactoryManager", 1);

			}

			// The parameter descriptions
			try {
				ParameterDescriptor[] parameterDescriptors = new ParameterDescriptor[] {
					new ParameterDescriptor()
				};

		    // Parameter 1
		    parameterDescriptors[ 0 ].setName( "arg1" );
		    parameterDescriptors[ 0 ].setDisplayName( "newFactoryManager" );
		    methodDescriptor = new MethodDescriptor(method, parameterDescriptors);
			}
			catch (Throwable throwable) {
				handleException(throwable);
				methodDescriptor = new MethodDescriptor(method);
			}

		}
		catch (Throwable throwable) {
			handleException(throwable);

		}

    return methodDescriptor;

	}

	/**
	 * Method setFactoryName_javalangStringMethodDescriptor
	 *
	 * Returns the MethodDescriptor for setFactoryName(String) method
	 *
	 * @return MethodDescriptor
	 *
	 */
	public MethodDescriptor setFactoryName_javalangStringMethodDescriptor() {
		// Same setter sequence for setFactoryName(String), with display name newFactoryName.
		MethodDescriptor methodDescriptor = null;

		try {
			Method method = null;
			try {
				// Method definition
				Class[] parameters = new Class[] {
					String.class
				};
				method = getBeanClass().getMethod("setFactoryName", parameters);

			}
			catch (Throwable throwable) {
				handleException(throwable);
				method = findMethod(getBeanClass(), "setFactoryName", 1);

			}

			// The parameter descriptions
			try {
				ParameterDescriptor[] parameterDescriptors = new ParameterDescriptor[] {
					new ParameterDescriptor()
				};

		    // Parameter 1
		    parameterDescriptors[ 0 ].setName( "arg1" );
		    parameterDescriptors[ 0 ].setDisplayName( "newFactoryName" );
		    methodDescriptor = new MethodDescriptor(method, parameterDescriptors);
			}
			catch (Throwable throwable) {
				handleException(throwable);
				methodDescriptor = new MethodDescriptor(method);
			}

		}
		catch (Throwable throwable) {
			handleException(throwable);

		}

    return methodDescriptor;

	}

	/**
	 * Method setInitialPosition_intMethodDescriptor
	 *
	 * Returns the MethodDescriptor for setInitialPosition(int) method
	 *
	 * @return MethodDescriptor
	 *
	 */
	public MethodDescriptor setInitialPosition_intMethodDescriptor() {
		MethodDescriptor methodDescriptor = null;

		try {
			Method method = null;
			try {
				// Method definition
				Class[] parameters = new Class[] {
					Integer.TYPE
				};
				// Integer.TYPE is int.class, so this matches setInitialPosition(int) and would not
				// match a setInitialPosition(Integer).
				method = getBeanClass().getMethod("setInitialPosition", parameters);

			}
			catch (Throwable throwable) {
				handleException(throwable);
				method = findMethod(getBeanClass(), "setInitialPosition", 1);

			}

			// The parameter descriptions
			try {
				ParameterDescriptor[] parameterDescriptors = new ParameterDescriptor[] {
					new ParameterDescriptor()
				};

		    // Parameter 1
		    parameterDescriptors[ 0 ].setName( "arg1" );
		    parameterDescriptors[ 0 ].setDisplayName( "newInitialPosition" );
		    methodDescriptor = new MethodDescriptor(method, parameterDescriptors);
			}
			catch (Throwable throwable) {
				handleException(throwable);
				methodDescriptor = new MethodDescriptor(method);
			}

		}
		catch (Throwable throwable) {
			handleException(throwable);

		}

    return methodDescriptor;

	}

  /**
   * Returns the PropertyDescriptor for the factoryId property
   */
  public PropertyDescriptor factoryIdPropertyDescriptor() {
    // Builds the factoryId property from an explicit read/write pair, resolved the same way as the
    // method descriptors.
    PropertyDescriptor propertyDescriptor = null;
    try {
      //PropertyDescriptor
      try {
        Method readMethod = null;
        Method writeMethod = null;

	      try {
      	  Class[] parameters = new Class[]{ };
          readMethod = getBeanClass().getMethod( "getFactoryId", parameters );
	      }
	      catch( Throwable exception ) {
	        handleException( exception );
	        readMethod = findMethod( getBeanClass(), "getFactoryId", 0 );
	      }
	      try {
      	  Class[] parameters = new Class[]{ String.class };
          // The setter's parameter type must agree with the getter's return type, otherwise the
          // three-argument PropertyDescriptor constructor throws IntrospectionException and the
          // fallback below is used.
          writeMethod = getBeanClass().getMethod( "setFactoryId", parameters );
	      }
	      catch( Throwable exception ) { 
	        handleException( exception );
	        writeMethod = findMethod( getBeanClass(), "setFactoryId", 1 );
	      }
	      // A null readMethod or writeMethod makes the property write-only or read-only
	      // respectively, as this constructor permits.
	      propertyDescriptor = new PropertyDescriptor("factoryId", readMethod, writeMethod);
      }
      catch (Throwable throwable) {
        handleException(throwable);
        // Convention-based fallback: this constructor capitalises the name and looks up
        // isFactoryId or getFactoryId and setFactoryId itself. If those are absent it throws
        // IntrospectionException, and the outer catch makes the method return null.
        propertyDescriptor = new PropertyDescriptor("factoryId", getBeanClass());
      }
    }
    catch (Throwable throwable) {
      handleException(throwable);
    }

    return propertyDescriptor;

  }

  /**
   * Returns the PropertyDescriptor for the factoryManager property
   */
  public PropertyDescriptor factoryManagerPropertyDescriptor() {
    // Same read/write resolution as factoryIdPropertyDescriptor, followed by named attributes.
    PropertyDescriptor propertyDescriptor = null;
    try {
      //PropertyDescriptor
      try {
        Method readMethod = null;
        Method writeMethod = null;

	      try {
      	  Class[] parameters = new Class[]{ };
          readMethod = getBeanClass().getMethod( "getFactoryManager", parameters );
	      }
	      catch( Throwable exception ) {
	        handleException( exception );
	        readMethod = findMethod( getBeanClass(), "getFactoryManager", 0 );
	      }
	      try {
      	  Class[] parameters = new Class[]{ DockablePanelFactoryManager.class };
          writeMethod = getBeanClass().getMethod( "setFactoryManager", parameters );
	      }
	      catch( Throwable exception ) { 
	        handleException( exception );
	        writeMethod = findMethod( getBeanClass(), "setFactoryManager", 1 );
	      }
	      propertyDescriptor = new PropertyDescriptor("factoryManager", readMethod, writeMethod);
      }
      catch (Throwable throwable) {
        handleException(throwable);
        propertyDescriptor = new PropertyDescriptor("factoryManager", getBeanClass());
      }
      
      //PropertyDescriptor Values
      propertyDescriptor.setValue("preferred", new Boolean(true));
      // These setValue calls run after the inner try. If both constructors failed,
      // propertyDescriptor is null, setValue throws NullPointerException, and the outer catch
      // returns null. The preferred key is stored as a named value in the attribute table,
      // separate from the flag that setPreferred sets.
      propertyDescriptor.setValue("ivjDesignTimeProperty", new Boolean(false));            
      // An empty enumerationValues array lists no named choices for this property.
      propertyDescriptor.setValue("enumerationValues", new Object[] { });
    }
    catch (Throwable throwable) {
      handleException(throwable);
    }

    return propertyDescriptor;

  }

  /**
   * Returns the PropertyDescriptor for the factoryName property
   */
  public PropertyDescriptor factoryNamePropertyDescriptor() {
    // Same read/write resolution for factoryName, with no extra attributes.
    PropertyDescriptor propertyDescriptor = null;
    try {
      //PropertyDescriptor
      try {
        Method readMethod = null;
        Method writeMethod = null;

	      try {
      	  Class[] parameters = new Class[]{ };
          readMethod = getBeanClass().getMethod( "getFactoryName", parameters );
	      }
	      catch( Throwable exception ) {
	        handleException( exception );
	        readMethod = findMethod( getBeanClass(), "getFactoryName", 0 );
	      }
	      try {
      	  Class[] parameters = new Class[]{ String.class };
          writeMethod = getBeanClass().getMethod( "setFactoryName", parameters );
	      }
	      catch( Throwable exception ) { 
	        handleException( exception );
	        writeMethod = findMethod( getBeanClass(), "setFactoryName", 1 );
	      }
	      propertyDescriptor = new PropertyDescriptor("factoryName", readMethod, writeMethod);
      }
      catch (Throwable throwable) {
        handleException(throwable);
        propertyDescriptor = new PropertyDescriptor("factoryName", getBeanClass());
      }
    }
    catch (Throwable throwable) {
      handleException(throwable);
    }

    return propertyDescriptor;

  }

  /**
   * Returns the PropertyDescriptor for the initialPosition property
   */
  public PropertyDescriptor initialPositionPropertyDescriptor() {
    // After the read/write pair, this attaches an enumerationValues attribute laid out in
    // JavaBeans triples: display name, actual value and Java initialisation string. For example,
    // POSITION_WEST maps to Integer 2 and the source text 2, so a tool can show the name, store
    // the int and generate code. Any new position must be added as a full triple to keep every
    // group of three aligned.
    PropertyDescriptor propertyDescriptor = null;
    try {
      //PropertyDescriptor
      try {
        Method readMethod = null;
        Method writeMethod = null;

	      try {
      	  Class[] parameters = new Class[]{ };
          readMethod = getBeanClass().getMethod( "getInitialPosition", parameters );
	      }
	      catch( Throwable exception ) {
	        handleException( exception );
	        readMethod = findMethod( getBeanClass(), "getInitialPosition", 0 );
	      }
	      try {
      	  // Because Integer.TYPE is used, getInitialPosition must return int for the pair to be
      	  // accepted.
      	  Class[] parameters = new Class[]{ Integer.TYPE };
          writeMethod = getBeanClass().getMethod( "setInitialPosition", parameters );
	      }
	      catch( Throwable exception ) { 
	        handleException( exception );
	        writeMethod = findMethod( getBeanClass(), "setInitialPosition", 1 );
	      }
	      propertyDescriptor = new PropertyDescriptor("initialPosition", readMethod, writeMethod);
      }
      catch (Throwable throwable) {
        handleException(throwable);
        propertyDescriptor = new PropertyDescriptor("initialPosition", getBeanClass());
      }
      
      //PropertyDescriptor Values
      propertyDescriptor.setValue("enumerationValues", new Object[] { "POSITION_NORTH", new Integer( 8 ), "8", "POSITION_SOUTH", new Integer( 1 ), "1", "POSITION_EAST", new Integer( 4 ), "4", "POSITION_WEST", new Integer( 2 ), "2", "POSITION_UNDEFINED", new Integer( -1 ), "-1", "POSITION_FLOAT", new Integer( 256 ), "256"});
    }
    catch (Throwable throwable) {
      handleException(throwable);
    }

    return propertyDescriptor;

  }

  /**
   * Returns the PropertyDescriptor for the panelClassName property
   */
  public PropertyDescriptor panelClassNamePropertyDescriptor() {
    // getPanelClassName and setPanelClassName are reached only through this property descriptor,
    // since getMethodDescriptors lists the accessors of the other four properties.
    PropertyDescriptor propertyDescriptor = null;
    try {
      //PropertyDescriptor
      try {
        Method readMethod = null;
        Method writeMethod = null;

	      try {
      	  Class[] parameters = new Class[]{ };
          readMethod = getBeanClass().getMethod( "getPanelClassName", parameters );
	      }
	      catch( Throwable exception ) {
	        handleException( exception );
	        readMethod = findMethod( getBeanClass(), "getPanelClassName", 0 );
	      }
	      try {
      	  Class[] parameters = new Class[]{ String.class };
          writeMethod = getBeanClass().getMethod( "setPanelClassName", parameters );
	      }
	      catch( Throwable exception ) { 
	        handleException( exception );
	        writeMethod = findMethod( getBeanClass(), "setPanelClassName", 1 );
	      }
	      propertyDescriptor = new PropertyDescriptor("panelClassName", readMethod, writeMethod);
      }
      catch (Throwable throwable) {
        handleException(throwable);
        propertyDescriptor = new PropertyDescriptor("panelClassName", getBeanClass());
      }
    }
    catch (Throwable throwable) {
      handleException(throwable);
    }

    return propertyDescriptor;

  }

	/**
	 * Method getPropertyDescriptors
	 *
	 * Returns the PropertyDescriptors array
	 *
	 * @return PropertyDescriptor[]
	 *
	 */
	public PropertyDescriptor[] getPropertyDescriptors() {

		try {
		  // Tools receive the properties in this order. A helper that failed contributes a null
		  // element rather than shrinking the array.
		  PropertyDescriptor properties[] = { factoryIdPropertyDescriptor(), factoryManagerPropertyDescriptor(), factoryNamePropertyDescriptor(), initialPositionPropertyDescriptor(), panelClassNamePropertyDescriptor() };
		  return properties;
		}
		catch (Throwable throwable) {
			// A null result from a BeanInfo getter tells the Introspector to fall back to
			// automatic analysis of the class.
			handleException(throwable);
			return null;
		}

	}

	/**
	 * Method getEventSetDescriptors
	 *
	 * Returns the EventSetDescriptors array
	 *
	 * @return EventSetDescriptor[]
	 *
	 */
	public EventSetDescriptor[] getEventSetDescriptors() {

		try {
      // An empty array, unlike null, declares that the bean has no event sets, so listener methods
      // are not searched for automatically.
      EventSetDescriptor aDescriptorList[] = {};
      return aDescriptorList;
		}
		catch (Throwable throwable) {
			handleException(throwable);
			return null;
		}

	}

	/**
	 * Method getMethodDescriptors
	 *
	 * Returns the MethodDescriptors array
	 *
	 * @return MethodDescriptor[]
	 *
	 */
	public MethodDescriptor[] getMethodDescriptors() {

		try {
      // Eight descriptors, getters before setters, each from its own helper and each possibly
      // null.
      MethodDescriptor aDescriptorList[] = {
          getFactoryIdMethodDescriptor(),
        getFactoryManagerMethodDescriptor(),
        getFactoryNameMethodDescriptor(),
        getInitialPositionMethodDescriptor(),
        setFactoryId_javalangStringMethodDescriptor(),
        setFactoryManager_eutroyerviewdockingDockablePanelFactoryManagerMethodDescriptor(),
        setFactoryName_javalangStringMethodDescriptor(),
        setInitialPosition_intMethodDescriptor()
      };

      return aDescriptorList;
		}
		catch (Throwable throwable) {
			handleException(throwable);
			return null;
		}

	}

	/**
	 * Method getAdditionalBeanInfo
	 *
	 * Returns the additional beans array
	 *
	 * @return BeanInfo[]
	 *
	 */
	public BeanInfo[] getAdditionalBeanInfo() {
	  // Stays null when the superclass cannot be determined or introspected, which tells the
	  // Introspector there is no additional info.
	  BeanInfo beanInfoList[] = null;
    BeanInfo anInfo = null;

    Class superClass = null;

    try {
	    // getBeanDescriptor builds a fresh descriptor on each call; if it returned null, the
	    // resulting NullPointerException is caught here and null is returned.
	    superClass = getBeanDescriptor().getBeanClass().getSuperclass();
    }
  	catch( Throwable throwable ) {
  	  return beanInfoList;
  	};

    try {
      // Introspector.getBeanInfo caches its result and walks up the superclass chain, so the info
      // returned already covers the ancestors of superClass. Only IntrospectionException is
      // caught.
      anInfo = Introspector.getBeanInfo(superClass);
    }
    catch (IntrospectionException exception) {
    }

    if ( anInfo != null )
    {
      // A one-element array lets the Introspector merge the superclass's descriptors, with this
      // class's descriptors taking precedence.
      beanInfoList = new BeanInfo[] { anInfo };
    }
		return beanInfoList;
	}

	/**
	 * Method getBeanDescriptor
	 *
	 * Returns the BeanDescriptor
	 *
	 * @return BeanDescriptor
	 *
	 */
	public BeanDescriptor getBeanDescriptor() {
	  BeanDescriptor descriptor = null;

	  try {
      BeanDescriptor aDescriptor = null;
      // Uses the same class literal that getBeanClass returns.
      aDescriptor = new BeanDescriptor(TisDockablePanelFactoryConfig.class);
      // Display name and short description are both the fully qualified class name, the same text
      // getBeanClassName returns, so renaming the class means editing these strings too.
      aDescriptor.setDisplayName("eu.tallatix.view.docking.TisDockablePanelFactoryConfig");
      aDescriptor.setShortDescription("eu.tallatix.view.docking.TisDockablePanelFactoryConfig");
      descriptor = aDescriptor;
	  }
	  catch( Throwable throwable ) {

	  }

	  // Null only if building the descriptor threw.
	  return descriptor;
	}

	/**
	 * Method getIcon
	 *
	 * Returns the bean icon
	 *
	 * @param int iconKind the requested icon kind
	 *
	 * @return Image the bean icon
	 *
	 */
	public Image getIcon(int iconKind) {
	  // Two independent checks mean only ICON_COLOR_16x16 and ICON_COLOR_32x32 yield an image; the
	  // monochrome kinds return null.
	  Image image = null;

	  if ( iconKind == ICON_COLOR_16x16 ) {
	    // loadImage resolves the path as a resource of this class; the leading slash makes it
	    // absolute on the classpath, and a missing file yields null.
	    image = loadImage("/beanIcons/config2.gif");
	  }

	  if ( iconKind == ICON_COLOR_32x32 ) {
	    image = loadImage("/beanIcons/config1.gif");
	  }

	  return image;
	}

	/**
	 * Method handleException
	 *
	 * Handles exceptions thrown while dealing with BeanInfo
	 *
	 * @param Throwable throwable the exeception
	 *
	 *
	 */
	private void handleException(Throwable throwable) {

	}

	/**
	 * Method getBeanClass
	 *
	 * Returns the bean class
	 *
	 * @return Class the bean class
	 *
	 */
	public static Class getBeanClass() {
	  // Every reflective lookup in this class goes through this class object, so all descriptors
	  // describe TisDockablePanelFactoryConfig.
	  return TisDockablePanelFactoryConfig.class;
	}

	/**
	 * Method getBeanClassName
	 *
	 * Returns the name of the bean class
	 *
	 * @return String the name of the bean class
	 *
	 */
	public static String getBeanClassName() {
	  // A literal copy of the class name, not derived from getBeanClass, so the two must be kept
	  // in step by hand.
	  return "eu.tallatix.view.docking.TisDockablePanelFactoryConfig";
	}

	/**
	 * Method findMethod
	 *
	 * Searches for a method in the given class with the given name and the given number of parameters
	 *
	 * @param Class beanClass The class
	 * @param String methodName The name of the method to find
	 * @param int parameterCount The number of parameters of the method to find
	 *
	 *
	 */
	public static Method findMethod( Class beanClass, String methodName, int parameterCount ) {
	  try {
      // getMethods returns public methods, inherited ones included, in no guaranteed order, so
      // with several same-named overloads of equal arity the result depends on that order.
      Method[] methodList = beanClass.getMethods();
      Method candidate = null;
      for( int index = 0; index < methodList.length; index ++ ) {
        candidate = methodList[ index ];
        // Arity is checked before the name. For example, findMethod(getBeanClass(),
        // "setFactoryId", 1) skips getFactoryId with its zero parameters and returns the first
        // one-argument method named setFactoryId, whatever its parameter type.
        if ( candidate.getParameterTypes().length == parameterCount ) {
          if ( candidate.getName().equals( methodName ) )
          {
            return candidate;
          }
        }
      }
	  }
	  catch( Throwable throwable ) {

	  }

	  // Returns null both when nothing matches and when the search itself threw, such as for a
	  // null beanClass; callers pass that null on to the descriptor constructors.
	  return null;
	}
}
