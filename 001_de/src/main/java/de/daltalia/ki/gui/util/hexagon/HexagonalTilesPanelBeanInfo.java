/*
 * Describes HexagonalTilesPanel to JavaBeans introspection: five property descriptors, method
 * descriptors for getDiamondSize and setDiamondSize(long), an empty event set list and the
 * superclass's BeanInfo. Every descriptor builder follows the same path. It looks up each accessor
 * by exact signature on getBeanClass(). If that fails, findMethod searches by name and argument
 * count. If building the descriptor from those methods fails, it falls back to the class-based
 * constructor. Every failure goes to handleException, which discards it, so a builder returns null
 * instead of throwing, and getPropertyDescriptors gathers the five results in a fixed order.
 */
package de.daltalia.ki.gui.util.hexagon;

import java.awt.ComponentOrientation;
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

public class HexagonalTilesPanelBeanInfo extends SimpleBeanInfo {
				/**
				 * Builds the anHexagonalMapModelThis descriptor with nested catches, from
				 * innermost to outermost: accessor lookup falls back to findMethod, descriptor
				 * construction falls back to the naming-convention constructor, and any remaining
				 * failure yields null.
				 */
				public PropertyDescriptor anHexagonalMapModelThisPropertyDescriptor() {
					PropertyDescriptor aDescriptor = null;
					try {
						try {
						    Method aGetMethod = null;
						
							try {
							    // The empty parameter-type array makes getMethod match only the
							    // no-argument getter.
							    Class[] aGetMethodParameterTypes = new Class[] 
								    {
								    };
							    aGetMethod = getBeanClass().getMethod(
								    "getAnHexagonalMapModelThis",
								    aGetMethodParameterTypes);
							    
							}
							catch (Throwable re) {
							    handleException(re);
							    // Reached when getMethod throws, for example
							    // NoSuchMethodException. This takes the first public method with
							    // this name and no parameters, and leaves null if there is none.
							    aGetMethod = findMethod(getBeanClass(), "getAnHexagonalMapModelThis", 0);
							}
							
							Method aSetMethod = null;
							try {
							    // The exact signature requires an IHexagonalMapModel parameter. A
							    // one-argument setter with a different parameter type is found
							    // only by the findMethod fallback below.
							    Class[] aSetMethodParameterTypes = new Class[] 
								    {
								    IHexagonalMapModel.class
								    };
							    aSetMethod = getBeanClass().getMethod(
								    "setAnHexagonalMapModelThis",
								    aSetMethodParameterTypes);
							  
							}
							catch (Throwable re) {
							    handleException(re);
							    aSetMethod = findMethod(getBeanClass(), "setAnHexagonalMapModelThis", 1);
							}
							aDescriptor = new PropertyDescriptor("anHexagonalMapModelThis",
							    aGetMethod, aSetMethod);
							
						}
						catch (Throwable re) {
						    // A problem occured creating the method specific descriptor so just use a default one
						    handleException(re);
						    // The class-based constructor derives the accessor names from the
						    // capitalized property name. It throws IntrospectionException when
						    // they are absent, and the outer catch then leaves the result null.
						    aDescriptor = new PropertyDescriptor("anHexagonalMapModelThis", getBeanClass());
						}
						// Marks the property as bound, telling bean tools that changes fire
						// PropertyChangeEvents. If both constructors failed, aDescriptor is null
						// here, and the NullPointerException is swallowed by the outer catch.
						aDescriptor.setBound(true);
					}
					catch (Throwable re) {
					    handleException(re);
					}
					return aDescriptor;
				}

				/**
				 * Same lookup-and-fallback chain as the model property, for anTileRendererThis
				 * with an ITileRenderer setter parameter; it is also marked bound.
				 */
				public PropertyDescriptor anTileRendererThisPropertyDescriptor() {
					PropertyDescriptor aDescriptor = null;
					try {
						try {
						    Method aGetMethod = null;
						
						    try {
							Class[] aGetMethodParameterTypes = new Class[] 
								{
								};
							aGetMethod = getBeanClass().getMethod(
								"getAnTileRendererThis",
								aGetMethodParameterTypes);
								
						    }
						    catch (Throwable re) {
							handleException(re);
							aGetMethod = findMethod(getBeanClass(), "getAnTileRendererThis", 0);
						    }
						    
						    Method aSetMethod = null;
						    try {
							Class[] aSetMethodParameterTypes = new Class[] 
								{
								ITileRenderer.class
								};
							aSetMethod = getBeanClass().getMethod(
								"setAnTileRendererThis",
								aSetMethodParameterTypes);
							
						    }
						    catch (Throwable re) {
							handleException(re);
							aSetMethod = findMethod(getBeanClass(), "setAnTileRendererThis", 1);
						    }
						    aDescriptor = new PropertyDescriptor("anTileRendererThis",
							    aGetMethod, aSetMethod);
						    
						}
						catch (Throwable re) {
						    // A problem occured creating the method specific descriptor so just use a default one
						    handleException(re);
						    aDescriptor = new PropertyDescriptor("anTileRendererThis", getBeanClass());
						}
						aDescriptor.setBound(true);
					}
					catch (Throwable re) {
					    handleException(re);
					}
					return aDescriptor;
				}
		
				/**
				 * Looks up a public method of the given class by name and
				 * parameter count; returns null if none matches.
				 */
					public static Method findMethod(Class beanClass, String methodName, int argCount) {
						// getMethods lists public methods, inherited ones included. With two
						// overloads of equal arity, the first in array order wins, and that order
						// is not specified. Any Throwable, such as a null beanClass, yields null.
						try {
							Method[] methods = beanClass.getMethods();
								for (int i = 0; i < methods.length; i++) {
									Method method = methods[i];
									if (method.getParameterTypes().length == argCount &&
										method.getName().equals(methodName))
										return method;
								}
							
							return null;
						} catch (Throwable th) {
							return null;
						}
					}
		
				/**
				 * Same lookup-and-fallback chain for componentOrientation, whose setter is looked
				 * up with a ComponentOrientation parameter; its descriptor then receives a fixed
				 * set of choices.
				 */
				public PropertyDescriptor componentOrientationPropertyDescriptor() {
					PropertyDescriptor aDescriptor = null;
					try {
						try {
						    Method aGetMethod = null;
						
						    try {
							Class[] aGetMethodParameterTypes = new Class[] 
								{
								};
							aGetMethod = getBeanClass().getMethod(
								"getComponentOrientation",
								aGetMethodParameterTypes);
								
						    }
						    catch (Throwable re) {
							handleException(re);
							aGetMethod = findMethod(getBeanClass(), "getComponentOrientation", 0);
						    }
						    
						    Method aSetMethod = null;
						    try {
							Class[] aSetMethodParameterTypes = new Class[] 
								{
								ComponentOrientation.class
								};
							aSetMethod = getBeanClass().getMethod(
								"setComponentOrientation",
								aSetMethodParameterTypes);
							
						    }
						    catch (Throwable re) {
							handleException(re);
							aSetMethod = findMethod(getBeanClass(), "setComponentOrientation", 1);
						    }
						    aDescriptor = new PropertyDescriptor("componentOrientation",
							    aGetMethod, aSetMethod);
						    
						}
						catch (Throwable re) {
						    // A problem occured creating the method specific descriptor so just use a default one
						    handleException(re);
						    aDescriptor = new PropertyDescriptor("componentOrientation", getBeanClass());
						}
						// enumerationValues is read in triples: display name, actual value, and
						// the Java source expression that recreates it. Three constants give nine
						// entries. If aDescriptor is null, this call throws into the outer catch.
						aDescriptor.setValue("enumerationValues", new Object[] {
								    "UNKNOWN",
								    ComponentOrientation.UNKNOWN,
								    "java.awt.ComponentOrientation.UNKNOWN",
								    "LEFT_TO_RIGHT",
								    ComponentOrientation.LEFT_TO_RIGHT,
								    "java.awt.ComponentOrientation.LEFT_TO_RIGHT",
								    "RIGHT_TO_LEFT",
								    ComponentOrientation.RIGHT_TO_LEFT,
								    "java.awt.ComponentOrientation.RIGHT_TO_LEFT",
								});
					}
					catch (Throwable re) {
					    handleException(re);
					}
					return aDescriptor;
				}
		
				/**
				 * diamondHeight descriptor, with the setter looked up by an int parameter.
				 */
				public PropertyDescriptor diamondHeightPropertyDescriptor() {
					PropertyDescriptor aDescriptor = null;
					try {
						try {
						    Method aGetMethod = null;
						
						    try {
							Class[] aGetMethodParameterTypes = new Class[] 
								{
								};
							aGetMethod = getBeanClass().getMethod(
								"getDiamondHeight",
								aGetMethodParameterTypes);
								
						    }
						    catch (Throwable re) {
							handleException(re);
							aGetMethod = findMethod(getBeanClass(), "getDiamondHeight", 0);
						    }
						    
						    Method aSetMethod = null;
						    try {
							Class[] aSetMethodParameterTypes = new Class[] 
								{
								int.class
								};
							aSetMethod = getBeanClass().getMethod(
								"setDiamondHeight",
								aSetMethodParameterTypes);
							
						    }
						    catch (Throwable re) {
							handleException(re);
							aSetMethod = findMethod(getBeanClass(), "setDiamondHeight", 1);
						    }
						    aDescriptor = new PropertyDescriptor("diamondHeight",
							    aGetMethod, aSetMethod);
						    
						}
						catch (Throwable re) {
						    // A problem occured creating the method specific descriptor so just use a default one
						    handleException(re);
						    aDescriptor = new PropertyDescriptor("diamondHeight", getBeanClass());
						}
						// An empty array holds zero name/value/expression triples for this int
						// property.
						aDescriptor.setValue("enumerationValues", new Object[] {
								});
					}
					catch (Throwable re) {
					    handleException(re);
					}
					return aDescriptor;
				}
		
				/**
				 * diamondWidth descriptor, with an int setter; after the accessor lookups and the
				 * fallback it sets no further attributes.
				 */
				public PropertyDescriptor diamondWidthPropertyDescriptor() {
					PropertyDescriptor aDescriptor = null;
					try {
						try {
						    Method aGetMethod = null;
						
						    try {
							Class[] aGetMethodParameterTypes = new Class[] 
								{
								};
							aGetMethod = getBeanClass().getMethod(
								"getDiamondWidth",
								aGetMethodParameterTypes);
							
						    }
						    catch (Throwable re) {
						    	handleException(re);
								aGetMethod = findMethod(getBeanClass(), "getDiamondWidth", 0);
						    }
						    Method aSetMethod = null;
					
						    try {
								Class[] aSetMethodParameterTypes = new Class[] 
								{
									int.class
							    };
								aSetMethod = getBeanClass().getMethod(
									"setDiamondWidth",
									aSetMethodParameterTypes);
							}
							catch (Throwable re) {
							    handleException(re);
							    aSetMethod = findMethod(getBeanClass(), "setDiamondWidth", 1);
							}
						    aDescriptor = new PropertyDescriptor("diamondWidth",
							    aGetMethod, aSetMethod);
						}
						catch (Throwable re) {
						    // A problem occured creating the method specific descriptor so just use a default one
						    handleException(re);
						    aDescriptor = new PropertyDescriptor("diamondWidth", getBeanClass());
						}
					}
					catch (Throwable re) {
					    handleException(re);
					}
					return aDescriptor;
				}
		
				/**
				 * Returns the superclass's BeanInfo so the Introspector can combine inherited
				 * descriptors with the ones built here, or null when that info cannot be obtained.
				 */
				public BeanInfo[] getAdditionalBeanInfo() {
					BeanInfo superBeanInfo = null;
					Class superClass = null;
					
					try {
						// If getBeanDescriptor returned null, the chained call throws, and the
						// method returns null right away.
						superClass = getBeanDescriptor().getBeanClass().getSuperclass();
					} catch (Throwable th) {
						return null;
					}
					
					try {
						// An IntrospectionException leaves superBeanInfo null, which the check
						// below turns into a null result.
						superBeanInfo = Introspector.getBeanInfo(superClass);
					} catch (IntrospectionException e) {
					}
					
					if (superBeanInfo != null) {
						// A one-element array carrying only the direct superclass's info.
						BeanInfo[] ret = new BeanInfo[1];
						ret[0] = superBeanInfo;
						return ret;
					} else {
						return null;
					}
				}
		/**
		 * Static, so every builder resolves reflection lookups against HexagonalTilesPanel without
		 * needing an instance.
		 */
		public static Class getBeanClass() {
			return HexagonalTilesPanel.class;
		}
		/**
		 * Unqualified class name, without the package prefix.
		 */
		public static String getBeanClassName() {
			return "HexagonalTilesPanel";
		}
		/**
		 * This method returns the BeanDescriptor for the bean
		 *
		 * @return BeanDescriptor describing the editable
		 * properties of this bean.  May return null if the
		 * information should be obtained by automatic analysis.
		 */
		public BeanDescriptor getBeanDescriptor() {
		    BeanDescriptor aDescriptor = null;
		    try {
			    // Any failure here is swallowed and the descriptor stays null, which makes
			    // getAdditionalBeanInfo return null too.
			    aDescriptor = new BeanDescriptor(HexagonalTilesPanel.class);
		    } catch (Throwable th) {};
		    return aDescriptor;
		}
				/**
				 * Method descriptor for the no-argument getDiamondSize, with the same
				 * exact-then-by-count lookup as the property builders.
				 */
				public MethodDescriptor getDiamondSizeMethodDescriptor() {
					MethodDescriptor aDescriptor = null;
					try {
						
						Method aMethod = null;
						
						try {
						    try {
							Class[] aParameterTypes = new Class[] 
								{
								};
							aMethod = getBeanClass().getMethod(
								"getDiamondSize",
								aParameterTypes);
								
						    }
						    catch (Throwable re) {
							handleException(re);
							aMethod = findMethod(getBeanClass(), "getDiamondSize", 0);
						    }
						    
						    try {
							ParameterDescriptor[] aParameterDescriptors = new ParameterDescriptor[] 
									 {
									};
							// An empty ParameterDescriptor array matches the zero parameters of
							// the getter.
							aDescriptor = new MethodDescriptor(aMethod, aParameterDescriptors);
								
						    }
						    catch (Throwable re) {
						    	handleException(re);
								// Falls back to the constructor without parameter descriptors. If
								// that also throws, the outer catches leave the result null.
								aDescriptor = new MethodDescriptor(aMethod);
						    }
						    
						}
						catch (Throwable re) {
						    handleException(re);
						}
					}
					catch (Throwable re) {
						handleException(re);
					}
					return aDescriptor;
				}
				/**
				 * This method returns the event set descriptors.
				 *
				 * @return An array of EventSetDescriptors describing the kinds of
				 * events fired by this bean. May return null if the information
				 * should be obtained by automatic analysis.
				 */
		public EventSetDescriptor[] getEventSetDescriptors() {
		    EventSetDescriptor[] aDescriptorList = null;
			try {
				// A zero-length array rather than null. Only an allocation failure, swallowed by
				// handleException, would leave null.
				aDescriptorList = new EventSetDescriptor[] {
					};
			} catch (Throwable th) {
			    handleException(th);
			};
		    return aDescriptorList;
		}
		/**
		 * This method returns the method descriptors.
		 *
		 * @return An array of MethodDescriptors describing the kinds of
		 * methods called by this bean. May return null if the
		 * information should be obtained by automatic analysis.
		 */
		public MethodDescriptor[] getMethodDescriptors() {
		    MethodDescriptor[] aDescriptorList = null;
			try {
				// Likewise a zero-length array, unless allocation fails.
				aDescriptorList = new MethodDescriptor[] {
					};
			} catch (Throwable th) {
			    handleException(th);
			}
			
			return aDescriptorList;
		}
		/**
		 * This method returns the property descriptors.
		 *
		 * @return An array of PropertyDescriptors describing the editable
		 * properties supported by this bean.  May return null if the
		 * information should be obtained by automatic analysis.
		 */
		public PropertyDescriptor[] getPropertyDescriptors() {
		    PropertyDescriptor[] aDescriptorList = null;
			try {
				// An entry is null when its builder hit unrecoverable failures. Their exceptions
				// never reach this catch, because each builder swallows its own.
				aDescriptorList = new PropertyDescriptor[] {
					anHexagonalMapModelThisPropertyDescriptor(),
					anTileRendererThisPropertyDescriptor(),
					componentOrientationPropertyDescriptor(),
					diamondHeightPropertyDescriptor(),
					diamondWidthPropertyDescriptor(),
					};
			} catch (Throwable th) {
			    handleException(th);
			}
			
			return aDescriptorList;
		}
		/**
		* Exceptions are ignored so that they won't propagate up into the bean
		* user.
		*/
		private void handleException(Throwable exception) {
		}
				/**
				 * Method descriptor for setDiamondSize(long). The exact lookup needs a long
				 * parameter, and the fallback accepts any one-argument overload.
				 */
				public MethodDescriptor setDiamondSize_longMethodDescriptor() {
					MethodDescriptor aDescriptor = null;
					try {
						
						Method aMethod = null;
						
						try {
						    try {
							Class[] aParameterTypes = new Class[] 
								{
								long.class
								};
							aMethod = getBeanClass().getMethod(
								"setDiamondSize",
								aParameterTypes);
								
						    }
						    catch (Throwable re) {
							handleException(re);
							aMethod = findMethod(getBeanClass(), "setDiamondSize", 1);
						    }
						    
						    try {
							// Describes the single parameter with internal name arg1 and the
							// display name newDiamondSize. The array must hold one entry per
							// method parameter.
							ParameterDescriptor aParameterDescriptor1 = new ParameterDescriptor();
							  aParameterDescriptor1.setName("arg1");
							  aParameterDescriptor1.setDisplayName(
									  "newDiamondSize");
							  ParameterDescriptor[] aParameterDescriptors;
							aParameterDescriptors = new ParameterDescriptor[] 
									 {
									 	aParameterDescriptor1
									};
							aDescriptor = new MethodDescriptor(aMethod, aParameterDescriptors);
								
						    }
						    catch (Throwable re) {
						    	handleException(re);
						    	// Without parameter descriptors, tools see only the method; if
						    	// this throws as well, the result stays null.
						    	aDescriptor = new MethodDescriptor(aMethod);
						    }
						    
						}
						catch (Throwable re) {
						    handleException(re);
						}
					}
					catch (Throwable re) {
						handleException(re);
					}
					return aDescriptor;
				}
}
