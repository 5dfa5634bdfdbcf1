package lt.allerex.gmj;

/**
 * Told by a ResultRepository of each trial, each new best and the final result.
 */
public interface ResultObserver {
    void newResult(ResultRepository repository);

    void newProgressResult(ResultRepository repository);

    void finalResult(ResultRepository repository);
}
