/*
 * Holds the event bar: its constructor creates one VeranstaltungsIcon per event and places them
 * left to right with a fixed gap. It also draws an animation of rotating squares centred on a
 * target icon's start position. animationInit must run first, because it sets the target centre
 * and resets the counter. After that, animationCalcNextStep advances the counter and
 * drawAcceptDrag draws the squares for the counter's current window.
 */
import netscape.application.Color;
import netscape.application.Graphics;
import netscape.application.Point;
import netscape.application.View;

public class VeranstaltungsleisteDropView extends DropView {
  /* Namen und Bezeichner der 7 Veranstaltungen */
  static final String[] VA_NAME= {"A", "B", "C1", "C2", "D", "E1", "E2"};
  /**
   * Parallel to VA_NAME: index i pairs the name used in the bitmap file name with the event's
   * identifier.
   */
  static final int[] VA_BEZEICHNER= {RaumBelegung.A, RaumBelegung.B, RaumBelegung.C1, RaumBelegung.C2,
                                     RaumBelegung.D, RaumBelegung.E1, RaumBelegung.E2};
  static final int ANZ_VERANSTALTUNGEN= VA_BEZEICHNER.length;

  static final int RAHMENBREITE= 3;
  static final int ICONABSTAND= 10;  
  
  public VeranstaltungsleisteDropView(int posX, int posY, int breite, int hoehe,
                                      int dropViewIndex, 
                                      RaumBelegung raumBelegung,
                                      StatusView statusView) {
    super(posX, posY, breite, hoehe, dropViewIndex, raumBelegung, statusView);               
    
    View vaIcon;
    // The first icon starts at x = 9 and every icon at y = 10; icon size is capped at a time
    // slot's size.
    int iconPosX= ICONABSTAND-1;
    for (int i= 0; i < ANZ_VERANSTALTUNGEN; i++) {
      vaIcon= new VeranstaltungsIcon(iconPosX, ICONABSTAND, 
                                     RaumView.ZEITFENSTER_BREITE, RaumView.ZEITFENSTER_HOEHE, RAHMENBREITE,
          		                       VA_NAME[i], VA_BEZEICHNER[i], 
                                     this);
      addSubview(vaIcon);
      // Example: with 46-pixel-wide icons, x runs 9, 65, 121, and so on.
      iconPosX += vaIcon.width() + ICONABSTAND;
    }
    setBuffered(true);
  }
  
  public void animationInitGeneral() {
  }
  
  double drehWinkel= 0.2;
  
  static final int COUNTER_MAX= 30;
  static final int RADIUS_MAX= 60;
  int delta= 2;
  static final int ANZAHL_QUADRATE= 4;
  
  Color blau= new Color(0.47265625f, 0.47265625f, 0.6328125f);

  int zielX, zielY;  // Koordinaten des Mittelpunkts des Ziel-Icons.
  
  public void animationInit(VeranstaltungsIcon zielIcon) {
    Point posVL= zielIcon.getPosVL();
    zielX= posVL.x+zielIcon.width()/2;
    zielY= posVL.y+zielIcon.height()/2;
    zaehler= COUNTER_MAX;
  }   

  public void animationCalcNextStep() {
    zaehler--;
    // The counter runs from 30 down to -4. At -5 it resets to 30 and the rotation direction flips,
    // so the next cycle turns the other way.
    if (zaehler < -ANZAHL_QUADRATE) {
      zaehler= COUNTER_MAX;
      drehWinkel= -drehWinkel;
    }
  }

  // Zeichnet bis zu ANZAHL_QUADRATE+1 gedrehte Quadrate um den Mittelpunkt.
  public void drawAcceptDrag(Graphics g) {
    g.setColor(blau);
    // The window of drawn squares is [max(z,0), min(z+4,30)]. For example, z=10 draws 10..14, z=28
    // draws 28..30, and z=-4 draws only 0, a square of radius 0.
    int start= zaehler < 0 ? 0 : zaehler;
    int stop= (zaehler >= COUNTER_MAX-ANZAHL_QUADRATE) ? COUNTER_MAX 
                                                       : zaehler+ANZAHL_QUADRATE;
    int radius;
    double phi;
    int x1, y1, x2, y2;
    for (int i= start; i <= stop; i++) {
      // Radius is i*2, which gives at most 60 at i=30; the angle is i times ±0.2 radians.
      radius= i*delta;
      phi= i*drehWinkel;
      x1= (int)(-radius* Math.cos(phi));
      y1= (int)(-radius* Math.sin(phi));
      // Mapping (x,y) to (-y,x) rotates by 90 degrees, so the four lines join the four corners of
      // a square centred on the target.
      x2= -y1;
      y2= x1;
      g.drawLine(zielX+x1, zielY+y1, zielX+x2, zielY+y2);
      x1= x2;
      y1= y2;
      x2= -y1;
      y2= x1;
      g.drawLine(zielX+x1, zielY+y1, zielX+x2, zielY+y2);
      x1= x2;
      y1= y2;
      x2= -y1;
      y2= x1;
      g.drawLine(zielX+x1, zielY+y1, zielX+x2, zielY+y2);
      x1= x2;
      y1= y2;
      x2= -y1;
      y2= x1;
      g.drawLine(zielX+x1, zielY+y1, zielX+x2, zielY+y2);
    }
  }
}
