/*
 * Keeps named values in one Hashtable used by both methods, so a null key makes either call throw.
 */
package eu.tallatix.base.context.simple;

import java.io.Serializable;
import java.util.Hashtable;

/**
 * Map backed simple context. A null value removes the key.
 */
public class SimpleContext implements ISimpleContext, Serializable
{
   private Hashtable values = new Hashtable();

   public Object getValue(String key)
   {
      return values.get(key);
   }

   public void setValue(String key, Object value)
   {
      // Hashtable accepts no null values, so null is turned into a removal instead.
      if (value == null)
      {
         values.remove(key);
      }
      else
      {
         values.put(key, value);
      }
   }
}
