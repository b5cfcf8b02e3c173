// Stand-in for IFC's MouseEvent: the pointer position in the receiving view's coordinates.
package netscape.application;

public class MouseEvent {
  public int x, y;

  public MouseEvent(int x, int y) {
    this.x = x;
    this.y = y;
  }
}
