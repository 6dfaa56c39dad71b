/*
 * Keeps facet texts in a LinkedHashMap, so getFacets and toString list facets in the order they
 * were first set. clone gives the copy a map of its own, while equals and hashCode depend only on
 * the map's entries.
 */
package eu.tallatix.base.text;

import java.io.Serializable;
import java.util.LinkedHashMap;

/**
 * Text facets kept in the order they were first set. A null text removes the facet.
 */
public class DefaultMultiLanguageTextFacets implements IMultiLanguageTextFacets, Cloneable, Serializable
{
   private static final long serialVersionUID = 1L;

   private LinkedHashMap facets = new LinkedHashMap();

   public Object clone()
   {
      try
      {
         DefaultMultiLanguageTextFacets copy = (DefaultMultiLanguageTextFacets)super.clone();
         // super.clone would share the map, so the copy gets a new one; the text values themselves
         // are still shared.
         copy.facets = new LinkedHashMap(facets);
         return copy;
      }
      catch (CloneNotSupportedException e)
      {
         // Cannot happen, because the class implements Cloneable.
         throw new InternalError(e.toString());
      }
   }

   public boolean equals(Object obj)
   {
      // Map equality ignores order, so the same pairs set in a different order still compare
      // equal.
      return obj instanceof DefaultMultiLanguageTextFacets && facets.equals(((DefaultMultiLanguageTextFacets)obj).facets);
   }

   public String[] getFacets()
   {
      return (String[])facets.keySet().toArray(new String[facets.size()]);
   }

   public Object getTextFacet(String facet)
   {
      return facets.get(facet);
   }

   public int hashCode()
   {
      return facets.hashCode();
   }

   public void setTextFacet(String facet, String text)
   {
      if (text == null)
      {
         facets.remove(facet);
      }
      else
      {
         // Putting a facet that already exists keeps its first position in the order.
         facets.put(facet, text);
      }
   }

   /**
    * facet=text pairs separated by "; ", e.g. "label=Edit; tooltip=Edit commands".
    */
   public String toString()
   {
      StringBuffer buffer = new StringBuffer();
      String[] names = getFacets();

      for (int i = 0; i < names.length; i++)
      {
         if (i > 0)
         {
            buffer.append("; ");
         }
         buffer.append(names[i]).append('=').append(facets.get(names[i]));
      }

      return buffer.toString();
   }
}
