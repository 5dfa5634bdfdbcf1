/*
 * Runs the cutting search on plates in a 100 x 100 sheet, both through DH as the Guillotine window
 * does and through TabuSearch directly. runShows checks the status text and that every used plate
 * lies inside the sheet without overlap and accounts for the stated waste. relaid lays out the
 * current shape order again to measure it.
 */
package lt.allerex.gmj.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import lt.allerex.gmj.analysis.Guillotine;

import org.junit.Test;

public class CutTest {

    static Vector plates(int[] wh) {
      Vector v = new Vector();
      for (int i = 0; i < wh.length; i += 2)
        v.add(new Plokste(0, 0, wh[i], wh[i + 1], i, false));
      return v;
    }

    /** Runs DH as Run does and checks what the window shows. */
    static void runShows(int[] wh, int iterations, int waste) throws Exception {
      Guillotine g = new Guillotine();
      DH dh = new DH(g, 0, 0, 100, 100, plates(wh), iterations, 5, 20, 30);
      dh.start();
      dh.join();
      assertEquals("Waist " + waste, g.lblStatus.getText());
      Vector p = g.pnlMain.m_pPatterns;
      long area = 0;
      for (int i = 0; i < p.size(); i++) {
        Plokste a = (Plokste) p.get(i);
        if (!a.m_bUsed)
          continue;
        area += a.getArea();
        assertTrue(a.m_iLeft >= 0 && a.m_iTop >= 0 && a.m_iLeft + a.m_iWidth <= 100
                   && a.m_iTop + a.m_iHeight <= 100);
        for (int j = 0; j < i; j++) {
          Plokste b = (Plokste) p.get(j);
          assertTrue(!b.m_bUsed || a.m_iLeft >= b.m_iLeft + b.m_iWidth || b.m_iLeft >= a.m_iLeft + a.m_iWidth
                     || a.m_iTop >= b.m_iTop + b.m_iHeight || b.m_iTop >= a.m_iTop + a.m_iHeight);
        }
      }
      assertEquals(waste, 10000 - area);
      g.dispose();
    }

    @Test
    public void runShowsPlacedPlatesAndTheirWaste() throws Exception {
      // More iterations than plates, then none, which leaves the sorted order.
      runShows(new int[] {50, 50, 50, 50, 30, 20, 60, 40}, 20, 2000);
      // The plate areas total 8000, so 2000 is left in both runs.
      runShows(new int[] {50, 50, 50, 50, 30, 20, 60, 40}, 0, 2000);
      // Here the last move tried is undone, so the drawing must come from the order kept.
      runShows(new int[] {60, 30, 50, 60, 40, 40}, 20, 3600);
    }

    static long relaid(TabuSearch t) {
      t.resetFlags(true);
      return t.sliceTemplateXY(true, 100, 100);
    }

    @Test
    public void cutReturnsWasteOfBestOrder() {
      TabuSearch first = new TabuSearch(20, 30, 5, 10, 0, 0, 100, 100, plates(new int[] {60, 50, 40, 100, 60, 50}));
      first.expandShapeList();
      first.sortShapes();
      // Sorted order places both 60 x 50 plates, 6000 of 10000, and leaves no room for 40 x 100:
      // waste 4000.
      assertEquals(4000, relaid(first));
      TabuSearch t = new TabuSearch(20, 30, 5, 10, 0, 0, 100, 100, plates(new int[] {60, 50, 40, 100, 60, 50}));
      // cut finds an order that leaves no waste and keeps that order, as relaid confirms.
      assertEquals(0, t.cut());
      assertEquals(0, relaid(t));
    }

    @Test
    public void tabuSearchNeverWorsensTheFirstOrder() {
      // Sorted, 60x100 and 40x100 fill the sheet; putting 30x50 first leaves room for neither.
      TabuSearch t = new TabuSearch(20, 30, 5, 10, 0, 0, 100, 100, plates(new int[] {30, 50, 40, 100, 60, 100}));
      // The areas 1500, 4000 and 6000 exceed the sheet, so a waste of 0 means 60 x 100 and 40 x
      // 100 are the plates placed.
      assertEquals(0, t.cut());
      assertEquals(0, relaid(t));
    }
}
