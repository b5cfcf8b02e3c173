// Stand-in for IFC's Bitmap: an image loaded from images/<name> on the classpath.
package netscape.application;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URL;
import javax.imageio.ImageIO;

public class Bitmap {
  final BufferedImage image;

  Bitmap(BufferedImage image) {
    this.image = image;
  }

  public static Bitmap bitmapNamed(String name) {
    URL url = Bitmap.class.getResource("/images/" + name);
    if (url == null) throw new IllegalArgumentException("Bild fehlt: images/" + name);
    try {
      return new Bitmap(ImageIO.read(url));
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  public int width() {
    return image.getWidth();
  }

  public int height() {
    return image.getHeight();
  }

  public void drawAt(Graphics g, int x, int y) {
    g.awtGraphics.drawImage(image, x, y, null);
  }
}
