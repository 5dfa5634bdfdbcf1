// Stands in for the outside chart library lt.monarch.chart.chart2D; JFreeChart does the drawing.
package lt.monarch.chart.chart2D;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The points of a series; its listeners hear when they change.
 */
public abstract class AbstractChartPointProvider {
	private List listeners = new ArrayList();

	public abstract int pointCount();

	public abstract ChartPoint point(int idx);

	public void addChangeListener(ChangeListener l) {
		if (!listeners.contains(l)) {
			listeners.add(l);
		}
	}

	protected void firePointAdded(ChartPoint p) {
		firePointsChanged();
	}

	protected void firePointsChanged() {
		for (int i=0; i<listeners.size(); i++) {
			((ChangeListener)listeners.get(i)).stateChanged(new ChangeEvent(this));
		}
	}
}
