package de.daltalia.ki.util.functions;

/**
 * An action run on each element.
 */
public interface IDoitFunction {
  void doit(Object element) throws Exception;
}
