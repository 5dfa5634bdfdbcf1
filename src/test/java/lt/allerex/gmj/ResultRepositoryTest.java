/*
 * Feeds ResultRepository a fixed series of values, counts the observer calls it makes, and checks
 * which results it keeps as progress and which one finish leaves as last.
 */
package lt.allerex.gmj;

import static org.junit.Assert.*;

import org.junit.Test;

public class ResultRepositoryTest {
    int news, progresses;

    @Test
    public void keepsEachNewBestAndTheValueRange() {
        ResultRepository repository = new ResultRepository(new RandomSearch(5));
        repository.addObserver(new ResultObserver() {
            public void newResult(ResultRepository r) { news++; }
            public void newProgressResult(ResultRepository r) { progresses++; }
            public void finalResult(ResultRepository r) { }
        });
        // Only a strictly lower value counts as progress: 5, 3 and the first 1 (iteration 3)
        // qualify, while 4, the second 1 and 7 do not, giving three progress calls against six
        // new-result calls.
        double[] values = {5, 3, 4, 1, 1, 7};
        for (int i = 0; i < values.length; i++) {
            repository.addResult(new Result(new Point(new double[] {i}), i, values[i]));
        }
        assertEquals(6, news);
        assertEquals(3, progresses);
        assertEquals(3, repository.progressResultCount());
        assertEquals(3, repository.progressResultAt(2).iteration);
        assertEquals(1, repository.minValue(), 0);
        assertEquals(7, repository.maxValue(), 0);
        assertEquals(5, repository.lastResult().iteration);
        repository.finish();
        // After finish, the last result is the best one, iteration 3, not the last one added.
        assertEquals(3, repository.lastResult().iteration);
    }
}
