package ergo.ui;

import java.io.PrintWriter;
import java.util.Vector;

/** A special purpose class for storing history. It
 * is essentially an unbounded array.
 */

class History {
  private Vector v;
  private int widestLine = 0;
  private int numLines = 0;

  public History(int initialSize,int growSize) {
    v = new Vector(initialSize,growSize);
  }

  public HistoryElement elementAt(int index) {
    return (HistoryElement)v.elementAt(index);
  }

  public int size() {
    return v.size();
  }

  /**
   * Returns 0, the index of the first element; when empty it is past endIndex.
   */
  public int startIndex() {
    return 0;
  }

  public int endIndex() {
    return v.size()-1;
  }

  public int nextIndex(int index) {
    return index+1;
  }

  public int prevIndex(int index) {
    return index-1;
  }

  public int addElement(HistoryElement elmt) {
    // The returned index is the old size, which is where the element lands.
    int result = nextIndex(endIndex());
    v.addElement(elmt);
    return result;
  }

  /**
   * Clears every element's cached line layout.
   */
  public void invalidate () {
    for (int i = 0; i < v.size (); i++) {
      elementAt (i).setLines (null);
    }
  }

  public void save (PrintWriter pw) {
    for (int i = 0; i < size (); i++) {
      // Writes each element's text followed by a line separator.
      pw.print (elementAt (i).getChars ());
      pw.println ();
    }
  }

}
