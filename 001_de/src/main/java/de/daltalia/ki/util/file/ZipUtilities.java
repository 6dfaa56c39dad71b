/*
 * Writes files and directory trees into zip archives, and extracts and lists archives. Every
 * public zip overload ends in one of two private zip methods. Those add entries through the
 * recursive addZipEntry, then finish and close the stream. The overloads that take a File open the
 * stream with openZipOutputStream and also pass the archive file, so it can be skipped while
 * zipping. Extraction reads through ZipFile, checks each entry's canonical target with
 * isInsideDirectory, and creates directories before writing any file.
 */
package de.daltalia.ki.util.file;

import de.daltalia.ki.util.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * Methods for simplifying work with zip files.
 *
 */
public final class ZipUtilities {

	public static void main(String[] args) {
		try {
			test();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Zips the whole temp directory into test.zip inside that same directory. This works because
	 * addZipEntry skips the archive being written. It then extracts the archive into a foo
	 * subdirectory that is created first.
	 */
	public static void test() throws FileNotFoundException, IOException {
		File zipFile = new File("c:\\temp\\test.zip");
		ZipUtilities.zip(zipFile, new File("c:\\temp\\"));
		File toDir = new File("c:\\temp\\foo\\");
		toDir.mkdirs();
		ZipUtilities.unzip(zipFile, toDir);
	}

	public static void zip(File zipFile, File fileOrDirToZip)
		throws FileNotFoundException, ZipException, IOException {
		zip(openZipOutputStream(zipFile), zipFile, fileOrDirToZip, null);
	}

	/**
	 * Each element of the iterator must be a File, because it is cast when added; directories
	 * among the elements are added recursively.
	 */
	public static void zip(File zipFile, Iterator fileOrDirectories)
		throws FileNotFoundException, ZipException, IOException {
		zip(openZipOutputStream(zipFile), zipFile, fileOrDirectories, null);
	}

	/**
	 * No archive file is passed, so nothing is skipped by identity. This call finishes and closes
	 * the caller's stream, so no more entries can be added to it afterwards.
	 */
	public static void zip(ZipOutputStream zipOutputStream, File fileOrDirToZip)
		throws ZipException, IOException {
		zip(zipOutputStream, null, fileOrDirToZip, null);
	}

	public static void zip(File zipFile, File fileOrDirToZip, File rootDir)
		throws FileNotFoundException, ZipException, IOException {
		zip(openZipOutputStream(zipFile), zipFile, fileOrDirToZip, rootDir);
	}

	public static void zip(File zipFile, Iterator fileOrDirectories, File rootDir)
	throws FileNotFoundException, ZipException, IOException {
		zip(openZipOutputStream(zipFile), zipFile, fileOrDirectories, rootDir);
	}
	
	public static void zip(
		ZipOutputStream zipOutputStream,
		File fileOrDirToZip,
		File rootDir)
		throws ZipException, IOException {
		zip(zipOutputStream, null, fileOrDirToZip, rootDir);
	}

	/**
	 * Buffers the stream into a temporary file because ZipFile reads from a file. deleteOnExit
	 * covers the case where extraction throws before the explicit delete at the end.
	 */
	public static void unzip(InputStream is, File pathToExtract)
		throws FileNotFoundException, ZipException, IOException {
		File tempFile = File.createTempFile("temp", ".zip");
		tempFile.deleteOnExit();
		FileUtilities.copyInputStreamToOutputStream(is, new FileOutputStream(tempFile));
		unzip(tempFile, pathToExtract);
		tempFile.delete();
	}

	/**
	 * Entries are handled in archive order. If an entry fails, files from earlier entries stay on
	 * disk, and the archive is closed in every case.
	 */
	public static void unzip(File zipFile, File pathToExtract) throws ZipException, IOException {
		ZipFile realZipFile = new ZipFile(zipFile);
		try {
			Enumeration enumeration = realZipFile.entries();
			while (enumeration.hasMoreElements()) {
				ZipEntry entry = (ZipEntry)enumeration.nextElement();
				InputStream is = realZipFile.getInputStream(entry);
				File currFile = FileUtilities.repairBadFile(new File(pathToExtract, entry.getName()));
				// Rejects entries whose canonical path escapes the target directory, such as names
				// containing "..", before any byte is written; the entry stream is closed before
				// throwing and the archive in the finally block.
				if (!isInsideDirectory(currFile, pathToExtract)) {
					is.close();
					throw new ZipException("Entry is outside of the target directory: " + entry.getName());
				}
				if (entry.isDirectory()) {
					is.close();
					currFile.mkdirs();
					continue;
				}
				// Parent directories are created for file entries, so archives without directory
				// entries still extract.
				if (currFile.getParentFile() != null) {
					currFile.getParentFile().mkdirs();
				}
				FileUtilities.copyInputStreamToOutputStream(is, new FileOutputStream(currFile));
			}
		} finally {
			realZipFile.close();
		}
	}
	
	/**
	 * Compares canonical paths, so ".." segments are resolved first. The separator is appended
	 * before the prefix test so that a sibling sharing the name prefix fails: with dir /tmp/out,
	 * /tmp/out/a passes, but /tmp/outside/a fails even though it starts with /tmp/out. The
	 * directory itself counts as inside.
	 */
	private static boolean isInsideDirectory(File file, File dir) throws IOException {
		String dirPath = dir.getCanonicalPath();
		String filePath = file.getCanonicalPath();
		String prefix = dirPath.endsWith(File.separator) ? dirPath : dirPath + File.separator;
		return filePath.equals(dirPath) || filePath.startsWith(prefix);
	}
	
	/**
	 * Returns one File per entry in archive order, directory entries included. Each is built from
	 * the bare entry name, so it is not resolved against any directory.
	 */
	public static List list(File zipFile) throws FileNotFoundException, ZipException, IOException {
		List files = new LinkedList();
		ZipFile realZipFile = new ZipFile(zipFile);
		Enumeration enumeration = realZipFile.entries();
		while (enumeration.hasMoreElements()) {
			ZipEntry entry = (ZipEntry)enumeration.nextElement();
			files.add(new File(entry.getName()));
		}
		realZipFile.close();
		return files;
	}

	/**
	 * finish runs only after all entries are added; close in finally releases the file even when
	 * an entry fails.
	 */
	private static void zip(ZipOutputStream zipOutputStream, File zipFile, File fileOrDirToZip, File rootDir)
		throws ZipException, IOException {
		try {
			addZipEntry(zipFile, zipOutputStream, fileOrDirToZip, rootDir);
			zipOutputStream.finish();
		} finally {
			zipOutputStream.close();
		}
	}
	
	private static void zip(ZipOutputStream zipOutputStream, File zipFile, Iterator fileOrDirectories, File rootDir)
		throws ZipException, IOException {
		try {
			while (fileOrDirectories.hasNext()) {
				addZipEntry(zipFile, zipOutputStream, (File)fileOrDirectories.next(), rootDir);
			}
			zipOutputStream.finish();
		} finally {
			zipOutputStream.close();
		}
	}

	private static ZipOutputStream openZipOutputStream(File outputFile)
		throws FileNotFoundException {
		FileOutputStream fileOutputStream = new FileOutputStream(outputFile);
		ZipOutputStream zipOutputStream = new ZipOutputStream(fileOutputStream);
		return zipOutputStream;
	}

	/**
	 * Adds a file, or recursively every file under a directory. Directories get no entry of their
	 * own, so empty directories are left out of the archive.
	 */
	private static void addZipEntry(
		File zipFile,
		ZipOutputStream zipOutputStream,
		File inputFile,
		File rootDir)
		throws FileNotFoundException, ZipException, IOException {
		
		// Skips the input when Utils.equals matches it to the archive being written, so a
		// directory holding the archive can be zipped; zipFile is null for the stream overloads.
		if (Utils.equals(zipFile, inputFile)) {
			return;
		}
		
		if (inputFile.isDirectory()) {
			File[] childs = inputFile.listFiles();
			for (int i=0; i<childs.length; i++) {
				addZipEntry(zipFile, zipOutputStream, childs[i], rootDir);
			}
			return;
		}
		
		ZipEntry zipEntry;
		if (rootDir != null) {
			zipEntry = new ZipEntry(FileUtilities.createFileNameWithoutRoot(
					new File(FileUtilities.createRelativeFileStringIfPossible(inputFile, rootDir))));
		}
		else {
			zipEntry = new ZipEntry(FileUtilities.createFileNameWithoutRoot(inputFile));
		}
		zipEntry.setSize(inputFile.length());
		zipOutputStream.putNextEntry(zipEntry);
		FileInputStream fileInputStream = new FileInputStream(inputFile);
		try {
			// The zip stream must stay open after the copy, because closeEntry and later entries
			// still write to it; the file stream is closed in finally even if the copy fails.
			FileUtilities.copyInputStreamToOutputStream(fileInputStream, zipOutputStream, false);
		} finally {
			fileInputStream.close();
		}
		zipOutputStream.closeEntry();
	}
	
}
