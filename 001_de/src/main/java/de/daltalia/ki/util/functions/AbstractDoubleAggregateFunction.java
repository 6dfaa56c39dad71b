/*
 * Keeps a running double that subclasses update in add through getValue and setValue; getResult
 * returns it boxed, and a null Double start value throws when unboxed.
 */
package de.daltalia.ki.util.functions;

public abstract class AbstractDoubleAggregateFunction implements IAggregateFunction {

	private double helper = 0.0;
	public AbstractDoubleAggregateFunction() {}
	public AbstractDoubleAggregateFunction(double startValue) { this.helper = startValue; }
	public AbstractDoubleAggregateFunction(Double startValue) { this(startValue.doubleValue()); }

	public abstract void add(Object object) throws Exception;
	public Object getResult() { return new Double(this.helper); }
	public double getValue() { return this.helper; }
	public void setValue(double newValue) { this.helper = newValue; }

}
