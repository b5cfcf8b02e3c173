// Stand-in for IFC's Application: holds the start window's content and starts the program on
// the event thread, where the windows' mouse events and timers run.
package netscape.application;

import java.awt.EventQueue;

public class Application {
  View mainRootView;

  /** Called once the application runs; builds its views into the main root view. */
  public void init() {
  }

  public View mainRootView() {
    return mainRootView;
  }

  public void setMainRootView(View view) {
    mainRootView = view;
  }

  public void run() {
    EventQueue.invokeLater(this::init);
  }
}
