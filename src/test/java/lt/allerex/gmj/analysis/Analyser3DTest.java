/*
 * Gives Analyser3D a finished repository holding one point of five weights and checks that prepare
 * builds a packing problem of 125 objects and opens the Packer window, whose status bar shows
 * those weights.
 */
package lt.allerex.gmj.analysis;

import static org.junit.Assert.*;

import com.plugin.PluginManagerTest;
import com.solsavan.data.PackingDataSource;
import com.solsavan.ui.component.StatusBar;

import java.awt.Frame;

import javax.swing.JLabel;

import lt.allerex.gmj.Point;
import lt.allerex.gmj.RandomSearch;
import lt.allerex.gmj.Result;
import lt.allerex.gmj.ResultRepository;

import org.junit.Test;

public class Analyser3DTest {

    @Test
    public void showsThePackerWithTheWeightsItRead() {
        ResultRepository repository = new ResultRepository(new RandomSearch(1));
        // 40.7 is shown as 40, not 41, so the weights are cut to whole numbers before display.
        repository.addResult(new Result(new Point(new double[] {40.7, 30, 10, 10, 10}), 0, -1));
        repository.finish();
        Analyser3D analyser = new Analyser3D();
        analyser.prepare(repository);
        assertEquals(125, PackingDataSource.problem.getObjects().size());
        String text = null;
        Frame[] frames = Frame.getFrames();
        for (int i = 0; i < frames.length; i++) {
            if (frames[i].isShowing() && "Packer".equals(frames[i].getTitle())) {
                StatusBar statusBar = (StatusBar)PluginManagerTest.find(frames[i], StatusBar.class);
                text = ((JLabel)PluginManagerTest.find(statusBar, JLabel.class)).getText();
                // The Packer frame and the analyser are both hidden before the assertion, so a
                // failure leaves neither on screen.
                frames[i].setVisible(false);
            }
        }
        analyser.setVisible(false);
        assertTrue(text, text.startsWith("Weights 40 30 10 10 10:"));
    }
}
