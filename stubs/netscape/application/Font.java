// Stand-in for IFC's Font, on java.awt.Font; names read "family:style:size", such as "Helvetica:Bold:15".
package netscape.application;

public class Font {
  final java.awt.Font awtFont;

  Font(java.awt.Font awtFont) {
    this.awtFont = awtFont;
  }

  public static Font fontNamed(String name) {
    String[] teile = name.split(":");
    int style = teile[1].contains("Bold") ? java.awt.Font.BOLD : java.awt.Font.PLAIN;
    if (teile[1].contains("Italic")) style |= java.awt.Font.ITALIC;
    return new Font(new java.awt.Font(teile[0], style, Integer.parseInt(teile[2])));
  }

  public FontMetrics fontMetrics() {
    return new FontMetrics(awtFont);
  }
}
