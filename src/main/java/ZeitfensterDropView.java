import netscape.application.Bitmap;
import netscape.application.Graphics;
import netscape.application.View;

public class ZeitfensterDropView extends DropView {
  int startBelegung;
  Bitmap gitterImage;

  public ZeitfensterDropView(int posX, int posY, int breite, int hoehe, 
                             int dropViewIndex, RaumBelegung raumBelegung, 
                             StatusView statusView, int startBelegung) {
    super(posX, posY, breite, hoehe, dropViewIndex, raumBelegung, statusView);
    this.startBelegung= startBelegung;
    gitterImage= Bitmap.bitmapNamed("Gitter.gif");
  }

  // Bei abgelehntem Ziehen wird ein Gitter gezeichnet
  public void drawRejectDrag(Graphics g) {
    gitterImage.drawAt(g, 0, 0);
  }
  
  public int checkDrag(VeranstaltungsIcon zielIcon, boolean erklaere) {
    int vBezeichner= zielIcon.identifikation();
    int phase= zielIcon.getHomeDropView().getDropViewIndex();
    
    // Das Zeitfenster enthält schon die Veranstaltung
    if (dropViewIndex == phase) return 2;

    // Das Zeitfenster ist schon anderweitig verplant.
    if (startBelegung == 7) {
      statusView.print("Dieses Zeitfenster wurde schon anderweitig verplant.");
      return 1;
    }
    
    // Das Zeitfenster enthält schon eine andere Veranstaltung.
    if (!subviews().isEmpty()) {
      statusView.print("Dieses Zeitfenster haben Sie schon mit einer" 
                     + " Veranstaltung belegt.");
      return 1;
    }
    
    ResultCheckConstraints resultat= raumBelegung.checkConstraints(vBezeichner, dropViewIndex);
    if (resultat.result) {
      // Die Belegungsbeschränkungen sind erfüllt
      return 2; 
    }  
    
    // Die Belegungsbeschränkungen sind verletzt.
    if (erklaere) statusView.print(resultat.erklaerung);
    return 3;
  }  
}
