/*
 * Checks how BestFit places and prepares shapes. Each row given to shapes is a length, a width and
 * a count. sliceTemplateXY places the flagged shapes into a sheet and returns the area left over,
 * clearing the flag of each shape it places.
 */
package lt.allerex.gmj.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BestFitTest {

    static BestFit shapes(int[][] s) {
      BestFit b = new BestFit();
      for (int i = 0; i < s.length; i++)
        b.shapeList.add(new Figura(s[i][0], s[i][1], s[i][2]));
      return b;
    }

    static Figura at(BestFit b, int i) {
      return (Figura) b.shapeList.get(i);
    }

    @Test
    public void sliceTemplateXYPlacesIntoFirstFreeRectangleAndReturnsWaste() {
      BestFit b = shapes(new int[][] {{60, 30, 1}, {50, 20, 1}, {40, 20, 1}, {30, 30, 1}, {200, 10, 1}});
      at(b, 2).flag = false;
      // 60x30 at the corner leaves 40x30 beside it and 100x20 below; 50x20 fits only below,
      // 30x30 beside the first; 40x20 is not flagged and 200x10 fits nowhere.
      assertEquals(5000 - 1800 - 1000 - 900, b.sliceTemplateXY(true, 50, 100));
      int[][] xy = {{0, 0}, {0, 30}, {0, 0}, {60, 0}, {0, 0}};
      for (int i = 0; i < xy.length; i++) {
        assertEquals(xy[i][0], at(b, i).getX());
        assertEquals(xy[i][1], at(b, i).getY());
      }
      assertFalse(at(b, 0).getFlag() || at(b, 1).getFlag() || at(b, 2).getFlag() || at(b, 3).getFlag());
      assertTrue(at(b, 4).getFlag());
    }

    @Test
    public void expandShapeListThenSortShapes() {
      BestFit b = shapes(new int[][] {{7, 2, 1}, {10, 5, 2}, {10, 8, 1}});
      // Expanding turns the count-2 entry into two separate shapes of count 1, giving four shapes.
      b.expandShapeList();
      b.sortShapes();
      int[][] want = {{10, 8}, {10, 5}, {10, 5}, {7, 2}};
      assertEquals(want.length, b.shapeList.size());
      for (int i = 0; i < want.length; i++) {
        assertEquals(want[i][0], at(b, i).getLength());
        assertEquals(want[i][1], at(b, i).getWidth());
        assertEquals(1, at(b, i).count);
      }
      assertTrue(at(b, 1) != at(b, 2));
    }
}
