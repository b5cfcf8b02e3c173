/**
 * Das Programm dient der Veranschaulichung des Erfuellungsproblems
 * (<i>constraint satisfaction problem</i>).
 * <br>Folgende Problemstellung soll geloest werden: 7 Veranstaltungen sollen
 * in zwei Raeumen (Raum 1 und Raum 2, jeweils Mo-Mi 8-12 Uhr) gehalten werden.
 * Dabei sind eine Reihe von Bedingungen einzuhalten: Zeitwuensche der Dozenten,
 * Dozenten, die nicht gleichzeitig in zwei Raeumen sein koennen, sowie die
 * Studienordnung. Ziel des Ganzen ist das Erzeugen einer Vorlesungsplanung,
 * die alle Bedingungen erfuellt.
 * <p>Die Raum/Zeit-Lokationen werden einheitlich nummeriert, so dass sowohl
 * die Zeiten als auch die Raeume beruecksichtigt werden (0..5 = Raum 1,
 * 6..11 = Raum 2, 12 = Veranstaltungsleiste).
 */
public class RaumBelegung{

  /**
   * Set in checkConstraints (true only if the last check passed and no event is left in the
   * bar) and reset by delete and by insert into VL.
   */
  boolean isProblemSolved = false; // falsch, so lange Bedingungen verletzt

  /**
   * Incremented by insert(...,VL) and decremented by delete(VL); starts at 7 because the
   * constructor puts all seven events in the bar.
   */
  int anzVeranstaltungenVL  = 7; // noch nicht abgestellte Veranstaltungen

  //------------ Veranstaltungen, Dozenten, Raeume, Zeiten ------------
  //-------------------------------------------------------------------
  int[] veranstaltung = new int[12+1];
        // Veranstaltung[i] = 0..6 = Veranstaltung, die in Raum/Zeit-Lokation i
        //                        (bis auf Dragging auf jeden Fall!) untergebracht ist.
        //                    7   = .. eine Veranstaltung ungeklaert ist.
        //                    8   = Lokation i ist frei

  int[] termin = new int[6+1];
        // Termin[i] = 0..12 = Raum/Zeit-Lokation, an der Veranstaltung i abgestellt ist
        //                     (bis auf Dragging auf jeden Fall!)
        //                     wird eine Veranstaltung gerade gezogen,
        //                     notieren wir dies, indem wir die Lokation 13 (DRAG) angeben.

  static final int DOZENT_X = 0;
  static final int DOZENT_Y = 1;
  static final int DOZENT_Z = 2;

  static final String[] nameDozent =
    {"X","Y","Z"};

  /**
   * Indexed by event 0..6, giving 0..2; that value also indexes nameDozent and nameZeitConstraint,
   * so the three tables must stay in the same lecturer order.
   */
  static final int[] DOZENT = {
          DOZENT_X, DOZENT_Y, DOZENT_Y, DOZENT_Y,
          DOZENT_Z, DOZENT_Z, DOZENT_Z};
        // Dozent, der Vorlesung i haelt.

  public static final int RAUM1    =  0;
  public static final int RAUM2    =  1;

  static final String[] nameRaum =
    {"Raum 1","Raum 2"};

  public static final int Mo8      =  0;
  public static final int Mo10     =  1;
  public static final int Di8      =  2;
  public static final int Di10     =  3;
  public static final int Mi8      =  4;
  public static final int Mi10     =  5;

  static final String[] nameZeitIndex =
    {"montags von 8-10 Uhr",
     "montags von 10-12 Uhr",
     "dienstags von 8-10 Uhr",
     "dienstags von 10-12 Uhr",
     "mittwochs von 8-10 Uhr",
     "mittwochs von 10-12 Uhr"};

  public static final int A        =  0;
  public static final int B        =  1;
  public static final int C1       =  2;
  public static final int C2       =  3;
  public static final int D        =  4;
  public static final int E1       =  5;
  public static final int E2       =  6;

  public static final int FZ       =  7; // ungeklaert (Fragezeichen)

  public static final int LEER     =  8;


  static final String[] nameVeranstaltung =
    {"A","B","C1","C2","D","E1","E2"};

  static final String[] DEBUG_NAME =
    {"A ","B ","C1","C2","D ","E1","E2","? ","--"};


  public static final int RAUM1_Mo8  =  0;
  public static final int RAUM1_Mo10 =  1;
  public static final int RAUM1_Di8  =  2;
  public static final int RAUM1_Di10 =  3;
  public static final int RAUM1_Mi8  =  4;
  public static final int RAUM1_Mi10 =  5;

  public static final int RAUM2_Mo8  =  6;
  public static final int RAUM2_Mo10 =  7;
  public static final int RAUM2_Di8  =  8;
  public static final int RAUM2_Di10 =  9;
  public static final int RAUM2_Mi8  =  10;
  public static final int RAUM2_Mi10 =  11;

  /**
   * Location 12 is not a real slot: raum and zeit have only 12 entries, so passing 12 to zeit[] or
   * getParallelVeranstaltung would go out of bounds; callers test for VL first.
   */
  public static final int VL        =  12; // virtuelle Zeit( ! )

  /**
   * DRAG is stored only in termin, never in veranstaltung, and is not a valid index into any
   * location table.
   */
  public static final int DRAG      =  13; // "draggende" Veranstaltung zwischgen zwei Raeumen.


  /**
   * raum[i] and zeit[i] split location 0..11 into room and time; e.g. location 9 gives RAUM2 and
   * Di10, since 9-6 = 3.
   */
  public static final int[] raum = {
     RAUM1, RAUM1, RAUM1, RAUM1, RAUM1, RAUM1,
     RAUM2, RAUM2, RAUM2, RAUM2, RAUM2, RAUM2
    };

  public static final int[] zeit = {
     Mo8,  Mo10,  Di8,  Di10,  Mi8,  Mi10,
     Mo8,  Mo10,  Di8,  Di10,  Mi8,  Mi10
    };

  /**
   * Rows are events 0..6 in the order of A..E2, columns are time index 0..5; rows for the same
   * lecturer must match the text in nameZeitConstraint.
   */
  static final boolean[][] zeitConstraints = { // erlaubte Zeiten [veranstaltung][zeit]

      {false, false, false, false, true,  true },    // dozent_x: Mo/Di nicht.
      {false, false, true,  true,  true,  true },    // dozent_y: Mo nicht.
      {false, false, true,  true,  true,  true },    // dozent_y: Mo nicht.
      {false, false, true,  true,  true,  true },    // dozent_y: Mo nicht.
      {false, true,  true,  true,  true,  true },    // dozent_z: Mo morgens nicht.
      {false, true,  true,  true,  true,  true },    // dozent_z: Mo morgens nicht.
      {false, true,  true,  true,  true,  true }    // dozent_z: Mo morgens nicht.
   };

  /**
   * Indexed by lecturer, not by event, so each lecturer has only one reason text.
   */
  static final String[] nameZeitConstraint =
    {"montags und dienstags",
     "montags",
     "montags von 8-10 Uhr"};

  static final String Pflichtfaecher =
   "Die Pflicht-Veranstaltungen C1, C2, E1, E2 d\u00fcrfen sich zeitlich nicht \u00fcberschneiden.";
  static final String PfW_A =
   "A, die Pflicht-Veranstaltung nach Wahl, darf sich mit C1, C2, E1, E2 zeitlich nicht \u00fcberschneiden.";
  static final String PfW_D =
   "D, die Pflicht-Veranstaltung nach Wahl, darf sich mit C1, C2, E1, E2 zeitlich nicht \u00fcberschneiden.";


 //------------------------------------------------------------------------------
 //                  public RaumBelegung()
 //------------------------------------------------------------------------------
/**
 *  Initialisiert die Raumbelegung: alle Lokationen sind frei (bis auf die
 *  ungeklaerte Lokation 5), alle Veranstaltungen liegen noch in der
 *  Veranstaltungsleiste.
 */
public RaumBelegung() {

   // Initialisiere Raumbelegung:

   for (int i=0; i<=11; i++){
     veranstaltung[i] = LEER;
   }
   // Location 5 (Raum 1, Wednesday 10-12) starts blocked with FZ; insert refuses it because only
   // LEER slots accept events, and RaumView marks it the same way.
   veranstaltung[RAUM1_Mi10] = FZ;

   // setze auch Termine auf '12'
   for (int i=0; i<=6; i++){
     // All events start in the bar (VL), which matches anzVeranstaltungenVL = 7.
     termin[i] = VL; // ist noch virtuell!
   }

}//ende.Konstruktor


 //------------------------------------------------------------------------------
 //                  public boolean isProblemSolved() ------------
 //------------------------------------------------------------------------------
/**
 * Liefert <i>true</i>, wenn <i>alle</i> Bedingungen erfuellt sind.
 */
public boolean isProblemSolved() {
  return isProblemSolved;
}

 //------------------------------------------------------------------------------
 //  public int calcTerminIndex (int raumIndex, int zeitIndex) // Umrechnung Raum/Zeit --> Termin
 //------------------------------------------------------------------------------
/**
 * Rechnet die Raum-Zeit-Angabe (Enumeration) in eine Index um, mit dem
 * die Termin-Listen indiziert werden.
 */
public int calcTerminIndex (int raumIndex, int zeitIndex) {
  // Example: RAUM2 with Di10 (3) gives 6+3 = 9. Any room value other than 0 or 1 returns VL.
  if (raumIndex==RAUM1)
    return zeitIndex;
  if (raumIndex==RAUM2)
    return 6+zeitIndex;
  return VL; // nicht gefunden!
}

 //------------------------------------------------------------------------------
 //  public int getZeitIndex (int terminIndex) // Umrechnung Fensterindex --> Zeit
 //------------------------------------------------------------------------------
/**
 * Rechnet den Fensterindex (der ZeitfensterView) in einen Index aus dem Bereich
 * 0..5 zeitlicher Index ({Mo8, Mo10, Di8, Di10, Mi8, Mi10}) um.
 */
public int getZeitIndex (int terminIndex) {
  // Valid only for 0..11; VL (12) would give 6, which is outside 0..5.
  return (terminIndex<=5) ? terminIndex : terminIndex-6;
}

 //------------------------------------------------------------------------------
 //  public int getRaumIndex (int termindex) // Umrechnung Fensterindex --> Raum
 //------------------------------------------------------------------------------
/**
 * Liefert aus einem Fensterindex (der ZeitfensterView)
 * den zugehoerigen Raumindex.
 */
public int getRaumIndex (int termindex) { // Umrechnung Fensterindex --> Raum

  // VL must be tested before the <=5 check, or 12 would count as RAUM2.
  if (termindex==VL)
    return VL;
  if (termindex<=5)
    return RAUM1;
  else
    return RAUM2;

}

 //------------------------------------------------------------------------------
 //            public boolean insert(int veranstIdx, int terminIdx)
 //------------------------------------------------------------------------------
/**
 * Tragt ab sofort eine Veranstaltung neu in die Raumbelegung einem bislang freien
 * Raum/Zeit-Terminfenster ein.
 * Es wird gleich das Durchsuchen aller Constraints vorgenommen, um den Erfolg bzw. den Misserfolg gleich
 * anzuzeigen.
 * @param veranstIdx Index der  Veranstaltung (siehe <tt>Veranstaltung</tt>)
 * @param terminIdx Index des Terminfensters (siehe <tt>Termin</tt>)
 * @return <tt>true</tt>, wenn das Terminfenster frei war und alle Bedingungen erfuellt sind
 */
public boolean insert(int veranstIdx, int terminIdx) {

  // A drop onto the bar needs no checks and counts the event back into the bar, but
  // termin[veranstIdx] is not set here. An event in the bar leaves the problem unsolved.
  if (terminIdx==VL){
    // no check nec.
    // insert without any fear!
    anzVeranstaltungenVL++;
    isProblemSolved = false;
    return true;
  }

  boolean success;
  ResultCheckConstraints resultInsert;

  // terminIdx==VL cannot be true here because of the early return; a location holding FZ or an
  // event is refused.
  if (terminIdx==VL || veranstaltung[terminIdx]==LEER) {
    resultInsert = this.checkConstraints(veranstIdx, terminIdx);
    success = resultInsert.result;
  } else {
    System.err.println("RaumBelegung.insert: FATAL!");
    return false;
  }

  // Only a fully valid placement is stored; on failure both arrays stay as they were.
  if (success) {
    veranstaltung[terminIdx] = veranstIdx;
    termin[veranstIdx]       = terminIdx;
  }

  return success;

}//ende.insert


 //------------------------------------------------------------------------------
 //          public boolean delete(int terminIdx) // nur zum Drag&Drop
 //------------------------------------------------------------------------------
/**
 * Streicht eine Veranstaltung aus der Raumbelegung.
 * @param terminIdx Index des Terminfensters (siehe <tt>Termin</tt>)
 * @return <tt>true</tt>, wenn sich ein vormals belegter Termin ergab.
 */
public boolean delete(int terminIdx) { // implizit:  isProblemSolved = false;

  // Taking an event out of the bar only lowers the counter; termin is not changed here.
  if (terminIdx==VL) {
    // no check nec.
    anzVeranstaltungenVL--;
    return true;
  } // else

  int veranstaltIdx = veranstaltung[terminIdx];
  // Empty or blocked location: nothing was dragged out, so no state changes.
  if (veranstaltIdx==LEER || veranstaltIdx==FZ) { // nop -- kann ja nur zum Draggen aus der ZeitfensterView heraus verwendet werden
    return false;
  }

  // at this point, veranstaltungIdx is obviously a taken lesson...
  termin[veranstaltIdx] = DRAG; // Endzustand ist DRAG! ( DRAGEN-> DROP() )
  veranstaltung[terminIdx] = LEER;

  // Any removal can break a solution, so the solved flag is cleared without running the checks.
  isProblemSolved = false;

  return true;

}// delete





 //**************************************************************************************
 /**	Drucke einen Belegungsplan auf die Konsole. */
 //**************************************************************************************

void printRaumBelegung() {

  System.out.println();

  System.out.println(DEBUG_NAME[veranstaltung[Mo8]]+" "+DEBUG_NAME[veranstaltung[Di8]]+" "+DEBUG_NAME[veranstaltung[Mi8]]+" | "+
                     DEBUG_NAME[veranstaltung[Mo8+6]]+" "+DEBUG_NAME[veranstaltung[Di8+6]]+" "+DEBUG_NAME[veranstaltung[Mi8+6]]);
  // The third column is printed as a fixed "? ", matching the location that is always FZ at Mi10
  // in Raum 1.
  System.out.println(DEBUG_NAME[veranstaltung[Mo10]]+" "+DEBUG_NAME[veranstaltung[Di10]]+" "+"? "+" | "+
                     DEBUG_NAME[veranstaltung[Mo10+6]]+" "+DEBUG_NAME[veranstaltung[Di10+6]]+" "+DEBUG_NAME[veranstaltung[Mi10+6]]);


}// ---- ende. printRaumBelegung ----



 /**	Ermittelt aus einem Terminindex die im selben Zeitslot liegende Veranstaltung im anderen Raum. */
 int getParallelVeranstaltung(int terminIndex) {

  // 1-room swaps RAUM1 and RAUM2. Example: location 3 gives room 1, time 3, so 6+3 = 9. Calling it
  // with VL would fail.
  return veranstaltung[calcTerminIndex( (1-getRaumIndex(terminIndex)), (getZeitIndex(terminIndex))    )];


 } // ende.getParallelVeranstaltung



 //------------------------------------------------------------------------------
 //    public ResultCheckConstraints checkZeitConstraints(int veranstaltIdx, int terminIndex)
 //------------------------------------------------------------------------------
/**
 * Ueberprueft, ob moeglicherweise einer der geforderten Zeit-Bedingungen
 * (im Sinne von: "Montags moechte Dozent Y keine Vorlesung halten")
 * verletzt wuerde.
 */


  ResultCheckConstraints checkZeitConstraints(int veranstaltIdx, int terminIndex) {

    boolean zeitConstraintsOK = true;
    String explain = "";

    // The time column comes from zeit[terminIndex], so both rooms share the same wishes.
    if (!zeitConstraints[veranstaltIdx][zeit[terminIndex]]) {
      zeitConstraintsOK = false;
      explain = "Dozent "+nameDozent[DOZENT[veranstaltIdx]]+" m\u00f6chte "+
                nameZeitConstraint[DOZENT[veranstaltIdx]]+" keine Vorlesung halten.";
    }

    return new ResultCheckConstraints(zeitConstraintsOK, explain);
  }// ende.checkZeitConstraints



 //------------------------------------------------------------------------------
 //    public ResultCheckConstraints checkDozentenConstraints (int veranstaltIdx,
 //                                  int terminIndex)
 //------------------------------------------------------------------------------
/**
 * Ueberprueft, ob moeglicherweise eine der geforderten Dozenten-Bedingungen verletzt
 * wuerde. Dies ist z.B. der Fall, wenn ein Dozent parallel in zwei Raeumen
 * Vorlesungen halten muesste.
 */

  ResultCheckConstraints checkDozentenConstraints(int veranstaltIdx, int terminIndex) {


    String explain = "";

    // The value may also be FZ or LEER; neither matches a case below, so it counts as no conflict.
    int parallelVeranst        = getParallelVeranstaltung(terminIndex);
    int zeitIndex              = getZeitIndex(terminIndex);
  	int raumIndex_parallelVer, raumIndex = getRaumIndex(terminIndex);
  			if (raumIndex==RAUM1)
  				raumIndex_parallelVer=RAUM2;
  			else
  				raumIndex_parallelVer=RAUM1;


    /* Check Dozenten_y und Dozenten_z */
    switch (DOZENT[veranstaltIdx]) {
	   // Lecturer Y gives B, C1 and C2, so a conflict exists only when one of those runs at the
	   // same time in the other room.
	   case DOZENT_Y:
		   switch (parallelVeranst) {
			   case  A: // nichts -> D.h. alles im Limit!
			     break;
			   case  B:
			     explain = "Dozent "+nameDozent[DOZENT_Y]+" h\u00e4lt bereits "+nameZeitIndex[zeitIndex]+
			      		     " die Veranstaltung B "+"in "+nameRaum[raumIndex_parallelVer]+".";
		  		      break;
  		  case C1:
			      explain = "Dozent "+nameDozent[DOZENT_Y]+" h\u00e4lt bereits "+nameZeitIndex[zeitIndex]+
			      		     " die Veranstaltung C1 "+"in "+nameRaum[raumIndex_parallelVer]+".";
		  		      break;
		  	 case C2:
			      explain = "Dozent "+nameDozent[DOZENT_Y]+" h\u00e4lt bereits "+nameZeitIndex[zeitIndex]+
			      		     " die Veranstaltung C2 "+"in "+nameRaum[raumIndex_parallelVer]+".";
		        break;
        } /* switch parallelVeranst : Dozent_y */
		    break;
    // Lecturer Z gives D, E1 and E2; the empty cases for A..C2 are deliberately without conflict.
    case DOZENT_Z:
	  switch (parallelVeranst) {
		  case  A: // nichts -> D.h. alles im Limit!
		    break;
		  case  B:
		    break;
		 case C1:
		    break;
		 case C2:
		    break;
      case D:
		    explain = "Dozent "+nameDozent[DOZENT_Z]+" h\u00e4lt bereits "+nameZeitIndex[zeitIndex]+
		    		      " die Veranstaltung D "+"in "+nameRaum[raumIndex_parallelVer]+".";
		  		break;
		  case E1:
		      explain = "Dozent "+nameDozent[DOZENT_Z]+" h\u00e4lt bereits "+nameZeitIndex[zeitIndex]+
                      " die Veranstaltung E1 "+"in "+nameRaum[raumIndex_parallelVer]+".";
                break;
		 case E2:
		      explain = "Dozent "+nameDozent[DOZENT_Z]+" h\u00e4lt bereits "+nameZeitIndex[zeitIndex]+
		              " die Veranstaltung E2 "+"in "+nameRaum[raumIndex_parallelVer]+".";
		               break;
        } /* switch parallelVeranst : Dozent_z */
        break;
 } /* switch dozent[veranstaltungsIdx] */

 // No explanation means no conflict; every violation must therefore set a non-empty text.
 return new ResultCheckConstraints(explain.equals(""), explain);

} // ende.checkDozentenConstraints



 //------------------------------------------------------------------------------
 //   public ResultCheckConstraints checkStudienordnungConstraints(int veranstaltIdx,
 //                                  int terminIdx)
 //------------------------------------------------------------------------------
/**
 * Ueberprueft, ob moeglicherweise eine der geforderten Studienordnungs-Bedingungen verletzt
 * wuerde. D.h. ueberschneiden sich zwei der Pflicht-Veranstaltungen C1, C2, E1, E2
 * oder eine von ihnen mit A bzw. D?
 */


  ResultCheckConstraints checkStudienordnungConstraints(int veranstaltIdx, int terminIdx) {

    String explain = "";
    int parallelVeranst = getParallelVeranstaltung(terminIdx);

    // B has no study-rule limits; all other pairs are only checked against the event running at
    // the same time in the other room.
    switch (veranstaltIdx) {
     case A:
          switch (parallelVeranst) {
              case C1:
              case C2:
              case E1:
              case E2:
                       explain = PfW_A;
                       break;
              }
          break;

    case B:
          break; // egal...

    case C1:
          switch (parallelVeranst) {
              case A:
                  explain = PfW_A;
                  break;
              case C2:
              case E1:
              case E2:
                  explain = Pflichtfaecher;
                  break;
              case D:
                  explain = PfW_D;
                  break;
          } /*switch paralellVeranst*/
          break;

     case C2:
          switch (parallelVeranst) {
              case A:
                  explain = PfW_A;
                  break;
              case C1:
              case E1:
              case E2:
                  explain = Pflichtfaecher;
                  break;
              case D:
                  explain = PfW_D;
                  break;
          } /*switch paralellVeranst*/
          break;

     case D:
          switch (parallelVeranst) {
              case C1:
              case C2:
              case E1:
              case E2:
                       explain = PfW_D;
                       break;
              }
          break;

     case E1:
          switch (parallelVeranst) {
              case A:
                  explain = PfW_A;
                  break;
              case C1:
              case C2:
              case E2:
                  explain = Pflichtfaecher;
                  break;
              case D:
                  explain = PfW_D;
                  break;
          } /*switch paralellVeranst*/
          break;



     case E2:
          switch (parallelVeranst) {
              case A:
                  explain = PfW_A;
                  break;
              case C1:
              case C2:
              case E1:
                  explain = Pflichtfaecher;
                  break;
              case D:
                  explain = PfW_D;
                  break;
          } /*switch paralellVeranst*/
          break;

    } /* switch veranstaltIdx */


  return new ResultCheckConstraints(explain.equals(""), explain);


} // ende.checkStudienordnungsConstraints


 //------------------------------------------------------------------------------
 //     public ResultCheckConstraints checkConstraints(int veranstaltIdx, int terminIdx)
 //------------------------------------------------------------------------------
/**
 * Ueberprueft den gesamten Bedingungskatalog wii z.B. Dozenten, Studienordnung
 * zu erfuellen.
 * @return ResultCheckConstraints - ergebnisobjekt
 */

  public ResultCheckConstraints checkConstraints(int veranstaltIdx, int terminIdx) {

    // Matches insert: the bar never breaks a rule.
    if (terminIdx==VL) { // no chk nec.
      return new ResultCheckConstraints(true, "");
    }

    // Start text that is always set; the result depends only on the result flags, not on this
    // text.
    String explain = "Veranstaltung "+nameVeranstaltung[veranstaltIdx]+
                     " wird von Dozent "+nameDozent[DOZENT[veranstaltIdx]]+" gehalten.";
    ResultCheckConstraints result = new ResultCheckConstraints(true, explain),
                           tempResult;

    // Check ZeitConstraints:
    tempResult = checkZeitConstraints(veranstaltIdx, terminIdx);
    // All three checks always run so that the explanation lists every violated rule, not just the
    // first one.
    result.result = result.result & tempResult.result;
    if (!tempResult.erklaerung.equals(""))
      result.erklaerung += " "+tempResult.erklaerung;

    // Check DozentenConstraints
    tempResult = checkDozentenConstraints(veranstaltIdx, terminIdx);
    result.result = result.result & tempResult.result;
    if (!tempResult.erklaerung.equals(""))
      result.erklaerung += " "+tempResult.erklaerung;

    // Check Studienordnungsconstraints
    tempResult = checkStudienordnungConstraints(veranstaltIdx, terminIdx);
    result.result = result.result & tempResult.result;
    if (!tempResult.erklaerung.equals(""))
      result.erklaerung += " "+tempResult.erklaerung;

    // Solved only when this placement is valid and no event is left in the bar; earlier placements
    // are not checked again.
    isProblemSolved = result.result & (anzVeranstaltungenVL == 0);

    return result;

  } // ende.checkConstraints



}// ende.Klasse.RaumBelegung
