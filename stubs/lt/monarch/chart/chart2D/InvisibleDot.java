// Stands in for the outside chart library lt.monarch.chart.chart2D; JFreeChart does the drawing.
package lt.monarch.chart.chart2D;

/**
 * A point drawn with no mark of its own.
 */
public class InvisibleDot extends ChartPoint {
	public InvisibleDot(Double x, Double y) {
		super(x, y);
	}
}
