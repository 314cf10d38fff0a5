package ergo;

import ergo.logic.Game;
import ergo.net.ServerConnection;
import ergo.ui.GameWindow;
import ergo.ui.Optionizer;

import java.io.IOException;

/** The start of the client.
 *
 *  <pre>
 *  Ergo [SIZE]                                  a local game (19 lines by default)
 *  Ergo HOST PORT GAME WHITE BLACK [ACCOUNT]    a game on a Go server
 *  </pre>
 *  The user plays in a net game when ACCOUNT is WHITE or BLACK. */
public class Ergo {

  /** The options of every window. */
  public static Optionizer opser = new Optionizer();

  public static void main(String[] args) {
    try {
      start(args).setVisible(true);
    } catch (NumberFormatException e) {
      System.err.println("Not a number: " + e.getMessage());
      System.exit(1);
    } catch (IOException e) {
      System.err.println("Cannot connect to " + args[0] + " port " + args[1] + ": " + e.getMessage());
      System.exit(1);
    } catch (IllegalArgumentException e) {
      System.err.println(e.getMessage());
      System.exit(1);
    }
  }

  /** Open the game window that the arguments name. */
  public static GameWindow start(String[] args) throws IOException {
    if (args.length <= 1) {
      int size = (args.length == 0 ? 19 : Integer.parseInt(args[0]));
      if (size < 3 || size > 50)
        throw new IllegalArgumentException("Board size must be from 3 to 50: " + size);
      return new GameWindow(new Game(size, "White", "Black"), null, 0, null);
    }
    if (args.length < 5)
      throw new IllegalArgumentException("Usage: [SIZE] or HOST PORT GAME WHITE BLACK [ACCOUNT]");
    int port = Integer.parseInt(args[1]);
    int gameNumber = Integer.parseInt(args[2]);
    ServerConnection conn = new ServerConnection(args[0], port);
    return new GameWindow(new Game(19, args[3], args[4]), conn, gameNumber,
                          (args.length > 5 ? args[5] : null));
  }

}
