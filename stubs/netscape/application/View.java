// Stand-in for IFC's View, on AWT: a rectangle in its superview's coordinates, drawn and given
// mouse events by the ExternalWindow it lies in.
package netscape.application;

import netscape.util.Vector;

public class View {
  int x, y, width, height;
  View superview;
  final Vector subviews = new Vector();
  boolean drawingDisabled;
  ExternalWindow window; // set on a window's root view only

  public View() {
  }

  public View(int x, int y, int width, int height) {
    setBounds(x, y, width, height);
  }

  public void setBounds(int x, int y, int width, int height) {
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
  }

  public int width() {
    return width;
  }

  public int height() {
    return height;
  }

  /** Later subviews are drawn on top of earlier ones. */
  public void addSubview(View view) {
    view.superview = this;
    subviews.addElement(view);
    view.draw();
  }

  public void removeFromSuperview() {
    if (superview == null) return;
    superview.subviews.remove(this);
    superview.draw();
    superview = null;
  }

  public View superview() {
    return superview;
  }

  public Vector subviews() {
    return subviews;
  }

  /** Draws this view alone, at its own top-left; subclasses draw their content here. */
  public void drawView(Graphics g) {
  }

  /** Has the view redrawn on screen, with what lies under and over it; nothing before it is in a window. */
  public void draw() {
    ExternalWindow window = window();
    if (window == null) return;
    Point position = windowPosition();
    window.getContentPane().repaint(position.x, position.y, width, height);
  }

  /** Drawing is double-buffered anyway. */
  public void setBuffered(boolean buffered) {
  }

  /** While disabled, the view and its subviews are not drawn. */
  public void disableDrawing() {
    drawingDisabled = true;
  }

  public void reenableDrawing() {
    drawingDisabled = false;
  }

  public DragDestination acceptsDrag(DragSession session, int x, int y) {
    return null;
  }

  /** A press on this view; returning true asks for the drags and the release that follow. */
  public boolean mouseDown(MouseEvent event) {
    return false;
  }

  public void mouseDragged(MouseEvent event) {
  }

  public void mouseUp(MouseEvent event) {
  }

  /** True asks for mouseEntered, mouseMoved and mouseExited while no button is held. */
  public boolean wantsMouseTrackingEvents() {
    return false;
  }

  public void mouseEntered(MouseEvent event) {
  }

  public void mouseMoved(MouseEvent event) {
  }

  public void mouseExited(MouseEvent event) {
  }

  ExternalWindow window() {
    View view = this;
    while (view.superview != null) view = view.superview;
    return view.window;
  }

  Point windowPosition() {
    Point position = new Point(0, 0);
    for (View view = this; view != null; view = view.superview) {
      position.x += view.x;
      position.y += view.y;
    }
    return position;
  }

  /** The event for a pointer at windowX, windowY, in this view's coordinates. */
  MouseEvent eventAt(int windowX, int windowY) {
    Point position = windowPosition();
    return new MouseEvent(windowX - position.x, windowY - position.y);
  }

  /** The deepest view under x, y (in this view's coordinates), topmost first. */
  View viewAt(int x, int y) {
    for (int i = subviews.size() - 1; i >= 0; i--) {
      View view = (View) subviews.get(i);
      if (x >= view.x && y >= view.y && x < view.x + view.width && y < view.y + view.height) {
        return view.viewAt(x - view.x, y - view.y);
      }
    }
    return this;
  }

  /** Draws this view and then its subviews, each moved to its top-left and clipped to its bounds. */
  void drawTree(java.awt.Graphics g) {
    if (drawingDisabled) return;
    drawView(new Graphics(g));
    for (Object subview : subviews) {
      View view = (View) subview;
      java.awt.Graphics clipped = g.create(view.x, view.y, view.width, view.height);
      view.drawTree(clipped);
      clipped.dispose();
    }
  }
}
