package de.daltalia.ki.util.functions;

/**
 * Maps an element to another object.
 */
public interface IMapFunction {
  Object map(Object element) throws Exception;
}
