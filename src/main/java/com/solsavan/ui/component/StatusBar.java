/*
 * Shows a text label and a progress bar side by side, with static methods so that code holding no
 * reference, such as texture loading, can report progress. The static methods act on the most
 * recently constructed instance and do nothing before one exists. Each update makes the panel
 * visible; clear empties the label, resets the bar to 0 within 0..1 and hides the panel again.
 */
package com.solsavan.ui.component;

import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

public class StatusBar extends JPanel {

    protected JLabel label = new JLabel();
    protected JProgressBar progressBar = new JProgressBar();
    /**
     * The last instance built; each constructor call overwrites it, and it stays null until the
     * first one.
     */
    protected static StatusBar statusBar;

    public StatusBar() {
        setLayout(new GridLayout(1, 2));
        add(label);
        add(progressBar);
        statusBar = this;
        // Starts hidden; the first setText, resetProgress or setProgress call shows it.
        statusBar.setVisible(false);
    }

    public static void setText(String text) {
        if (statusBar != null) {
            statusBar.label.setText(text);
            statusBar.setVisible(true);
        }
    }

    public static void resetProgress(int min, int max) {
        if (statusBar != null) {
            statusBar.progressBar.setMinimum(min);
            statusBar.progressBar.setMaximum(max);
            statusBar.setVisible(true);
        }
    }

    public static void setProgress(int value) {
        if (statusBar != null) {
            statusBar.progressBar.setValue(value);
            statusBar.setVisible(true);
        }
    }

    public static void clear() {
        if (statusBar != null) {
            statusBar.label.setText("");
            statusBar.progressBar.setMinimum(0);
            statusBar.progressBar.setMaximum(1);
            statusBar.progressBar.setValue(0);
            statusBar.setVisible(false);
        }
    }

}
