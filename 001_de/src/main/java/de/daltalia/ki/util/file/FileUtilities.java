/*
 * Static helpers for file names, stream copying and gzip text that share no state. The name
 * helpers pick a target file: a suffix is added when the name has no dot, and a name that already
 * exists gets a numeric prefix. Other helpers split a path into its file system root and the rest,
 * so characters can be replaced only in the rest. The copy helpers move bytes or chars through one
 * fixed-size buffer and close the output only on request. The gzip pair and getContentsAsString
 * are built on those copy helpers.
 */
package de.daltalia.ki.util.file;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import de.daltalia.ki.util.Assert;

public final class FileUtilities
{
    /**
     * Tries "1_name", "2_name" and so on beside the original, recursing until a free name appears.
     * For example, if report.txt and 1_report.txt both exist, it returns 2_report.txt. Once i
     * passes 1000 it falls back to File.createTempFile in the same directory, which creates that
     * file on disk. The only caller passes a file that has a parent directory.
     */
    private static File createNotExistingFile(final File file, final int i, final String tempPreffix, final String tempSuffix) throws IOException
    {
        final File newFile = new File(file.getParent() + File.separatorChar + i + "_" + file.getName());
        if (!newFile.exists())
        {
            return newFile;
        }
        if (i > 1000)
        {
            return File.createTempFile(tempPreffix, tempSuffix, file.getParentFile());
        }
        return createNotExistingFile(file, i + 1, tempPreffix, tempSuffix);
    }

    public static File changeFileStringSuffix(final File file, final String suffix)
    {
        // Cuts at the first dot, so "a.tar.gz" with suffix "zip" becomes "a.zip", and ".cfg"
        // becomes "." plus the suffix.
        final int index = file.getName().indexOf('.');
        if (index == -1)
        {
            return new File(file.getParent(), file.getName() + '.' + suffix);
        }

        return new File(file.getParent(), file.getName().substring(0, index + 1) + suffix);
    }

    public static String getFileStringWithSuffix(final File file, final String suffix)
    {
        return getFileWithSuffix(file, suffix).toString();
    }

    public static String getFileStringWithSuffix(final String fileName, final String suffix)
    {
        return getFileWithSuffix(fileName, suffix).toString();
    }

    public static File getFileWithSuffix(final File file, final String suffix)
    {
        final String fileName = file.getName();
        // Any dot keeps the file unchanged, so "a.txt" asked for suffix "csv" stays "a.txt"; only
        // dot-less names gain "." plus the suffix.
        if (fileName.indexOf('.') != -1)
        {
            return file;
        }
        return new File(file.toString() + "." + suffix);
    }

    public static File getFileWithSuffix(final String fileName, final String suffix)
    {
        return getFileWithSuffix(new File(fileName), suffix);
    }

    /**
     * Creates missing parent directories, then returns the file itself if it is free, or a
     * prefixed sibling from createNotExistingFile. A bare name with no parent is returned as is,
     * whether or not it exists.
     */
    public static File getWriteableNonExistingFile(final File file, final String tempPreffix, final String tempSuffix) throws IOException
    {
        Assert.assertNotNull(file);
        File newFile;
        final File parentFile = file.getParentFile();
        if (parentFile != null)
        {
            file.getParentFile().mkdirs();
            if (file.exists())
            {
                newFile = createNotExistingFile(file, 1, tempPreffix, tempSuffix);
            }
            else
            {
                newFile = file;
            }
        }
        else
        {
            newFile = file;
        }
        return newFile;
    }

    /**
     * The suffix also serves as the temp-file suffix. The collision check runs on the name before
     * a suffix is forced onto a dot-less result.
     */
    public static File getWriteableNonExistingFile(final File file, final String tempPreffix, final String suffix, final boolean forceSuffix) throws IOException
    {
        File newFile;
        if (forceSuffix)
        {
            newFile = getFileWithSuffix(getWriteableNonExistingFile(file, tempPreffix, suffix), suffix);
        }
        else
        {
            newFile = getWriteableNonExistingFile(file, tempPreffix, suffix);
        }
        return newFile;
    }

    public static File getWriteableNonExistingFile(final String fileString, final String tempPreffix, final String tempSuffix) throws IOException
    {
        return getWriteableNonExistingFile(new File(fileString), tempPreffix, tempSuffix);
    }

    public static File getWriteableNonExistingFile(final String fileString, final String tempPreffix, final String tempSuffix, final boolean forceSuffix) throws IOException
    {
        return getWriteableNonExistingFile(new File(fileString), tempPreffix, tempSuffix, forceSuffix);
    }

    /**
     * A relative path, or one no file system root matches, is returned unchanged.
     */
    public static String createFileNameWithoutRoot(final File inputFile) throws IOException
    {
        // The root comes from the canonical or absolute path, but its length is cut from
        // toString(). For example, "/home/x/a.txt" with root "/" gives "home/x/a.txt".
        final String root = getRoot(inputFile);
        if (root == null || !inputFile.isAbsolute())
        {
            return inputFile.toString();
        }
        else
        {
            return inputFile.toString().substring(root.length());
        }
    }

    private static String repairBadFileString(final String badFileString)
    {
        // Only '?' and ':' are replaced; the caller keeps the root apart so a drive colon such as
        // in "C:\" survives.
        return badFileString.replace('?', '_').replace(':', '_');
    }

    /**
     * Relative paths are repaired in full. Absolute paths are split into root and rest, and only
     * the rest is repaired.
     */
    public static File repairBadFile(final File badFile) throws IOException
    {
        if (!badFile.isAbsolute())
        {
            return new File(repairBadFileString(badFile.getPath()));
        }
        return new File(getRoot(badFile) + repairBadFileString(createFileNameWithoutRoot(badFile)));
    }

    /**
     * The canonical path is tried first and the absolute path is used if canonicalization fails.
     * The first root that is a string prefix wins, and null means no root matched.
     */
    public static String getRoot(final File inputFile) throws IOException
    {
        String inputFileName;
        try
        {
            inputFileName = inputFile.getCanonicalPath();
        }
        catch (final IOException e)
        {
            inputFileName = inputFile.getAbsolutePath();
        }
        final File[] roots = File.listRoots();
        for (int i = 0; i < roots.length; i++)
        {
            final String rootFileName = roots[i].getPath();
            if (inputFileName.startsWith(rootFileName))
            {
                return rootFileName;
            }
        }
        return null;
    }

    public static void copyFile(final File inFile, final File outFile) throws FileNotFoundException, IOException
    {
        // Both streams are opened here. The copy closes the output stream; the input stream is closed here.
        final FileInputStream fis = new FileInputStream(inFile);
        try
        {
            copyInputStreamToOutputStream(fis, new FileOutputStream(outFile), true, 1024);
        }
        finally
        {
            fis.close();
        }
    }

    /**
     * The caller's input stream is left open, while the new file stream is always closed.
     */
    public static void copyInputStreamToFile(final InputStream is, final File outFile) throws FileNotFoundException, IOException
    {
        copyInputStreamToOutputStream(is, new FileOutputStream(outFile), true, 1024);
    }

    public static void copyFileToOutputStream(final File inFile, final OutputStream os, final boolean closeOutputStream) throws FileNotFoundException, IOException
    {
        final FileInputStream fis = new FileInputStream(inFile);
        try
        {
            copyInputStreamToOutputStream(fis, os, closeOutputStream, 1024);
        }
        finally
        {
            fis.close();
        }
    }

    public static void copyInputStreamToOutputStream(final InputStream is, final OutputStream os) throws FileNotFoundException, IOException
    {
        copyInputStreamToOutputStream(is, os, true);
    }

    public static void copyInputStreamToOutputStream(final InputStream is, final OutputStream os, final boolean closeOutputStream) throws FileNotFoundException, IOException
    {
        copyInputStreamToOutputStream(is, os, closeOutputStream, 1024);
    }

    /**
     * Reads until read returns -1; a read of zero bytes just loops again. The output is always
     * flushed but closed only when requested, and the input is never closed here. A stream that is
     * already buffered is used directly instead of being wrapped a second time.
     */
    public static void copyInputStreamToOutputStream(final InputStream is, final OutputStream os, final boolean closeOutputStream, final int bufferSize)
            throws FileNotFoundException, IOException
    {
        final BufferedInputStream bis = is instanceof BufferedInputStream ? (BufferedInputStream) is : new BufferedInputStream(is, bufferSize);
        final byte data[] = new byte[bufferSize];
        int byteCount;
        while ((byteCount = bis.read(data, 0, bufferSize)) > -1)
        {
            os.write(data, 0, byteCount);
        }
        os.flush();
        if (closeOutputStream)
        {
            os.close();
        }
    }

    public static void copyReaderToWriter(final Reader reader, final Writer writer) throws FileNotFoundException, IOException
    {
        copyReaderToWriter(reader, writer, true);
    }

    public static void copyReaderToWriter(final Reader reader, final Writer writer, final boolean closeOutputStream) throws FileNotFoundException, IOException
    {
        copyReaderToWriter(reader, writer, closeOutputStream, 1024);
    }

    public static void copyReaderToWriter(final Reader reader, final Writer writer, final boolean closeOutputStream, final int bufferSize)
            throws FileNotFoundException, IOException
    {
        // Works like the stream copy but on chars: the writer is flushed always and closed only
        // when requested, and the reader stays open.
        final BufferedReader bufferedReader = reader instanceof BufferedReader ? (BufferedReader) reader : new BufferedReader(reader, bufferSize);
        final char data[] = new char[bufferSize];
        int charCount;
        while ((charCount = bufferedReader.read(data, 0, bufferSize)) > -1)
        {
            writer.write(data, 0, charCount);
        }
        writer.flush();
        if (closeOutputStream)
        {
            writer.close();
        }
    }

    /**
     * The reader is closed once the copy has finished. Closing the StringWriter has no effect on
     * its contents.
     */
    public static String getContentsAsString(final Reader reader) throws IOException
    {
        final StringWriter writer = new StringWriter();
        copyReaderToWriter(reader, writer);
        reader.close();
        return writer.toString();
    }

    /**
     * The gzip stream must be closed before toByteArray, because close writes the gzip trailer
     * that decoding needs. The text is converted with the platform default charset, as
     * decodeFromGZip does too. IOExceptions are rethrown as RuntimeException.
     */
    public static byte[] encodeAsGZip(final String str)
    {
        try
        {
            final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            final GZIPOutputStream gzipOutputStream = new GZIPOutputStream(byteArrayOutputStream);
            gzipOutputStream.write(str.getBytes());
            gzipOutputStream.close();
            byteArrayOutputStream.close();
            return byteArrayOutputStream.toByteArray();
        }
        catch (final IOException e)
        {
            throw new RuntimeException(e);
        }
    }

    public static String decodeFromGZip(final byte[] data)
    {
        try
        {
            // InputStreamReader uses the default charset, matching the getBytes() call in
            // encodeAsGZip, so a round trip on one platform keeps non-ASCII text.
            return getContentsAsString(new InputStreamReader(new GZIPInputStream(new ByteArrayInputStream(data))));
        }
        catch (final IOException e)
        {
            throw new RuntimeException(e);
        }
    }

    /**
     * Paths are taken relative to the parent directory of rootFile, not to rootFile itself. For
     * example, root /data/proj/cfg.xml and file /data/proj/img/a.png give "img/a.png". A file
     * outside that directory comes back as its absolute path, and either result uses '/' as the
     * separator.
     */
    public static String createRelativeFileStringIfPossible(final File file, final File rootFile)
    {
        if (Assert.ASSERTION_ON)
        {
            Assert.assertNotNull(rootFile);
        }
        final String fileString = file.getAbsoluteFile().getPath();
        final String rootFileParentString = rootFile.getAbsoluteFile().getParent();
        // The trailing separator stops a sibling such as /data/projX from matching /data/proj. The
        // check avoids doubling a separator when the parent is a root that already ends with one.
        final String rootPrefix = rootFileParentString.endsWith(File.separator) ? rootFileParentString : rootFileParentString + File.separator;
        if (fileString.startsWith(rootPrefix))
        {
            // The prefix includes the separator after the parent path.
            final String relativeFileString = fileString.substring(rootPrefix.length());
            Assert.assertTrue(fileString.equals(rootPrefix + relativeFileString));
            return relativeFileString.replace(File.separatorChar, '/');
        }
        Assert.assertTrue(new File(fileString).isAbsolute());
        return fileString.replace(File.separatorChar, '/');

    }

}
