/*
 * An opaque view that fills its whole bounds with the color given to its constructor and refuses
 * every drag by returning null from acceptsDrag.
 */
import netscape.application.Color;
import netscape.application.DragDestination;
import netscape.application.DragSession;
import netscape.application.Graphics;
import netscape.application.View;

public class HintergrundView extends View
{
  Color color;

  public HintergrundView(int x, int y, int w, int h, Color col)
  {
    super(x, y, w, h);
    this.color = col;
    this.setBuffered(true);
  }

  public boolean isTransparent()  {
    // Reporting opaque matches drawView, which paints every pixel of the bounds.
    return false;
  }

  public void drawView(Graphics g)
  {
    super.drawView(g);
    g.setColor(color);
    g.fillRect(0, 0, width(), height());
  }

// DragDestination

  public DragDestination acceptsDrag(DragSession ds, int x, int y)
  {
    return null;
  }

}
