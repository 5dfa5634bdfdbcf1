/*
 * Counts hits per grid cell and turns them into a smoothed, normalized surface. The counts are
 * log-scaled so that dense cells do not swamp sparse ones.
 */
package lt.allerex.gmj.analysis;

import lt.monarch.chart.AxisMapper;
import lt.monarch.chart.NormalizedMatrix;

/**
 * Extension of normalized matrix, that automaticaly normalizes data based on frequencies of the points.
 */
public class FrequencyMatrix extends NormalizedMatrix {
	protected int[] freqData;
	protected AxisMapper xMapper;
	protected AxisMapper yMapper;

	public FrequencyMatrix(int xRes, int yRes, AxisMapper xMapper, AxisMapper yMapper) {
		super(xRes, yRes);

		freqData = new int[xRes*yRes];
		this.xMapper = xMapper;
		this.yMapper = yMapper;
	}

	public final void addPoint(int x, int y) {
		// Row-major index; each hit adds 2.
		freqData[y*resolutionX+x] += 2;
	}

	public final void addPoint(Object x, Object y) {
		// The mapped value is scaled by resolution minus 1: 0.5 at a resolution of 11 gives cell
		// 5.
		addPoint((int)((resolutionX-1) * xMapper.map(x)), (int)((resolutionY-1) * yMapper.map(y)));
	}

	public void clear() {
		for (int i=0; i<freqData.length; i++) {
			freqData[i] = 0;
		}

		refresh();
	}

	public void refresh() {
		int idx = 0;
		for (int r=0; r<resolutionY; r++) {
			for (int x=0;x<resolutionX; x++) {
				// log(count + 1) keeps empty cells at 0.
				z[x][r] = Math.log(freqData[idx++] + 1.0);
			}
		}

		soften3x3();
		normalize();
	}
}
