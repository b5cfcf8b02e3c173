/*
 * Exercises RaumBelegung without any window. The tests call checkConstraints and
 * checkStudienordnungConstraints on a fresh plan and on plans built with the lege helper. They
 * then compare the result flag and the explanation text, the bar counter anzVeranstaltungenVL, the
 * veranstaltung and termin arrays, and isProblemSolved. Each test builds its own RaumBelegung, so
 * nothing carries over between tests. LOESUNG is also read by ZiehenTest, which places the same
 * plan with the mouse.
 */
import static org.junit.Assert.*;

import org.junit.Test;

/** The rules that every placement rests on. */
public class RaumBelegungTest {
  static final int A = RaumBelegung.A, B = RaumBelegung.B, C1 = RaumBelegung.C1, C2 = RaumBelegung.C2,
      D = RaumBelegung.D, E1 = RaumBelegung.E1, E2 = RaumBelegung.E2, VL = RaumBelegung.VL;

  /** A plan that meets every rule, course by course: A, B, C1, C2, D, E1, E2. */
  static final int[] LOESUNG = {
      RaumBelegung.RAUM1_Mi8, RaumBelegung.RAUM1_Di10, RaumBelegung.RAUM1_Di8, RaumBelegung.RAUM2_Mi10,
      RaumBelegung.RAUM2_Mi8, RaumBelegung.RAUM1_Mo10, RaumBelegung.RAUM2_Di10};

  /**
   * Mirrors a drag from the bar: one course is first taken out of VL, and only then is it inserted
   * at the location. After one such call the bar count reads 6, as the second test checks.
   */
  static void lege(RaumBelegung belegung, int veranstaltung, int lokation) {
    belegung.delete(VL);
    assertTrue(belegung.insert(veranstaltung, lokation));
  }

  @Test
  public void jedeVerletzteRegelWirdErklaert() {
    RaumBelegung belegung = new RaumBelegung();
    // A fresh plan already fails on the lecturer's day rule alone, and erklaerung holds the whole
    // sentence.
    ResultCheckConstraints r = belegung.checkConstraints(A, RaumBelegung.RAUM2_Di10);
    assertFalse(r.result);
    assertEquals("Veranstaltung A wird von Dozent X gehalten. Dozent X m\u00f6chte montags und dienstags"
        + " keine Vorlesung halten.", r.erklaerung);
    // The same course fails at Mo8 but passes at Mo10, so these rules go by the time slot and not
    // only by the day.
    assertFalse(belegung.checkConstraints(E1, RaumBelegung.RAUM1_Mo8).result);
    assertTrue(belegung.checkConstraints(E1, RaumBelegung.RAUM1_Mo10).result);

    lege(belegung, B, RaumBelegung.RAUM1_Di8);
    lege(belegung, D, RaumBelegung.RAUM1_Mi8);
    // With B placed by lecturer Y, C1 at the same day and hour fails. Only the tail of the
    // explanation is checked, and it names the course, time and room already taken.
    r = belegung.checkConstraints(C1, RaumBelegung.RAUM2_Di8);
    assertFalse(r.result);
    assertTrue(r.erklaerung.endsWith(" Dozent Y h\u00e4lt bereits dienstags von 8-10 Uhr die Veranstaltung B in Raum 1."));
    // A shares the Mi8 time with D, whose lecturer is Z, yet it passes: a clash needs the same
    // lecturer.
    assertTrue(belegung.checkConstraints(A, RaumBelegung.RAUM2_Mi8).result);

    // Two broken rules are joined in one explanation, first the lecturer clash and then the
    // study-rule text PfW_D.
    r = belegung.checkConstraints(E2, RaumBelegung.RAUM2_Mi8);
    assertFalse(r.result);
    assertTrue(r.erklaerung.endsWith(" Dozent Z h\u00e4lt bereits mittwochs von 8-10 Uhr die Veranstaltung D in Raum 1. "
        + RaumBelegung.PfW_D));

    // RAUM1_Mi10 itself is locked (the next test finds FZ there), so A goes to the location six
    // further on. The study-rule check alone then gives PfW_A for C2 at Mi10.
    lege(belegung, A, RaumBelegung.RAUM1_Mi10 + 6);
    assertEquals(RaumBelegung.PfW_A, belegung.checkStudienordnungConstraints(C2, RaumBelegung.RAUM1_Mi10).erklaerung);
    lege(belegung, C2, RaumBelegung.RAUM2_Di10);
    // With A and C2 placed, E1 at Di10 breaks the required-course rule. insert refuses it and the
    // slot stays LEER.
    assertEquals(RaumBelegung.Pflichtfaecher, belegung.checkStudienordnungConstraints(E1, RaumBelegung.RAUM1_Di10).erklaerung);
    assertFalse(belegung.insert(E1, RaumBelegung.RAUM1_Di10));
    assertEquals(RaumBelegung.LEER, belegung.veranstaltung[RaumBelegung.RAUM1_Di10]);
  }

  @Test
  public void gesperrteLokationUndLeistenzaehler() {
    RaumBelegung belegung = new RaumBelegung();
    // FZ marks a location that is taken in advance: insert fails, and delete neither frees it nor
    // returns true.
    assertFalse(belegung.insert(B, RaumBelegung.RAUM1_Mi10));
    assertEquals(RaumBelegung.FZ, belegung.veranstaltung[RaumBelegung.RAUM1_Mi10]);
    assertFalse(belegung.delete(RaumBelegung.RAUM1_Mi10));
    assertEquals(RaumBelegung.FZ, belegung.veranstaltung[RaumBelegung.RAUM1_Mi10]);

    lege(belegung, B, RaumBelegung.RAUM1_Di8);
    assertEquals(6, belegung.anzVeranstaltungenVL);
    // A slot that already holds a course refuses a second one.
    assertFalse(belegung.insert(C1, RaumBelegung.RAUM1_Di8));
    // delete frees the slot and marks B as DRAG, held but not laid down. A second delete on the
    // now empty slot fails, and inserting into VL brings B back and the count back to 7.
    assertTrue(belegung.delete(RaumBelegung.RAUM1_Di8));
    assertEquals(RaumBelegung.DRAG, belegung.termin[B]);
    assertFalse(belegung.delete(RaumBelegung.RAUM1_Di8));
    assertTrue(belegung.insert(B, VL));
    assertEquals(7, belegung.anzVeranstaltungenVL);
  }

  @Test
  public void geloestErstWennAlleSiebenRegelgerechtLiegen() {
    RaumBelegung belegung = new RaumBelegung();
    // Six of the seven courses in their LOESUNG slots never count as solved.
    for (int v = 0; v < 6; v++) {
      lege(belegung, v, LOESUNG[v]);
      assertFalse(belegung.isProblemSolved());
    }
    // The last course, held over a valid slot and then put back into the bar: not solved.
    belegung.delete(VL);
    // checkConstraints places nothing, so a valid check alone does not complete the plan.
    assertTrue(belegung.checkConstraints(E2, LOESUNG[E2]).result);
    belegung.insert(E2, VL);
    assertFalse(belegung.isProblemSolved());

    // The plan is solved only once all seven lie in place, and removing one of them, here A,
    // undoes it.
    lege(belegung, E2, LOESUNG[E2]);
    assertTrue(belegung.isProblemSolved());
    belegung.delete(LOESUNG[A]);
    assertFalse(belegung.isProblemSolved());
  }
}
