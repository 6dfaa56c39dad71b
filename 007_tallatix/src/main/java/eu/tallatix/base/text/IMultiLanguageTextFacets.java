package eu.tallatix.base.text;

/**
 * Text facets that may be given in more than one language.
 */
public interface IMultiLanguageTextFacets extends ITextFacets
{
}
