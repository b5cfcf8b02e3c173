// Stand-in for IFC's netscape.util.Enumeration, on the JDK's java.util.Enumeration.
package netscape.util;

public interface Enumeration extends java.util.Enumeration<Object> {
}
