/*
 * Acts as a time slot that decides whether a dragged event icon may be dropped into it. The checks
 * run in order. Returning to the icon's own home slot is accepted. A pre-booked slot
 * (startBelegung FZ) or a slot that already has a subview is reported as occupied. Otherwise the
 * room assignment's constraints decide. When a drag is refused, the slot draws a grid bitmap over
 * itself.
 */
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
  
  public int checkDrag(VeranstaltungsIcon icon, boolean erklaere) {
    int vBezeichner= icon.identifikation();
    // The home slot is tested first, so the occupancy checks below never refuse the icon's own
    // slot.
    int homeIndex= icon.getHomeDropView().getDropViewIndex();
    
    // Das Zeitfenster enthält schon die Veranstaltung
    if (dropViewIndex == homeIndex) return DROPVIEW_AKZEPTIERT_DRAG;

    // Das Zeitfenster ist schon anderweitig verplant.
    if (startBelegung == RaumBelegung.FZ) {
      // Occupancy messages are always printed, unlike the constraint explanation, which depends on
      // erklaere.
      statusView.print("Dieses Zeitfenster wurde schon anderweitig verplant.");
      return DROPVIEW_BELEGT;
    }
    
    // Das Zeitfenster enthält schon eine andere Veranstaltung.
    if (!subviews().isEmpty()) {
      statusView.print("Dieses Zeitfenster haben Sie schon mit einer" 
                     + " Veranstaltung belegt.");
      return DROPVIEW_BELEGT;
    }
    
    // Only an empty, not pre-booked slot reaches the constraint check; a failure returns
    // LEHNT_DRAG_AB rather than BELEGT.
    ResultCheckConstraints resultat= raumBelegung.checkConstraints(vBezeichner, dropViewIndex);
    if (resultat.result) {
      // Die Belegungsbeschränkungen sind erfüllt
      return DROPVIEW_AKZEPTIERT_DRAG;
    }  
    
    // Die Belegungsbeschränkungen sind verletzt.
    if (erklaere) statusView.print(resultat.erklaerung);
    return DROPVIEW_LEHNT_DRAG_AB;
  }  
}
