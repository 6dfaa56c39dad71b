/*
 * Swing file-chooser filter that accepts every directory, and any file whose absolute path ends in
 * a dot followed by one of the given extensions, compared without regard to case.
 */
package de.daltalia.ki.gui.util;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class ExtensionsFileFilter extends FileFilter {
	
	private final String description;
	
	private final String[] extensions;
	
	/**
	 * Extensions are stored lower-cased to match the lower-cased path in accept. A null
	 * description becomes the first extension plus the count in braces, so {"txt","log"} gives
	 * "txt{2}"; an empty array then throws.
	 */
	public ExtensionsFileFilter(final String description, final String[] extensions) {
		if(description == null) {
			this.description = extensions[0] + "{" + extensions.length + '}';
		} else {
			this.description = description;
		}
		this.extensions = new String[extensions.length];
		for(int i=0;i<extensions.length;i++) {
			this.extensions[i] = extensions[i].toLowerCase();
		}
	}
	
	public ExtensionsFileFilter(final String description, final String extension) {
		this(description, new String[] { extension });
	}

	public boolean accept(final File file) {
		if (file.isDirectory()) {
			return true;
		}
		final String path = file.getAbsolutePath().toLowerCase();
		for (int i = 0; i < extensions.length; i++) {
			if (acceptExtension(path, extensions[i])) {
				return true;
			}
		}
		return false;
	}

	protected boolean acceptExtension(String path, String extension) {
		if (path.endsWith(extension)) {
			// For "a.txt" and "txt" this gives 5 - 3 - 1 = 1, the dot's index; requiring a dot
			// there rejects names such as "atxt".
			final int pointIndex = path.length() - extension.length() - 1;
			if (pointIndex >= 0) {
				if (path.charAt(pointIndex) == '.') {
					return true;
				}
			}
		}
		return false;
	}

	public String getDescription() {
		return description;
	}
}
