/*
 * Writes SimpleXmlElement trees with toString and parses the text back with fromString. The tests
 * assert that names, attribute values, child order and the escaped characters survive. The last
 * test feeds hand-written text to check how entities and integer attributes are decoded.
 */
package eu.tallatix.base.xml;

import junit.framework.TestCase;

/**
 * SimpleXmlElement written with toString and read back with fromString.
 */
public class SimpleXmlElementTest extends TestCase
{
   public void testRoundTripKeepsTreeAndEscapedEntities() throws Exception
   {
      SimpleXmlElement root = new SimpleXmlElement("layout");
      root.setAttributeValue("title", "a<b> & \"c\"");
      SimpleXmlElement child = new SimpleXmlElement("panel");
      child.setAttributeIntValue("row", 3);
      root.addChild(child);
      root.addChild(new SimpleXmlElement("bar"));

      String text = root.toString();
      // Checks the escaped form: <, >, & and " become &lt;, &gt;, &amp; and &quot;. The index test
      // requires the text to appear after the first character.
      assertTrue(text, text.indexOf("a&lt;b&gt; &amp; &quot;c&quot;") > 0);

      SimpleXmlElement read = SimpleXmlElement.fromString(text, true);

      assertEquals("layout", read.getName());
      assertEquals("a<b> & \"c\"", read.getAttributeValue("title"));
      assertEquals(2, read.getChildCount());
      assertEquals("panel", read.getChildAt(0).getName());
      assertEquals(3, read.getChildAt(0).getAttributeIntValue("row", -1));
      assertEquals("bar", read.getChildAt(1).getName());
      // Writing the parsed tree again gives exactly the first text, so a round trip adds or loses
      // nothing.
      assertEquals(text, read.toString());
   }

   /**
    * A value that ends in a backslash must neither hide the closing quote nor swallow the child
    * that follows.
    */
   public void testValueEndingInBackslashRoundTrips() throws Exception
   {
      SimpleXmlElement root = new SimpleXmlElement("dir");
      root.setAttributeValue("path", "C:\\temp\\");
      root.addChild(new SimpleXmlElement("file"));

      SimpleXmlElement read = SimpleXmlElement.fromString(root.toString(), true);

      assertEquals("C:\\temp\\", read.getAttributeValue("path"));
      assertEquals(1, read.getChildCount());
   }

   public void testUnknownEntityStaysAndMissingIntGivesDefault() throws Exception
   {
      SimpleXmlElement read = SimpleXmlElement.fromString("<e v=\"x&AMP;y&z;\" n=\"12a\"/>", true);

      // "&AMP;" decodes to "&" even in upper case, while the unknown "&z;" is kept as it stands.
      assertEquals("x&y&z;", read.getAttributeValue("v"));
      // "12a" is not a whole number, so the default comes back, just as it does for the missing
      // attribute "none".
      assertEquals(7, read.getAttributeIntValue("n", 7));
      assertEquals(7, read.getAttributeIntValue("none", 7));
   }
}
