package lt.allerex.gmj.analysis;

import static org.junit.Assert.*;

import com.solsavan.data.PackingDataSource;

import java.awt.Frame;

import javax.swing.JLabel;
import javax.swing.JFrame;

import lt.allerex.gmj.Point;
import lt.allerex.gmj.RandomSearch;
import lt.allerex.gmj.Result;
import lt.allerex.gmj.ResultRepository;

import org.junit.Test;

public class Analyser3DTest {

    static String weightsText(java.awt.Container parent) {
        for (int i = 0; i < parent.getComponentCount(); i++) {
            java.awt.Component c = parent.getComponent(i);
            if (c instanceof JLabel && ((JLabel)c).getText().startsWith("Weights")) {
                return ((JLabel)c).getText();
            }
            if (c instanceof java.awt.Container && weightsText((java.awt.Container)c) != null) {
                return weightsText((java.awt.Container)c);
            }
        }
        return null;
    }

    @Test
    public void showsThePackerWithTheWeightsItRead() {
        ResultRepository repository = new ResultRepository(new RandomSearch(1));
        repository.addResult(new Result(new Point(new double[] {40.7, 30, 10, 10, 10}), 0, -1));
        repository.finish();
        Analyser3D analyser = new Analyser3D();
        analyser.prepare(repository);
        assertEquals(125, PackingDataSource.problem.getObjects().size());
        String text = null;
        Frame[] frames = Frame.getFrames();
        for (int i = 0; i < frames.length; i++) {
            if (frames[i].isShowing() && "Packer".equals(frames[i].getTitle())) {
                text = weightsText(((JFrame)frames[i]).getContentPane());
                frames[i].setVisible(false);
            }
        }
        analyser.setVisible(false);
        assertTrue(text, text.startsWith("Weights 40 30 10 10 10:"));
    }
}
