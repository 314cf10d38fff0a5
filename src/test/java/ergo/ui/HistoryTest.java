/*
 * Walks a History of two elements from startIndex through endIndex with nextIndex and checks that
 * both are visited in the order they were added.
 */
package ergo.ui;

import static org.junit.Assert.*;

import java.awt.Color;

import org.junit.Test;

public class HistoryTest {

  @Test
  public void aWalkFromTheStartIndexVisitsEveryElement() {
    History history = new History(2, 2);
    history.addElement(new HistoryElement("first", Color.black));
    history.addElement(new HistoryElement("second", Color.red));
    StringBuffer walked = new StringBuffer();
    for (int i = history.startIndex(); i <= history.endIndex(); i = history.nextIndex(i))
      walked.append(history.elementAt(i).getChars()).append(' ');
    assertEquals("first second ", walked.toString());
  }
}
