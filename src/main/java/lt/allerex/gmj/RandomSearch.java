package lt.allerex.gmj;

import java.util.Random;

/**
 * Uniform random search: each trial is a point drawn uniformly from the task's domain.
 */
public class RandomSearch {
    private int iterations;
    private Random random = new Random();
    private Domain domain;

    public RandomSearch(int iterations) {
        this.iterations = iterations;
    }

    public int iterations() {
        return iterations;
    }

    /**
     * The domain of the task that the last run searched.
     */
    public Domain domain() {
        return domain;
    }

    public ResultRepository run(AbstractTask task) {
        ResultRepository repository = new ResultRepository(this);
        domain = task.domain();
        for (int i = 0; i < iterations; i++) {
            double[] x = new double[domain.dimensions()];
            for (int j = 0; j < x.length; j++) {
                x[j] = domain.min(j) + random.nextDouble() * (domain.max(j) - domain.min(j));
            }
            Point point = new Point(x);
            repository.addResult(new Result(point, i, task.f(point)));
        }
        repository.finish();
        return repository;
    }
}
