import netscape.application.Bitmap;
import netscape.application.DragDestination;
import netscape.application.DragSession;
import netscape.application.Graphics;
import netscape.application.View;

public class RaumView extends View{

 /**
 * View eines Raumes  (nach Wahl Raum1 oder Raum2) mit seinen 6 Zeitfenstern.
 */



/**
  * Konstruktor.
  */

//-------------------------------------------------------------------------------
     public RaumView(int iRaumIndex, RaumBelegung pBel, StatusView pStatusView, int x, int y){
//-------------------------------------------------------------------------------


     raumGrafik = Bitmap.bitmapNamed("Raum_"+iRaumIndex+".gif");

     // The size comes from the background image, so the bitmap must exist before the view is set
     // up.
     this.setBounds(x, y, raumGrafik.width(), raumGrafik.height());

     // Unbuffered while building, so that draw() draws directly; buffering is switched on
     // afterwards.
     this.setBuffered(false);

     // setze 6 Zeitfensterview darauf
     for (int i=0; i<=5; i++){
       // iRaumIndex is 1 or 2 here, so it is lowered by one for the RAUM1/RAUM2 constants and the
       // start occupancy. Example: room 2, i=3 gives location 9.
       addSubview (new ZeitfensterDropView(ZEITFENSTER_X[i], ZEITFENSTER_Y[i],
                                         ZEITFENSTER_BREITE, ZEITFENSTER_HOEHE, // bounds
                                         pBel.calcTerminIndex(iRaumIndex-1,i), pBel, // index reihenweise
                                         pStatusView,ZEITFENSTER_BELEGUNG[iRaumIndex-1][i]));
     }

     draw();
     this.setBuffered(true);

}//ende.Konstruktor



  //-------------------------
  public boolean isTransparent() {
  //-------------------------

    return false;
  }

  //-------------------------
  public void drawView(Graphics g) {
  //-------------------------
    super.drawView(g);
    raumGrafik.drawAt(g, 0, 0);
  }

  //-------------------------
  public DragDestination acceptsDrag(DragSession session, int x, int y) {
  //-------------------------

    return null;


  }




/**
 * Hintergrundgrafik eines Raumes.
 */
Bitmap raumGrafik;


/**
 * Breite und Hoehe eines Zeitfensters.
 */
 public static final int ZEITFENSTER_BREITE = 56;
 public static final int ZEITFENSTER_HOEHE  = 56;

/**
 * x-Verschiebung des i-ten Zeitfensters innerhalb seiner Elternzelle.
 * x/y tables are ordered the same way as the time constants: even i is 8 o'clock, odd i is 10
 * o'clock.
 */
static final int [] ZEITFENSTER_X =
                        {104, 104, 169, 169, 234, 234};

/**
 * y-Verschiebung des i-ten Zeitfensters innerhalb seiner Elternzelle.
 */
static final int [] ZEITFENSTER_Y =
                        {50,   114, 50,  114, 50,  114};


/**
 * Anfangsbelegung der Zeitfenster je Raum (leer oder ungeklaert).
 */
int [][] ZEITFENSTER_BELEGUNG =
                        {{RaumBelegung.LEER, RaumBelegung.LEER, RaumBelegung.LEER,
                          RaumBelegung.LEER, RaumBelegung.LEER, RaumBelegung.FZ},
                         {RaumBelegung.LEER, RaumBelegung.LEER, RaumBelegung.LEER,
                          RaumBelegung.LEER, RaumBelegung.LEER, RaumBelegung.LEER}};


}//ende.Klasse. RaumView
