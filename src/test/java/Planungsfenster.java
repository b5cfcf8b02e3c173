import java.awt.Component;
import java.awt.Frame;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.List;
import javax.swing.SwingUtilities;
import netscape.application.ExternalWindow;
import netscape.application.View;

/** Test helper: opens a planning window the program's way and drives it with mouse events. */
class Planungsfenster {
  /**
   * Started once per test run and shared by every test; each oeffnen() only clicks it again.
   */
  static ExternalWindow startFenster;

  ExternalWindow fenster;
  View hintergrund;
  StatusView status;
  VeranstaltungsleisteDropView leiste;
  RaumBelegung belegung;
  VeranstaltungsIcon[] icons = new VeranstaltungsIcon[7];
  int mausX, mausY;

  /** Starts the program once, clicks its start button and returns the window it opens. */
  static Planungsfenster oeffnen() throws Exception {
    if (startFenster == null) {
      // Frames that exist before the start, so the one it adds can be told apart.
      List<Frame> vorher = Arrays.asList(Frame.getFrames());
      Stundenplan.main(new String[0]);
      // Returns only after the tasks already queued on the event thread have run, so a window
      // built there exists by now.
      SwingUtilities.invokeAndWait(() -> { });
      startFenster = (ExternalWindow) neuesFenster(vorher);
    }
    List<Frame> vorher = Arrays.asList(Frame.getFrames());
    // The click lands at 10, 10 of the content area, which the start button must cover; the
    // release has to fall inside it as well.
    maus(startFenster, MouseEvent.MOUSE_PRESSED, 10, 10);
    maus(startFenster, MouseEvent.MOUSE_RELEASED, 10, 10);
    Planungsfenster p = new Planungsfenster();
    p.fenster = (ExternalWindow) neuesFenster(vorher);
    // The fixed subview indices follow the order the program adds its views; a change in that
    // order breaks every lookup here.
    p.hintergrund = (View) p.fenster.rootView().subviews().get(0);
    p.status = (StatusView) p.hintergrund.subviews().get(0);
    View leistenView = (View) p.hintergrund.subviews().get(3);
    p.leiste = (VeranstaltungsleisteDropView) leistenView.subviews().get(0);
    p.belegung = p.leiste.getRaumBelegung();
    // Fills icons only while the bar holds at most 7 views; with more, toArray returns a new array
    // and icons stays all null.
    p.leiste.subviews().toArray(p.icons);
    return p;
  }

  static Frame neuesFenster(List<Frame> vorher) {
    // Hidden frames count too; if several are new, the first one getFrames lists wins.
    for (Frame frame : Frame.getFrames()) if (!vorher.contains(frame)) return frame;
    throw new AssertionError("kein neues Fenster");
  }

  static void maus(ExternalWindow fenster, int id, int x, int y) throws Exception {
    Component inhalt = fenster.getContentPane();
    // Moves carry no button; every other event reports button 1 held, as a real press, drag and
    // release would.
    int taste = id == MouseEvent.MOUSE_MOVED ? 0 : InputEvent.BUTTON1_DOWN_MASK;
    // Runs on the event thread like real input and returns only after the listeners have run, so
    // the caller can check the state at once.
    SwingUtilities.invokeAndWait(() -> inhalt.dispatchEvent(new MouseEvent(
        inhalt, id, System.currentTimeMillis(), taste, x, y, 1, false, MouseEvent.BUTTON1)));
  }

  /** The middle of a course's home in the bar, or of a room's time slot, in window coordinates. */
  static int[] punkt(int veranstaltung, int lokation) {
    // Course homes lie 66 px apart from RAND + 47 at y 128; course 2, for instance, is at RAND +
    // 10 + 9 + 132 + 28 = RAND + 179.
    if (lokation == RaumBelegung.VL) return new int[] {Stundenplan.RAND + 10 + 9 + 66 * veranstaltung + 28, 128};
    // Locations 0 to 5 are slots of room 1 at x RAND, and 6 to 11 are the same slots of room 2 at
    // x 350; lokation 8 is slot 2 of room 2.
    int i = lokation % 6;
    return new int[] {(lokation < 6 ? Stundenplan.RAND : 350) + RaumView.ZEITFENSTER_X[i] + 28,
                      186 + RaumView.ZEITFENSTER_Y[i] + 28};
  }

  void bewege(int[] p) throws Exception {
    mausX = p[0];
    mausY = p[1];
    maus(fenster, MouseEvent.MOUSE_MOVED, mausX, mausY);
  }

  /** Picks the course up where it lies and holds it over the location, button still down. */
  void ziehe(int veranstaltung, int von, int[] nach) throws Exception {
    int[] p = punkt(veranstaltung, von);
    maus(fenster, MouseEvent.MOUSE_PRESSED, p[0], p[1]);
    // The first drag stays next to the press point, so the drag begins over the course's own place
    // and not over the target.
    maus(fenster, MouseEvent.MOUSE_DRAGGED, p[0] + 1, p[1] + 1);
    zu(nach);
  }

  /** Moves the held course on to the point. */
  void zu(int[] nach) throws Exception {
    // Remembered so that loslassen() releases exactly where the pointer was last dragged.
    mausX = nach[0];
    mausY = nach[1];
    maus(fenster, MouseEvent.MOUSE_DRAGGED, mausX, mausY);
  }

  void loslassen() throws Exception {
    maus(fenster, MouseEvent.MOUSE_RELEASED, mausX, mausY);
  }

  void lege(int veranstaltung, int von, int nach) throws Exception {
    ziehe(veranstaltung, von, punkt(veranstaltung, nach));
    loslassen();
  }

  /** The icons stay the same objects wherever they lie. */
  VeranstaltungsIcon icon(int veranstaltung) {
    return icons[veranstaltung];
  }

  ZeitfensterDropView zeitfenster(int lokation) {
    // Subview 1 is room 1 and subview 2 is room 2; lokation % 6 picks the slot inside the room.
    View raum = (View) hintergrund.subviews().get(lokation < 6 ? 1 : 2);
    return (ZeitfensterDropView) raum.subviews().get(lokation % 6);
  }

  String statusText() {
    return status.textView.theString;
  }
}
