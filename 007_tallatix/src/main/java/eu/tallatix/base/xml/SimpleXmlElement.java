/*
 * Holds a tree of named elements with string attributes, and reads or writes it as a small subset
 * of XML text. Parsing runs through a PushbackReader with a one-character buffer. readUntil skips
 * or collects characters and pushes back the character it stops at, readChar reads or peeks one
 * character, readAttributes consumes name="value" pairs, and readElement recurses once per tag,
 * linking each nested element to the element that encloses it. The recursive calls share the
 * fClosed flag: a start tag clears it and the matching end tag sets it again. Text between tags is
 * not read, and toStringBuffer writes the tree back with tab indentation.
 */
package eu.tallatix.base.xml;

import java.io.PushbackReader;
import java.io.StringReader;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class SimpleXmlElement
{
   /**
    * True unless the element is a parsed start tag whose end tag has not been read yet. isValid
    * needs it, and readElement rejects an end tag whose parent is already closed. Elements built
    * with the constructor start out closed.
    */
   protected boolean fClosed = true;
   protected String name;
   /**
    * Set by addChild to the element whose child list holds this one.
    */
   protected SimpleXmlElement parent;
   /**
    * Null until getChildren creates it; getChildCount and getChildAt treat null as having no
    * children.
    */
   protected Vector children;
   /**
    * Created on the first set. The order Hashtable chooses for its entries is also the order
    * toStringBuffer writes them in.
    */
   protected Hashtable attributes;

   public SimpleXmlElement(String name)
   {
      this.name = name;
   };

   public void addChild(SimpleXmlElement element)
   {
      // The element is not removed from any list it was in before, so adding it to a second parent
      // leaves it in both lists, with parent pointing at the last one.
      getChildren().add(element);
      element.parent = this;
   }

   /**
    * Replaces only the four entities quot, amp, lt and gt, in any letter case, and the backslash
    * reference &#92;. Any other "&...;" sequence is copied through unchanged. For example
    * "a&lt;b&x;" becomes "a<b&x;".
    */
   private static String unescape(String value)
   {
      StringBuffer result = new StringBuffer();
      int i = 0;
      int n = value.length();
      while (i < n)
      {
         char c = value.charAt(i);

         if (c == '&')
         {
            // Looks for the nearest ';' after the '&'. If there is none, the '&' is copied
            // unchanged.
            int j = value.indexOf(';', i + 1);

            if (j != -1)
            {
               // On a match, i jumps to the ';' and the i++ below steps past it, so one
               // replacement char stands for the whole reference. Example: in "x&amp;y", i goes
               // from 1 to 5 and then to 6.
               String attribute = value.substring(i + 1, j);

               if (attribute.equalsIgnoreCase("quot"))
               {
                  c = '"';
                  i = j;
               }
               else if (attribute.equalsIgnoreCase("amp"))
               {
                  c = '&';
                  i = j;
               }
               else if (attribute.equalsIgnoreCase("lt"))
               {
                  c = '<';
                  i = j;
               }
               else if (attribute.equalsIgnoreCase("gt"))
               {
                  c = '>';
                  i = j;
               }
               else if (attribute.equals("#92"))
               {
                  c = '\\';
                  i = j;
               }
            }
         }

         result.append(c);
         i++;
      }

      return result.toString();
   }

   /**
    * Inverse of unescape for the same five characters. The backslash is written as a reference, so
    * a value ending in one cannot hide the closing quote from readAttributes. A null value is
    * written as an empty string, so the attribute is kept but its value is lost.
    */
   private static String escape(String value)
   {
      StringBuffer result = new StringBuffer();
      value = (value == null) ? "" : value;

      int i = 0;
      int n = value.length();
      while (i < n)
      {
         char c = value.charAt(i);

         if (c == '"')
         {
            result.append("&quot;");
         }
         else if (c == '&')
         {
            result.append("&amp;");
         }
         else if (c == '<')
         {
            result.append("&lt;");
         }
         else if (c == '>')
         {
            result.append("&gt;");
         }
         else if (c == '\\')
         {
            result.append("&#92;");
         }
         else
         {
            result.append(c);
         }

         i++;
      }

      return result.toString();
   }

   /**
    * Parses the first element in value, with its nested elements, and returns it. Anything after
    * that element's end is left unread. The result is null when the text ends early or when a
    * non-'<' character appears where a tag is expected. An Exception is thrown for a mismatched or
    * top-level end tag, or for a self-closing tag without '>'.
    */
   public static SimpleXmlElement fromString(String value, boolean connectToParent) throws Exception    // todo: exception
   {
      PushbackReader reader = new PushbackReader(new StringReader(value));
      return readElement(reader, null, connectToParent);
   }

   /**
    * Returns defaultValue when there are no attributes, the name is absent, or the text is not a
    * decimal int. "42" gives 42, while "4.2" or "" keeps defaultValue.
    */
   public int getAttributeIntValue(String name, int defaultValue)
   {
      if (attributes != null)
      {
         String value = (String)attributes.get(name);

         if (value != null)
         {
            try
            {
               defaultValue = Integer.parseInt(value);
            }
            catch (Exception ignore)
            {
            }
         }
      }

      return defaultValue;
   }

   public String getAttributeValue(String name)
   {
      String result = null;

      if (attributes != null)
      {
         result = (String)attributes.get(name);
      }

      return result;
   }

   /**
    * An index at or above the size gives null; a negative index reaches Vector.get, which throws.
    */
   public SimpleXmlElement getChildAt(int index)
   {
      SimpleXmlElement element = null;
      if ((children != null) && (index < children.size()))
      {
         element = (SimpleXmlElement)children.get(index);
      }
      return element;
   }

   public int getChildCount()
   {
      return (children == null) ? 0 : children.size();
   }

   /**
    * Returns the live Vector, creating it first if needed. Elements added straight to it do not
    * get their parent set, unlike with addChild.
    */
   public List getChildren()
   {
      if (children == null)
      {
         children = new Vector();
      }

      return children;
   }

   public String getName()
   {
      return name;
   }

   public boolean hasAttributeValue(String name)
   {
      boolean result = false;

      if (attributes != null)
      {
         result = (attributes.get(name) != null);
      }

      return result;
   }

   /**
    * True only for a non-empty name and a closed element, so a parsed element whose end tag was
    * never reached is not valid.
    */
   public boolean isValid()
   {
      boolean result = false;
      if ((name != null) && (name.length() > 0))
      {
         if (fClosed)
         {
            result = true;
         }
      }
      return result;
   }

   /**
    * Reads one char and, when remove is false, pushes it back so the next read sees it again,
    * which makes this a peek. The pushback buffer holds one char, and here and in readUntil an
    * unread only ever returns the char just read. At end of input it returns 0, which matches none
    * of the characters that callers check for.
    */
   private static char readChar(PushbackReader reader, boolean remove) throws Exception    // todo: exception
   {
      char[] result = new char[1];
      if (reader.read(result) == 1)
      {
         if (!remove)
         {
            reader.unread(result);
         }
         return result[0];
      }
      return 0;
   }

   /**
    * Reads name="value" pairs after a tag name, stores each unescaped value on element, and
    * recurses once per pair. It returns true and leaves the char unread when the next non-space
    * char is '/' or '>'. It also returns true when input ends before or inside a name. It returns
    * false when a name is empty or is not followed by '=' and an opening quote.
    */
   private static boolean readAttributes(PushbackReader reader, SimpleXmlElement element) throws Exception    // todo: exception
   {
      StringBuffer name = new StringBuffer();
      StringBuffer value = new StringBuffer();

      if (readUntil(reader, null, " \n\r\t", true))
      {
         char result = readChar(reader, false);

         if ((result != '/') && (result != '>'))
         {
            if (readUntil(reader, name, " =\n\r\t", false))
            {
               if (name.length() > 0)
               {
                  if (readUntil(reader, null, " \n\r\t", true))
                  {
                     result = readChar(reader, true);

                     if (result == '=')
                     {
                        if (readUntil(reader, null, " \n\r\t", true))
                        {
                           result = readChar(reader, true);     // opening '"'

                           if (result == '"')
                           {
                              // A '"' preceded by a backslash does not end the value: the quote is
                              // consumed and appended, the backslash stays in front of it, and
                              // reading continues to the next quote. For example, the text
                              // a="p\"q" stores p\"q. If the input ends before a closing quote,
                              // the text collected so far is still stored.
                              while (readUntil(reader, value, "\"", false))
                              {
                                 if ((value.length() > 0) && (value.charAt(value.length() - 1) == '\\'))
                                 {
                                    readChar(reader, true);
                                    value.append('"');
                                 }
                                 else
                                 {
                                    break;
                                 }
                              }

                              readChar(reader, true);     // closing '"'
                              element.setAttributeValue(name.toString(), unescape(value.toString()));
                           }
                           else
                           {
                              return false;
                           }
                        }
                        else
                        {
                           return false;
                        }
                     }
                     else
                     {
                        return false;
                     }
                  }
                  else
                  {
                     return false;
                  }
               }
               else
               {
                  return false;
               }
            }
            else
            {
               return true;
            }

            return readAttributes(reader, element);
         }
      }
      else
      {
         return true;
      }

      return true;
   }

   /**
    * Reads the next tag after optional whitespace. For a start tag it returns the new element once
    * that element is complete; for an end tag it returns the parent that the tag closes. A start
    * tag ending in '>' loops on recursive calls with itself as parent. Each nested element those
    * calls return is already linked to it. The loop ends when a call returns this element, meaning
    * its end tag was read, and a null from any depth ends every enclosing loop and the whole
    * parse.
    */
   private static SimpleXmlElement readElement(PushbackReader reader, SimpleXmlElement parent, boolean connectToParent) throws Exception    // todo: exception
   {
      SimpleXmlElement result = null;
      char[] value = new char[1];
      SimpleXmlElement child;
      StringBuffer name = new StringBuffer();
      String tag;
      char c;

      if (readUntil(reader, null, " \n\r\t", true))
      {
         c = readChar(reader, true);

         if (c == '<')
         {
            if (readUntil(reader, null, " \n\r\t", true))
            {
               c = readChar(reader, false);
               // A '/' after the '<', even with whitespace between them, marks an end tag. c keeps
               // the '/' so the later branch can tell end tags from start tags.
               if (c == '/')
               {
                  readChar(reader, true);
               }

               if (readUntil(reader, null, " \n\r\t", true))
               {
                  // The name ends at whitespace, '/' or '>', and that char stays unread. If input
                  // ends first, readUntil returns false and the call returns null.
                  if (readUntil(reader, name, " />\n\r\t", false))
                  {
                     if (name.length() > 0)
                     {
                        tag = name.toString();

                        if (c == '/')
                        {
                           // An end tag can only close the innermost open element, compared
                           // ignoring case, so "</A>" closes an element read as "a".
                           if ((parent == null) || (parent.fClosed) || (!parent.getName().equalsIgnoreCase(tag)))
                           {
                              throw new Exception("invalid end tag " + tag);
                           }

                           if (readUntil(reader, null, " \n\r\t", true))
                           {
                              c = readChar(reader, true);
                           }

                           // When input ends before the '>', c still holds '/', so a truncated end
                           // tag also throws.
                           if (c != '>')
                           {
                              throw new Exception("invalid end tag " + tag);
                           }

                           // Returning the parent itself is the signal that the parent's loop
                           // waits for.
                           parent.fClosed = true;
                           result = parent;
                        }
                        else
                        {
                           child = new SimpleXmlElement(tag);
                           // Stays cleared until the end tag is read, so an end tag naming this
                           // element is accepted only while it is still open.
                           child.fClosed = false;
                           if (readAttributes(reader, child))
                           {
                              c = readChar(reader, true);
                              // A '/' marks a self-closing element. It needs a '>' after optional
                              // whitespace, so "<b/ x" throws, and it has no nested elements.
                              if (c == '/')
                              {
                                 child.fClosed = true;
                                 if (readUntil(reader, null, " \n\r\t", true))
                                 {
                                    c = readChar(reader, true);
                                 }

                                 if (c != '>')
                                 {
                                    throw new Exception("element " + child.getName() + " not closed");
                                 }
                                 else
                                 {
                                    if ((parent != null) && connectToParent)
                                    {
                                       parent.addChild(child);
                                    }

                                    result = child;
                                 }
                              }
                              else if (c == '>')
                              {
                                 // Example: for <a x="1"><b/></a>, the call for a reads x and sees
                                 // '>'. The first recursion returns b, already linked to a. The
                                 // next recursion reads </a>, closes a and returns it, which ends
                                 // the loop.
                                 do
                                 {
                                    result = readElement(reader, child, true);

                                    if (result == null)
                                    {
                                       break;
                                    }
                                    else if (result == child)
                                    {
                                       // The element is linked only after its end tag is read, so
                                       // an element whose parse fails partway is never attached.
                                       if ((parent != null) && connectToParent)
                                       {
                                          parent.addChild(child);
                                       }

                                       result = (child.fClosed ? child : null);
                                       break;
                                    }
                                 }
                                 while (true);
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      return result;
   }

   /**
    * With equals true it skips chars that are in what; with equals false it collects chars into
    * result, when result is given, until it reaches one that is in what. The char it stops at is
    * pushed back and true is returned. False means the input ended first or reading failed, and a
    * failure's stack trace is printed. Example: on "  ab>", skipping " " stops before 'a', and
    * then collecting until ">" yields "ab".
    */
   private static boolean readUntil(PushbackReader reader, StringBuffer result, String what, boolean equals)
   {
      char[] value;
      char content;
      int pos;

      value = new char[1];

      try
      {
         while (reader.read(value) == 1)
         {
            content = value[0];

            pos = what.indexOf(content);

            if ((equals && (pos < 0)) || (!equals && (pos >= 0)))
            {
               reader.unread(value);
               return true;
            }

            if (result != null)
            {
               result.append(content);
            }
         }
      }
      catch (Exception ex)
      {
         ex.printStackTrace();
      }
      return false;
   }

   /**
    * Stores the decimal text, so 42 becomes "42" and getAttributeIntValue returns the same int.
    */
   public void setAttributeIntValue(String name, int value)
   {
      if (attributes == null)
      {
         attributes = new Hashtable();
      }

      attributes.put(name, Integer.toString(value));
   }

   /**
    * Replaces any earlier value stored under the same name, compared by exact case. A null name or
    * value makes Hashtable.put throw NullPointerException.
    */
   public void setAttributeValue(String name, String value)
   {
      if (attributes == null)
      {
         attributes = new Hashtable();
      }

      attributes.put(name, value);
   }

   /**
    * Writes the whole subtree starting at level 0, so the result has no trailing newline.
    */
   public String toString()
   {
      StringBuffer output = new StringBuffer();
      output = toStringBuffer(output, true);
      return output.toString();
   }

   public StringBuffer toStringBuffer(StringBuffer output, boolean withChildren)
   {
      return toStringBuffer(output, withChildren, 0);
   }

   /**
    * Appends this element indented by level tabs. It then writes either its nested elements, each
    * one level deeper and ending in a newline, followed by the end tag, or "/>" when there are no
    * nested elements or withChildren is false. Nothing is written between "<a>" and the first
    * nested element, so a with nested b gives "<a>\t<b/>\n</a>". Names and attribute keys are
    * written as they are; only values go through escape.
    */
   public StringBuffer toStringBuffer(StringBuffer output, boolean withChildren, int level)
   {
      int i;

      for (i = 0; i < level; i++)
      {
         output.append('\t');
      }

      output.append('<').append(name);

      if ((attributes != null) && (attributes.size() > 0))
      {
         for (Iterator n = attributes.entrySet().iterator(); n.hasNext();)
         {
            Map.Entry entry = (Map.Entry)n.next();

            output.append(' ').append(entry.getKey()).append("=\"").append(escape((String)entry.getValue())).append('"');
         }
      }

      if ((getChildCount() > 0) && (withChildren))
      {
         output.append('>');

         for (i = 0; i < getChildCount(); i++)
         {
            getChildAt(i).toStringBuffer(output, true, level + 1);
         }

         output.append("</").append(name).append('>');
      }
      else
      {
         output.append("/>");    // only produce <{tag} ... /> and not <{tag} ...></{tag}> if no children exists
      }

      if (level != 0)
      {
         output.append("\n");
      }

      return output;
   }
}
