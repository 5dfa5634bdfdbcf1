// Stands in for the outside chart library lt.monarch.chart.chart2D; JFreeChart does the drawing.
package lt.monarch.chart.chart2D;

import lt.monarch.chart.MathAxisMapper;

/**
 * The chart's horizontal axis.
 */
public class Axis2DX extends Axis2D {
	public Axis2DX(MathAxisMapper mapper) {
		super(mapper);
	}
}
