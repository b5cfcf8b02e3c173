// Stand-in for IFC's ExternalWindow, on a Swing JFrame: its content area draws the views added
// to it and hands them the mouse events, and runs the DragSession under way. Closing hides it.
package netscape.application;

import java.awt.Insets;
import java.awt.event.MouseAdapter;
import javax.swing.JComponent;
import javax.swing.JFrame;

public class ExternalWindow extends JFrame {
  final View rootView = new View();
  DragSession dragSession;
  View pressedView, trackedView;
  int mouseX, mouseY;

  public ExternalWindow() {
    rootView.window = this;
    JComponent content = new JComponent() {
      protected void paintComponent(java.awt.Graphics g) {
        rootView.drawTree(g);
        if (dragSession != null) dragSession.drawImage(g);
      }
    };
    MouseAdapter mouse = new MouseAdapter() {
      public void mousePressed(java.awt.event.MouseEvent e) {
        mouseAt(e);
        View view = rootView.viewAt(mouseX, mouseY);
        pressedView = view.mouseDown(view.eventAt(mouseX, mouseY)) ? view : null;
      }

      public void mouseDragged(java.awt.event.MouseEvent e) {
        mouseAt(e);
        if (dragSession != null) dragSession.moveTo(mouseX, mouseY);
        else if (pressedView != null) pressedView.mouseDragged(pressedView.eventAt(mouseX, mouseY));
      }

      public void mouseReleased(java.awt.event.MouseEvent e) {
        mouseAt(e);
        if (dragSession != null) dragSession.drop(mouseX, mouseY);
        else if (pressedView != null) pressedView.mouseUp(pressedView.eventAt(mouseX, mouseY));
        pressedView = null;
      }

      public void mouseMoved(java.awt.event.MouseEvent e) {
        mouseAt(e);
        track(rootView.viewAt(mouseX, mouseY));
      }

      public void mouseExited(java.awt.event.MouseEvent e) {
        if (pressedView == null) track(null);
      }
    };
    content.addMouseListener(mouse);
    content.addMouseMotionListener(mouse);
    setContentPane(content);
  }

  public View rootView() {
    return rootView;
  }

  public Size windowSizeForContentSize(int width, int height) {
    addNotify();
    Insets insets = getInsets();
    return new Size(width + insets.left + insets.right, height + insets.top + insets.bottom);
  }

  public void sizeTo(int width, int height) {
    setSize(width, height);
  }

  public void center() {
    setLocationRelativeTo(null);
  }

  /** Adds the view to the content area, whose top-left is 0, 0. */
  public void addSubview(View view) {
    rootView.addSubview(view);
  }

  void mouseAt(java.awt.event.MouseEvent e) {
    mouseX = e.getX();
    mouseY = e.getY();
  }

  /** Tells the view under the pointer that wants tracking events, or the nearest such superview. */
  void track(View view) {
    while (view != null && !view.wantsMouseTrackingEvents()) view = view.superview;
    if (view == trackedView) {
      if (view != null) view.mouseMoved(view.eventAt(mouseX, mouseY));
      return;
    }
    if (trackedView != null) trackedView.mouseExited(trackedView.eventAt(mouseX, mouseY));
    trackedView = view;
    if (view != null) view.mouseEntered(view.eventAt(mouseX, mouseY));
  }
}
