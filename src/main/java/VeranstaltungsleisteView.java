import netscape.application.Bitmap;
import netscape.application.DragDestination;
import netscape.application.DragSession;
import netscape.application.Graphics;
import netscape.application.View;

public class VeranstaltungsleisteView extends View {
  public VeranstaltungsleisteView(RaumBelegung raumBelegung, 
                                  StatusView statusView,
                                  int posX, int posY) { 
    // Die Icons liegen in der VeranstaltungsleisteDropView.
    setBounds(posX, posY, grafik.width(), grafik.height());
    setBuffered(true);

    // The bar's drop view has the location index VL, which positioniereView checks for.
    addSubview(new VeranstaltungsleisteDropView(10, 50, 472, 76, RaumBelegung.VL,
                                              raumBelegung, statusView));
    draw();
  }
  
  Bitmap grafik= Bitmap.bitmapNamed("Veranstaltungsleiste.gif");  
    
  public boolean isTransparent() {
    return false;
  }
  
  public void drawView(Graphics g) {
    super.drawView(g);
    grafik.drawAt(g, 0, 0);
  }
  
  // Da dieser View nicht als Ziel für Drag-Aktionen verwendet werden soll,
  // überschreiben wir die acceptsDrag-Methode und liefern immer null.
  public DragDestination acceptsDrag(DragSession session, int x, int y) {
    // Returning null makes only the drop view inside accept icons.
    return null;
  }
}
