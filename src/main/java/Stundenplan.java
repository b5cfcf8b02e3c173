import netscape.application.Application;
import netscape.application.Bitmap;
import netscape.application.Button;
import netscape.application.Color;
import netscape.application.ExternalWindow;
import netscape.application.Size;
import netscape.application.Target;
import netscape.application.View;

public class Stundenplan extends Application implements Target{

  static final String KLICK    = "Kalick!";
  static final int    RAND     = 40; // 40 Pixel linker/oberer Rand
  static final int    BREITE   = 690;
  static final int    HOEHE    = 552;

  // Start: ein Fenster in der Groesse des Buttons wird zur mainRootView.
  public static void main(String[] args) {
    ExternalWindow startFenster = new ExternalWindow();
    Size size = startFenster.windowSizeForContentSize(154, 34);
    startFenster.sizeTo(size.width, size.height);
    startFenster.setDefaultCloseOperation(ExternalWindow.EXIT_ON_CLOSE);
    Stundenplan stundenplan = new Stundenplan();
    stundenplan.setMainRootView(startFenster.rootView());
    startFenster.show();
    stundenplan.run();
  }

  public void init() {
  	super.init();
  	// 1. Erzeuge Button
  	Button button = new Button( 0, 0, 154, 34 );
  	button.setImage(Bitmap.bitmapNamed("Btn_LosGehts.gif"));
  	// 2. sorge dafuer, dass man damit arbeiten kann
  	button.setTarget( this );
  	button.setCommand(KLICK);
  	// 3. stelle ihn auf den Bildschirm (sonst nimmt ihn keiner wahr!)
  	mainRootView().addSubview( button );
  	mainRootView().setBuffered(true);
  }




  public void performCommand( String command, Object arg ) {
    // Only the command set on the start button opens a window; other commands are ignored.
    if (KLICK.equals(command)){
      ShowExternalWindow();
     }
  }

  // Display an external window.

  void ShowExternalWindow() {


  	// Each click opens a new window with its own RaumBelegung, so separate windows share no state.
  	ExternalWindow frame = new ExternalWindow();

    // Converts the desired content area into window size including the frame, so the 690x552
    // layout fits exactly.
    Size calculatedSize = frame.windowSizeForContentSize(BREITE,HOEHE);

    frame.sizeTo(calculatedSize.width, calculatedSize.height);
  	 frame.center();

    frame.setResizable(false);

    frame.setTitle( "Stundenplanung zum \u00dcben - von Erika Beispiel" );

    // Hintergrund als subviews von frame hinzufuegen:

    View hintergrundView = new HintergrundView(
                      0, 0, // x, y
                      BREITE,                     // breite
                      HOEHE,                      // hoehe
                      Color.gray);

    hintergrundView.setBuffered(false);

    frame.addSubview(hintergrundView);

    // f"uge Statusfenster noch hinzu

    StatusView statusView = new StatusView(
                                  158, // x
                                  376  // y
                                  );
    // The status view is created before the room views because they receive it as their output
    // target.
    hintergrundView.addSubview(statusView);

    // 1. erzeuge die Raumbelegungsklasse RaumBelegung

    RaumBelegung  belegung = new RaumBelegung();


    // 2a. erzeuge Raum 1 mit View
    hintergrundView.addSubview(new RaumView(
                    1,  // RaumIndex fuer offset-Berechnung
                    belegung,// Bedingungsprogramm fuer die Berechnung
                    statusView, // Ausgabefenster fuer Statusmsg's
          			RAND, // x
		  		    186)  // y
		    );

    // 2b. erzeuge Raum 2 mit View
    hintergrundView.addSubview(new RaumView(
                    2,  // RaumIndex fuer offset-Berechnung
                    belegung,// Bedingungsprogramm fuer die Berechnung
                    statusView, // Ausgabefenster fuer Statusmsg's
          			350, // x
		  		    186)  // y
		    );

    // 2c. erzeuge Veranstaltungsleiste mit View
    hintergrundView.addSubview(new VeranstaltungsleisteView(
                    belegung,// Bedingungsprogramm fuer die Berechnung
                    statusView, // Ausgabefenster fuer Statusmsg's
          			RAND, // x
		  		    RAND)  // y
		    );
    // ---------------------------------------



    frame.show();

  } //ShowExternalWindow


}//End of class Stundenplan
