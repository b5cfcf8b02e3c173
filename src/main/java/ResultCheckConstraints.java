/**
 * Simple Klasse als Transferobjekt. Verwendet als Rueckgabetyp von checkConstraints,
 * wenn neben ja/nein noch herauskommen soll, <i>warum</i> eine Bedingung nicht
 * erfuellt wurde.
 */
public class ResultCheckConstraints{

 /**
  * true means every check passed; erklaerung can contain text even when result is true.
  */
 public boolean result;
 public String  erklaerung;

 public ResultCheckConstraints(boolean localResult, String localErklaerung){
      result = localResult;
      erklaerung = localErklaerung;
 }

} // ende.ResultCheckConstraints
