/*
 * Checks that encodeAsGZip followed by decodeFromGZip returns each input string unchanged.
 */
package de.daltalia.ki.util.file;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.swingui.TestRunner;

public class TestFileUtilities extends TestCase
{
    public TestFileUtilities(final String name)
    {
        super(name);
    }
    
    public static void main(String[] args) {
        TestRunner.run(TestFileUtilities.class);
      }

    
    private void testEnDeCode(final String str)
    {
        Assert.assertEquals(str, FileUtilities.decodeFromGZip(FileUtilities.encodeAsGZip(str)));
    }

    public void testEnDeCode() throws Exception
    {
        // Covers an empty input, plain text, non-ASCII letters with control characters, and a
        // longer input.
        testEnDeCode("");
        testEnDeCode("aaa");
        testEnDeCode("Dies ist ein Teststring");
        testEnDeCode("Dies ist ein Teststring mit äöüß und newline\n\t");
        {
            final String baseString = "Dies ist ein langer Teststring mit äöüß und newline\n\t";
            String testString = "";
            // Fourteen copies of the base text give an input much longer than the others.
            for (int i = 0; i < 14; i++)
            {
                testString += baseString;
            }
            testEnDeCode(testString);
        }

    }
}
