/*
 * Shows status messages as text over a fixed background bitmap, and takes its own size from that
 * bitmap; the bitmap is a field initializer, so it is already loaded when the constructor reads
 * its width and height. print puts a string into the text subview. Drags are refused.
 */
import netscape.application.Bitmap;
import netscape.application.DragDestination;
import netscape.application.DragSession;
import netscape.application.Font;
import netscape.application.Graphics;
import netscape.application.View;

public class StatusView extends View{

/**
  * Konstruktor.
  */

//-------------------------------------------------------------------------------
     public StatusView(int x, int y){
//-------------------------------------------------------------------------------

     // 1. sorge dafuer, dass ich eingeordnet werde

     this.setBounds(x, y, statusGrafik.width(), statusGrafik.height());

     this.setBuffered(false);

     // Text area at 10,50 inside the status view, 472 by 76 pixels, so it sits within the bitmap's
     // bounds.
     textView = new HPTextView(10,50,472,76);
     textView.setMargins(3,3,1,3);
     textView.setFont(Font.fontNamed("Helvetica:Bold:15"));
     this.addSubview(textView);

     this.draw();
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
    // Drawn at the origin after super.drawView, so the bitmap covers whatever the base view
    // painted.
    statusGrafik.drawAt(g, 0, 0);
  }

  //-------------------------
  public DragDestination acceptsDrag(DragSession session, int x, int y) {
  //-------------------------

    return null;


  }

/**
 * Bitmap zur optischen Darstellung das Status-Fensters.
 */
Bitmap  statusGrafik  = Bitmap.bitmapNamed("Status.gif");


/**
 * Ausgabefenster fuer Statusnachrichten.
 */
HPTextView textView;

/**
 * Druckt einen Text in das Statusfenster.
 * @param text String - Text der Statusnachricht.
 */
public void print(String text) {
  // Replaces the previous message rather than appending to it.
  textView.setString(text);
}



}//ende.Klasse. StatusView
