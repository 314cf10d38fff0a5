package ergo.util;

/* Debugging output. All functions are static and print to
   standard error. */

public class Debug {

  public static void backtrace(Exception e) {
    e.printStackTrace();
  }

  public static void println(String text) {
    System.err.println(text);
  }

}
