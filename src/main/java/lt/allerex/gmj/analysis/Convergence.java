/*
 * Plots the objective value against the iteration as a connected line that grows as progress
 * results arrive. prepare builds the chart through setupChart, which creates provider and series,
 * and only then registers this frame as an observer, so the callbacks find provider set. The axis
 * ranges come from the repository's minimum and maximum values and the method's iteration count at
 * setup.
 */
package lt.allerex.gmj.analysis;

import lt.allerex.gmj.Result;
import lt.allerex.gmj.ResultRepository;
import lt.monarch.chart.ChartObject;
import lt.monarch.chart.Grid;
import lt.monarch.chart.MathAxisMapper;
import lt.monarch.chart.chart2D.AbstractChartPointProvider;
import lt.monarch.chart.chart2D.Axis2DX;
import lt.monarch.chart.chart2D.Axis2DY;
import lt.monarch.chart.chart2D.Chart2D;
import lt.monarch.chart.chart2D.ChartPoint;
import lt.monarch.chart.chart2D.ConnectedSeries;
import lt.monarch.chart.chart2D.InvisibleDot;
import lt.monarch.swing.JChartPanel;

/**
 * Widget, that shows current progress of GMJ (convergence graph).
 */
public class Convergence extends ResultFrame {
	protected Chart2D chart = new Chart2D();
	protected ConnectedSeries series;
	protected Provider provider;

	/**
	 * Serves points straight from results. Index 0 is an extra point at iteration 0 with the
	 * maximum value, so the line starts at the top left. Index k is progress result k-1, so 3
	 * progress results give 4 points.
	 */
	class Provider extends AbstractChartPointProvider {
		public void newResult(Result res) {
			ChartPoint p = pointFromResult(res);
			if (p.registerOn(series)) {
				firePointsChanged();
			}
			firePointAdded(p);
		}

		@Override
		public ChartPoint point(int idx) {
			return idx==0 ? new InvisibleDot(new Double(0), new Double(results.maxValue())) : pointFromResult(results.progressResultAt(idx-1));
		}

		@Override
		public int pointCount() {
			return results.progressResultCount()+1;
		}

		protected ChartPoint pointFromResult(Result res) {
			return new InvisibleDot(new Double(res.iteration), new Double(res.value));
		}
	}

	public Convergence() {
		super("Convergence");

		getContentPane().add("Center", new JChartPanel(chart));
	}

	// ChartFrame/ResultObserver implementation
	public void finalResult(ResultRepository repository) {
		// The final result is plotted the same way as a progress result.
		newProgressResult(repository);
	}
	public void newProgressResult(ResultRepository repository) {
		provider.newResult(repository.lastResult());
	}
	public void newResult(ResultRepository repository) {
	}

	public void prepare(ResultRepository repository) {
		super.prepare(repository);
		setupChart();
		show();

		repository.addObserver(this);
	}

	protected void setupChart() {
		provider = new Provider();

		MathAxisMapper lAxisMapper = new MathAxisMapper();
		MathAxisMapper xAxisMapper = new MathAxisMapper();

		Axis2DX xAxis = new Axis2DX(xAxisMapper);
		Axis2DY lAxis = new Axis2DY(lAxisMapper);
		series = new ConnectedSeries(provider, xAxis, lAxis);
		Grid grid = new Grid(xAxis, lAxis);

		lAxis.setLabel("f(x)");
		xAxis.setLabel("Iteration");
                
		// Ranges are set once, from the values the repository holds when prepare runs.
		lAxisMapper.range.setRange(results.minValue(), results.maxValue());
		xAxisMapper.range.setRange(0, results.method().iterations());

		chart.reset();
		chart.setLAxis(lAxis);
		chart.setXAxis(xAxis);
		chart.setObjects(new ChartObject[] { grid, xAxis, lAxis, series });
		chart.invalidate();
	}
}
