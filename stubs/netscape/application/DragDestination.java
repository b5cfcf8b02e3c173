// Stand-in for IFC's DragDestination: told by a DragSession as the dragged image enters, moves over, leaves or is dropped on it.
package netscape.application;

public interface DragDestination {
  boolean dragEntered(DragSession session);

  boolean dragMoved(DragSession session);

  void dragExited(DragSession session);

  boolean dragDropped(DragSession session);
}
