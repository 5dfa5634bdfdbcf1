// Stands in for the outside chart library lt.monarch.chart.
package lt.monarch.chart;

/**
 * Grid of values z[x][y] that can be smoothed and scaled to 0..1.
 */
public class NormalizedMatrix {
	protected int resolutionX;
	protected int resolutionY;
	protected double[][] z;

	public NormalizedMatrix(int xRes, int yRes) {
		resolutionX = xRes;
		resolutionY = yRes;
		z = new double[xRes][yRes];
	}

	public double getZ(int x, int y) {
		return z[x][y];
	}

	/**
	 * Replaces each cell by the mean of its 3x3 neighbourhood (the cells of it that exist).
	 */
	public void soften3x3() {
		double[][] s = new double[resolutionX][resolutionY];
		for (int x=0; x<resolutionX; x++) {
			for (int y=0; y<resolutionY; y++) {
				double sum = 0;
				int n = 0;
				for (int i=Math.max(0, x-1); i<=Math.min(resolutionX-1, x+1); i++) {
					for (int j=Math.max(0, y-1); j<=Math.min(resolutionY-1, y+1); j++) {
						sum += z[i][j];
						n++;
					}
				}
				s[x][y] = sum / n;
			}
		}
		z = s;
	}

	/**
	 * Scales z linearly so that its least value becomes 0 and its greatest 1 (all 0 when flat).
	 */
	public void normalize() {
		double min = Double.POSITIVE_INFINITY;
		double max = Double.NEGATIVE_INFINITY;
		for (int x=0; x<resolutionX; x++) {
			for (int y=0; y<resolutionY; y++) {
				min = Math.min(min, z[x][y]);
				max = Math.max(max, z[x][y]);
			}
		}
		double d = max > min ? max - min : 1;
		for (int x=0; x<resolutionX; x++) {
			for (int y=0; y<resolutionY; y++) {
				z[x][y] = (z[x][y] - min) / d;
			}
		}
	}
}
