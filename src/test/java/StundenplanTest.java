/*
 * Opens the planning window through the real start window and checks how it is built: its title, a
 * 690 by 552 content area, the seven course icons in the bar in identifikation order, and the
 * twelve slot views, each carrying its own location index. A second call shows that each click
 * creates a new RaumBelegung.
 */
import static org.junit.Assert.*;

import java.awt.Dimension;
import netscape.application.Button;
import org.junit.Test;

/** The start window's button opens the planning window. */
public class StundenplanTest {
  @Test
  public void startknopfOeffnetPlanungsfenster() throws Exception {
    Planungsfenster p = Planungsfenster.oeffnen();
    assertTrue(Planungsfenster.startFenster.isShowing());
    assertTrue(Planungsfenster.startFenster.rootView().subviews().get(0) instanceof Button);

    assertTrue(p.fenster.isShowing());
    assertEquals("Stundenplanung zum \u00dcben - von Erika Beispiel", p.fenster.getTitle());
    assertEquals(new Dimension(690, 552), p.fenster.getContentPane().getSize());
    assertTrue(p.hintergrund instanceof HintergrundView);
    assertEquals(7, p.leiste.subviews().size());
    for (int i = 0; i < 7; i++) {
      assertEquals(i, ((VeranstaltungsIcon) p.leiste.subviews().get(i)).identifikation());
    }
    for (int lokation = 0; lokation < 12; lokation++) {
      // zeitfenster looks in the first room view for locations 0 to 5 and in the second for 6 to
      // 11, each at index lokation % 6.
      assertEquals(lokation, p.zeitfenster(lokation).getDropViewIndex());
    }

    // Every click opens a window of its own.
    assertNotSame(p.belegung, Planungsfenster.oeffnen().belegung);
  }
}
