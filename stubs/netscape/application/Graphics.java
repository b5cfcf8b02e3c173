// Stand-in for IFC's Graphics, on java.awt.Graphics: coordinates are those of the view being drawn.
package netscape.application;

public class Graphics {
  final java.awt.Graphics awtGraphics;

  Graphics(java.awt.Graphics awtGraphics) {
    this.awtGraphics = awtGraphics;
  }

  public void setColor(Color color) {
    awtGraphics.setColor(color.awtColor);
  }

  public void setFont(Font font) {
    awtGraphics.setFont(font.awtFont);
  }

  public void drawLine(int x1, int y1, int x2, int y2) {
    awtGraphics.drawLine(x1, y1, x2, y2);
  }

  public void fillRect(int x, int y, int width, int height) {
    awtGraphics.fillRect(x, y, width, height);
  }

  /** Draws the string with its baseline at y. */
  public void drawString(String string, int x, int y) {
    awtGraphics.drawString(string, x, y);
  }
}
