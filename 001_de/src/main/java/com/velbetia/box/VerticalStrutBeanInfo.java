/*
 * Describes the VerticalStrut class to JavaBeans introspection. The Class object is loaded by name
 * on first use and cached in a static field that getBeanClass and getBeanDescriptor share. The
 * descriptor uses the fully qualified class name as both display name and short description. Two
 * GIF icons are offered. Each feature list is explicitly empty, so anything inherited reaches
 * tools only through the superclass BeanInfo that getAdditionalBeanInfo fetches by way of
 * getBeanDescriptor.
 */
package com.velbetia.box;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;

/**
 * Bean information for com.velbetia.box.VerticalStrut
 */
public class VerticalStrutBeanInfo extends SimpleBeanInfo {

	/**
	 * Lazily filled cache of the bean class; it is not synchronized, so concurrent first calls may
	 * each run Class.forName and store the same result.
	 */
	static Class beanClass;


	/**
	 * Scans the public methods, inherited ones included, and returns the first whose name and
	 * parameter count match; overloads with equal counts are not told apart, so the winner depends
	 * on getMethods order. Returns null when nothing matches or when any call throws, for example
	 * on a null class.
	 */
	public static Method findMethod(Class aClass, String methodName, int parmCount) {
		try {
			Method[] methods = aClass.getMethods();
			for (int i = 0; i < methods.length; i++) {
				Method m = methods[i];

				if ((m.getParameterTypes().length == parmCount)
					&& (m.getName().equals(methodName))) {
					return m;
				}

			}
		} catch (Throwable exception) {
			return null;
		}

		return null;
	}


	/**
	 * Returns the superclass's BeanInfo as a one-element array so the Introspector merges the
	 * inherited features; returns null when the descriptor or the introspection fails.
	 */
	public BeanInfo[] getAdditionalBeanInfo() {
		Class superClass = null;
		BeanInfo superBeanInfo = null;
		BeanInfo[] ret;

		try {
			BeanDescriptor beanDescriptor = getBeanDescriptor();
			// If getBeanDescriptor returned null after swallowing an error, this dereference
			// throws and is caught just below.
			superClass = beanDescriptor.getBeanClass().getSuperclass();
		} catch (Throwable exception) {
			return null;
		}

		try {
			superBeanInfo = Introspector.getBeanInfo(superClass);
		} catch (IntrospectionException e) {
		}
		if (superBeanInfo != null) {
			ret = new BeanInfo[1];
			ret[0] = superBeanInfo;
			return ret;
		} else {
			return null;
		}
	}


	/**
	 * A missing class surfaces as an unchecked NoClassDefFoundError instead of the checked
	 * ClassNotFoundException.
	 */
	public static Class getBeanClass() {
		Class c = beanClass;

		if (c == null) {
			try {
				c = Class.forName("com.velbetia.box.VerticalStrut");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
			beanClass = c;
		}
		return c;
	}


	public static String getBeanClassName() {
		return "com.velbetia.box.VerticalStrut";
	}


	/**
	 * Builds a new descriptor on each call; any failure, including the NoClassDefFoundError, goes
	 * to the empty handleException and leaves the result null.
	 */
	public BeanDescriptor getBeanDescriptor() {
		BeanDescriptor aDescriptor = null;
		try {
			Class c = beanClass;

			if (c == null) {
				try {
					c = Class.forName("com.velbetia.box.VerticalStrut");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				beanClass = c;
			}

			aDescriptor = new BeanDescriptor(c);
			aDescriptor.setDisplayName("com.velbetia.box.VerticalStrut");
			aDescriptor.setShortDescription("com.velbetia.box.VerticalStrut");


		} catch (Throwable exception) {
			handleException(exception);
		}
		return aDescriptor;

	}


	/**
	 * Only the two colour sizes map to images; the monochrome kinds and any other value give null,
	 * as does a missing resource, and the leading slash makes the path absolute on the classpath.
	 */
	public java.awt.Image getIcon(int iconKind) {
		java.awt.Image image = null;

		if (iconKind == BeanInfo.ICON_COLOR_16x16) {
			image = loadImage("/com/velbetia/box/beaninfo/VStrut16.gif");
		}
		if (iconKind == BeanInfo.ICON_COLOR_32x32) {
			image = loadImage("/com/velbetia/box/beaninfo/VStrut32.gif");
		}

		return image;
	}


	/**
	 * An empty array rather than null tells the Introspector to declare no methods here instead of
	 * falling back to reflection.
	 */
	public MethodDescriptor[] getMethodDescriptors() {
		try {
			MethodDescriptor[] aDescriptorList = {
			};
			return aDescriptorList;

		} catch (Throwable exception) {
			handleException(exception);
		};
		return null;
	}


	/**
	 * Empty array: no properties are declared at this level.
	 */
	public java.beans.PropertyDescriptor[] getPropertyDescriptors() {
		try {
			PropertyDescriptor[] aDescriptorList = {
			};
			return aDescriptorList;

		} catch (Throwable exception) {
			handleException(exception);
		};
		return null;
	}


	/**
	 * Empty array: no event sets are declared at this level.
	 */
	public java.beans.EventSetDescriptor[] getEventSetDescriptors() {
		try {
			java.beans.EventSetDescriptor[] aDescriptorList = {
			};
			return aDescriptorList;

		} catch (Throwable exception) {
			handleException(exception);
		};
		return null;
	}


	/**
	 * Discards every exception, so failures in the descriptor methods show up only as null
	 * returns.
	 */
	private void handleException(Throwable exception) { }
}
