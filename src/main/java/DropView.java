/*
 * A transparent drop target for dragged VeranstaltungsIcon objects. When an icon enters, checkDrag
 * gives a status; on acceptance a 40 ms Timer starts whose Animate command redraws the view and
 * then advances the counters, so drawView paints an animated diamond outline in three grays.
 * Leaving the view or dropping on it stops the timer, resets drawStatus and clears the StatusView.
 * A drop moves the icon into this view, records it in RaumBelegung under dropViewIndex and makes
 * this view its home, while dragStarted frees that slot again.
 */
import netscape.application.Color;
import netscape.application.DragDestination;
import netscape.application.DragSession;
import netscape.application.Graphics;
import netscape.application.Target;
import netscape.application.Timer;
import netscape.application.View;

public class DropView extends View implements DragDestination, Target
{
  int dropViewIndex;
  RaumBelegung raumBelegung;
  StatusView statusView;

  /**
   * Holds one of the DROPVIEW_ constants, and drawView picks what to paint from it;
   * DROPVIEW_KEINE_REAKTION paints nothing beyond the superclass.
   */
  int drawStatus;

  public static final int DROPVIEW_KEINE_REAKTION = 0;
  public static final int DROPVIEW_BELEGT = 1;
  public static final int DROPVIEW_AKZEPTIERT_DRAG = 2;
  public static final int DROPVIEW_LEHNT_DRAG_AB = 3;

  /**
   * Set by dragExited and cleared by dragStarted, so dragEntered animates an icon's own home view
   * only after the drag has left it once.
   */
  boolean dragHatDropViewVerlassen = false;

  // ab hier alles für die Animation

  Timer timer;

  static final String ANIMATE = "Animate";

  int zaehler;
  static final int START_COUNTER = 0;
  static final int MAX_COUNTER = 5;

  /**
   * drawAcceptDrag draws lines zaehlerAnfang to zaehlerEnde - 1, and maxZaehler is how many
   * 6-pixel steps fit across the shorter side.
   */
  int zaehlerEnde, maxZaehler;

  int zaehlerWarten;

  int zaehlerAnfang;

  static final int ZUSTAND_AUFBAU = 0;
  static final int ZUSTAND_FERTIG = 1;
  static final int ZUSTAND_ABBAU = 2;

  int zustand = ZUSTAND_AUFBAU;

  int animationsNr;
  /**
   * With the value 0, animationCalcNextStep always resets animationsNr to 0, so only case 0 in
   * drawAcceptDrag is ever drawn.
   */
  final static int MAX_ANIMATIONS_NR = 0;

  int deltaX;
  int deltaY;

  int halbeBreite;
  int halbeHoehe;

  // Farben

  final static float rgb_grau0 = 130;
  final static float rgb_grau1 = 100;
  final static float rgb_grau2 = 70;

  /**
   * Index 0 is the lightest gray and 2 the darkest; drawAcceptDrag uses 0 for the outermost and
   * innermost line, 1 next to them and 2 in between, so the band fades at its edges.
   */
  final static Color grau[] =
  {
                             new Color(rgb_grau0 / 256f, rgb_grau0 / 256f, rgb_grau0 / 256f),
                             new Color(rgb_grau1 / 256f, rgb_grau1 / 256f, rgb_grau1 / 256f),
                             new Color(rgb_grau2 / 256f, rgb_grau2 / 256f, rgb_grau2 / 256f)
  };

  final static int MAX_FARBEN = grau.length-1;

// ab hier nur für View

  public DropView(int x, int y, int w, int h,
                  int dropViewIndex, RaumBelegung raumBelegung,
                  StatusView statusView)
  {
    this.dropViewIndex = dropViewIndex;
    this.raumBelegung = raumBelegung;
    this.statusView = statusView;


    // Bounds must be set first because _initAnimationEinmalig derives the step sizes from width()
    // and height().
    setBounds(x, y, w, h);
    this.setBuffered(true);
    _initAnimationEinmalig();
  }

// ab hier speziell in Bezug auf Dragging

  public boolean isTransparent()  {
    return true;
  }

  public int getDropViewIndex()  {
    return dropViewIndex;
  }

  public RaumBelegung getRaumBelegung()  {
    return raumBelegung;
  }

  public StatusView getStatusView()  {
    return statusView;
  }

  public void drawAcceptDrag(Graphics g)
  {
    int x1;
    int y1;

    int idxFarbe;

    // zaehler runs from 0 to 5 and shifts every line by up to 5/6 of one step, so the nested
    // diamonds drift inward between phase steps; for example deltaX 12 and zaehler 3 give x1 = 6.
    x1 = deltaX * zaehler / 6;
    y1 = deltaY * zaehler / 6;

    // wird mindestens einmal durchlaufen
    int lauf1 = 0;
    do
    {
      // Skipped lines still advance x1 and y1, so while zaehlerAnfang rises the outer diamonds
      // vanish and the remaining ones keep their places.
      if (lauf1 < zaehlerAnfang)
      {
        x1 += deltaX;
        y1 += deltaY;
        continue;
      }

      if ((lauf1 == zaehlerAnfang) ||
          (lauf1 == (zaehlerEnde - 1)))
        idxFarbe = 0;
      else  if ((lauf1 == (zaehlerAnfang + 1)) ||
                (lauf1 == (zaehlerEnde - 2)))
        idxFarbe = 1;
      else
        idxFarbe = 2;

      g.setColor(grau[idxFarbe]);

      switch(animationsNr)
      {
        case 0:
        {
            // Draws a diamond centred in the view whose vertices start half a size outside the
            // bounds and move inward by x1 and y1; in a 60x40 view with x1 = 0 the left vertex is
            // at x = -30 and the right one at 90.
            g.drawLine(-halbeBreite + x1, halbeHoehe,
                               halbeBreite, -halbeHoehe + y1);

            g.drawLine(halbeBreite, -halbeHoehe + y1,
                               (3*halbeBreite) - x1, halbeHoehe);

            g.drawLine((3*halbeBreite) - x1, halbeHoehe,
                               halbeBreite, (3*halbeHoehe) - y1);

            g.drawLine(halbeBreite, (3*halbeHoehe) - y1,
                               -halbeBreite + x1, halbeHoehe);

            // The same diamond one pixel further in, making the outline two pixels thick.
            g.drawLine(-halbeBreite + x1 + 1, halbeHoehe,
                               halbeBreite, -halbeHoehe + y1 + 1);

            g.drawLine(halbeBreite, -halbeHoehe + y1 + 1,
                               (3*halbeBreite) - x1 - 1, halbeHoehe);

            g.drawLine((3*halbeBreite) - x1 - 1, halbeHoehe,
                               halbeBreite, (3*halbeHoehe) - y1 - 1);

            g.drawLine(halbeBreite, (3*halbeHoehe) - y1 - 1,
                              -halbeBreite + x1 + 1, halbeHoehe);
        }
        break;
        default:
        break;
      }

      x1 += deltaX;
      y1 += deltaY;
    }
    while (++lauf1 < zaehlerEnde);
  }

  public void drawRejectDrag(Graphics g)
  {
  }

  public void drawDropViewBelegt(Graphics g)
  {
  }

  public void drawView(netscape.application.Graphics g)
  {
    super.drawView(g);


    switch(drawStatus)
    {
      case DROPVIEW_BELEGT:
      {
        drawDropViewBelegt(g);
      }
      break;

      case DROPVIEW_AKZEPTIERT_DRAG:
      {
        drawAcceptDrag(g);
      }
      break;

      case DROPVIEW_LEHNT_DRAG_AB:
      {
        drawRejectDrag(g);
      }
      break;

      default:
      break;
    }
  }


  /**
   * Returns a DROPVIEW_ status for the icon, with erklaere true from dragEntered and false from
   * dragDropped; as written it returns DROPVIEW_AKZEPTIERT_DRAG for every icon.
   */
  public int checkDrag(VeranstaltungsIcon icon, boolean erklaere)
  {
    return DROPVIEW_AKZEPTIERT_DRAG;
  }

  public DragDestination acceptsDrag(DragSession ds, int x, int y)
  {
    return this;
  }

  public boolean dragDropped(DragSession ds)
  {

    // The highlight is cleared before the check, so a refused drop also leaves the view unmarked.
    _stopAnimation();

    drawStatus = DROPVIEW_KEINE_REAKTION;

    statusView.print("");
    this.draw();

    // The session data is cast without a check; any other type throws ClassCastException.
    VeranstaltungsIcon icon = (VeranstaltungsIcon) ds.data();

    if (checkDrag(icon, false) != DROPVIEW_AKZEPTIERT_DRAG)
      return false;

    // The icon leaves its old parent before joining this view, then RaumBelegung records it here
    // and the icon learns its new home and positions itself for this index.
    icon.removeFromSuperview();
    this.addSubview(icon);

    raumBelegung.insert(icon.identifikation(), dropViewIndex);

    icon.setHomeDropView(this);
    icon.positioniereView(dropViewIndex);

    return true;
  }

  public boolean dragEntered(DragSession ds)
  {
    VeranstaltungsIcon icon = (VeranstaltungsIcon) ds.data();

    drawStatus = checkDrag(icon, true);

    switch(drawStatus)
    {
      case DROPVIEW_AKZEPTIERT_DRAG:
      {
        // getHomeDropView must not return null here.
        if (dropViewIndex != icon.getHomeDropView().getDropViewIndex())
        {
          _startAnimation(icon);
        }
        else
        {
          if (dragHatDropViewVerlassen)
            _startAnimation(icon);
          else
            drawStatus = DROPVIEW_KEINE_REAKTION;
        }
      }
      break;

      case DROPVIEW_LEHNT_DRAG_AB:
      {
        // Rejected and occupied states need a single redraw, whereas acceptance redraws through
        // the timer.
        this.draw();
      }
      break;

      case DROPVIEW_BELEGT:
      {
        this.draw();
      }
      break;

    }

    return true;
  }

  public void dragStarted()
  {
    dragHatDropViewVerlassen = false;
    // Frees this index in RaumBelegung, and dragDropped inserts the icon again wherever it lands.
    raumBelegung.delete(dropViewIndex);
  }

  public boolean dragMoved(DragSession ds)
  {
    return true;
  }

  public void dragExited(DragSession ds)
  {

    dragHatDropViewVerlassen = true;

    _stopAnimation();

    drawStatus = DROPVIEW_KEINE_REAKTION;

    statusView.print("");
    this.draw();
  }

// ab hier nur für Animation

  public void animationInitGeneral()
  {

    // The shorter side steps by 6 pixels and the longer one proportionally, so the inner diamonds
    // keep the view's proportions; a 60x40 view gives deltaY 6, maxZaehler 6 and deltaX 9.
    if (height() < width())
    {
      deltaY = 6;
      maxZaehler = (height() / deltaY);
      deltaX = (deltaY * width()) / height();
    }
    else
    {
      deltaX = 6;
      maxZaehler = width() / deltaX;
      deltaY = (deltaX * height()) / width();
    }

    halbeHoehe = height() / 2;
    halbeBreite = width() / 2;

  }

  public void animationInit(VeranstaltungsIcon icon)
  {
    // Starts with the full band and the waiting phase, since zaehlerEnde already equals
    // maxZaehler.
    zaehler = START_COUNTER;

    zaehlerAnfang = 0;
    zaehlerEnde = maxZaehler;

    zaehlerWarten = 0;

    zustand = ZUSTAND_FERTIG;

    animationsNr = 0;
  }


  /**
   * Runs three phases in turn: zaehlerEnde grows to maxZaehler, zaehlerWarten counts a pause, and
   * zaehlerAnfang rises to shrink the band. After that all three reset to 0 and the band grows
   * again from empty. Each time zaehler passes MAX_COUNTER, i.e. every sixth tick, the phase
   * counter moves by 2 instead of 1.
   */
  public void animationCalcNextStep()
  {
    int step=1;

    zaehler++;
    if (zaehler > MAX_COUNTER)
    {
      zaehler = START_COUNTER;
      step = 2;

    }

    if (zaehlerEnde < maxZaehler)
    {
      zaehlerEnde += step;
      zustand = ZUSTAND_AUFBAU;
    }
    else if (zaehlerWarten < maxZaehler)
    {
      zaehlerWarten += step;
      zustand = ZUSTAND_FERTIG;
    }
    else if (zaehlerAnfang < maxZaehler)
    {
      zaehlerAnfang += step;
      zustand = ZUSTAND_ABBAU;
    }
    else
    {
      zaehlerAnfang = 0;
      zaehlerWarten = 0;
      zaehlerEnde = 0;
      if (animationsNr < MAX_ANIMATIONS_NR)
        animationsNr++;
      else
      {
        animationsNr = 0;
      }
    }

  }

  void _initAnimationEinmalig()  {

    // The Timer then sends Animate to performCommand every 40 ms once started.
    animationInitGeneral();    // rufen, damit weiss woher hole ...
                               // ... welche Werte wie gross !

                               // es könnte dabei zu 0 Division kommen
    timer = new Timer (this, ANIMATE, 40);
    timer.setInitialDelay(0);      // wartet so lange mit 1. Aufruf
  }

  void _startAnimation(VeranstaltungsIcon icon)  {

    animationInit(icon);

    timer.start ();
  }

  void _stopAnimation()  {
    timer.stop();
  }

  public void performCommand (String cmd, Object param)  {
    if (ANIMATE.equals(cmd))
    {
      // The current frame is drawn before the counters advance, so the state set by animationInit
      // is the first one shown.
      this.draw();
      animationCalcNextStep();
    }
  }

}
