package com.geocities.sbridgesgeo.debug;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Stand-in for the sbridgesgeo debug inspector (outside code, not published): prints an object's
 * class and the values of its instance fields, its superclasses' included, to System.out.
 */
public class Inspector {
	public static void inspect(Object anObject) {
		if (anObject == null) {
			System.out.println("null");
			return;
		}
		System.out.println(anObject.getClass().getName() + ": " + anObject);
		for (Class c = anObject.getClass(); c != null; c = c.getSuperclass()) {
			Field[] fields = c.getDeclaredFields();
			for (int i = 0; i < fields.length; i++) {
				if (Modifier.isStatic(fields[i].getModifiers())) {
					continue;
				}
				String value;
				try {
					fields[i].setAccessible(true);
					value = String.valueOf(fields[i].get(anObject));
				} catch (Exception e) {
					value = "<" + e.getClass().getSimpleName() + ">";
				}
				System.out.println("  " + c.getSimpleName() + "." + fields[i].getName() + " = " + value);
			}
		}
	}
}
