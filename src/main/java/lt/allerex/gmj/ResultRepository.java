package lt.allerex.gmj;

import java.util.ArrayList;
import java.util.List;

/**
 * What one run of the method found: every trial, the best ones in turn and the value range.
 */
public class ResultRepository {
    private RandomSearch method;
    private List observers = new ArrayList();
    private List results = new ArrayList();
    private List progressResults = new ArrayList();
    private Result lastResult;
    private Result best;
    private double minValue = Double.POSITIVE_INFINITY;
    private double maxValue = Double.NEGATIVE_INFINITY;

    public ResultRepository(RandomSearch method) {
        this.method = method;
    }

    public RandomSearch method() {
        return method;
    }

    public void addObserver(ResultObserver observer) {
        observers.add(observer);
    }

    /**
     * Keeps the trial as the last result and, when it beats the best so far, as a progress result.
     */
    public void addResult(Result result) {
        lastResult = result;
        results.add(result);
        minValue = Math.min(minValue, result.value);
        maxValue = Math.max(maxValue, result.value);
        for (int i = 0; i < observers.size(); i++) {
            ((ResultObserver)observers.get(i)).newResult(this);
        }
        if (best == null || result.value < best.value) {
            best = result;
            progressResults.add(result);
            for (int i = 0; i < observers.size(); i++) {
                ((ResultObserver)observers.get(i)).newProgressResult(this);
            }
        }
    }

    /**
     * Ends the run: the best result becomes the last one.
     */
    public void finish() {
        lastResult = best;
    }

    public void fireFinalResult() {
        for (int i = 0; i < observers.size(); i++) {
            ((ResultObserver)observers.get(i)).finalResult(this);
        }
    }

    public Result lastResult() {
        return lastResult;
    }

    public double minValue() {
        return minValue;
    }

    public double maxValue() {
        return maxValue;
    }

    public int resultCount() {
        return results.size();
    }

    public Result resultAt(int i) {
        return (Result)results.get(i);
    }

    public int progressResultCount() {
        return progressResults.size();
    }

    public Result progressResultAt(int i) {
        return (Result)progressResults.get(i);
    }
}
