package lt.allerex.gmj.tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Vector;

import lt.allerex.gmj.analysis.Guillotine;

/**
 * Base of the cutting searches: the shapes in the order being tried, the sheet, and the
 * guillotine layout that costs an order.
 */
public class BestFit extends Thread {

    Vector m_pPatterns;
    Guillotine ct;
    int m_iLeft;
    int m_iTop;
    int m_iBottom;
    int m_iRight;
    ArrayList shapeList = new ArrayList();

    void swap(int i, int j) {
      Collections.swap(shapeList, i, j);
    }

    void resetFlags(boolean flag) {
      for (int i = 0; i < shapeList.size(); i++)
        ((Figura) shapeList.get(i)).flag = flag;
    }

    /**
     * Places the shapes flagged so, in shapeList's order, each into the first free rectangle
     * {x, y, width, height} that holds it; that rectangle is cut in two: the strip beside the shape
     * and the part below it. Returns the sheet's area less the placed shapes' area.
     */
    long sliceTemplateXY(boolean flag, int height, int width) {
      ArrayList free = new ArrayList();
      free.add(new int[] {0, 0, width, height});
      long waste = (long) height * width;
      for (int i = 0; i < shapeList.size(); i++) {
        Figura fig = (Figura) shapeList.get(i);
        if (fig.flag != flag)
          continue;
        for (int k = 0; k < free.size(); k++) {
          int[] r = (int[]) free.get(k);
          if (fig.length <= r[2] && fig.width <= r[3]) {
            fig.x = r[0];
            fig.y = r[1];
            fig.flag = false;
            waste -= (long) fig.length * fig.width;
            free.set(k, new int[] {r[0], r[1] + fig.width, r[2], r[3] - fig.width});
            free.add(k, new int[] {r[0] + fig.length, r[1], r[2] - fig.length, fig.width});
            break;
          }
        }
      }
      return waste;
    }

    void expandShapeList() {
      ArrayList list = new ArrayList();
      for (int i = 0; i < shapeList.size(); i++) {
        Figura fig = (Figura) shapeList.get(i);
        for (int n = 0; n < fig.count; n++)
          list.add(new Figura(fig.length, fig.width, 1));
      }
      shapeList = list;
    }

    void sortShapes() {
      Collections.sort(shapeList, new SortByLength());
    }
}
