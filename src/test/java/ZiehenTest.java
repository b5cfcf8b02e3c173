/*
 * Drives the running program with synthetic mouse events through Planungsfenster. Each test opens
 * a new planning window and drags courses between the bar and the time slots. While a course is
 * held, it checks the drop view's drawStatus and the status text. After the release, it checks
 * which view the icon lies in, together with the RaumBelegung arrays and the bar counter. ziehe
 * leaves the button down, so the hover state can be asserted before loslassen ends the drag.
 */
import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/** Courses dragged with the mouse in the running program. */
public class ZiehenTest {
  static final int A = RaumBelegung.A, B = RaumBelegung.B, C1 = RaumBelegung.C1, VL = RaumBelegung.VL;
  /**
   * A point on the background, off every icon and slot, as hervorheben shows; it is used to leave
   * any drop view.
   */
  static final int[] HINTERGRUND = {20, 20};

  @Test
  public void platzieren() throws Exception {
    Planungsfenster p = Planungsfenster.oeffnen();
    p.ziehe(A, VL, Planungsfenster.punkt(A, RaumBelegung.RAUM1_Mi8));
    // Over a slot that accepts, the slot shows the accepting state. Releasing then moves the icon
    // object itself into that slot view.
    assertEquals(DropView.DROPVIEW_AKZEPTIERT_DRAG, p.zeitfenster(RaumBelegung.RAUM1_Mi8).drawStatus);
    p.loslassen();
    assertSame(p.zeitfenster(RaumBelegung.RAUM1_Mi8), p.icon(A).superview());
    assertEquals(A, p.belegung.veranstaltung[RaumBelegung.RAUM1_Mi8]);
    assertEquals(6, p.belegung.anzVeranstaltungenVL);
  }

  @Test
  public void regelverstossAbgelehnt() throws Exception {
    Planungsfenster p = Planungsfenster.oeffnen();
    p.ziehe(B, VL, Planungsfenster.punkt(B, RaumBelegung.RAUM1_Mo8));
    // A rejected slot shows its state, and the status bar explains the rule during the hover. On
    // release the icon returns to the bar and nothing is recorded.
    assertEquals(DropView.DROPVIEW_LEHNT_DRAG_AB, p.zeitfenster(RaumBelegung.RAUM1_Mo8).drawStatus);
    assertEquals("Veranstaltung B wird von Dozent Y gehalten. Dozent Y m\u00f6chte montags keine Vorlesung halten.",
        p.statusText());
    p.loslassen();
    assertSame(p.leiste, p.icon(B).superview());
    assertEquals(RaumBelegung.LEER, p.belegung.veranstaltung[RaumBelegung.RAUM1_Mo8]);
    assertEquals(7, p.belegung.anzVeranstaltungenVL);
  }

  @Test
  public void gesperrtesUndBelegtesZeitfenster() throws Exception {
    Planungsfenster p = Planungsfenster.oeffnen();
    // A slot locked from the start gives its own message, distinct from a slot the user has
    // already filled.
    p.ziehe(A, VL, Planungsfenster.punkt(A, RaumBelegung.RAUM1_Mi10));
    assertEquals("Dieses Zeitfenster wurde schon anderweitig verplant.", p.statusText());
    p.loslassen();
    assertSame(p.leiste, p.icon(A).superview());

    p.lege(A, VL, RaumBelegung.RAUM1_Mi8);
    p.ziehe(C1, VL, Planungsfenster.punkt(C1, RaumBelegung.RAUM1_Mi8));
    assertEquals("Dieses Zeitfenster haben Sie schon mit einer Veranstaltung belegt.", p.statusText());
    p.loslassen();
    assertSame(p.leiste, p.icon(C1).superview());
    assertEquals(A, p.belegung.veranstaltung[RaumBelegung.RAUM1_Mi8]);
    assertEquals(6, p.belegung.anzVeranstaltungenVL);
  }

  @Test
  public void verschiebenUndZurueckInDieLeiste() throws Exception {
    Planungsfenster p = Planungsfenster.oeffnen();
    p.lege(A, VL, RaumBelegung.RAUM1_Mi8);
    p.lege(A, RaumBelegung.RAUM1_Mi8, RaumBelegung.RAUM2_Mi10);
    assertSame(p.zeitfenster(RaumBelegung.RAUM2_Mi10), p.icon(A).superview());
    assertEquals(RaumBelegung.LEER, p.belegung.veranstaltung[RaumBelegung.RAUM1_Mi8]);
    assertEquals(A, p.belegung.veranstaltung[RaumBelegung.RAUM2_Mi10]);

    // A drop anywhere on the bar, here over B's home, is accepted for A.
    p.ziehe(A, RaumBelegung.RAUM2_Mi10, Planungsfenster.punkt(B, VL));
    assertEquals(DropView.DROPVIEW_AKZEPTIERT_DRAG, p.leiste.drawStatus);
    p.loslassen();
    assertSame(p.leiste, p.icon(A).superview());
    assertEquals(RaumBelegung.LEER, p.belegung.veranstaltung[RaumBelegung.RAUM2_Mi10]);
    assertEquals(7, p.belegung.anzVeranstaltungenVL);
    // Back at its own place: the pointer there finds it.
    p.bewege(Planungsfenster.punkt(A, VL));
    assertTrue(p.icon(A).isHighlighted);
  }

  @Test
  public void loesen() throws Exception {
    Planungsfenster p = Planungsfenster.oeffnen();
    for (int v = 0; v < 6; v++) {
      p.lege(v, VL, RaumBelegungTest.LOESUNG[v]);
      assertNotEquals(VeranstaltungsIcon.GRATULATION, p.statusText());
    }
    int e2 = RaumBelegung.E2;
    // The course hovers over its correct slot but is dropped on the background, so it goes back
    // and no congratulation appears.
    p.ziehe(e2, VL, Planungsfenster.punkt(e2, RaumBelegungTest.LOESUNG[e2]));
    p.zu(HINTERGRUND);
    p.loslassen();
    assertNotEquals(VeranstaltungsIcon.GRATULATION, p.statusText());

    // Only the actual drop of the last course shows GRATULATION.
    p.lege(e2, VL, RaumBelegungTest.LOESUNG[e2]);
    assertEquals(VeranstaltungsIcon.GRATULATION, p.statusText());
  }

  @Test
  public void hervorheben() throws Exception {
    Planungsfenster p = Planungsfenster.oeffnen();
    // The highlight follows the pointer into and out of the icon while no button is held.
    p.bewege(Planungsfenster.punkt(C1, VL));
    assertTrue(p.icon(C1).isHighlighted);
    p.bewege(HINTERGRUND);
    assertFalse(p.icon(C1).isHighlighted);
  }

  @Test
  public void langeMeldungUmgebrochenUndBeimVerlassenGeloescht() throws Exception {
    Planungsfenster p = Planungsfenster.oeffnen();
    p.ziehe(A, VL, Planungsfenster.punkt(A, RaumBelegung.RAUM1_Mo8));
    // The hover over Mo8 produces A's day-rule rejection, which must wrap onto more than one line.
    HPTextView text = p.status.textView;
    // The message itself, then one where two words in a row fill more than a line.
    for (String meldung : new String[] {p.statusText(),
        "Die Studienordnungsbestimmungen Wahlpflichtveranstaltungsregeln Pflichtveranstaltungsregeln gelten."}) {
      text.setString(meldung);
      List<String> zeilen = new ArrayList<>();
      for (Object zeile : text.zeilen) zeilen.add((String) zeile);
      assertTrue(zeilen.size() > 1);
      for (String zeile : zeilen) {
        // Every wrapped line fits within the text view's width less 6 pixels.
        assertTrue(text.theFont.fontMetrics().stringWidth(zeile) <= text.width() - 6);
      }
      // Joining the lines with single spaces gives back the message, so wrapping splits only at
      // spaces and loses no words. The second message checks this where two long words cannot
      // share a line.
      assertEquals(meldung, String.join(" ", zeilen));
    }

    // Leaving the slot while the course is still held clears both the status text and its wrapped
    // lines.
    p.zu(HINTERGRUND);
    assertEquals("", p.statusText());
    assertTrue(text.zeilen.isEmpty());
    p.loslassen();
  }
}
