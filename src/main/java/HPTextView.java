/*
 * A transparent view that refuses drops, word-wraps a string at blanks to fit between its left and
 * right margins, and draws the lines in black. setFont must come before setString and drawing,
 * since both use its metrics. Wrapping happens only in setString, so margins and bounds need to be
 * set before it.
 */
import netscape.application.Color;
import netscape.application.DragDestination;
import netscape.application.DragSession;
import netscape.application.Font;
import netscape.application.Graphics;
import netscape.application.View;
import netscape.util.Enumeration;
import netscape.util.Vector;

public class HPTextView extends View
{

  String theString = "";
  Font theFont;

  /**
   * Wrapped lines as Strings, rebuilt on each setString call.
   */
  Vector zeilen = new Vector();

  int lineAbsoluteHeight;

  public HPTextView(int x, int y, int w, int h)
  {
    setBounds(x, y, w, h);
    this.setBuffered(true);
    this.draw();
  }

  public boolean isTransparent()  {
    return true;
  }

// DragDestination

  public DragDestination acceptsDrag(DragSession ds, int x, int y)
  {
    return null;
  }

  /**
   * Font ascent; the first line's baseline sits at topMargin plus this, and each further line
   * lineAbsoluteHeight lower.
   */
  int baseline;

  int leftMargin;
  int rightMargin;
  int topMargin;
  int bottomMargin;

  public void setFont(Font theFont)
  {
    this.theFont = theFont;
    baseline = theFont.fontMetrics().ascent();
    lineAbsoluteHeight = theFont.fontMetrics().stringHeight();
  }

  public void setMargins(int left, int right, int top, int bottom)
  {
    leftMargin = left;
    rightMargin = right;
    topMargin = top;
    bottomMargin = bottom;
  }

  public void setString(String str)
  {

    theString = str;

    zeilen.removeAllElements();

    // A single character is stored without measuring.
    if (str.length() == 1)
    zeilen.addElement(str);
    else if (!str.equals(""))
    {

      int maxWidth = width() - leftMargin - rightMargin;

      int lastBlank = -1;
      int startString = 0;

      int i=0;

      while(i < str.length())
      {
        if (str.charAt(i) == ' ')
        {
          // Measured only at blanks: if the text up to this blank is too wide, the line is broken
          // at the previous blank; before the first blank (lastBlank still -1) it is not broken.
          if (lastBlank >= 0 && theFont.fontMetrics().
          stringWidth(str.substring(startString,i)) > maxWidth)
          {
            zeilen.addElement(str.substring(startString, lastBlank));
            startString = lastBlank + 1;
          }

          lastBlank = i;
        }

        i++;
      }

      // The tail is measured once more and split at the last blank if too wide. For example, if
      // only "aa bb" fits, "aa bb cc" becomes "aa bb" and "cc"; a single word wider than the
      // margins stays whole.
      if (lastBlank >= 0 && theFont.fontMetrics().
      stringWidth(str.substring(startString,str.length())) > maxWidth)
      {
        zeilen.addElement(str.substring(startString, lastBlank));
        startString = lastBlank + 1;
      }

      zeilen.addElement(str.substring(startString,str.length()));
    }

    this.draw();
  }


public void drawView(netscape.application.Graphics g)
{
  super.drawView(g);

  int l;

  g.setColor(Color.black);
  g.setFont(theFont);

  Enumeration iter = zeilen.elements();

  l = topMargin + baseline;

  while(iter.hasMoreElements())
  {
    g.drawString((String) iter.nextElement(),
                 leftMargin, l);
    l += lineAbsoluteHeight;
  }
}

}
