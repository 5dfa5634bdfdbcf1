/*
 * Plots a run as a 50 by 50 grid of grey cells. Prepare maps the horizontal axis to the domain's
 * first coordinate and the vertical axis to the run's value range, builds the matrix and then
 * subscribes. Then finalResult feeds every trial into the matrix and repaints. Prepare must come
 * first, because finalResult uses the matrix it creates.
 */
package lt.allerex.gmj.analysis;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JPanel;

import lt.allerex.gmj.Domain;
import lt.allerex.gmj.Result;
import lt.allerex.gmj.ResultRepository;
import lt.monarch.chart.MathAxisMapper;

/**
 * Widget, that shows where the method sampled: the frequency of the trials over the first
 * coordinate (across the domain) and the value, darker where more trials fell.
 */
public class Spectrum extends ResultFrame {
	static final int RESOLUTION = 50;
	protected FrequencyMatrix matrix;
	protected JPanel panel = new JPanel() {
		protected void paintComponent(Graphics g) {
			super.paintComponent(g);
			int n = RESOLUTION, w = getWidth(), h = getHeight();
			for (int x = 0; x < n; x++) {
				for (int y = 0; y < n; y++) {
					int c = 255 - (int)(255 * matrix.getZ(x, y));
					g.setColor(new Color(c, c, c));
					// Higher values are drawn higher up.
					int left = x * w / n, top = (n - 1 - y) * h / n;
					// Cell edges come from integer scaling of the index, so the cells tile without
					// gaps: at width 640, cell 0 spans 0 to 12 and cell 1 spans 12 to 25.
					g.fillRect(left, top, (x + 1) * w / n - left, (n - y) * h / n - top);
				}
			}
		}
	};

	public Spectrum() {
		super("Spectrum");

		getContentPane().add("Center", panel);
	}

	// ResultObserver implementation
	public void finalResult(ResultRepository repository) {
		for (int i = 0; i < repository.resultCount(); i++) {
			Result res = repository.resultAt(i);
			matrix.addPoint(Double.valueOf(res.point.x[0]), Double.valueOf(res.value));
		}
		matrix.refresh();
		panel.repaint();
	}
	public void newProgressResult(ResultRepository repository) {
	}
	public void newResult(ResultRepository repository) {
	}

	public void prepare(ResultRepository repository) {
		super.prepare(repository);

		MathAxisMapper xMapper = new MathAxisMapper();
		MathAxisMapper yMapper = new MathAxisMapper();
		Domain domain = repository.method().domain();
		xMapper.range.setRange(domain.min(0), domain.max(0));
		// The value range is read here, so the run must already be finished; Main calls prepare
		// only after the search.
		yMapper.range.setRange(repository.minValue(), repository.maxValue());
		matrix = new FrequencyMatrix(RESOLUTION, RESOLUTION, xMapper, yMapper);
		show();

		repository.addObserver(this);
	}
}
