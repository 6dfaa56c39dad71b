/*
 * Each test works in its own temporary directory, removed recursively afterwards. It checks
 * zipping, listing and unzipping, the naming of free files and relative paths, and %-token
 * replacement. Unzipping must keep entries inside the target, refusing a ../ entry with
 * ZipException, and must turn directory entries into directories.
 */
package de.daltalia.ki.util.file;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.Writer;
import java.io.OutputStreamWriter;
import java.util.Date;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipOutputStream;
import junit.framework.AssertionFailedError;
import junit.framework.TestCase;

/**
 * Zipping, file naming and token replacement of util.file.
 */
public class FileJobsTest extends TestCase {
	private File dir;

	protected void setUp() throws IOException {
		// createTempFile reserves a unique name; replacing that file with a directory of the same
		// name gives a private working directory.
		dir = File.createTempFile("filejobs", "");
		dir.delete();
		dir.mkdirs();
	}

	protected void tearDown() {
		delete(dir);
	}

	/**
	 * Children go first because File.delete fails on a non-empty directory; listFiles returns null
	 * for a plain file, which ends the recursion.
	 */
	private static void delete(File file) {
		File[] children = file.listFiles();
		for (int i = 0; children != null && i < children.length; i++) {
			delete(children[i]);
		}
		file.delete();
	}

	private static void write(File file, String text) throws IOException {
		// Creates missing parent directories first.
		file.getParentFile().mkdirs();
		Writer writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
		writer.write(text);
		writer.close();
	}

	private static String read(File file) throws IOException {
		return FileUtilities.getContentsAsString(new FileReader(file));
	}

	public void testZipRoundTripKeepsNamesBelowRootDir() throws IOException {
		File src = new File(dir, "src");
		write(new File(src, "a/b.txt"), "bee");
		write(new File(src, "c.txt"), "sea");
		File zip = new File(dir, "out.zip");

		// Zipping src with src as root still names entries src/..., so unzipping recreates
		// target/src.
		ZipUtilities.zip(zip, src, src);
		assertEquals(2, ZipUtilities.list(zip).size());
		assertTrue(ZipUtilities.list(zip).contains(new File("src/a/b.txt")));

		File target = new File(dir, "target");
		ZipUtilities.unzip(zip, target);
		assertEquals("bee", read(new File(target, "src/a/b.txt")));
		assertEquals("sea", read(new File(target, "src/c.txt")));
	}

	public void testUnzipRefusesEntryOutsideTarget() throws IOException {
		File zip = new File(dir, "evil.zip");
		ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
		// Unpacked as named, this entry would land in dir, next to target, which is why the test
		// checks that dir/evil.txt does not exist.
		out.putNextEntry(new ZipEntry("../evil.txt"));
		out.write(1);
		out.closeEntry();
		out.close();
		File target = new File(dir, "target");
		try {
			ZipUtilities.unzip(zip, target);
			fail("entry outside the target was written");
		} catch (ZipException expected) {
			assertFalse(new File(dir, "evil.txt").exists());
		}
	}

	public void testUnzipMakesDirectoryEntriesDirectories() throws IOException {
		File zip = new File(dir, "dirs.zip");
		ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
		// A directory entry, a name with a trailing slash and no data, comes before the file
		// inside it.
		out.putNextEntry(new ZipEntry("d/"));
		out.closeEntry();
		out.putNextEntry(new ZipEntry("d/f.txt"));
		out.write('f');
		out.closeEntry();
		out.close();
		File target = new File(dir, "target");
		ZipUtilities.unzip(zip, target);
		assertEquals("f", read(new File(target, "d/f.txt")));
	}

	public void testWriteableNonExistingFileAvoidsExistingOne() throws IOException {
		File free = new File(dir, "sub/new.txt");
		// A free path comes back as it is, and its missing parent directory is created.
		assertEquals(free, FileUtilities.getWriteableNonExistingFile(free, "tmp", ".txt"));
		assertTrue(free.getParentFile().isDirectory());

		write(free, "taken");
		// Once the path is taken, another file in the same directory that does not yet exist is
		// returned.
		File other = FileUtilities.getWriteableNonExistingFile(free, "tmp", ".txt");
		assertFalse(other.exists());
		assertEquals(free.getParentFile(), other.getParentFile());
		// A file below the reference file's directory becomes a path relative to it with forward
		// slashes, also directly below a filesystem root.
		assertEquals("img/a.png", FileUtilities.createRelativeFileStringIfPossible(new File(dir, "img/a.png"), new File(dir, "proj.xml")));
		File root = File.listRoots()[0];
		assertEquals("img/a.png", FileUtilities.createRelativeFileStringIfPossible(new File(root, "img/a.png"), new File(root, "proj.xml")));
	}

	public void testOwnTokensAndPercent() {
		TokenReplacer replacer = TokenReplacer.createTokenReplacer();
		replacer.addTokenReplaceConfig(new TokenReplacer.TokenReplaceConfig('X', "project") {
			public String getReplaceString() {
				return "it's";
			}
		});
		// The epoch; the expected text is formatted locally with the pattern that %D is expected
		// to produce.
		Date date = new Date(0);
		// %X is the custom token, %% a single percent sign, and %D the date as day_month_year.
		assertEquals("it's 100% " + new java.text.SimpleDateFormat("dd'_'M'_'yyyy").format(date),
				replacer.replaceTokens("%X 100%% %D", date));
		// literal text before a quoted token, and a '%' at the end after a date letter
		String month = new java.text.SimpleDateFormat("M").format(date);
		assertEquals(month + " at it's, 100% " + month + "%", replacer.replaceTokens("%m at %X, 100%% %m%", date));
		// a date letter, then an unset property, then literal text
		assertEquals(month + ".txt", replacer.replaceTokens("%m%Pno.such.property%.txt", date));
		assertTrue(replacer.getTokenLegend(null).indexOf("%X -> project(E.g.: it's)") >= 0);
	}

	public void testTokenWithoutReplacementIsRefused() {
		TokenReplacer replacer = TokenReplacer.createTokenReplacer();
		replacer.addTokenReplaceConfig(new TokenReplacer.TokenReplaceConfig('X', "nothing") {
			public String getReplaceString() {
				return null;
			}
		});
		try {
			replacer.replaceTokens("%X");
			fail("null replacement accepted");
		} catch (AssertionFailedError expected) {
		}
	}
}
