/*
 * Finds every top-level class named ...BeanInfo in the classes directory that holds
 * JDocumentablePanel. For each one whose bean class loads, it instantiates the bean info and
 * compares its display name with the one Introspector reports for the bean class, and it requires
 * non-null property descriptors. Bean infos without a bean class are skipped, and exactly twelve
 * must be checked.
 */
package de.daltalia.ki.gui.util;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import junit.framework.TestCase;

/**
 * The JDK Introspector reads every bean info of the module whose bean class exists.
 */
public class BeanInfosTest extends TestCase {
	/**
	 * Walks directories recursively, building a dotted package prefix, and leaves out nested
	 * classes marked by '$'; a/b/XBeanInfo.class becomes a.b.XBeanInfo.
	 */
	private static void collect(File dir, String prefix, List names) {
		File[] files = dir.listFiles();
		for (int i = 0; i < files.length; i++) {
			String name = files[i].getName();
			if (files[i].isDirectory()) {
				collect(files[i], prefix + name + ".", names);
			} else if (name.endsWith("BeanInfo.class") && name.indexOf('$') < 0) {
				names.add(prefix + name.substring(0, name.length() - ".class".length()));
			}
		}
	}

	public void testIntrospectorReadsEachBeanInfo() throws Exception {
		List names = new ArrayList();
		collect(new File(JDocumentablePanel.class.getProtectionDomain().getCodeSource().getLocation().toURI()), "", names);
		int read = 0;
		for (int i = 0; i < names.size(); i++) {
			String infoName = (String) names.get(i);
			Class beanClass;
			try {
				// Dropping the BeanInfo suffix gives the bean class name; ClassNotFoundException
				// skips that entry without counting it.
				beanClass = Class.forName(infoName.substring(0, infoName.length() - "BeanInfo".length()));
			} catch (ClassNotFoundException orphan) {
				continue;
			}
			BeanInfo own = (BeanInfo) Class.forName(infoName).getDeclaredConstructor().newInstance();
			BeanInfo introspected = Introspector.getBeanInfo(beanClass);
			assertEquals(infoName, own.getBeanDescriptor().getDisplayName(), introspected.getBeanDescriptor().getDisplayName());
			PropertyDescriptor[] properties = own.getPropertyDescriptors();
			for (int p = 0; properties != null && p < properties.length; p++) {
				assertNotNull(infoName + " property " + p, properties[p]);
			}
			read++;
		}
		assertEquals(names.toString(), 12, read);
	}
}
