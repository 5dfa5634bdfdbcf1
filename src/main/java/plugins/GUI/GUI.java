/*
 * A packer plugin that works in two stages. Its constructor registers a weights parameter whose
 * handler overwrites the five Settings weights. Its run method packs the shared problem's first
 * container with those weights. It then opens a window with the object table, a preview of the
 * packed container, and a status bar showing the packed count and volume share. The weights are
 * read in run, so the parameter must be processed before that.
 */
package plugins.GUI;

import com.plugin.Parameter;
import com.plugin.Plugin;
import com.plugin.PluginManager;
import com.solsavan.data.PackingDataSource;
import com.solsavan.geom.RectObject;
import com.solsavan.packing.PackingAlgorithm;
import com.solsavan.settings.Settings;
import com.solsavan.ui.component.ContainerPreviewPanel;
import com.solsavan.ui.component.StatusBar;
import com.solsavan.ui.tables.PackingObjectTable;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

/**
 * Packs the problem with the Settings weights and shows the objects and the packed container.
 */
public class GUI implements Plugin {

    public GUI() {
        PluginManager.registerParam(new Parameter("weights", 5,
            new String[] {"dimension", "volume", "ratio", "minMax", "random"},
            "weights of the layer choice by {0}, {1}, {2}, {3} and {4} (equal by default)") {
            public void process() throws Exception {
                // The arguments are taken in PackingAlgorithm's weight order, and a non-integer
                // throws NumberFormatException out of process.
                Settings.byDimension = Integer.parseInt(getArg(0));
                Settings.byVolume = Integer.parseInt(getArg(1));
                Settings.byRatio = Integer.parseInt(getArg(2));
                Settings.byMinMax = Integer.parseInt(getArg(3));
                Settings.byRandom = Integer.parseInt(getArg(4));
            }
        });
    }

    public void run() {
        PackingDataSource.PackingProblem problem = PackingDataSource.problem;
        int[] weights = {Settings.byDimension, Settings.byVolume, Settings.byRatio, Settings.byMinMax, Settings.byRandom};
        PackingAlgorithm packingAlgorithm = new PackingAlgorithm(problem, weights);
        // Reset gives the chooser the container's full depth; without it, depth left starts at
        // zero and no object of positive depth fits.
        packingAlgorithm.layerChooserByObjDims.reset();
        long volume = packingAlgorithm.packUsingLayers(packingAlgorithm.layerChooserByObjDims, 1000);

        RectObject container = problem.getContainer(0);
        int maxDim = Math.max(container.getDim(0), Math.max(container.getDim(1), container.getDim(2)));
        // The preview gets 1.2 times the container's longest side: a 100 by 80 by 60 container
        // gives 120.
        ContainerPreviewPanel preview = new ContainerPreviewPanel(maxDim * 1.2f);
        preview.initialize(container, packingAlgorithm.getPackedObjects());

        JFrame frame = new JFrame("Packer");
        frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        frame.addWindowListener(new WindowAdapter() {
            // Java 3D's threads keep the program alive, so it ends when its last window closes
            public void windowClosed(WindowEvent e) {
                // Disposed frames are no longer displayable, so the exit happens only when this
                // was the last open frame.
                Frame[] frames = Frame.getFrames();
                for (int i = 0; i < frames.length; i++) {
                    if (frames[i].isDisplayable()) {
                        return;
                    }
                }
                System.exit(0);
            }
        });
        JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT,
            new JScrollPane(new PackingObjectTable(problem.getObjects())), preview);
        split.setDividerLocation(400);
        frame.getContentPane().add(split, BorderLayout.CENTER);
        frame.getContentPane().add(new StatusBar(), BorderLayout.SOUTH);
        // The packed volume is a long, so multiplying by 100 cannot overflow before the integer
        // division, which truncates: 45,500 of 100,000 gives 45.
        int percent = (int)(volume * 100 / PackingAlgorithm.volume(container));
        StatusBar.setText("Weights " + weights[0] + " " + weights[1] + " " + weights[2] + " " + weights[3] + " "
            + weights[4] + ": " + packingAlgorithm.getPackedObjects().size() + " of " + problem.getObjects().size()
            + " objects packed, " + percent + "% of the volume");
        StatusBar.resetProgress(0, 100);
        // The same percent is passed as progress on the 0 to 100 range set just before.
        StatusBar.setProgress(percent);
        frame.setSize(new Dimension(1100, 650));
        frame.setVisible(true);
    }
}
