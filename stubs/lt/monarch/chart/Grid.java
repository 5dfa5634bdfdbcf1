// Stands in for the outside chart library lt.monarch.chart; JFreeChart does the drawing.
package lt.monarch.chart;

import lt.monarch.chart.chart2D.Axis2DX;
import lt.monarch.chart.chart2D.Axis2DY;

/**
 * Gridlines along the chart's axes.
 */
public class Grid implements ChartObject {
	public Grid(Axis2DX xAxis, Axis2DY yAxis) {
	}
}
