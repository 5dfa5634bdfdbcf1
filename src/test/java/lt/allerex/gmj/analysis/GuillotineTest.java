/*
 * Drives the Guillotine window's Run, Stop, Clear and timer controls and checks the status text,
 * the time field and the dialogs shown. The listener closes each option dialog as soon as it opens
 * and records its message, so modal dialogs don't block. The uncaught-exception handler collects
 * anything thrown on other threads, and run waits for each DH thread that Run started before
 * painting the panel.
 */
package lt.allerex.gmj.analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.AWTEvent;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import lt.allerex.gmj.Point;
import lt.allerex.gmj.RandomSearch;
import lt.allerex.gmj.Result;
import lt.allerex.gmj.ResultRepository;
import lt.allerex.gmj.tasks.DH;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class GuillotineTest {

    Guillotine g;
    Vector shown = new Vector();
    /**
     * Vectors are synchronized; these are filled on the event thread and read on the test thread.
     */
    Vector thrown = new Vector();
    // Answers each dialog as its user would, keeping its message.
    AWTEventListener closer = new AWTEventListener() {
        public void eventDispatched(AWTEvent e) {
            if (e.getID() == WindowEvent.WINDOW_OPENED && e.getSource() instanceof JDialog) {
                JDialog d = (JDialog) e.getSource();
                // Takes the dialog's first content component to be its JOptionPane and records
                // that pane's message.
                shown.add(((JOptionPane) d.getContentPane().getComponent(0)).getMessage());
                d.dispose();
            }
        }
    };

    @Before
    public void open() throws Exception {
        // Installed before the window exists, so an exception escaping the event thread or a DH
        // thread lands in thrown.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            public void uncaughtException(Thread t, Throwable e) { thrown.add(e); }
        });
        Toolkit.getDefaultToolkit().addAWTEventListener(closer, AWTEvent.WINDOW_EVENT_MASK);
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                try {
                    g = new Guillotine();
                } catch (Exception e) {
                    // Runnable.run cannot throw checked exceptions, so the constructor's exception
                    // is wrapped, and invokeAndWait rethrows it to the test.
                    throw new RuntimeException(e);
                }
                ResultRepository r = new ResultRepository(new RandomSearch(1));
                r.addResult(new Result(new Point(new double[] {20, 5}), 0, 1));
                g.prepare(r);
            }
        });
    }

    @After
    public void close() {
        Toolkit.getDefaultToolkit().removeAWTEventListener(closer);
        Thread.setDefaultUncaughtExceptionHandler(null);
        g.dispose();
    }

    /** Sets the fields, presses Run on the event thread and waits for the DH it starts. */
    void run(final String height, final String patterns) throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                g.txtHeight.setText(height);
                g.txtData.setText(patterns);
                g.btnRun.doClick();
                // Stopping the timer right after Run keeps its ticks from changing the time field
                // while the test checks it.
                g.timer.stop();
            }
        });
        // Only live threads are listed, so a DH that has already ended needs no join.
        for (Iterator i = Thread.getAllStackTraces().keySet().iterator(); i.hasNext();) {
            Thread t = (Thread) i.next();
            if (t instanceof DH)
                t.join();
        }
        g.pnlMain.setSize(300, 300);
        // Painting onto an image makes any drawing error fail the test on this thread.
        g.pnlMain.paint(new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB).getGraphics());
    }

    @Test
    public void badInputGivesTheErrorDialogAndNoException() throws Exception {
        // After each dialog no DH runs, so the status keeps Run's text.
        run("0", "50;50");
        assertEquals("Bad Heigth parameter!", shown.get(0));
        assertEquals("Please wait...", g.lblStatus.getText());
        run("100", "50;50\nx;5");
        assertEquals("Mistake in Size of Patterns field", shown.get(1));
        assertEquals("Please wait...", g.lblStatus.getText());
        run("100", "");
        assertEquals("Error: no data found", g.lblStatus.getText());
        assertEquals(2, shown.size());
        assertEquals(0, thrown.size());
    }

    @Test
    public void runClearAndTheTimeCountdown() throws Exception {
        run("100", "50;50\n50;50\n30;20\n60;40");
        assertEquals("Waist 2000", g.lblStatus.getText());
        // Assertions inside the Runnable still fail the test, because invokeAndWait rethrows them
        // wrapped in InvocationTargetException.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // Calling the listener directly ticks the countdown once without waiting for the
                // timer.
                g.timer.getActionListeners()[0].actionPerformed(null);
                assertEquals("1", g.txtTime.getText());
                g.btnStop.doClick();
                assertEquals("2", g.txtTime.getText());
                g.timer.start();
                g.timer.getActionListeners()[0].actionPerformed(null);
                // A second tick from 1 ends the countdown: the timer stops itself and the field
                // shows 2 again.
                g.timer.getActionListeners()[0].actionPerformed(null);
                assertFalse(g.timer.isRunning());
                assertEquals("2", g.txtTime.getText());
                g.btnClear.doClick();
                assertEquals("", g.txtData.getText());
            }
        });
        assertEquals(0, shown.size());
    }
}
