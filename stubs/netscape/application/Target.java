// Stand-in for IFC's Target: receives the commands of buttons and timers.
package netscape.application;

public interface Target {
  void performCommand(String command, Object arg);
}
