package lt.allerex.gmj.tasks;

import java.util.Vector;

import lt.allerex.gmj.analysis.Guillotine;

/**
 * The Guillotine window's Run: a tabu search over the plates that shows its layout and waste in
 * the window.
 */
public class DH extends TabuSearch {

    public DH(Guillotine g, int l, int t, int b, int r, Vector vp, int iterations,
              int aspiration, int min, int max) {
      super(min, max, aspiration, iterations, l, t, b, r, vp, g);
    }

    /**
     * With no plates the constructor has already reported the error and set no window.
     */
    public void run() {
      if (cAnalyser != null)
        super.run();
    }
}
