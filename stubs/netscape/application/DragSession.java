// Stand-in for IFC's DragSession: from its creation until the button is released, its window
// draws the image under the pointer and tells the DragDestination under it, then the source.
package netscape.application;

public class DragSession {
  final DragSource source;
  final Bitmap image;
  final int offsetX, offsetY;
  final Object data;
  final ExternalWindow window;
  DragDestination destination;
  int x, y;

  public DragSession(DragSource source, Bitmap image, int initialX, int initialY,
                     int mouseDownX, int mouseDownY, String dataType, Object data) {
    this.source = source;
    this.image = image;
    offsetX = mouseDownX - initialX;
    offsetY = mouseDownY - initialY;
    this.data = data;
    window = source.sourceView(this).window();
    window.dragSession = this;
    moveTo(window.mouseX, window.mouseY);
  }

  public Object data() {
    return data;
  }

  void moveTo(int x, int y) {
    this.x = x;
    this.y = y;
    window.getContentPane().repaint();
    DragDestination found = destinationAt(x, y);
    if (found == destination) {
      if (found != null) found.dragMoved(this);
      return;
    }
    if (destination != null) destination.dragExited(this);
    destination = found;
    if (found != null) found.dragEntered(this);
  }

  void drop(int x, int y) {
    moveTo(x, y);
    window.dragSession = null;
    window.getContentPane().repaint();
    if (destination != null && destination.dragDropped(this)) source.dragWasAccepted(this);
    else source.dragWasRejected(this);
  }

  /** The deepest view under the pointer, or the nearest of its superviews, that accepts the drag. */
  DragDestination destinationAt(int x, int y) {
    for (View view = window.rootView.viewAt(x, y); view != null; view = view.superview) {
      Point position = view.windowPosition();
      DragDestination accepting = view.acceptsDrag(this, x - position.x, y - position.y);
      if (accepting != null) return accepting;
    }
    return null;
  }

  void drawImage(java.awt.Graphics g) {
    g.drawImage(image.image, x - offsetX, y - offsetY, null);
  }
}
