/*
 * Describes the TisCommandSupport class to the JavaBeans Introspector, which finds this BeanInfo
 * by its name and asks it for the bean, property, event-set and method descriptors, the icons and
 * the superclass BeanInfo. Each descriptor builder first looks up the exact public method by name
 * and parameter types, then falls back to the first public method with the same name and parameter
 * count, then to a simpler constructor form. Any failure is caught and ends in a null descriptor
 * rather than an exception. The static Class fields are a cache shared by all builders and all
 * instances, filled on first use, so the builders can be called in any order.
 */
package eu.tallatix.model.commands;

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

public class TisCommandSupportBeanInfo extends SimpleBeanInfo {
	// Lazily resolved class handles
	static Class objectClass = null;
	/**
	 * Each cache field starts null and is filled inside a conditional expression of the form
	 * (field == null) ? (field = getClass(name)) : field the first time a builder needs that type.
	 * Later reads reuse the stored Class, so a given name goes through Class.forName only once per
	 * cache field.
	 */
	static Class propertyChangeListenerClass = null;
	static Class commandExecutionListenerClass = null;
	static Class iCommandSupportClass = null;
	static Class commandExecutionEventClass = null;
	static Class iCommandPresentationClass = null;
	static Class stringClass = null;
	static Class propertyChangeEventClass = null;
	/**
	 * Filled both by getBeanDescriptor and by getBeanClass, so whichever runs first loads
	 * TisCommandSupport and the other reuses it.
	 */
	static Class tisCommandSupportClass = null;

	/**
	 * Gets the bean's <code>BeanDescriptor</code>.
	 *
	 * @return BeanDescriptor describing this bean, or null if it could not be created.
	 */
	public BeanDescriptor getBeanDescriptor() {
		// Stays null unless the descriptor is fully built, so a caller can tell a failed build by
		// a null result.
		BeanDescriptor beanDescriptor = null;
		try {
			Class ivjBeanClass0;

			// The assignment inside the condition reads the cache into the local and tests it in
			// one step; the block below runs only on a cache miss.
			if ((ivjBeanClass0 = TisCommandSupportBeanInfo.tisCommandSupportClass) == null) {
				try {
					ivjBeanClass0 = Class.forName("eu.tallatix.model.commands.TisCommandSupport");
				}
				catch (ClassNotFoundException exc) {
					// The error thrown here is caught by the catch of Throwable further down, so a
					// missing bean class makes this method return null instead of propagating,
					// unlike getBeanClass, which lets the same error escape.
					throw new NoClassDefFoundError(exc.getMessage());
				}

				TisCommandSupportBeanInfo.tisCommandSupportClass = ivjBeanClass0;
			}

			beanDescriptor = new BeanDescriptor(ivjBeanClass0);
			// Display name and short description are both the fully qualified class name, so a
			// tool that shows either string shows the package-qualified name.
			beanDescriptor.setDisplayName("eu.tallatix.model.commands.TisCommandSupport");
			beanDescriptor.setShortDescription("eu.tallatix.model.commands.TisCommandSupport");
		}
		catch (Throwable ivjExc) {
			// handleException has an empty body, so the throwable is dropped here and the method
			// returns the still-null descriptor.
			handleException(ivjExc);
		}

		return beanDescriptor;
	}

	private void handleException(Throwable ivjExc) {
	}

	/**
	 * Returns the method descriptor for addCommandExecutionListener(CommandExecutionListener listener).
	 */
	public MethodDescriptor addCommandExecutionListener_eutroyermodelcommandsCommandExecutionListenerMethodDescriptor() {
		// Builds the descriptor in three stages, a pattern shared by every method-descriptor
		// builder below: an exact getMethod lookup, then findMethod by name and parameter count if
		// that fails, then a MethodDescriptor with named parameters, or one without parameter info
		// if that fails. If no method was found, the MethodDescriptor constructor fails on the
		// null method and the outer catch leaves the result null.
		MethodDescriptor methodDescriptor = null;
		try {
			Class c = null;
			java.lang.reflect.Method mth = null;

			try {
				Class[] paramTypes = new Class[1];
				// Loads CommandExecutionListener on first use; if it cannot be loaded, getClass
				// throws NoClassDefFoundError, which the catch below turns into the findMethod
				// fallback.
				paramTypes[0] = (commandExecutionListenerClass == null) ? (commandExecutionListenerClass = this.getClass("eu.tallatix.model.commands.CommandExecutionListener")) : commandExecutionListenerClass;
				c = TisCommandSupportBeanInfo.getBeanClass();
				// getMethod only matches public methods, declared or inherited, whose parameter
				// types equal paramTypes exactly; a method taking a supertype of the listener
				// would not match.
				mth = c.getMethod("addCommandExecutionListener", paramTypes);
			}
			catch (Throwable exc) {
				handleException(exc);
				// The fallback ignores parameter types, so it returns whatever public one-argument
				// method named addCommandExecutionListener findMethod meets first.
				mth = TisCommandSupportBeanInfo.findMethod(TisCommandSupportBeanInfo.getBeanClass(), "addCommandExecutionListener", 1);
			}

			try {
				ParameterDescriptor[] pds = new ParameterDescriptor[1];
				pds[0] = new ParameterDescriptor();
				// setName gives the programmatic name arg1, while setDisplayName gives the
				// human-readable label listener that tools show.
				pds[0].setName("arg1");
				pds[0].setDisplayName("listener");
				methodDescriptor = new MethodDescriptor(mth, pds);
			}
			catch (Throwable exc) {
				handleException(exc);
				// Reached only when building with parameter descriptors fails; the result still
				// names the method but carries no parameter info.
				methodDescriptor = new MethodDescriptor(mth);
			}
		}
		catch (Throwable exc) {
			handleException(exc);
		}

		// May be null; getMethodDescriptors stores the value as it is, so its array can hold null
		// entries.
		return methodDescriptor;
	}

	/**
	 * Returns the method descriptor for addPropertyChangeListener(PropertyChangeListener listener).
	 */
	public MethodDescriptor addPropertyChangeListener_javabeansPropertyChangeListenerMethodDescriptor() {
		MethodDescriptor methodDescriptor = null;
		try {
			Class c = null;
			java.lang.reflect.Method mth = null;

			try {
				Class[] paramTypes = new Class[1];
				// propertyChangeListenerClass is shared with the two-argument builders and with
				// propertyChangeEventSetDescriptor, so whichever of them runs first does the load.
				paramTypes[0] = (propertyChangeListenerClass == null) ? (propertyChangeListenerClass = this.getClass("java.beans.PropertyChangeListener")) : propertyChangeListenerClass;
				c = TisCommandSupportBeanInfo.getBeanClass();
				mth = c.getMethod("addPropertyChangeListener", paramTypes);
			}
			catch (Throwable exc) {
				handleException(exc);
				// Asking for one parameter keeps the fallback away from the two-argument
				// addPropertyChangeListener(String, PropertyChangeListener) handled by the next
				// builder.
				mth = TisCommandSupportBeanInfo.findMethod(TisCommandSupportBeanInfo.getBeanClass(), "addPropertyChangeListener", 1);
			}

			try {
				ParameterDescriptor[] pds = new ParameterDescriptor[1];
				pds[0] = new ParameterDescriptor();
				pds[0].setName("arg1");
				pds[0].setDisplayName("listener");
				methodDescriptor = new MethodDescriptor(mth, pds);
			}
			catch (Throwable exc) {
				handleException(exc);
				methodDescriptor = new MethodDescriptor(mth);
			}
		}
		catch (Throwable exc) {
			handleException(exc);
		}

		return methodDescriptor;
	}

	/**
	 * Returns the method descriptor for addPropertyChangeListener(String commandName, PropertyChangeListener listener).
	 */
	public MethodDescriptor addPropertyChangeListener_javalangString_javabeansPropertyChangeListenerMethodDescriptor() {
		MethodDescriptor methodDescriptor = null;
		try {
			Class c = null;
			java.lang.reflect.Method mth = null;

			try {
				Class[] paramTypes = new Class[2];
				paramTypes[0] = (stringClass == null) ? (stringClass = this.getClass("java.lang.String")) : stringClass;
				// paramTypes must list String before PropertyChangeListener; getMethod matches the
				// exact order, so swapped types would miss and force the fallback.
				paramTypes[1] = (propertyChangeListenerClass == null) ? (propertyChangeListenerClass = this.getClass("java.beans.PropertyChangeListener")) : propertyChangeListenerClass;
				c = TisCommandSupportBeanInfo.getBeanClass();
				mth = c.getMethod("addPropertyChangeListener", paramTypes);
			}
			catch (Throwable exc) {
				handleException(exc);
				// The fallback keys on name and a count of two, which separates this overload from
				// the one-argument addPropertyChangeListener.
				mth = TisCommandSupportBeanInfo.findMethod(TisCommandSupportBeanInfo.getBeanClass(), "addPropertyChangeListener", 2);
			}

			try {
				ParameterDescriptor[] pds = new ParameterDescriptor[2];
				pds[0] = new ParameterDescriptor();
				pds[0].setName("arg1");
				// Display names are given in parameter order: arg1 is commandName and arg2 is
				// listener.
				pds[0].setDisplayName("commandName");
				pds[1] = new ParameterDescriptor();
				pds[1].setName("arg2");
				pds[1].setDisplayName("listener");
				methodDescriptor = new MethodDescriptor(mth, pds);
			}
			catch (Throwable exc) {
				handleException(exc);
				methodDescriptor = new MethodDescriptor(mth);
			}
		}
		catch (Throwable exc) {
			handleException(exc);
		}

		return methodDescriptor;
	}

	/**
	 * Returns the descriptor of the listener method CommandExecutionListener.commandExecuted(CommandExecutionEvent).
	 *
	 * @see CommandExecutionEvent
	 * @see CommandExecutionListener
	 */
	public MethodDescriptor commandExecutioncommandExecuted_eutroyermodelcommandsCommandExecutionEventMethodEventDescriptor() {
		// Describes a method of the listener interface, not of the bean;
		// commandExecutionEventSetDescriptor uses the result as its single listener method.
		MethodDescriptor methodDescriptor = null;
		try {
			Class c = null;
			java.lang.reflect.Method mth = null;

			try {
				Class[] paramTypes = new Class[1];
				paramTypes[0] = commandExecutionEventClass == null ? (commandExecutionEventClass = this.getClass("eu.tallatix.model.commands.CommandExecutionEvent")) : commandExecutionEventClass;
				// c is the CommandExecutionListener interface, so commandExecuted is looked up
				// there rather than on TisCommandSupport.
				c = commandExecutionListenerClass == null ? (commandExecutionListenerClass = this.getClass("eu.tallatix.model.commands.CommandExecutionListener")) : commandExecutionListenerClass;
				mth = c.getMethod("commandExecuted", paramTypes);
			}
			catch (Throwable exc) {
				handleException(exc);
				// The fallback searches the same interface; if the interface itself cannot be
				// loaded, getClass throws again, the outer catch takes over and the result is
				// null.
				mth = TisCommandSupportBeanInfo.findMethod(commandExecutionListenerClass == null ? (commandExecutionListenerClass = this.getClass("eu.tallatix.model.commands.CommandExecutionListener")) : commandExecutionListenerClass, "commandExecuted", 1);
			}

			try {
				ParameterDescriptor[] pds = new ParameterDescriptor[1];
				pds[0] = new ParameterDescriptor();
				pds[0].setName("arg1");
				// The parameter display name is event, matching the CommandExecutionEvent
				// argument.
				pds[0].setDisplayName("event");
				methodDescriptor = new MethodDescriptor(mth, pds);
			}
			catch (Throwable exc) {
				handleException(exc);
				methodDescriptor = new MethodDescriptor(mth);
			}
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}

		return methodDescriptor;
	}

	/**
	 * This method creates an event set descriptor for the <b>commandExecution</b> event.
	 *
	 * @see CommandExecutionEvent
	 * @see CommandExecutionListener
	 */
	public EventSetDescriptor commandExecutionEventSetDescriptor() {
		// Builds the commandExecution event set from the listener interface, its commandExecuted
		// descriptor and the bean's add and remove methods; if that fails, it retries with the
		// constructor that finds all of these by name.
		EventSetDescriptor eventSetDescriptor = null;
		try {
			try {
				MethodDescriptor[] listenerMethod = new MethodDescriptor[1];
				// The listener descriptor comes from the builder above and may be null if that
				// builder failed.
				listenerMethod[0] = commandExecutioncommandExecuted_eutroyermodelcommandsCommandExecutionEventMethodEventDescriptor();

				Method addMethod = null;
				try {
					Class[] paramTypes = new Class[1];
					paramTypes[0] = (commandExecutionListenerClass == null) ? (commandExecutionListenerClass = this.getClass("eu.tallatix.model.commands.CommandExecutionListener")) : commandExecutionListenerClass;
					// The add method is resolved afresh here rather than taken from
					// addCommandExecutionListener_eutroyermodelcommandsCommandExecutionListenerMethodDescriptor,
					// so the two lookups run independently.
					addMethod = TisCommandSupportBeanInfo.getBeanClass().getMethod("addCommandExecutionListener", paramTypes);
				}
				catch (Throwable exc) {
					handleException(exc);
					addMethod = TisCommandSupportBeanInfo.findMethod(TisCommandSupportBeanInfo.getBeanClass(), "addCommandExecutionListener", 1);
				}

				Method removeMethod = null;
				try {
					Class[] paramTypes = new Class[1];
					paramTypes[0] = (commandExecutionListenerClass == null) ? (commandExecutionListenerClass = this.getClass("eu.tallatix.model.commands.CommandExecutionListener")) : commandExecutionListenerClass;
					// The remove method goes through the same exact-then-by-count lookup;
					// findMethod returns null if no one-argument removeCommandExecutionListener
					// exists.
					removeMethod = TisCommandSupportBeanInfo.getBeanClass().getMethod("removeCommandExecutionListener", paramTypes);
				}
				catch (Throwable exc) {
					handleException(exc);
					removeMethod = TisCommandSupportBeanInfo.findMethod(TisCommandSupportBeanInfo.getBeanClass(), "removeCommandExecutionListener", 1);
				}

				// The five-argument constructor takes the already-resolved Method objects, so it
				// does no further lookup by name.
				eventSetDescriptor = new EventSetDescriptor("commandExecution", (commandExecutionListenerClass == null) ? (commandExecutionListenerClass = this.getClass("eu.tallatix.model.commands.CommandExecutionListener")) : commandExecutionListenerClass, listenerMethod, addMethod, removeMethod);
			}
			catch (Throwable exc) {
				handleException(exc);
				String[] listenerMethodNames = new String[1];
				listenerMethodNames[0] = "commandExecuted";
				// This constructor looks up commandExecuted, addCommandExecutionListener and
				// removeCommandExecutionListener by name on the given classes; if it throws, the
				// outer catch leaves the result null.
				eventSetDescriptor = new EventSetDescriptor(TisCommandSupportBeanInfo.getBeanClass(), "commandExecution", (commandExecutionListenerClass == null) ? (commandExecutionListenerClass = this.getClass("eu.tallatix.model.commands.CommandExecutionListener")) : commandExecutionListenerClass, listenerMethodNames, "addCommandExecutionListener", "removeCommandExecutionListener");
			}
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}

		// Null when both constructions failed; getEventSetDescriptors puts it into slot 0 as it
		// is.
		return eventSetDescriptor;

	}

	/**
	 * Returns the method descriptor for connectObject(String id, ICommandPresentation object).
	 */
	public MethodDescriptor connectObject_javalangString_eutroyerviewICommandPresentationMethodDescriptor() {
		// Two connectObject overloads are described, one taking ICommandPresentation and one
		// taking Object; only the exact parameter types here tell them apart.
		MethodDescriptor methodDescriptor = null;
		try {
			Class c = null;
			java.lang.reflect.Method mth = null;

			try {
				Class[] paramTypes = new Class[2];
				paramTypes[0] = (stringClass == null) ? (stringClass = this.getClass("java.lang.String")) : stringClass;
				// ICommandPresentation is loaded from the view package and cached in
				// iCommandPresentationClass, which disconnectObject's builder also uses.
				paramTypes[1] = (iCommandPresentationClass == null) ? (iCommandPresentationClass = this.getClass("eu.tallatix.view.ICommandPresentation")) : iCommandPresentationClass;
				c = TisCommandSupportBeanInfo.getBeanClass();
				mth = c.getMethod("connectObject", paramTypes);
			}
			catch (Throwable exc) {
				handleException(exc);
				// Both connectObject overloads have two parameters, and Class.getMethods returns
				// methods in no fixed order, so this fallback may return the Object overload
				// instead of the ICommandPresentation one.
				mth = TisCommandSupportBeanInfo.findMethod(TisCommandSupportBeanInfo.getBeanClass(), "connectObject", 2);
			}

			try {
				ParameterDescriptor[] pds = new ParameterDescriptor[2];
				pds[0] = new ParameterDescriptor();
				pds[0].setName("arg1");
				pds[0].setDisplayName("id");
				pds[1] = new ParameterDescriptor();
				pds[1].setName("arg2");
				// Both overloads use the display names id and object, so the two descriptors
				// differ only in the Method they wrap.
				pds[1].setDisplayName("object");
				methodDescriptor = new MethodDescriptor(mth, pds);
			}
			catch (Throwable exc) {
				handleException(exc);
				methodDescriptor = new MethodDescriptor(mth);
			}
		}
		catch (Throwable exc) {
			handleException(exc);
		}

		return methodDescriptor;
	}

	/**
	 * Returns the method descriptor for connectObject(String id, Object object).
	 */
	public MethodDescriptor connectObject_javalangString_javalangObjectMethodDescriptor() {
		MethodDescriptor methodDescriptor = null;
		try {
			Class c = null;
			java.lang.reflect.Method mth = null;

			try {
				Class[] paramTypes = new Class[2];
				paramTypes[0] = stringClass == null ? (stringClass = this.getClass("java.lang.String")) : stringClass;
				// Object is loaded through getClass like the project types, although the class
				// literal Object.class would give the same result.
				paramTypes[1] = objectClass == null ? (objectClass = this.getClass("java.lang.Object")) : objectClass;
				c = TisCommandSupportBeanInfo.getBeanClass();
				mth = c.getMethod("connectObject", paramTypes);
			}
			catch (Throwable exc) {
				handleException(exc);
				// The same two-parameter fallback as in the ICommandPresentation builder, so
				// either connectObject overload can come back here.
				mth = TisCommandSupportBeanInfo.findMethod(TisCommandSupportBeanInfo.getBeanClass(), "connectObject", 2);
			}

			try {
				ParameterDescriptor[] pds = new ParameterDescriptor[2];
				pds[0] = new ParameterDescriptor();
				pds[0].setName("arg1");
				pds[0].setDisplayName("id");
				pds[1] = new ParameterDescriptor();
				pds[1].setName("arg2");
				pds[1].setDisplayName("object");
				methodDescriptor = new MethodDescriptor(mth, pds);
			}
			catch (Throwable exc) {
				handleException(exc);
				methodDescriptor = new MethodDescriptor(mth);
			}
		}
		catch (Throwable exc) {
			handleException(exc);
		}

		return methodDescriptor;
	}

	/**
	 * This method gets information about the bound <b>defaultAccessible</b> property.
	 */
	public PropertyDescriptor defaultAccessiblePropertyDescriptor() {
		// Builds a read-write, bound property from isDefaultAccessible and setDefaultAccessible;
		// if the explicit build fails, it uses the convention-based constructor instead.
		PropertyDescriptor propertyDescriptor = null;
		try {
			try {
				Method readMethod = null;
				try {

					// An empty Class array asks for the no-argument isDefaultAccessible.
					readMethod = TisCommandSupportBeanInfo.getBeanClass().getMethod("isDefaultAccessible", new Class[] {});
				}
				catch (Throwable exc) {
					handleException(exc);
					readMethod = TisCommandSupportBeanInfo.findMethod(TisCommandSupportBeanInfo.getBeanClass(), "isDefaultAccessible", 0);
				}

				Method writeMethod = null;
				try {
					// boolean.class is the primitive type, so only setDefaultAccessible(boolean)
					// matches; a setDefaultAccessible(Boolean) would not.
					writeMethod = TisCommandSupportBeanInfo.getBeanClass().getMethod("setDefaultAccessible", new Class[] { boolean.class });
				}
				catch (Throwable exc) {
					handleException(exc);
					writeMethod = TisCommandSupportBeanInfo.findMethod(TisCommandSupportBeanInfo.getBeanClass(), "setDefaultAccessible", 1);
				}

				// This constructor checks that the getter and setter agree on the property type
				// and throws IntrospectionException if they do not, which sends control to the
				// fallback below.
				propertyDescriptor = new PropertyDescriptor("defaultAccessible", readMethod, writeMethod);
			}
			catch (Throwable exc) {
				handleException(exc);
				// The fallback derives the accessor names from defaultAccessible by the bean
				// naming convention and throws if they are missing, in which case the outer catch
				// skips setBound and returns null.
				propertyDescriptor = new PropertyDescriptor("defaultAccessible", TisCommandSupportBeanInfo.getBeanClass());
			}
			// Marks the property as bound, declaring that the bean fires a PropertyChangeEvent
			// when it changes; this line runs only when one of the two constructions succeeded.
			propertyDescriptor.setBound(true);
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}

		// Null if neither construction worked; getPropertyDescriptors stores it at index 0 as it
		// is.
		return propertyDescriptor;
	}

	/**
	 * This method gets information about the bound <b>defaultExecuteable</b> property.
	 */
	public PropertyDescriptor defaultExecuteablePropertyDescriptor() {
		// Same build as defaultAccessiblePropertyDescriptor, for isDefaultExecuteable and
		// setDefaultExecuteable(boolean), with the spelling Executeable used throughout.
		PropertyDescriptor propertyDescriptor = null;
		try {
			try {
				Method readMethod = null;
				try {

					readMethod = TisCommandSupportBeanInfo.getBeanClass().getMethod("isDefaultExecuteable", new Class[] {});
				}
				catch (Throwable exc) {
					handleException(exc);
					readMethod = TisCommandSupportBeanInfo.findMethod(TisCommandSupportBeanInfo.getBeanClass(), "isDefaultExecuteable", 0);
				}

				Method writeMethod = null;
				try {
					writeMethod = TisCommandSupportBeanInfo.getBeanClass().getMethod("setDefaultExecuteable", new Class[] { boolean.class });
				}
				catch (Throwable exc) {
					handleException(exc);
					writeMethod = TisCommandSupportBeanInfo.findMethod(TisCommandSupportBeanInfo.getBeanClass(), "setDefaultExecuteable", 1);
				}

				// Getter and setter must both be boolean-typed for this constructor to succeed.
				propertyDescriptor = new PropertyDescriptor("defaultExecuteable", readMethod, writeMethod);
			}
			catch (Throwable exc) {
				handleException(exc);
				propertyDescriptor = new PropertyDescriptor("defaultExecuteable", TisCommandSupportBeanInfo.getBeanClass());
			}
			propertyDescriptor.setBound(true);
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}

		return propertyDescriptor;
	}

	/**
	 * This method gets information about the bound <b>defaultValue</b> property.
	 */
	public PropertyDescriptor defaultValuePropertyDescriptor() {
		// Builds the bound defaultValue property from getDefaultValue and setDefaultValue(Object),
		// so its property type comes from these accessors.
		PropertyDescriptor propertyDescriptor = null;
		try {
			try {
				Method readMethod = null;
				try {

					readMethod = TisCommandSupportBeanInfo.getBeanClass().getMethod("getDefaultValue", new Class[] {});
				}
				catch (Throwable exc) {
					handleException(exc);
					readMethod = TisCommandSupportBeanInfo.findMethod(TisCommandSupportBeanInfo.getBeanClass(), "getDefaultValue", 0);
				}

				Method writeMethod = null;
				try {
					// The setter must take exactly Object; a setDefaultValue with a narrower
					// parameter type would only be found by the fallback.
					writeMethod = TisCommandSupportBeanInfo.getBeanClass().getMethod("setDefaultValue", new Class[] { objectClass == null ? (objectClass = this.getClass("java.lang.Object")) : objectClass });
				}
				catch (Throwable exc) {
					handleException(exc);
					writeMethod = TisCommandSupportBeanInfo.findMethod(TisCommandSupportBeanInfo.getBeanClass(), "setDefaultValue", 1);
				}

				propertyDescriptor = new PropertyDescriptor("defaultValue", readMethod, writeMethod);
			}
			catch (Throwable exc) {
				handleException(exc);
				// The convention-based fallback derives the getter and setter names from
				// defaultValue and fails if no matching pair exists.
				propertyDescriptor = new PropertyDescriptor("defaultValue", TisCommandSupportBeanInfo.getBeanClass());
			}
			propertyDescriptor.setBound(true);
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}

		return propertyDescriptor;
	}

	/**
	 * Returns the method descriptor for deregisterCommandSupportFor(String commandName).
	 */
	public MethodDescriptor deregisterCommandSupportFor_javalangStringMethodDescriptor() {
		// Describes the one-argument deregisterCommandSupportFor(String) with the parameter shown
		// as commandName.
		MethodDescriptor methodDescriptor = null;
		try {
			Class c = null;
			java.lang.reflect.Method mth = null;

			try {
				Class[] paramTypes = new Class[1];
				paramTypes[0] = (stringClass == null) ? (stringClass = this.getClass("java.lang.String")) : stringClass;
				c = TisCommandSupportBeanInfo.getBeanClass();
				mth = c.getMethod("deregisterCommandSupportFor", paramTypes);
			}
			catch (Throwable exc) {
				handleException(exc);
				// Falls back to any public one-argument deregisterCommandSupportFor if the exact
				// String signature is not found.
				mth = TisCommandSupportBeanInfo.findMethod(TisCommandSupportBeanInfo.getBeanClass(), "deregisterCommandSupportFor", 1);
			}

			try {
				ParameterDescriptor[] pds = new ParameterDescriptor[1];
				pds[0] = new ParameterDescriptor();
				pds[0].setName("arg1");
				pds[0].setDisplayName("commandName");
				methodDescriptor = new MethodDescriptor(mth, pds);
			}
			catch (Throwable exc) {
				handleException(exc);
				methodDescriptor = new MethodDescriptor(mth);
			}
		}
		catch (Throwable exc) {
			handleException(exc);
		}

		return methodDescriptor;
	}

	/**
	 * Returns the method descriptor for disconnectObject(String id, ICommandPresentation object).
	 */
	public MethodDescriptor disconnectObject_javalangString_eutroyerviewICommandPresentationMethodDescriptor() {
		// Mirrors the connectObject builder for disconnectObject with an ICommandPresentation
		// argument.
		MethodDescriptor methodDescriptor = null;
		try {
			Class c = null;
			java.lang.reflect.Method mth = null;

			try {
				Class[] paramTypes = new Class[2];
				paramTypes[0] = (stringClass == null) ? (stringClass = this.getClass("java.lang.String")) : stringClass;
				paramTypes[1] = (iCommandPresentationClass == null) ? (iCommandPresentationClass = this.getClass("eu.tallatix.view.ICommandPresentation")) : iCommandPresentationClass;
				c = TisCommandSupportBeanInfo.getBeanClass();
				mth = c.getMethod("disconnectObject", paramTypes);
			}
			catch (Throwable exc) {
				handleException(exc);
				// Like connectObject, disconnectObject has two two-parameter overloads, so the
				// fallback may return either one.
				mth = TisCommandSupportBeanInfo.findMethod(TisCommandSupportBeanInfo.getBeanClass(), "disconnectObject", 2);
			}

			try {
				ParameterDescriptor[] pds = new ParameterDescriptor[2];
				pds[0] = new ParameterDescriptor();
				pds[0].setName("arg1");
				pds[0].setDisplayName("id");
				pds[1] = new ParameterDescriptor();
				pds[1].setName("arg2");
				pds[1].setDisplayName("object");
				methodDescriptor = new MethodDescriptor(mth, pds);
			}
			catch (Throwable exc) {
				handleException(exc);
				methodDescriptor = new MethodDescriptor(mth);
			}
		}
		catch (Throwable exc) {
			handleException(exc);
		}

		return methodDescriptor;
	}

	/**
	 * Returns the method descriptor for disconnectObject(String id, Object object).
	 */
	public MethodDescriptor disconnectObject_javalangString_javalangObjectMethodDescriptor() {
		// Describes the disconnectObject overload whose second parameter is Object.
		MethodDescriptor methodDescriptor = null;
		try {
			Class c = null;
			java.lang.reflect.Method mth = null;

			try {
				Class[] paramTypes = new Class[2];
				paramTypes[0] = (stringClass == null) ? (stringClass = this.getClass("java.lang.String")) : stringClass;
				paramTypes[1] = (objectClass == null) ? (objectClass = this.getClass("java.lang.Object")) : objectClass;
				c = TisCommandSupportBeanInfo.getBeanClass();
				mth = c.getMethod("disconnectObject", paramTypes);
			}
			catch (Throwable exc) {
				handleException(exc);
				// The same two-parameter fallback can return the ICommandPresentation overload
				// instead of this one.
				mth = TisCommandSupportBeanInfo.findMethod(TisCommandSupportBeanInfo.getBeanClass(), "disconnectObject", 2);
			}

			try {
				ParameterDescriptor[] pds = new ParameterDescriptor[2];
				pds[0] = new ParameterDescriptor();
				pds[0].setName("arg1");
				pds[0].setDisplayName("id");
				pds[1] = new ParameterDescriptor();
				pds[1].setName("arg2");
				pds[1].setDisplayName("object");
				methodDescriptor = new MethodDescriptor(mth, pds);
			}
			catch (Throwable exc) {
				handleException(exc);
				methodDescriptor = new MethodDescriptor(mth);
			}
		}
		catch (Throwable exc) {
			handleException(exc);
		}

		return methodDescriptor;
	}

	/**
	 * Returns the method descriptor for execute(String commandName, Object value).
	 */
	public MethodDescriptor execute_javalangString_javalangObjectMethodDescriptor() {
		// Describes execute(String, Object), shown with parameters commandName and value.
		MethodDescriptor methodDescriptor = null;
		try {
			Class c = null;
			java.lang.reflect.Method mth = null;

			try {
				Class[] paramTypes = new Class[2];
				paramTypes[0] = (stringClass == null) ? (stringClass = this.getClass("java.lang.String")) : stringClass;
				paramTypes[1] = (objectClass == null) ? (objectClass = this.getClass("java.lang.Object")) : objectClass;
				c = TisCommandSupportBeanInfo.getBeanClass();
				mth = c.getMethod("execute", paramTypes);
			}
			catch (Throwable exc) {
				handleException(exc);
				// The fallback returns the first public two-parameter method named execute found
				// among getMethods.
				mth = TisCommandSupportBeanInfo.findMethod(TisCommandSupportBeanInfo.getBeanClass(), "execute", 2);
			}

			try {
				ParameterDescriptor[] pds = new ParameterDescriptor[2];
				pds[0] = new ParameterDescriptor();
				pds[0].setName("arg1");
				pds[0].setDisplayName("commandName");
				pds[1] = new ParameterDescriptor();
				pds[1].setName("arg2");
				pds[1].setDisplayName("value");
				methodDescriptor = new MethodDescriptor(mth, pds);
			}
			catch (Throwable exc) {
				handleException(exc);
				methodDescriptor = new MethodDescriptor(mth);
			}
		}
		catch (Throwable exc) {
			handleException(exc);
		}

		return methodDescriptor;

	}

	/**
	 * Finds the first public method (declared or inherited) of the given class with the given name and parameter count.
	 *
	 * @return the method, or null if none matches or the lookup fails
	 */
	public static Method findMethod(Class cls, String methodName, int parameterCount) {
		// Scans every public method of cls, declared or inherited from superclasses and
		// interfaces, and returns the first with the given name and parameter count. Parameter
		// types are ignored, so with two overloads of equal count either may come back, depending
		// on getMethods order.
		try {
			Method methList[] = cls.getMethods();
			for (int i = 0; i < methList.length; ++i) {
				Method mth = methList[i];
				// Checks the count first, so a name compare is done only for methods with the
				// right number of parameters.
				if (mth.getParameterTypes().length != parameterCount) { continue; }
				// Returns on the first hit; for example, searching connectObject with count 2
				// stops at whichever two-argument connectObject appears first in methList.
				if (mth.getName().equals(methodName)) { return mth; }
			}

			// Reached when nothing matched, including when cls has no public methods at all.
			return null;
		}
		catch (Throwable exc) {

		}
		// Reached after any throwable inside the loop, for example a null cls, which fails at
		// getMethods.
		return null;
	}

	/**
	 * Returns the method descriptor for fireCommandExecuted(CommandExecutionEvent event).
	 */
	public MethodDescriptor fireCommandExecuted_eutroyermodelcommandsCommandExecutionEventMethodDescriptor() {
		// Describes fireCommandExecuted(CommandExecutionEvent), sharing the cached event class
		// with the commandExecuted listener builder.
		MethodDescriptor methodDescriptor = null;
		try {
			Class c = null;
			java.lang.reflect.Method mth = null;

			try {
				Class[] paramTypes = new Class[1];
				// commandExecutionEventClass is loaded on first use here or in the commandExecuted
				// builder, whichever runs first.
				paramTypes[0] = (commandExecutionEventClass == null) ? (commandExecutionEventClass = this.getClass("eu.tallatix.model.commands.CommandExecutionEvent")) : commandExecutionEventClass;
				c = TisCommandSupportBeanInfo.getBeanClass();
				mth = c.getMethod("fireCommandExecuted", paramTypes);
			}
			catch (Throwable exc) {
				handleException(exc);
				mth = TisCommandSupportBeanInfo.findMethod(TisCommandSupportBeanInfo.getBeanClass(), "fireCommandExecuted", 1);
			}

			try {
				ParameterDescriptor[] pds = new ParameterDescriptor[1];
				pds[0] = new ParameterDescriptor();
				pds[0].setName("arg1");
				pds[0].setDisplayName("event");
				methodDescriptor = new MethodDescriptor(mth, pds);
			}
			catch (Throwable exc) {
				handleException(exc);
				methodDescriptor = new MethodDescriptor(mth);
			}
		}
		catch (Throwable exc) {
			handleException(exc);
		}

		return methodDescriptor;
	}

	/**
	 * Returns the method descriptor for firePropertyChange(PropertyChangeEvent event).
	 */
	public MethodDescriptor firePropertyChange_javabeansPropertyChangeEventMethodDescriptor() {
		// Describes firePropertyChange taking a single PropertyChangeEvent.
		MethodDescriptor methodDescriptor = null;
		try {
			Class c = null;
			java.lang.reflect.Method mth = null;

			try {
				Class[] paramTypes = new Class[1];
				// propertyChangeEventClass is shared with the propertyChange listener descriptor
				// builder.
				paramTypes[0] = (propertyChangeEventClass == null) ? (propertyChangeEventClass = this.getClass("java.beans.PropertyChangeEvent")) : propertyChangeEventClass;
				c = TisCommandSupportBeanInfo.getBeanClass();
				mth = c.getMethod("firePropertyChange", paramTypes);
			}
			catch (Throwable exc) {
				handleException(exc);
				mth = TisCommandSupportBeanInfo.findMethod(TisCommandSupportBeanInfo.getBeanClass(), "firePropertyChange", 1);
			}

			try {
				ParameterDescriptor[] pds = new ParameterDescriptor[1];
				pds[0] = new ParameterDescriptor();
				pds[0].setName("arg1");
				pds[0].setDisplayName("event");
				methodDescriptor = new MethodDescriptor(mth, pds);
			}
			catch (Throwable exc) {
				handleException(exc);
				methodDescriptor = new MethodDescriptor(mth);
			}
		}
		catch (Throwable exc) {
			handleException(exc);
		}

		return methodDescriptor;
	}

	/**
	 * Returns the bean info of the bean's superclass, if available.
	 *
	 * @return java.beans.BeanInfo[]
	 */
	public BeanInfo[] getAdditionalBeanInfo() {
		// Returns the superclass's BeanInfo as the one additional BeanInfo, so the Introspector
		// also takes in inherited features; the descriptors given by this class take precedence
		// over it.
		Class superCls = null;
		try {
			// If getBeanDescriptor returned null, this chain throws NullPointerException, and the
			// catch returns null, so no additional BeanInfo is reported.
			superCls = this.getBeanDescriptor().getBeanClass().getSuperclass();
		}
		catch (Throwable t) {
			return null;
		}

		BeanInfo superBi = null;
		try {
			// Introspector.getBeanInfo builds or reuses its cached BeanInfo for the superclass; an
			// IntrospectionException leaves superBi null.
			superBi = Introspector.getBeanInfo(superCls);
		}
		catch (IntrospectionException e) {}

		// A one-element array is returned only when the superclass introspection succeeded;
		// otherwise the result is null.
		if (superBi != null) {
			BeanInfo[] retVal = new BeanInfo[1];
			retVal[0] = superBi;
			return retVal;
		}
		else {
			return null;
		}
	}

	/**
	 * Returns the bean class, turning a ClassNotFoundException into a NoClassDefFoundError.
	 *
	 * @return java.lang.Class
	 */
	public static Class getBeanClass() {
		// Unlike getBeanDescriptor, this lets NoClassDefFoundError escape to the caller; every
		// builder calls it inside a catch of Throwable, so there the error ends in a fallback or a
		// null descriptor.
		Class beanClass = null;
		try {
			// Reads the shared cache and loads TisCommandSupport only if it is still null, storing
			// the result for later calls.
			beanClass = (TisCommandSupportBeanInfo.tisCommandSupportClass == null) ? (TisCommandSupportBeanInfo.tisCommandSupportClass = Class.forName("eu.tallatix.model.commands.TisCommandSupport")) : TisCommandSupportBeanInfo.tisCommandSupportClass;
		}
		catch (ClassNotFoundException exc) {

			throw new NoClassDefFoundError(exc.getMessage());
		}
		return beanClass;
	}

	/**
	 * Returns the fully qualified name of the bean class.
	 */
	public static String getBeanClassName() {
		// This literal must stay equal to the class name used in getBeanDescriptor and
		// getBeanClass, or the three would name different classes.
		return "eu.tallatix.model.commands.TisCommandSupport";
	}

	/**
	 * Loads a class by name, turning a ClassNotFoundException into a NoClassDefFoundError.
	 *
	 * @param cName
	 *   name of the class to retrieve
	 *
	 * @return java.lang.Class
	 */
	private Class getClass(String cName) {
		// A private overload of Object.getClass that takes a name; Class.forName loads and
		// initializes the named class through this class's loader.
		Class cls = null;
		try {
			cls = Class.forName(cName);

		}
		catch (ClassNotFoundException exc) {
			// Changing the checked ClassNotFoundException into an unchecked error lets the call
			// sit inside conditional expressions; every caller in this class is inside a try that
			// catches Throwable.
			throw new NoClassDefFoundError(exc.getMessage());
		}
		return cls;
	}

	/**
	 * Returns the method descriptor for getCommandSupportFor(String commandName).
	 */
	public MethodDescriptor getCommandSupportFor_javalangStringMethodDescriptor() {
		// Describes getCommandSupportFor(String) with its argument shown as commandName.
		MethodDescriptor methodDescriptor = null;
		try {
			Class c = null;
			java.lang.reflect.Method mth = null;

			try {
				Class[] paramTypes = new Class[1];
				paramTypes[0] = (stringClass == null) ? (stringClass = this.getClass("java.lang.String")) : stringClass;
				c = TisCommandSupportBeanInfo.getBeanClass();
				mth = c.getMethod("getCommandSupportFor", paramTypes);
			}
			catch (Throwable exc) {
				handleException(exc);
				mth = TisCommandSupportBeanInfo.findMethod(TisCommandSupportBeanInfo.getBeanClass(), "getCommandSupportFor", 1);
			}

			try {
				ParameterDescriptor[] pds = new ParameterDescriptor[1];
				pds[0] = new ParameterDescriptor();
				pds[0].setName("arg1");
				pds[0].setDisplayName("commandName");
				methodDescriptor = new MethodDescriptor(mth, pds);
			}
			catch (Throwable exc) {
				handleException(exc);
				methodDescriptor = new MethodDescriptor(mth);
			}
		}
		catch (Throwable exc) {
			handleException(exc);
		}

		return methodDescriptor;
	}

	/**
	 * Returns the method descriptor for getCommandState(String name).
	 */
	public MethodDescriptor getCommandState_javalangStringMethodDescriptor() {
		// Describes getCommandState(String); its argument is shown as name, not commandName.
		MethodDescriptor methodDescriptor = null;
		try {
			Class c = null;
			java.lang.reflect.Method mth = null;

			try {
				Class[] paramTypes = new Class[1];
				paramTypes[0] = (stringClass == null) ? (stringClass = this.getClass("java.lang.String")) : stringClass;
				c = TisCommandSupportBeanInfo.getBeanClass();
				mth = c.getMethod("getCommandState", paramTypes);
			}
			catch (Throwable exc) {
				handleException(exc);
				mth = TisCommandSupportBeanInfo.findMethod(TisCommandSupportBeanInfo.getBeanClass(), "getCommandState", 1);
			}

			try {
				ParameterDescriptor[] pds = new ParameterDescriptor[1];
				pds[0] = new ParameterDescriptor();
				pds[0].setName("arg1");
				pds[0].setDisplayName("name");
				methodDescriptor = new MethodDescriptor(mth, pds);
			}
			catch (Throwable exc) {
				handleException(exc);
				methodDescriptor = new MethodDescriptor(mth);
			}
		}
		catch (Throwable exc) {
			handleException(exc);
		}

		return methodDescriptor;
	}

	/**
	 * Returns the method descriptor for getCommandValue(String name).
	 */
	public MethodDescriptor getCommandValue_javalangStringMethodDescriptor() {
		// Describes getCommandValue(String) with the argument shown as name.
		MethodDescriptor methodDescriptor = null;
		try {
			Class c = null;
			java.lang.reflect.Method mth = null;

			try {
				Class[] paramTypes = new Class[1];
				paramTypes[0] = (stringClass == null) ? (stringClass = this.getClass("java.lang.String")) : stringClass;
				c = TisCommandSupportBeanInfo.getBeanClass();
				mth = c.getMethod("getCommandValue", paramTypes);
			}
			catch (Throwable exc) {
				handleException(exc);
				mth = TisCommandSupportBeanInfo.findMethod(TisCommandSupportBeanInfo.getBeanClass(), "getCommandValue", 1);
			}

			try {
				ParameterDescriptor[] pds = new ParameterDescriptor[1];
				pds[0] = new ParameterDescriptor();
				pds[0].setName("arg1");
				pds[0].setDisplayName("name");
				methodDescriptor = new MethodDescriptor(mth, pds);
			}
			catch (Throwable exc) {
				handleException(exc);
				methodDescriptor = new MethodDescriptor(mth);
			}
		}
		catch (Throwable exc) {
			handleException(exc);
		}

		return methodDescriptor;

	}

	/**
	 * Returns the method descriptor for getDefaultValue().
	 */
	public MethodDescriptor getDefaultValueMethodDescriptor() {
		// Describes the no-argument getDefaultValue, which is also the read method of the
		// defaultValue property.
		MethodDescriptor methodDescriptor = null;
		try {
			Class c = null;
			java.lang.reflect.Method mth = null;

			try {
				// A zero-length type array selects the overload with no parameters.
				Class[] paramTypes = new Class[0];

				c = TisCommandSupportBeanInfo.getBeanClass();
				mth = c.getMethod("getDefaultValue", paramTypes);
			}
			catch (Throwable exc) {
				handleException(exc);
				mth = TisCommandSupportBeanInfo.findMethod(TisCommandSupportBeanInfo.getBeanClass(), "getDefaultValue", 0);
			}

			try {
				// An empty ParameterDescriptor array matches the zero parameters, so the first
				// form normally succeeds.
				ParameterDescriptor[] pds = new ParameterDescriptor[0];
				methodDescriptor = new MethodDescriptor(mth, pds);
			}
			catch (Throwable exc) {
				handleException(exc);
				methodDescriptor = new MethodDescriptor(mth);
			}
		}
		catch (Throwable exc) {
			handleException(exc);
		}

		return methodDescriptor;
	}

	/**
	 * This method gets the event set descriptors for this bean.
	 *
	 * @return java.beans.EventSetDescriptor[]
	 */
	public EventSetDescriptor[] getEventSetDescriptors() {
		// Always two slots: 0 is commandExecution and 1 is propertyChange; each builder catches
		// its own failures, so a slot can be null while the array is still returned.
		EventSetDescriptor retVal[] = new EventSetDescriptor[2];
		try {

			retVal[0] = commandExecutionEventSetDescriptor();
			retVal[1] = propertyChangeEventSetDescriptor();

		}
		catch (Throwable exc) {

			handleException(exc);
			// Reached only for a throwable outside the two builders, such as an error raised while
			// calling them.
			return null;

		}
		return retVal;
	}

	/**
	 * Returns the bean icon for the 16x16 and 32x32 color kinds; null for all other kinds.
	 *
	 * @param iconKind - one of the BeanInfo icon constants
	 *
	 * @return java.awt.Image
	 */
	public Image getIcon(int iconKind) {
		// Only the two colour sizes have icons; ICON_MONO_16x16, ICON_MONO_32x32 and any other
		// value return null.
		Image retIcon = null;

		// loadImage resolves the path as a resource of this class, where the leading slash makes
		// it absolute on the classpath, and returns null if the image is not found.
		if (iconKind == BeanInfo.ICON_COLOR_16x16) retIcon = loadImage("/beanIcons/support2.gif");
		if (iconKind == BeanInfo.ICON_COLOR_32x32) retIcon = loadImage("/beanIcons/support1.gif");

		return retIcon;
	}

	/**
	 * This method returns the method descriptors for the methods of the bean.
	 *
	 * @return java.beans.MethodDescriptor[]
	 */
	public MethodDescriptor[] getMethodDescriptors() {
		try {
			// The array length is fixed at 27 and the slots are filled in alphabetical order of
			// the described method; adding a descriptor needs a larger array and a new index, or
			// an ArrayIndexOutOfBoundsException reaches the catch and the whole list becomes null.
			MethodDescriptor list[] = new MethodDescriptor[27];
			list[0] = addCommandExecutionListener_eutroyermodelcommandsCommandExecutionListenerMethodDescriptor();
			list[1] = addPropertyChangeListener_javabeansPropertyChangeListenerMethodDescriptor();
			list[2] = addPropertyChangeListener_javalangString_javabeansPropertyChangeListenerMethodDescriptor();
			list[3] = connectObject_javalangString_eutroyerviewICommandPresentationMethodDescriptor();
			list[4] = connectObject_javalangString_javalangObjectMethodDescriptor();
			list[5] = deregisterCommandSupportFor_javalangStringMethodDescriptor();
			list[6] = disconnectObject_javalangString_eutroyerviewICommandPresentationMethodDescriptor();
			list[7] = disconnectObject_javalangString_javalangObjectMethodDescriptor();
			list[8] = execute_javalangString_javalangObjectMethodDescriptor();
			list[9] = fireCommandExecuted_eutroyermodelcommandsCommandExecutionEventMethodDescriptor();
			list[10] = firePropertyChange_javabeansPropertyChangeEventMethodDescriptor();
			list[11] = getCommandState_javalangStringMethodDescriptor();
			list[12] = getCommandSupportFor_javalangStringMethodDescriptor();
			list[13] = getCommandValue_javalangStringMethodDescriptor();
			list[14] = getDefaultValueMethodDescriptor();
			list[15] = getSupportedCommandNamesMethodDescriptor();
			list[16] = isCommandAccessible_javalangStringMethodDescriptor();
			list[17] = isCommandExecuteable_javalangStringMethodDescriptor();
			list[18] = isDefaultAccessibleMethodDescriptor();
			list[19] = isDefaultExecuteableMethodDescriptor();
			list[20] = registerCommandSupportFor_javalangString_eutroyermodelICommandSupportMethodDescriptor();
			list[21] = removeCommandExecutionListener_eutroyermodelcommandsCommandExecutionListenerMethodDescriptor();
			list[22] = removePropertyChangeListener_javabeansPropertyChangeListenerMethodDescriptor();
			list[23] = removePropertyChangeListener_javalangString_javabeansPropertyChangeListenerMethodDescriptor();
			list[24] = setDefaultAccessible_booleanMethodDescriptor();
			list[25] = setDefaultExecuteable_booleanMethodDescriptor();
			list[26] = setDefaultValue_javalangObjectMethodDescriptor();

			// Entries whose builder failed are null; the array is returned with those nulls in
			// place.
			return list;
		}
		catch (Throwable exc) {
			handleException(exc);
		}
		return null;
	}

	/**
	 * This method gets the property descriptors for this bean.
	 *
	 * @return java.beans.PropertyDescriptor[]
	 */
	public PropertyDescriptor[] getPropertyDescriptors() {

		try {
			// Four properties in fixed slots: defaultAccessible, defaultExecuteable, defaultValue
			// and the read-only supportedCommandNames.
			PropertyDescriptor propertyDescriptor[] = new PropertyDescriptor[4];
			propertyDescriptor[0] = defaultAccessiblePropertyDescriptor();
			propertyDescriptor[1] = defaultExecuteablePropertyDescriptor();
			propertyDescriptor[2] = defaultValuePropertyDescriptor();
			propertyDescriptor[3] = supportedCommandNamesPropertyDescriptor();

			return propertyDescriptor;
		}
		catch (Throwable ivjExc) {

			handleException(ivjExc);
		}
		return null;
	}

	/**
	 * Returns the method descriptor for getSupportedCommandNames().
	 */
	public MethodDescriptor getSupportedCommandNamesMethodDescriptor() {
		// Describes the no-argument getSupportedCommandNames, which is also the read method of the
		// supportedCommandNames property.
		MethodDescriptor methodDescriptor = null;
		try {
			Class c = null;
			java.lang.reflect.Method mth = null;

			try {
				Class[] paramTypes = new Class[0];

				c = TisCommandSupportBeanInfo.getBeanClass();
				mth = c.getMethod("getSupportedCommandNames", paramTypes);
			}
			catch (Throwable exc) {
				handleException(exc);
				mth = TisCommandSupportBeanInfo.findMethod(TisCommandSupportBeanInfo.getBeanClass(), "getSupportedCommandNames", 0);
			}

			try {
				ParameterDescriptor[] pds = new ParameterDescriptor[0];
				methodDescriptor = new MethodDescriptor(mth, pds);
			}
			catch (Throwable exc) {
				handleException(exc);
				methodDescriptor = new MethodDescriptor(mth);
			}
		}
		catch (Throwable exc) {
			handleException(exc);
		}

		return methodDescriptor;
	}

	/**
	 * Returns the method descriptor for isCommandAccessible(String name).
	 */
	public MethodDescriptor isCommandAccessible_javalangStringMethodDescriptor() {
		// Describes isCommandAccessible(String) with the parameter shown as name.
		MethodDescriptor methodDescriptor = null;
		try {
			Class c = null;
			java.lang.reflect.Method mth = null;

			try {
				Class[] paramTypes = new Class[1];
				paramTypes[0] = (stringClass == null) ? (stringClass = this.getClass("java.lang.String")) : stringClass;
				c = TisCommandSupportBeanInfo.getBeanClass();
				mth = c.getMethod("isCommandAccessible", paramTypes);
			}
			catch (Throwable exc) {
				handleException(exc);
				mth = TisCommandSupportBeanInfo.findMethod(TisCommandSupportBeanInfo.getBeanClass(), "isCommandAccessible", 1);
			}

			try {
				ParameterDescriptor[] pds = new ParameterDescriptor[1];
				pds[0] = new ParameterDescriptor();
				pds[0].setName("arg1");
				pds[0].setDisplayName("name");
				methodDescriptor = new MethodDescriptor(mth, pds);
			}
			catch (Throwable exc) {
				handleException(exc);
				methodDescriptor = new MethodDescriptor(mth);
			}
		}
		catch (Throwable exc) {
			handleException(exc);
		}

		return methodDescriptor;

	}

	/**
	 * Returns the method descriptor for isCommandExecuteable(String name).
	 */
	public MethodDescriptor isCommandExecuteable_javalangStringMethodDescriptor() {
		// Describes isCommandExecuteable(String), keeping the spelling used for the property
		// accessors.
		MethodDescriptor methodDescriptor = null;
		try {
			Class c = null;
			java.lang.reflect.Method mth = null;

			try {
				Class[] paramTypes = new Class[1];
				paramTypes[0] = (stringClass == null) ? (stringClass = this.getClass("java.lang.String")) : stringClass;
				c = TisCommandSupportBeanInfo.getBeanClass();
				mth = c.getMethod("isCommandExecuteable", paramTypes);
			}
			catch (Throwable exc) {
				handleException(exc);
				mth = TisCommandSupportBeanInfo.findMethod(TisCommandSupportBeanInfo.getBeanClass(), "isCommandExecuteable", 1);
			}

			try {
				ParameterDescriptor[] pds = new ParameterDescriptor[1];
				pds[0] = new ParameterDescriptor();
				pds[0].setName("arg1");
				pds[0].setDisplayName("name");
				methodDescriptor = new MethodDescriptor(mth, pds);
			}
			catch (Throwable exc) {
				handleException(exc);
				methodDescriptor = new MethodDescriptor(mth);
			}
		}
		catch (Throwable exc) {
			handleException(exc);
		}

		return methodDescriptor;
	}

	/**
	 * Returns the method descriptor for isDefaultAccessible().
	 */
	public MethodDescriptor isDefaultAccessibleMethodDescriptor() {
		// Describes the no-argument isDefaultAccessible, the same method used as the
		// defaultAccessible property's read method.
		MethodDescriptor methodDescriptor = null;
		try {
			Class c = null;
			java.lang.reflect.Method mth = null;

			try {
				Class[] paramTypes = new Class[0];

				c = TisCommandSupportBeanInfo.getBeanClass();
				mth = c.getMethod("isDefaultAccessible", paramTypes);
			}
			catch (Throwable exc) {
				handleException(exc);
				mth = TisCommandSupportBeanInfo.findMethod(TisCommandSupportBeanInfo.getBeanClass(), "isDefaultAccessible", 0);
			}

			try {
				ParameterDescriptor[] pds = new ParameterDescriptor[0];
				methodDescriptor = new MethodDescriptor(mth, pds);
			}
			catch (Throwable exc) {
				handleException(exc);
				methodDescriptor = new MethodDescriptor(mth);
			}
		}
		catch (Throwable exc) {
			handleException(exc);
		}

		return methodDescriptor;
	}

	/**
	 * Returns the method descriptor for isDefaultExecuteable().
	 */
	public MethodDescriptor isDefaultExecuteableMethodDescriptor() {
		// Describes the no-argument isDefaultExecuteable, the read method of the
		// defaultExecuteable property.
		MethodDescriptor methodDescriptor = null;
		try {
			Class c = null;
			java.lang.reflect.Method mth = null;

			try {
				Class[] paramTypes = new Class[0];

				c = TisCommandSupportBeanInfo.getBeanClass();
				mth = c.getMethod("isDefaultExecuteable", paramTypes);
			}
			catch (Throwable exc) {
				handleException(exc);
				mth = TisCommandSupportBeanInfo.findMethod(TisCommandSupportBeanInfo.getBeanClass(), "isDefaultExecuteable", 0);
			}

			try {
				ParameterDescriptor[] pds = new ParameterDescriptor[0];
				methodDescriptor = new MethodDescriptor(mth, pds);
			}
			catch (Throwable exc) {
				handleException(exc);
				methodDescriptor = new MethodDescriptor(mth);
			}
		}
		catch (Throwable exc) {
			handleException(exc);
		}

		return methodDescriptor;
	}

	/**
	 * This method creates a hidden event set descriptor for the <b>propertyChange</b> event.
	 *
	 * @see java.beans.PropertyChangeEvent
	 * @see java.beans.PropertyChangeListener
	 */
	public EventSetDescriptor propertyChangeEventSetDescriptor() {
		// Builds the propertyChange event set like commandExecutionEventSetDescriptor, but from
		// PropertyChangeListener and the one-argument add and remove methods, and marks it hidden.
		EventSetDescriptor eventSetDescriptor = null;
		try {
			try {
				MethodDescriptor[] listenerMethod = new MethodDescriptor[1];
				listenerMethod[0] = propertyChangepropertyChange_javabeansPropertyChangeEventMethodEventDescriptor();

				Method addMethod = null;
				try {
					Class[] paramTypes = new Class[1];
					paramTypes[0] = (propertyChangeListenerClass == null) ? (propertyChangeListenerClass = this.getClass("java.beans.PropertyChangeListener")) : propertyChangeListenerClass;
					addMethod = TisCommandSupportBeanInfo.getBeanClass().getMethod("addPropertyChangeListener", paramTypes);
				}
				catch (Throwable exc) {
					handleException(exc);
					// Asking for one parameter keeps the two-argument addPropertyChangeListener
					// out of the event set.
					addMethod = TisCommandSupportBeanInfo.findMethod(TisCommandSupportBeanInfo.getBeanClass(), "addPropertyChangeListener", 1);
				}

				Method removeMethod = null;
				try {
					Class[] paramTypes = new Class[1];
					paramTypes[0] = (propertyChangeListenerClass == null) ? (propertyChangeListenerClass = this.getClass("java.beans.PropertyChangeListener")) : propertyChangeListenerClass;
					removeMethod = TisCommandSupportBeanInfo.getBeanClass().getMethod("removePropertyChangeListener", paramTypes);
				}
				catch (Throwable exc) {
					handleException(exc);
					removeMethod = TisCommandSupportBeanInfo.findMethod(TisCommandSupportBeanInfo.getBeanClass(), "removePropertyChangeListener", 1);
				}

				// The listener type passed here must be the same interface whose propertyChange
				// method was described in listenerMethod.
				eventSetDescriptor = new EventSetDescriptor("propertyChange", (propertyChangeListenerClass == null) ? (propertyChangeListenerClass = this.getClass("java.beans.PropertyChangeListener")) : propertyChangeListenerClass, listenerMethod, addMethod, removeMethod);
			}
			catch (Throwable exc) {
				handleException(exc);
				String[] listenerMethodNames = new String[1];
				listenerMethodNames[0] = "propertyChange";
				// This name-based fallback looks up propertyChange on the listener type and the
				// add and remove methods on the bean class.
				eventSetDescriptor = new EventSetDescriptor(TisCommandSupportBeanInfo.getBeanClass(), "propertyChange", (propertyChangeListenerClass == null) ? (propertyChangeListenerClass = this.getClass("java.beans.PropertyChangeListener")) : propertyChangeListenerClass, listenerMethodNames, "addPropertyChangeListener", "removePropertyChangeListener");
			}
			// Hidden features are meant for tool use only, not for display; this line runs only
			// after one of the two constructions succeeded, since a failed fallback jumps straight
			// to the outer catch.
			eventSetDescriptor.setHidden(true);
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}

		return eventSetDescriptor;

	}

	/**
	 * Returns the hidden descriptor of the listener method PropertyChangeListener.propertyChange(PropertyChangeEvent).
	 */
	public MethodDescriptor propertyChangepropertyChange_javabeansPropertyChangeEventMethodEventDescriptor() {
		// Describes PropertyChangeListener.propertyChange on the listener interface and marks it
		// hidden, to match the hidden event set that uses it.
		MethodDescriptor methodDescriptor = null;
		try {
			Class c = null;
			java.lang.reflect.Method mth = null;

			try {
				Class[] paramTypes = new Class[1];
				paramTypes[0] = (propertyChangeEventClass == null) ? (propertyChangeEventClass = this.getClass("java.beans.PropertyChangeEvent")) : propertyChangeEventClass;
				// c is the PropertyChangeListener interface, so the lookup is independent of the
				// bean class.
				c = (propertyChangeListenerClass == null) ? (propertyChangeListenerClass = this.getClass("java.beans.PropertyChangeListener")) : propertyChangeListenerClass;
				mth = c.getMethod("propertyChange", paramTypes);
			}
			catch (Throwable exc) {
				handleException(exc);
				mth = TisCommandSupportBeanInfo.findMethod((propertyChangeListenerClass == null) ? (propertyChangeListenerClass = this.getClass("java.beans.PropertyChangeListener")) : propertyChangeListenerClass, "propertyChange", 1);
			}

			try {
				ParameterDescriptor[] pds = new ParameterDescriptor[1];
				pds[0] = new ParameterDescriptor();
				pds[0].setName("arg1");
				// The parameter display name is evt, unlike event in the commandExecuted
				// descriptor.
				pds[0].setDisplayName("evt");
				methodDescriptor = new MethodDescriptor(mth, pds);
			}
			catch (Throwable exc) {
				handleException(exc);
				methodDescriptor = new MethodDescriptor(mth);
			}
			// Outside the inner try, so it also marks a descriptor built without parameter info;
			// if both builds failed, the thrown exception skips this line.
			methodDescriptor.setHidden(true);
		}
		catch (Throwable exc) {
			handleException(exc);
		}

		return methodDescriptor;
	}

	/**
	 * Returns the method descriptor for registerCommandSupportFor(String commandName, ICommandSupport cs).
	 */
	public MethodDescriptor registerCommandSupportFor_javalangString_eutroyermodelICommandSupportMethodDescriptor() {
		// Describes registerCommandSupportFor(String, ICommandSupport); the ICommandSupport type
		// is loaded from the model package and cached in iCommandSupportClass.
		MethodDescriptor methodDescriptor = null;
		try {
			Class c = null;
			java.lang.reflect.Method mth = null;

			try {
				Class[] paramTypes = new Class[2];
				paramTypes[0] = (stringClass == null) ? (stringClass = this.getClass("java.lang.String")) : stringClass;
				paramTypes[1] = (iCommandSupportClass == null) ? (iCommandSupportClass = this.getClass("eu.tallatix.model.ICommandSupport")) : iCommandSupportClass;
				c = TisCommandSupportBeanInfo.getBeanClass();
				mth = c.getMethod("registerCommandSupportFor", paramTypes);
			}
			catch (Throwable exc) {
				handleException(exc);
				// Falls back to the first public two-parameter registerCommandSupportFor that
				// findMethod meets.
				mth = TisCommandSupportBeanInfo.findMethod(TisCommandSupportBeanInfo.getBeanClass(), "registerCommandSupportFor", 2);
			}

			try {
				ParameterDescriptor[] pds = new ParameterDescriptor[2];
				pds[0] = new ParameterDescriptor();
				pds[0].setName("arg1");
				pds[0].setDisplayName("commandName");
				pds[1] = new ParameterDescriptor();
				pds[1].setName("arg2");
				// The second parameter's display name is cs, as it stands.
				pds[1].setDisplayName("cs");
				methodDescriptor = new MethodDescriptor(mth, pds);
			}
			catch (Throwable exc) {
				handleException(exc);
				methodDescriptor = new MethodDescriptor(mth);
			}
		}
		catch (Throwable exc) {
			handleException(exc);
		}

		return methodDescriptor;
	}

	/**
	 * Returns the method descriptor for removeCommandExecutionListener(CommandExecutionListener listener).
	 */
	public MethodDescriptor removeCommandExecutionListener_eutroyermodelcommandsCommandExecutionListenerMethodDescriptor() {
		// Describes removeCommandExecutionListener, the counterpart of the add descriptor;
		// commandExecutionEventSetDescriptor resolves the same method separately.
		MethodDescriptor methodDescriptor = null;
		try {
			Class c = null;
			java.lang.reflect.Method mth = null;

			try {
				Class[] paramTypes = new Class[1];
				paramTypes[0] = (commandExecutionListenerClass == null) ? (commandExecutionListenerClass = this.getClass("eu.tallatix.model.commands.CommandExecutionListener")) : commandExecutionListenerClass;
				c = TisCommandSupportBeanInfo.getBeanClass();
				mth = c.getMethod("removeCommandExecutionListener", paramTypes);
			}
			catch (Throwable exc) {
				handleException(exc);
				mth = TisCommandSupportBeanInfo.findMethod(TisCommandSupportBeanInfo.getBeanClass(), "removeCommandExecutionListener", 1);
			}

			try {
				ParameterDescriptor[] pds = new ParameterDescriptor[1];
				pds[0] = new ParameterDescriptor();
				pds[0].setName("arg1");
				pds[0].setDisplayName("listener");
				methodDescriptor = new MethodDescriptor(mth, pds);
			}
			catch (Throwable exc) {
				handleException(exc);
				methodDescriptor = new MethodDescriptor(mth);
			}
		}
		catch (Throwable exc) {
			handleException(exc);
		}

		return methodDescriptor;
	}

	/**
	 * Returns the method descriptor for removePropertyChangeListener(PropertyChangeListener listener).
	 */
	public MethodDescriptor removePropertyChangeListener_javabeansPropertyChangeListenerMethodDescriptor() {
		// Describes the one-argument removePropertyChangeListener, which
		// propertyChangeEventSetDescriptor also resolves on its own.
		MethodDescriptor methodDescriptor = null;
		try {
			Class c = null;
			java.lang.reflect.Method mth = null;

			try {
				Class[] paramTypes = new Class[1];
				paramTypes[0] = (propertyChangeListenerClass == null) ? (propertyChangeListenerClass = this.getClass("java.beans.PropertyChangeListener")) : propertyChangeListenerClass;
				c = TisCommandSupportBeanInfo.getBeanClass();
				mth = c.getMethod("removePropertyChangeListener", paramTypes);
			}
			catch (Throwable exc) {
				handleException(exc);
				mth = TisCommandSupportBeanInfo.findMethod(TisCommandSupportBeanInfo.getBeanClass(), "removePropertyChangeListener", 1);
			}

			try {
				ParameterDescriptor[] pds = new ParameterDescriptor[1];
				pds[0] = new ParameterDescriptor();
				pds[0].setName("arg1");
				pds[0].setDisplayName("listener");
				methodDescriptor = new MethodDescriptor(mth, pds);
			}
			catch (Throwable exc) {
				handleException(exc);
				methodDescriptor = new MethodDescriptor(mth);
			}
		}
		catch (Throwable exc) {
			handleException(exc);
		}

		return methodDescriptor;
	}

	/**
	 * Returns the method descriptor for removePropertyChangeListener(String commandName, PropertyChangeListener listener).
	 */
	public MethodDescriptor removePropertyChangeListener_javalangString_javabeansPropertyChangeListenerMethodDescriptor() {
		// Describes the two-argument removePropertyChangeListener(String, PropertyChangeListener),
		// mirroring the matching add descriptor.
		MethodDescriptor methodDescriptor = null;
		try {
			Class c = null;
			java.lang.reflect.Method mth = null;

			try {
				Class[] paramTypes = new Class[2];
				paramTypes[0] = stringClass == null ? (stringClass = this.getClass("java.lang.String")) : stringClass;
				paramTypes[1] = propertyChangeListenerClass == null ? (propertyChangeListenerClass = this.getClass("java.beans.PropertyChangeListener")) : propertyChangeListenerClass;
				c = TisCommandSupportBeanInfo.getBeanClass();
				mth = c.getMethod("removePropertyChangeListener", paramTypes);
			}
			catch (Throwable exc) {
				handleException(exc);
				// The count of two keeps this fallback from returning the one-argument
				// removePropertyChangeListener.
				mth = TisCommandSupportBeanInfo.findMethod(TisCommandSupportBeanInfo.getBeanClass(), "removePropertyChangeListener", 2);
			}

			try {
				ParameterDescriptor[] pds = new ParameterDescriptor[2];
				pds[0] = new ParameterDescriptor();
				pds[0].setName("arg1");
				pds[0].setDisplayName("commandName");
				pds[1] = new ParameterDescriptor();
				pds[1].setName("arg2");
				pds[1].setDisplayName("listener");
				methodDescriptor = new MethodDescriptor(mth, pds);
			}
			catch (Throwable exc) {
				handleException(exc);
				methodDescriptor = new MethodDescriptor(mth);
			}
		}
		catch (Throwable exc) {
			handleException(exc);
		}

		return methodDescriptor;
	}

	/**
	 * Returns the method descriptor for setDefaultAccessible(boolean flag).
	 */
	public MethodDescriptor setDefaultAccessible_booleanMethodDescriptor() {
		MethodDescriptor methodDescriptor = null;
		try {
			Class c = null;
			java.lang.reflect.Method mth = null;

			try {
				Class[] paramTypes = new Class[1];
				// Boolean.TYPE is the same primitive boolean class as boolean.class, so only
				// setDefaultAccessible(boolean) matches.
				paramTypes[0] = Boolean.TYPE;
				c = TisCommandSupportBeanInfo.getBeanClass();
				mth = c.getMethod("setDefaultAccessible", paramTypes);
			}
			catch (Throwable exc) {
				handleException(exc);
				mth = TisCommandSupportBeanInfo.findMethod(TisCommandSupportBeanInfo.getBeanClass(), "setDefaultAccessible", 1);
			}

			try {
				ParameterDescriptor[] pds = new ParameterDescriptor[1];
				pds[0] = new ParameterDescriptor();
				pds[0].setName("arg1");
				pds[0].setDisplayName("flag");
				methodDescriptor = new MethodDescriptor(mth, pds);
			}
			catch (Throwable exc) {
				handleException(exc);
				methodDescriptor = new MethodDescriptor(mth);
			}
		}
		catch (Throwable exc) {
			handleException(exc);
		}

		return methodDescriptor;
	}

	/**
	 * Returns the method descriptor for setDefaultExecuteable(boolean flag).
	 */
	public MethodDescriptor setDefaultExecuteable_booleanMethodDescriptor() {
		// Describes setDefaultExecuteable(boolean), the write method of the defaultExecuteable
		// property.
		MethodDescriptor methodDescriptor = null;
		try {
			Class c = null;
			java.lang.reflect.Method mth = null;

			try {
				Class[] paramTypes = new Class[1];
				paramTypes[0] = Boolean.TYPE;
				c = TisCommandSupportBeanInfo.getBeanClass();
				mth = c.getMethod("setDefaultExecuteable", paramTypes);
			}
			catch (Throwable exc) {
				handleException(exc);
				mth = TisCommandSupportBeanInfo.findMethod(TisCommandSupportBeanInfo.getBeanClass(), "setDefaultExecuteable", 1);
			}

			try {
				ParameterDescriptor[] pds = new ParameterDescriptor[1];
				pds[0] = new ParameterDescriptor();
				pds[0].setName("arg1");
				pds[0].setDisplayName("flag");
				methodDescriptor = new MethodDescriptor(mth, pds);
			}
			catch (Throwable exc) {
				handleException(exc);
				methodDescriptor = new MethodDescriptor(mth);
			}
		}
		catch (Throwable exc) {
			handleException(exc);
		}

		return methodDescriptor;

	}

	/**
	 * Returns the method descriptor for setDefaultValue(Object value).
	 */
	public MethodDescriptor setDefaultValue_javalangObjectMethodDescriptor() {
		// Describes setDefaultValue(Object), the write method of the defaultValue property.
		MethodDescriptor methodDescriptor = null;
		try {
			Class c = null;
			java.lang.reflect.Method mth = null;

			try {
				Class[] paramTypes = new Class[1];
				paramTypes[0] = (objectClass == null) ? (objectClass = this.getClass("java.lang.Object")) : objectClass;
				c = TisCommandSupportBeanInfo.getBeanClass();
				mth = c.getMethod("setDefaultValue", paramTypes);
			}
			catch (Throwable exc) {
				handleException(exc);
				mth = TisCommandSupportBeanInfo.findMethod(TisCommandSupportBeanInfo.getBeanClass(), "setDefaultValue", 1);
			}

			try {
				ParameterDescriptor[] pds = new ParameterDescriptor[1];
				pds[0] = new ParameterDescriptor();
				pds[0].setName("arg1");
				pds[0].setDisplayName("value");
				methodDescriptor = new MethodDescriptor(mth, pds);
			}
			catch (Throwable exc) {
				handleException(exc);
				methodDescriptor = new MethodDescriptor(mth);
			}
		}
		catch (Throwable exc) {
			handleException(exc);
		}

		return methodDescriptor;

	}

	/**
	 * This method gets information about the bound, read-only <b>supportedCommandNames</b> property.
	 */
	public PropertyDescriptor supportedCommandNamesPropertyDescriptor() {
		// Builds a bound, read-only property backed only by getSupportedCommandNames and adds a
		// named attribute to it.
		PropertyDescriptor propertyDescriptor = null;
		try {
			try {
				Method readMethod = null;
				try {

					readMethod = TisCommandSupportBeanInfo.getBeanClass().getMethod("getSupportedCommandNames", new Class[] {});
				}
				catch (Throwable exc) {
					handleException(exc);
					readMethod = TisCommandSupportBeanInfo.findMethod(TisCommandSupportBeanInfo.getBeanClass(), "getSupportedCommandNames", 0);
				}

				// A null write method makes the property read-only; the three-argument constructor
				// accepts it and takes the property type from the getter.
				Method writeMethod = null;

				propertyDescriptor = new PropertyDescriptor("supportedCommandNames", readMethod, writeMethod);
			}
			catch (Throwable exc) {
				handleException(exc);
				// This convention-based constructor needs both a getter and a setter, so without a
				// setSupportedCommandNames it throws, the outer catch takes over and the method
				// returns null.
				propertyDescriptor = new PropertyDescriptor("supportedCommandNames", TisCommandSupportBeanInfo.getBeanClass());
			}
			propertyDescriptor.setBound(true);
			// FeatureDescriptor.setValue stores the named attribute with Boolean false on the
			// descriptor, where it can be read back with getValue under the same key.
			propertyDescriptor.setValue("ivjDesignTimeProperty", new Boolean(false));
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}

		return propertyDescriptor;
	}
}
