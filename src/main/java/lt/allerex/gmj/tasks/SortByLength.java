/*
 * Orders shapes by length, longest first, and among equal lengths by width, widest first.
 */
package lt.allerex.gmj.tasks;

import java.util.Comparator;

class SortByLength implements Comparator {

    public int compare(Object o1, Object o2) {

        int l1 = ( (Figura) o1).getLength();
        int l2 = ( (Figura) o2).getLength();
        int w1 = ( (Figura) o1).getWidth();
        int w2 = ( (Figura) o2).getWidth();
        if (l1 < l2) {
            return 1;
        }
        if (l1 == l2) {
            if (w1 < w2) {
                return 1;
            }
        }
        // e.g. lengths 5 and 3 return -1, putting the 5 first.
        return l1 == l2 && w1 == w2 ? 0 : -1;
    }
}
