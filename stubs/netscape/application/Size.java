// Stand-in for IFC's Size.
package netscape.application;

public class Size {
  public int width, height;

  public Size(int width, int height) {
    this.width = width;
    this.height = height;
  }
}
