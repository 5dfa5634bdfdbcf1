/*
 * Runs Sin through Main.start for 200 results and checks the points that the Convergence frame's
 * provider plots. The first point is at x 0 and the highest value, followed by one point per
 * progress result at its iteration and value. The test also checks that finalResult notifies the
 * provider's change listeners.
 */
package lt.allerex.gmj.analysis;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import lt.allerex.gmj.Main;
import lt.allerex.gmj.Result;
import lt.allerex.gmj.ResultRepository;
import lt.monarch.chart.chart2D.ChartPoint;

import org.junit.Test;

public class ConvergenceTest {
    boolean added;

    @Test
    public void linesFromTheTopThroughEveryProgressResult() throws Exception {
        List frames = new ArrayList();
        ResultRepository repository = Main.start(new String[] {"Sin", "200", "Convergence"}, frames);
        Convergence convergence = (Convergence)frames.get(1);
        Convergence.Provider provider = convergence.provider;

        // There is one point more than the progress results, for the starting point at the top of
        // the value range.
        assertEquals(repository.progressResultCount() + 1, provider.pointCount());
        assertEquals(0, provider.point(0).x.doubleValue(), 0);
        assertEquals(repository.maxValue(), provider.point(0).y.doubleValue(), 0);
        for (int k = 0; k < repository.progressResultCount(); k++) {
            Result res = repository.progressResultAt(k);
            ChartPoint p = provider.point(k + 1);
            assertEquals(res.iteration, p.x.doubleValue(), 0);
            assertEquals(res.value, p.y.doubleValue(), 0);
        }
        ChartPoint last = provider.point(provider.pointCount() - 1);
        assertEquals(repository.lastResult().value, last.y.doubleValue(), 0);

        provider.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) { added = true; }
        });
        // Called directly on the test thread; the flag shows that it fired a change event on the
        // provider.
        convergence.finalResult(repository);
        assertTrue(added);
        for (int i = 0; i < frames.size(); i++) {
            ((ResultFrame)frames.get(i)).dispose();
        }
    }
}
