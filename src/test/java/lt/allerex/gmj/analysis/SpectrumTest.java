package lt.allerex.gmj.analysis;

import static org.junit.Assert.*;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import lt.allerex.gmj.Main;
import lt.allerex.gmj.Result;
import lt.allerex.gmj.ResultRepository;

import org.junit.Test;

public class SpectrumTest {
    @Test
    public void shadesTheCellsWhereTheSamplesFell() throws Exception {
        List frames = new ArrayList();
        ResultRepository repository = Main.start(new String[] {"Sin", "300"}, frames);
        final Spectrum spectrum = (Spectrum)frames.get(0);
        final BufferedImage image = new BufferedImage(500, 500, BufferedImage.TYPE_INT_RGB);
        // On the event thread, so that the shown frame's layout can't resize the panel meanwhile
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                spectrum.panel.setSize(500, 500);
                spectrum.panel.paint(image.getGraphics());
                spectrum.dispose();
            }
        });

        int white = 0xffffff;
        // f is 5x^2 over -10..10: nothing falls at x near 0 with a high value.
        assertEquals(white, image.getRGB(250, 5) & white);
        for (int i = 0; i < repository.resultCount(); i++) {
            Result res = repository.resultAt(i);
            // The middle of the sample's cell, 10 pixels square, with higher values drawn higher up
            int cellX = (int)(49 * ((res.point.x[0] + 10) / 20));
            int cellY = (int)(49 * ((res.value - repository.minValue()) / (repository.maxValue() - repository.minValue())));
            assertNotEquals(white, image.getRGB(cellX * 10 + 5, (49 - cellY) * 10 + 5) & white);
        }
    }
}
