package lt.allerex.gmj.analysis;

import static org.junit.Assert.*;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import lt.allerex.gmj.Main;
import lt.allerex.gmj.Result;
import lt.allerex.gmj.ResultRepository;

import org.junit.Test;

public class SpectrumTest {
    @Test
    public void shadesTheCellsWhereTheSamplesFell() throws Exception {
        List frames = new ArrayList();
        ResultRepository repository = Main.start(new String[] {"Sin", "300"}, frames);
        Spectrum spectrum = (Spectrum)frames.get(0);
        spectrum.panel.setSize(500, 500);
        BufferedImage image = new BufferedImage(500, 500, BufferedImage.TYPE_INT_RGB);
        spectrum.panel.paint(image.getGraphics());
        spectrum.dispose();

        int white = 0xffffff;
        // f is 5x^2 over -10..10: nothing falls at x near 0 with a high value.
        assertEquals(white, image.getRGB(250, 5) & white);
        for (int i = 0; i < repository.resultCount(); i++) {
            Result res = repository.resultAt(i);
            int x = (int)((res.point.x[0] + 10) / 20 * 499);
            int y = (int)((repository.maxValue() - res.value) / (repository.maxValue() - repository.minValue()) * 499);
            assertNotEquals(white, image.getRGB(x, y) & white);
        }
    }
}
