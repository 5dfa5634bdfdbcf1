// Stands in for the outside chart library lt.monarch.chart.chart2D; JFreeChart does the drawing.
package lt.monarch.chart.chart2D;

import lt.monarch.chart.MathAxisMapper;

/**
 * The chart's vertical axis.
 */
public class Axis2DY extends Axis2D {
	public Axis2DY(MathAxisMapper mapper) {
		super(mapper);
	}
}
