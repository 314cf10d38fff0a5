package ergo.util;

import java.util.Vector;

/* A chain of stones: the positions it holds, in the order they were found. */

public class SimpleGroup {

  private Vector positions = new Vector();

  public void addPosition(Position p) {
    positions.addElement(p);
  }

  public Position positionAt(int index) {
    return (Position)positions.elementAt(index);
  }

  public int size() {
    return positions.size();
  }

}
