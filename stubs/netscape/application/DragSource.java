// Stand-in for IFC's DragSource: the view a DragSession starts from, told how the drag ended.
package netscape.application;

public interface DragSource {
  View sourceView(DragSession session);

  void dragWasAccepted(DragSession session);

  boolean dragWasRejected(DragSession session);
}
