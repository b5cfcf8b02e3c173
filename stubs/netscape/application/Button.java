// Stand-in for IFC's Button: shows its image; a click on it sends its command to its target.
package netscape.application;

public class Button extends View {
  Bitmap image;
  Target target;
  String command;

  public Button(int x, int y, int width, int height) {
    super(x, y, width, height);
  }

  public void setImage(Bitmap image) {
    this.image = image;
    draw();
  }

  public void setTarget(Target target) {
    this.target = target;
  }

  public void setCommand(String command) {
    this.command = command;
  }

  public void drawView(Graphics g) {
    if (image != null) image.drawAt(g, 0, 0);
  }

  public boolean mouseDown(MouseEvent event) {
    return true;
  }

  /** A release over the button completes the click. */
  public void mouseUp(MouseEvent event) {
    if (target != null && event.x >= 0 && event.y >= 0 && event.x < width && event.y < height) {
      target.performCommand(command, this);
    }
  }
}
