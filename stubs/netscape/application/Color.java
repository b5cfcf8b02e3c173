// Stand-in for IFC's Color, on java.awt.Color.
package netscape.application;

public class Color {
  public static final Color black = new Color(0f, 0f, 0f);
  public static final Color gray = new Color(0.5f, 0.5f, 0.5f);

  final java.awt.Color awtColor;

  public Color(float red, float green, float blue) {
    awtColor = new java.awt.Color(red, green, blue);
  }
}
