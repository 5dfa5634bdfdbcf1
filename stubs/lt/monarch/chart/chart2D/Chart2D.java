// Stands in for the outside chart library lt.monarch.chart.chart2D; JFreeChart does the drawing.
package lt.monarch.chart.chart2D;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import lt.monarch.chart.ChartObject;

/**
 * A 2D chart: an x axis, a left axis and the objects shown.
 */
public class Chart2D {
	public Axis2DX xAxis;
	public Axis2DY lAxis;
	public ChartObject[] objects = new ChartObject[0];
	private List listeners = new ArrayList();

	public void addChangeListener(ChangeListener l) {
		listeners.add(l);
	}

	public void reset() {
		xAxis = null;
		lAxis = null;
		objects = new ChartObject[0];
	}

	public void setXAxis(Axis2DX axis) {
		xAxis = axis;
	}

	public void setLAxis(Axis2DY axis) {
		lAxis = axis;
	}

	public void setObjects(ChartObject[] objects) {
		this.objects = objects;
	}

	/**
	 * Tells the panels showing the chart to draw it anew.
	 */
	public void invalidate() {
		for (int i=0; i<listeners.size(); i++) {
			((ChangeListener)listeners.get(i)).stateChanged(new ChangeEvent(this));
		}
	}
}
