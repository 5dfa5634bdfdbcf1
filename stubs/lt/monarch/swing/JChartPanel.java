// Stands in for the outside chart library lt.monarch.swing; JFreeChart does the drawing.
package lt.monarch.swing;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import lt.monarch.chart.ChartObject;
import lt.monarch.chart.Grid;
import lt.monarch.chart.chart2D.AbstractChartPointProvider;
import lt.monarch.chart.chart2D.Axis2D;
import lt.monarch.chart.chart2D.Chart2D;
import lt.monarch.chart.chart2D.ChartPoint;
import lt.monarch.chart.chart2D.ConnectedSeries;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

/**
 * Swing component that shows a Chart2D, drawn anew when the chart or a series' points change.
 */
public class JChartPanel extends JPanel implements ChangeListener {
	protected Chart2D chart;
	protected ChartPanel panel = new ChartPanel(null);

	public JChartPanel(Chart2D chart) {
		super(new BorderLayout());
		this.chart = chart;
		add(panel, BorderLayout.CENTER);
		chart.addChangeListener(this);
		stateChanged(null);
	}

	public void stateChanged(ChangeEvent e) {
		final JFreeChart c = build();
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				panel.setChart(c);
			}
		});
	}

	protected JFreeChart build() {
		if (chart.xAxis == null || chart.lAxis == null) {
			return null;
		}
		XYSeriesCollection data = new XYSeriesCollection();
		boolean grid = false;
		for (int i=0; i<chart.objects.length; i++) {
			ChartObject o = chart.objects[i];
			grid |= o instanceof Grid;
			if (o instanceof ConnectedSeries) {
				AbstractChartPointProvider provider = ((ConnectedSeries)o).provider;
				provider.addChangeListener(this);
				XYSeries s = new XYSeries(Integer.valueOf(i), false);
				for (int k=0; k<provider.pointCount(); k++) {
					ChartPoint p = provider.point(k);
					s.add(p.x, p.y);
				}
				data.addSeries(s);
			}
		}
		XYPlot plot = new XYPlot(data, axis(chart.xAxis), axis(chart.lAxis), new XYLineAndShapeRenderer(true, false));
		plot.setDomainGridlinesVisible(grid);
		plot.setRangeGridlinesVisible(grid);
		JFreeChart c = new JFreeChart(null, JFreeChart.DEFAULT_TITLE_FONT, plot, false);
		ChartFactory.getChartTheme().apply(c);
		return c;
	}

	protected NumberAxis axis(Axis2D a) {
		NumberAxis axis = new NumberAxis(a.label);
		// An empty or inverted range (no values yet) is left to JFreeChart's automatic range.
		if (a.mapper.range.min < a.mapper.range.max) {
			axis.setRange(a.mapper.range.min, a.mapper.range.max);
		}
		return axis;
	}
}
