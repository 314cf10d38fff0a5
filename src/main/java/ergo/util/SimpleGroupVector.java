/*
 * Wraps a Vector so that groups are added, counted and read back as SimpleGroup by their index.
 */
package ergo.util;

import java.util.Vector;

/* A list of groups. */

public class SimpleGroupVector {

  private Vector groups = new Vector();

  public void addElement(SimpleGroup g) {
    groups.addElement(g);
  }

  public SimpleGroup elementAt(int index) {
    return (SimpleGroup)groups.elementAt(index);
  }

  public int size() {
    return groups.size();
  }

}
