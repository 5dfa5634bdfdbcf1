// Stands in for the outside chart library lt.monarch.chart.chart2D; JFreeChart does the drawing.
package lt.monarch.chart.chart2D;

import lt.monarch.chart.ChartObject;

/**
 * A line through the points of its provider.
 */
public class ConnectedSeries implements ChartObject {
	public final AbstractChartPointProvider provider;

	public ConnectedSeries(AbstractChartPointProvider provider, Axis2DX xAxis, Axis2DY yAxis) {
		this.provider = provider;
	}
}
