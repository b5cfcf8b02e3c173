// Stand-in for IFC's netscape.util.Vector, on the JDK's java.util.Vector.
package netscape.util;

public class Vector extends java.util.Vector<Object> {
  public Enumeration elements() {
    java.util.Enumeration<Object> elements = super.elements();
    return new Enumeration() {
      public boolean hasMoreElements() {
        return elements.hasMoreElements();
      }

      public Object nextElement() {
        return elements.nextElement();
      }
    };
  }
}
