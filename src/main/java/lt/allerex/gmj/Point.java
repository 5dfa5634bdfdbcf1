package lt.allerex.gmj;

/**
 * A point of the task's domain: its coordinates.
 */
public class Point {
    public double[] x;

    public Point(double[] x) {
        this.x = x;
    }
}
