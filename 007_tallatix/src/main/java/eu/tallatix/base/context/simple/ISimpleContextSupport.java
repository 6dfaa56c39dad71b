package eu.tallatix.base.context.simple;

/**
 * Holder of a simple context.
 */
public interface ISimpleContextSupport
{
   ISimpleContext getContext();

   void setContext(ISimpleContext context);
}
