package ergo.util;

import java.awt.Toolkit;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

/* This class is a collection of utility functions. All functions
   should be static (do not permit object instantiations). */

public class Util {

  private static final String osName = System.getProperty("os.name");

  //takes a string of text, untabifies it, and returns
  //new string
  private static String untabify(String text) {
    // The extra 16 chars leave room for two tabs before the buffer must grow.
    StringBuffer buf = new StringBuffer(text.length() + 16);
    char c;
    for(int i = 0; i < text.length(); i++) {
      if ((c = text.charAt(i)) != '\t')
        buf.append(c);
      else //substitute eight spaces for the tab character
        buf.append("        ");
    }
    return buf.toString();
  }

  //takes a string of text and returns an array of strings representing
  //the lines of text in the original string. The lines are broken by
  //encountering a newline '\n' character; the character just before each
  //newline is dropped as well, unless the line is empty.
  public static String[] splitIntoLines(String text) {
    int start = 0, end;
    Vector linesVector = new Vector(5, 5);

    // Each line ends one char before the '\n', so "ab\r\ncd" gives {"ab","cd"}.
    while((end = text.indexOf('\n', start)) != -1) {
      linesVector.addElement(untabify(text.substring(start, Math.max(start, end - 1))));
      start = end + 1;
    }
    //grab last line
    linesVector.addElement(untabify(text.substring(start)));

    String[] linesArray = new String[linesVector.size()];
    for(int i = 0; i < linesArray.length; i++)
      linesArray[i] = (String)linesVector.elementAt(i);

    return linesArray;
  }

  public static final char[] DIGITS = { '0', '1','2','3','4','5','6',
                                        '7','8','9' };

  //appends a date part, zero-padded to at least two digits
  private static final void getSortableDateInternal(StringBuffer strBuf,
                                               int datepart) {
    // Values of 10 or more, including the four-digit year, are appended unchanged.
    if(datepart < 10)
      strBuf.append("0");
    strBuf.append(datepart);
  }

  //gets the system's date in the format YYYYMMDDHHMM where Jan = 1 not 0
  public static final String getSortableDate() {
    // Every part has a fixed width, so string order matches time order.
    StringBuffer strbuf = new StringBuffer();
    GregorianCalendar cal = new GregorianCalendar();
    cal.setTime(new Date());
    getSortableDateInternal(strbuf,cal.get(Calendar.YEAR));
    // Calendar.MONTH counts from 0, so March (2) is written "03".
    getSortableDateInternal(strbuf,cal.get(Calendar.MONTH) + 1);
    getSortableDateInternal(strbuf,cal.get(Calendar.DAY_OF_MONTH));
    getSortableDateInternal(strbuf,cal.get(Calendar.HOUR_OF_DAY));
    getSortableDateInternal(strbuf,cal.get(Calendar.MINUTE));
    return strbuf.toString();
  }

  public static final void beep() {
    Toolkit.getDefaultToolkit().beep();
  }

  /* Returns true if the operating system name contains "windows" */
  public static final boolean isWindows() {
    return osName.toLowerCase().indexOf("windows") != -1;
  }

  /* Returns true if the operating system name contains "linux" */
  public static final boolean isLinux() {
    return osName.toLowerCase().indexOf("linux") != -1;
  }

  /* Returns true if the operating system name contains "unix", or it is Linux */
  public static final boolean isUnix() {
    // Names with neither word give false.
    return (osName.toLowerCase().indexOf("unix") != -1) || isLinux();
  }


}
