package eu.tallatix.base.text;

/**
 * Named texts of one object, e.g. "label", "tooltip" and "title".
 */
public interface ITextFacets
{
   String[] getFacets();

   Object getTextFacet(String facet);

   void setTextFacet(String facet, String text);
}
