package lt.allerex.gmj;

/**
 * One trial of the method: the point, the iteration that tried it and the task's value there.
 */
public class Result {
    public Point point;
    public int iteration;
    public double value;

    public Result(Point point, int iteration, double value) {
        this.point = point;
        this.iteration = iteration;
        this.value = value;
    }
}
