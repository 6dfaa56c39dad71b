package eu.tallatix.base.context.simple;

/**
 * A simple store of named values, e.g. for the docking layout of a window.
 */
public interface ISimpleContext
{
   Object getValue(String key);

   void setValue(String key, Object value);
}
