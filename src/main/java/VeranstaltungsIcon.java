/*
 * Shows one event as a buffered, framed bitmap view that highlights while the pointer is over it
 * and can be dragged between drop views. The constructor sizes the view to the bitmap plus a frame
 * on each side, capped at the given maximum width and height. mouseDown stores the grab point, and
 * mouseDragged uses it to start a drag session. While that session is open, further drags are
 * ignored. The drag then ends in exactly one of two callbacks. dragWasAccepted only reports a
 * solved puzzle. dragWasRejected first reinserts the event into the room assignment under its home
 * drop view's index and then runs the same solved check.
 */
import netscape.application.Bitmap;
import netscape.application.Color;
import netscape.application.DragSession;
import netscape.application.DragSource;
import netscape.application.Graphics;
import netscape.application.MouseEvent;
import netscape.application.Point;
import netscape.application.View;

// Einzelnes Icon für eine Veranstaltung.
// Das Icon ist selbst wieder ein View, das beim Ziehen von einem dropView
// in ein anderes wechselt.
public class VeranstaltungsIcon extends View implements DragSource {
  /**
   * Event identifier, returned by identifikation and passed to RaumBelegung.insert on rejection.
   */
  int bezeichner;
  DropView homeDropView;
  /**
   * Start position inside the event bar, restored by positioniereView when the target index is VL.
   */
  Point posVL;
  Bitmap iconImage;
  int rahmenBreite;
  /**
   * Non-null while a drag is running, which blocks mouseDragged; both drag callbacks reset it to
   * null.
   */
  DragSession dragSession;
  boolean isHighlighted= false;
  int mouseX, mouseY;
  
  public VeranstaltungsIcon(int posX, int posY, 
                            int breiteMax, int hoeheMax,
                            int rahmenBreite, String text, 
                            int bezeichner, DropView homeDropView) {
    this.bezeichner= bezeichner;
    this.homeDropView= homeDropView;
    posVL= new Point(posX, posY);
    this.rahmenBreite= rahmenBreite;
    iconImage= Bitmap.bitmapNamed("Veranstaltung_" + text + ".gif");
    // Example: a 40x30 bitmap with a frame of 3 gives 46x36, unless the maxima are smaller.
    int breite= iconImage.width()+2*rahmenBreite;
    if (breite > breiteMax) breite= breiteMax;
    int hoehe= iconImage.height()+2*rahmenBreite;
    if (hoehe > hoeheMax) hoehe= hoeheMax;
        
    setBounds(posX, posY, breite, hoehe);
    setBuffered(true);
  }
  
  public int identifikation() {
    return bezeichner;
  }
  
  public DropView getHomeDropView() {
    return homeDropView;
  }
  
  public void setHomeDropView(DropView homeDropView) {
    this.homeDropView= homeDropView;
  }  
  
  public Point getPosVL() {
    return posVL;
  }
  
  // In der Veranstaltungsleiste an die Ausgangsposition, sonst in die linke obere Ecke.
  public void positioniereView(int dropViewIndex) {
    if (dropViewIndex == RaumBelegung.VL) {
      setBounds(posVL.x, posVL.y, width(), height());
    } else {
      setBounds(0, 0, width(), height());
    }
  }
  
  public boolean isTransparent() {
    return true;
  }
  
  public void drawView(Graphics g) {
    super.drawView(g);
    // The black fill covers the whole view before the bitmap is drawn at the frame offset, so only
    // the frame band shows black around the image.
    if (isHighlighted) {
      g.setColor(Color.black);
      g.fillRect(0, 0, width(), height());
    }
    iconImage.drawAt(g, rahmenBreite, rahmenBreite);
  }
  
  // Implementierung der Schnittstelle DragSource  
  public View sourceView(DragSession session) {
    return this;
  }
  
  static final String GRATULATION= "Gratulation! Sie haben alle Veranstaltungen" 
                                 + " so plaziert, daß alle Beschränkungen erfüllt" 
                                 + " werden.";

  public void dragWasAccepted(DragSession session) {
    dragSession= null;
    // Statusmeldung, falls korrekte Lösung gefunden:
    if (homeDropView.getRaumBelegung().isProblemSolved()) {
      homeDropView.getStatusView().print(GRATULATION);
    }
    // Undoes the disableDrawing from mouseDragged; redrawing the superview makes the icon visible
    // again.
    reenableDrawing();
    superview().draw();
  }
   
  public boolean dragWasRejected(DragSession session) {
    dragSession= null;
    reenableDrawing();
    superview().draw();
    
    /* Veranstaltung in ihr altes dropView zurückstellen */
    RaumBelegung raumBelegung= homeDropView.getRaumBelegung();
    // The rejected event is put back under its home drop view's index, so the assignment matches
    // the icon's position again.
    raumBelegung.insert(identifikation(), homeDropView.getDropViewIndex());
    
    // Statusmeldung, falls korrekte Lösung gefunden:    
    if (raumBelegung.isProblemSolved()) {
      homeDropView.getStatusView().print(GRATULATION);
    }
    return false;
  }
  
  // Mausereignisse  
  public boolean mouseDown(MouseEvent e) {
    // Grab point in view coordinates, kept so the drag image stays at the same offset under the
    // pointer.
    mouseX= e.x;
    mouseY= e.y;
    return true;
  }
  
  public void mouseDragged(MouseEvent e) {
    // Nur ein Objekt darf auf einmal gezogen werden
    if (dragSession != null) return;
    
    // Clears the highlight so the icon does not reappear black after the drag, since mouseExited
    // may not arrive while dragging.
    isHighlighted= false;
    // The view stops drawing itself, and the superview redraw removes it from the screen while
    // only the drag image moves.
    disableDrawing();
    superview().draw();

    homeDropView.dragStarted();

    dragSession= new DragSession(this, iconImage, 0, 0, 
                                 mouseX, mouseY,
			                           "icon", this);
  }
  
  public boolean wantsMouseTrackingEvents() {
    return true;
  }
  
  // Die Icons werden hervorgehoben, solange der Mauszeiger darüber
  // läuft.
  public void mouseEntered(MouseEvent e) {
    isHighlighted= true;
    draw();
  }
  
  /**
   * Restores the highlight after mouseDragged cleared it, redrawing only when the state actually
   * changes.
   */
  public void mouseMoved(MouseEvent e) {
    if (!isHighlighted) {
      isHighlighted= true;
      draw();
    }
  }
  
  public void mouseExited(MouseEvent e) {
    isHighlighted= false;
    draw();
  }
}
