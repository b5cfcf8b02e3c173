// Stand-in for IFC's FontMetrics, on java.awt.FontMetrics.
package netscape.application;

import java.awt.image.BufferedImage;

public class FontMetrics {
  final java.awt.FontMetrics awtMetrics;

  FontMetrics(java.awt.Font font) {
    awtMetrics = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics().getFontMetrics(font);
  }

  public int ascent() {
    return awtMetrics.getAscent();
  }

  /** Height of one line of text. */
  public int stringHeight() {
    return awtMetrics.getHeight();
  }

  public int stringWidth(String string) {
    return awtMetrics.stringWidth(string);
  }
}
