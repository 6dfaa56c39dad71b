package de.daltalia.ki.gui.util.dnd;

import java.awt.datatransfer.DataFlavor;
import java.util.Map;
import java.util.WeakHashMap;

import de.daltalia.ki.util.Assert;

/**
 * A DataFlavor for passing object references within one JVM. There is one instance per class,
 * cached in a WeakHashMap keyed by that class.
 */
public class ObjectDataFlavor extends DataFlavor {

	protected static final Map objectDataFlavorMap = new WeakHashMap();

	private static Class serializableClass;

	protected ObjectDataFlavor(Class representationClass) {
		// For String, the MIME type is
		// "application/x-java-jvm-local-objectref;class=java.lang.String" and the name is
		// "java.lang.String DataFlavor".
		super(new StringBuffer("application/x-java-jvm-local-objectref;class=")
				.append(representationClass.getName()).toString(),
				new StringBuffer(representationClass.getName()).append(
						" DataFlavor").toString());

		// The Serializable check runs only when Assert.ASSERTION_ON is set; otherwise any class is
		// accepted.
		if (Assert.ASSERTION_ON) {
			Assert
					.assertTrue((serializableClass != null ? serializableClass
							: (serializableClass = getClassForName("java.io.Serializable")))
							.isAssignableFrom(representationClass));
		}
	}

	/**
	 * Compares this <code>ObjectDataFlavor</code> to the specified
	 * <code>DataFlavor</code>. Returns whether or not the specified
	 * <code>DataFlavor</code>'s MIME type is equal to that of this
	 * <code>DataFlavor</code>'s MIME type and the specified
	 * <code>DataFlavor</code>'s representation class is a subclass of the
	 * representation class of this DataFlavor. Always returns
	 * <code>false</code> if <code>dataFlavor</code> is
	 * <code>null</code>.
	 * 
	 * @param dataFlavor
	 *            the <code>DataFlavor</code> to check against this
	 *            <code>ObjectDataFlavor</code>
	 * @return true if two DataFlavors are equal, false otherwise
	 */
	public boolean equals(DataFlavor dataFlavor) {
		// Matching requires the other representation class to be assignable to this one. The
		// Serializable flavor therefore equals the String flavor, but not the other way round.
		// isMimeTypeEqual compares only primary type and subtype, so the class parameter in the
		// MIME type does not count.
		if (dataFlavor == this)
			return true; // equal if the refs are equal
		else if (dataFlavor == null)
			return false;
		else {
			if (getRepresentationClass() == null) {
				if (dataFlavor.getRepresentationClass() != null)
					return false;
				else
				// both represention classes are null.

				if (getMimeType() == null) {
					// this MimeType not defined
					if (dataFlavor.getMimeType() == null)
						// both MimeTypes not defined
						return true;
					else
						return false;
				} else
					// this MimeType is defined
					return isMimeTypeEqual(dataFlavor);
			} else if (getMimeType() == null) {
				// this MimeType not defined
				if (dataFlavor.getMimeType() == null
						&& getRepresentationClass().isAssignableFrom(
								dataFlavor.getRepresentationClass()))
					// both MimeTypes not defined
					return true;
				else
					return false;
			} else
				// this MimeType is defined
				return isMimeTypeEqual(dataFlavor.getMimeType())
						&& getRepresentationClass().isAssignableFrom(
								dataFlavor.getRepresentationClass());
		}
	}

	private static Class objectDataFlavorClass;

	/**
	 * Returns a type-specific DataFlavor for the given class.
	 * 
	 * @param forClass
	 *            type specific Class
	 * @returns returns the type-specific ObjectDataFlavor
	 */
	public static synchronized ObjectDataFlavor getDataFlavor(Class forClass) {

		// The method holds the class lock, so map reads never overlap a put. The second check
		// under the lock ensures only one flavor is stored per class.
		if (!hasDataFlavor(forClass)) {

			// The lock is the ObjectDataFlavor class object, resolved lazily by name.
			synchronized (objectDataFlavorClass != null ? objectDataFlavorClass
					: (objectDataFlavorClass = getClassForName("de.daltalia.ki.gui.util.dnd.ObjectDataFlavor"))) {

				if (!hasDataFlavor(forClass))
					setDataFlavor(forClass, new ObjectDataFlavor(forClass));
			}
		}

		return (ObjectDataFlavor) objectDataFlavorMap.get(forClass);
	}

	private static boolean hasDataFlavor(Class forClass) {
		return objectDataFlavorMap.containsKey(forClass);
	}

	private static Class getClassForName(java.lang.String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	private static void setDataFlavor(Class forClass,
			ObjectDataFlavor objectDataFlavor) {
		objectDataFlavorMap.put(forClass, objectDataFlavor);
	}
}
