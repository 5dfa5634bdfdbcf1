/*
 * Starts the program through Main.start, which takes command-line style arguments and a list that
 * it fills with the frames it opens. One run minimises Sin for 500 results and checks that the
 * result lands near zero and that both analyser frames appear. The other run shows that a refused
 * property value stops everything.
 */
package lt.allerex.gmj;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;

import org.junit.Test;

public class MainTest {
    @Test
    public void sinMinimisedOpensItsAnalysers() throws Exception {
        List frames = new ArrayList();
        ResultRepository repository = Main.start(new String[] {"Sin", "500", "Convergence"}, frames);
        assertEquals(500, repository.resultCount());
        assertEquals(0, repository.lastResult().point.x[0], 0.3);
        assertEquals(0, repository.lastResult().value, 0.45);
        assertEquals("Spectrum", ((JFrame)frames.get(0)).getTitle());
        assertEquals("Convergence", ((JFrame)frames.get(1)).getTitle());
        for (int i = 0; i < frames.size(); i++) {
            assertTrue(((JFrame)frames.get(i)).isVisible());
            ((JFrame)frames.get(i)).dispose();
        }
    }

    @Test
    public void refusedValueRunsNothing() throws Exception {
        List frames = new ArrayList();
        // Multiplier refuses 5000, so start returns null and opens no frame.
        assertNull(Main.start(new String[] {"Sin", "10", "Multiplier=5000", "Convergence"}, frames));
        assertTrue(frames.isEmpty());
    }
}
