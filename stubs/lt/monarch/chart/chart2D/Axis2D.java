// Stands in for the outside chart library lt.monarch.chart.chart2D; JFreeChart does the drawing.
package lt.monarch.chart.chart2D;

import lt.monarch.chart.ChartObject;
import lt.monarch.chart.MathAxisMapper;

/**
 * Labelled axis whose range is its mapper's.
 */
public abstract class Axis2D implements ChartObject {
	public final MathAxisMapper mapper;
	public String label;

	public Axis2D(MathAxisMapper mapper) {
		this.mapper = mapper;
	}

	public void setLabel(String label) {
		this.label = label;
	}
}
