// Stands in for the outside chart library lt.monarch.chart; JFreeChart does the drawing.
package lt.monarch.chart;

/**
 * Places values along an axis.
 */
public abstract class AxisMapper {
	/**
	 * The value's place in the axis range, 0 at its start and 1 at its end.
	 */
	public abstract double map(Object value);
}
