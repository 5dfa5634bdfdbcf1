/*
 * Runs RandomSearch(3) over cut3D and checks that the last result holds five weights totalling
 * 100, with a negative value equal to the repository's minimum.
 */
package lt.allerex.gmj;

import static org.junit.Assert.*;

import lt.allerex.gmj.tasks.cut3D;

import org.junit.Test;

public class RandomSearchTest {
    @Test
    public void cut3DMinimisedGivesWeightsSummingTo100() {
        ResultRepository repository = new RandomSearch(3).run(new cut3D());
        double[] weights = repository.lastResult().point.x;
        assertEquals(5, weights.length);
        assertEquals(100, weights[0] + weights[1] + weights[2] + weights[3] + weights[4], 1e-9);
        assertTrue(repository.lastResult().value < 0);
        assertEquals(repository.minValue(), repository.lastResult().value, 0);
    }
}
