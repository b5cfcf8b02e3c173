// Stand-in for IFC's Timer, on javax.swing.Timer: calls target.performCommand(command, timer)
// on the event thread, the one that also delivers the mouse events.
package netscape.application;

public class Timer {
  final javax.swing.Timer swingTimer;

  public Timer(Target target, String command, int delay) {
    swingTimer = new javax.swing.Timer(delay, e -> target.performCommand(command, this));
  }

  public void setInitialDelay(int delay) {
    swingTimer.setInitialDelay(delay);
  }

  public void start() {
    swingTimer.start();
  }

  public void stop() {
    swingTimer.stop();
  }
}
