/*
 * Draws the sheet outline and each used plate as a labelled orange rectangle. Both axes share one
 * scale, so proportions hold. setValues replaces the sheet bounds and the plate list before a
 * repaint.
 */
package lt.allerex.gmj.tasks;

import java.awt.Color;
import java.awt.Graphics;
import java.util.Vector;

import javax.swing.JPanel;

/**
 * Draws the sheet and the used plates at their places, scaled to the panel.
 */
public class DrawingPanel extends JPanel {

    static final int MARGIN = 10;
    int m_iLeft;
    int m_iTop;
    int m_iBottom;
    int m_iRight;
    Vector m_pPatterns = new Vector();

    public void setValues(int left, int top, int bottom, int right, Vector patterns) {
      m_iLeft = left;
      m_iTop = top;
      m_iBottom = bottom;
      m_iRight = right;
      m_pPatterns = patterns;
    }

    protected void paintComponent(Graphics g) {
      super.paintComponent(g);
      int w = m_iRight - m_iLeft;
      int h = m_iBottom - m_iTop;
      // The smaller ratio makes the whole sheet fit, and the extra pixel keeps the far border
      // inside the panel: a 421 by 321 panel and a 200 by 100 sheet give min(2, 3) = 2.
      double s = Math.min((getWidth() - 2 * MARGIN - 1) / (double) w,
                          (getHeight() - 2 * MARGIN - 1) / (double) h);
      g.setColor(Color.black);
      g.drawRect(MARGIN, MARGIN, (int) (w * s), (int) (h * s));
      // Plate places are measured from the sheet's top left corner.
      for (int i = 0; i < m_pPatterns.size(); i++) {
        Plokste pl = (Plokste) m_pPatterns.elementAt(i);
        if (!pl.m_bUsed)
          continue;
        int x = MARGIN + (int) (pl.m_iLeft * s);
        int y = MARGIN + (int) (pl.m_iTop * s);
        // The size is the scaled far edge minus the scaled near edge, so neighbouring plates meet
        // without rounding gaps.
        int pw = MARGIN + (int) ((pl.m_iLeft + pl.m_iWidth) * s) - x;
        int ph = MARGIN + (int) ((pl.m_iTop + pl.m_iHeight) * s) - y;
        g.setColor(Color.orange);
        g.fillRect(x, y, pw, ph);
        g.setColor(Color.black);
        g.drawRect(x, y, pw, ph);
        g.drawString(pl.m_iWidth + "x" + pl.m_iHeight, x + 3, y + 14);
      }
    }
}
