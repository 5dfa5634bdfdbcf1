// Stands in for the outside chart library lt.monarch.chart.chart2D; JFreeChart does the drawing.
package lt.monarch.chart.chart2D;

/**
 * A point (x, y) of a series.
 */
public abstract class ChartPoint {
	public final Number x;
	public final Number y;
	protected ConnectedSeries series;

	public ChartPoint(Number x, Number y) {
		this.x = x;
		this.y = y;
	}

	/**
	 * Makes the point one of the series'; true when it was not on that series before.
	 */
	public boolean registerOn(ConnectedSeries series) {
		boolean changed = this.series != series;
		this.series = series;
		return changed;
	}
}
