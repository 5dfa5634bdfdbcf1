/*
 * Improves the order of a shape list by tabu search over pairwise swaps, scoring each order with
 * the value of the inherited sliceTemplateXY. Constructors turn each plate's width and height into
 * a shape. cut and run expand and sort the list, then tabu_search tries swaps, keeps those that
 * lower the best cost and bars recently kept pairs for random tenures drawn from rando. run then
 * lays the order out again and hands the placed plates and cost to the analyser's panel and label.
 */
package lt.allerex.gmj.tasks;

import java.util.ArrayList;
import java.util.ListIterator;
import java.util.Vector;

import lt.allerex.gmj.analysis.Guillotine;

public class TabuSearch
    extends BestFit {

    int min_size;
    int max_size;
    int aspiration;
    int iterationsNr;

    Guillotine cAnalyser;
    ArrayList best_sol;
    long best_cost;
    /**
     * Indexed by the list positions of two shapes; a pair may be swapped once either entry is
     * below the current iteration.
     */
    long[][] tabu_list;
    public long cost;

    /**
     * Leaves the tenure bounds and iteration count at 0, so a search built this way runs no
     * iterations.
     */
    public TabuSearch(Guillotine cc, int l, int t, int b, int r, Vector vp) {
      m_pPatterns = new Vector();
      ct = cc;
      m_iLeft = l;
      m_iTop = t;
      m_iBottom = b;
      m_iRight = r;

      for (int ii = 0; ii < vp.size(); ii++) {
        Plokste pl = (Plokste) vp.elementAt(ii);
        Figura fig = new Figura(pl.m_iWidth, pl.m_iHeight, 1);
        shapeList.add(fig);
      }
    }

    public TabuSearch(int min, int max, int a, int i, int l, int t, int b, int r,
                  Vector vp, Guillotine cc) {

      if (vp.isEmpty()) {
        cc.lblStatus.setText("Error: no data found");
        cc.pnlMain.repaint();
        return;
      }
      cAnalyser = cc;
      min_size = min;
      max_size = max;
      aspiration = a;
      iterationsNr = i;

      m_pPatterns = new Vector();

      m_iLeft = l;
      m_iTop = t;
      m_iBottom = b;
      m_iRight = r;

      for (int ii = 0; ii < vp.size(); ii++) {
        Plokste pl = (Plokste) vp.elementAt(ii);
        Figura fig = new Figura(pl.m_iWidth, pl.m_iHeight, 1);
        shapeList.add(fig);
      }
    }

    public TabuSearch(int min, int max, int a, int i, int l, int t, int b, int r, Vector vp) {
      min_size = min;
      max_size = max;
      aspiration = a;
      iterationsNr = i;

      m_pPatterns = new Vector();

      m_iLeft = l;
      m_iTop = t;
      m_iBottom = b;
      m_iRight = r;

      for (int ii = 0; ii < vp.size(); ii++) {
        Plokste pl = (Plokste) vp.elementAt(ii);
        Figura fig = new Figura(pl.m_iWidth, pl.m_iHeight, 1);
        shapeList.add(fig);
      }
    }

    // combined multiple recursive generator; each search seeds it once and each call moves it on
    long x10=12345,x11=67890,x12=13579,x20=24680,x21=98765,x22=43210;

    double
    rando()
    {
  // For each multiplier the modulus equals |a| times q plus r (m for the first component, m2 for
  // the second), so the h terms form a*x modulo the modulus in parts.
  final long
  m = 2147483647,
      m2 = 2145483479,
      a12 = 63308,
      q12 = 33921,
      r12 = 12979,
      a13 = -183326,
  q13 = 11714,
  r13 = 2883,
  a21 = 86098,
      q21 = 24919,
      r21 = 7417,
      a23 = -539608,
  q23 = 3976,
  r23 = 2071;
    long p13,p12,p23,p21,h;
    // Any h from 1 to m-1 times invm lies strictly between 0 and 1, and h = 0 returns 1.0, so
    // results fall in (0, 1].
    double invm=4.656612873077393e-10;

            h=x10/q13; p13= -a13*(x10-h*q13)-h*r13;
            h=x11/q12; p12=  a12*(x11-h*q12)-h*r12;
    if (p13 <0) p13=p13+m;
    if (p12 <0) p12=p12+m;

    x10=x11;x11=x12;x12=p12-p13;
    if (x12 <0) x12=x12+m;

            h=x20/q23; p23= -a23*(x20-h*q23)-h*r23;
            h=x22/q21; p21=  a21*(x22-h*q21)-h*r21;
    if (p23 <0) p23=p23+m2;
    if (p21 <0) p21=p21+m2;

    x20=x21;x21=x22;x22=p21-p23;
    if (x22 <0) x22=x22+m2;

    if (x12 <x22) h=x12-x22+m;
    else h=x12-x22;
    if (h == 0) return (1.0);
    else return (h*invm);
    }

    int unif(int low, int high) {
      // e.g. low 3, high 7 and a draw of 0.5 give 3 + (int)(5*0.5) = 5.
      return low + (int)((high-low+1)* (rando()));
    }

    int min(long a, long b) {
      if (a<b) return (int)(a);
      else return (int)(b);
    }

    long tabu_search(int n,int min_size,int max_size,long aspiration,
                     long nr_iterations ) {
      int  i,j;
      ListIterator i_retained = null;
      ListIterator j_retained = null;
      long infinite = 999999999;
      boolean ok = true;
      long current_cost=0;
      // This local hides the best_cost field, which this method leaves unchanged.
      long best_cost = 0;
      long max_cost = 0;
      long min_cost = infinite;
      long best_sol_improve = infinite;
      best_cost = infinite;


      // Positions are 0-based but only 1..n get negative values, which are authorized from the
      // start; entries with index 0 stay 0 and pass the check only from iteration 1.
      tabu_list = new long[n + 1][n + 1];

      for(i = 1; i <= n; i++)
        for (j = 1; j <= n; j++)
          tabu_list[i][j] = - (n * i + j);


      ListIterator iter_i = shapeList.listIterator();
      ListIterator iter_j = shapeList.listIterator();
      while (iter_i.hasNext()) {
        iter_j = shapeList.listIterator();
        Figura fig_a = (Figura) iter_i.next();

        while (iter_j.hasNext()) {
          Figura fig_b = (Figura) iter_j.next();

          if (fig_a.equal(fig_b)) {
            // Equal shapes get 999999999, so they stay unauthorized below that iteration; only an
            // aspired move, which skips the tabu check, can swap them.
            tabu_list[iter_i.previousIndex()][iter_j.previousIndex()] = infinite;
          }
        }
      }

   iter_i = shapeList.listIterator();

   // iter_i advances once per pass and starts over after the last shape, so nr_iterations may
   // exceed the shape count.
   for(int current_iteration = 0; current_iteration < nr_iterations;
        current_iteration++) {

     i_retained = null;
     max_cost = -infinite;
     min_cost = infinite;
     long sol_improve = infinite;

        boolean already_aspired = false;
        long curr_sol_improve = -infinite;

      // Starting at i itself, each pass pairs i with every position from i to the end.
      iter_j = shapeList.listIterator(iter_i.nextIndex());

      while (iter_j.hasNext()){
         swap(iter_i.nextIndex(), iter_j.nextIndex());

         resetFlags(ok);
         current_cost = sliceTemplateXY(ok, m_iBottom - m_iTop,
                                        m_iRight - m_iLeft);

         // e.g. entries 7 and 9 authorize the pair from iteration 8.
         boolean authorized = tabu_list[iter_i.nextIndex()][iter_j.nextIndex()] < current_iteration ||
             tabu_list[iter_j.nextIndex()][iter_i.nextIndex()] < current_iteration;
         boolean aspired = best_cost > current_cost;

         // The first move beating best_cost is retained, and later aspired moves replace it only
         // at a lower cost; until one is seen, authorized moves no worse than best_cost are
         // retained.
         if ( (aspired && !already_aspired)
             || (aspired && already_aspired && current_cost < min_cost)) {
           i_retained = shapeList.listIterator(iter_i.nextIndex());
           j_retained = shapeList.listIterator(iter_j.nextIndex());
           min_cost = current_cost;
           already_aspired = true;
         }
         else if (!aspired && !already_aspired && authorized && current_cost <= best_cost) {
           i_retained = shapeList.listIterator(iter_i.nextIndex());
           j_retained = shapeList.listIterator(iter_j.nextIndex());
         }



         // i_retained is reset only per pass, so after a retention every later j in the pass takes
         // the else branch and sets new tenures for the retained pair.
         if (i_retained == null) {
           swap(iter_i.nextIndex(), iter_j.nextIndex());
         }
         else {
           // In the first pass best_cost is still 999999999, so a first swap costing less is
           // aspired, kept and sets best_cost.
           if (min_cost != infinite) current_cost = min_cost;
           tabu_list[i_retained.nextIndex()][j_retained.nextIndex()] =
               current_iteration + unif(min_size, max_size);
           tabu_list[j_retained.nextIndex()][i_retained.nextIndex()] =
               current_iteration + unif(min_size, max_size);

           if (current_cost < best_cost) {
             best_cost = current_cost;
           }
           else {
             // Undoes the swap at i and j, not the retained pair.
             swap(iter_i.nextIndex(), iter_j.nextIndex());
           }
         }

        iter_j.next();
     }
     iter_i.next();
     if (!iter_i.hasNext()) iter_i = shapeList.listIterator();
   }
      return best_cost;
    }

    public long cut() {

      expandShapeList();
      sortShapes();


       // Returns the lowest kept cost, or 999999999 when no iteration runs.
       return tabu_search(shapeList.size(), min_size, max_size, aspiration,
                          iterationsNr);

    }

    public void run()
    {
      expandShapeList();
      sortShapes();


      tabu_search(shapeList.size(), min_size, max_size, aspiration,
                  iterationsNr);
      // The last move tried may have been undone, so the order kept is laid out again; its waste
      // is shown, also after zero iterations, when the search has costed no order.
      resetFlags(true);
      cost = sliceTemplateXY(true, m_iBottom - m_iTop, m_iRight - m_iLeft);

      ListIterator iter = shapeList.listIterator();
      int id = 0;

      while (iter.hasNext()) {
        Figura fig = (Figura) iter.next();
        // Length becomes plate width and width becomes plate height; used is the negated shape
        // flag, and IDs count from 0.
        Plokste pl = new Plokste(fig.getX(), fig.getY(), fig.getLength(),
                                    fig.getWidth(), id++, !fig.getFlag());
        m_pPatterns.add(pl);
      }

      cAnalyser.lblStatus.setText("Waist " + cost);
      cAnalyser.pnlMain.setValues(m_iLeft, m_iTop, m_iBottom, m_iRight,
                                  m_pPatterns);
      cAnalyser.pnlMain.repaint();

    }

}
