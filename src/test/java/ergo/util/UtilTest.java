/*
 * Checks that splitIntoLines splits at each newline, drops the one char before it even when it is
 * not a carriage return, and turns a tab into the spaces shown. Also checks that getSortableDate
 * gives twelve digits with a month in positions 4 and 5.
 */
package ergo.util;

import static org.junit.Assert.*;

import org.junit.Test;

public class UtilTest {

  @Test
  public void splitIntoLinesDropsTheCharBeforeEachNewlineAndExpandsTabs() {
    String[] lines = Util.splitIntoLines("ab\r\nc\td\r\nlast");
    assertEquals(3, lines.length);
    assertEquals("ab", lines[0]);
    assertEquals("c        d", lines[1]);
    assertEquals("last", lines[2]);
    assertEquals("x", Util.splitIntoLines("xy\n")[0]);
    assertEquals("", Util.splitIntoLines("xy\n")[1]);
    // A leading newline has no char before it to drop, so the first line is empty.
    lines = Util.splitIntoLines("\nab\r\n\ncd");
    assertEquals(4, lines.length);
    assertEquals("", lines[0]);
    assertEquals("ab", lines[1]);
    assertEquals("", lines[2]);
    assertEquals("cd", lines[3]);
  }

  @Test
  public void sortableDateHasAFixedWidth() {
    String date = Util.getSortableDate();
    assertTrue(date, date.matches("\\d{12}"));
    int month = Integer.parseInt(date.substring(4, 6));
    assertTrue(date, month >= 1 && month <= 12);
  }
}
