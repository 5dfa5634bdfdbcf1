package lt.allerex.gmj;

/**
 * The box that the method searches: the bounds of each coordinate.
 */
public class Domain {
    protected double[] min;
    protected double[] max;

    public Domain(double[] min, double[] max) {
        this.min = min;
        this.max = max;
    }

    public int dimensions() {
        return min.length;
    }

    public double min(int i) {
        return min[i];
    }

    public double max(int i) {
        return max[i];
    }
}
