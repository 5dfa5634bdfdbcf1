// Stands in for the outside chart library lt.monarch.chart; JFreeChart does the drawing.
package lt.monarch.chart;

/**
 * Axis mapper over a numeric range.
 */
public class MathAxisMapper extends AxisMapper {
	public final Range range = new Range();

	public static class Range {
		public double min = 0;
		public double max = 1;

		public void setRange(double min, double max) {
			this.min = min;
			this.max = max;
		}
	}

	public double map(Object value) {
		return (((Number)value).doubleValue() - range.min) / (range.max - range.min);
	}
}
