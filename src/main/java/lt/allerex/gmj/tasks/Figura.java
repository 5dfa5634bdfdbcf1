package lt.allerex.gmj.tasks;

/**
 * A shape to cut: length along the sheet's width, width along its height, and how many of it.
 * BestFit sets x and y where it places the shape and clears flag once it is placed.
 */
public class Figura {
    int length;
    int width;
    int count;
    int x;
    int y;
    boolean flag = true;

    public Figura(int length, int width, int count) {
      this.length = length;
      this.width = width;
      this.count = count;
    }

    public int getLength() { return length; }

    public int getWidth() { return width; }

    public int getX() { return x; }

    public int getY() { return y; }

    public boolean getFlag() { return flag; }

    public boolean equal(Figura f) {
      return length == f.length && width == f.width;
    }
}
