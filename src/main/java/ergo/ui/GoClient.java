package ergo.ui;

import ergo.logic.Move;
import ergo.ui.dlg.YNCDialog;

import java.awt.Color;
import java.awt.event.ActionListener;

/** An interface that can be used to pass a GoClient to owned dialogs.
 *  It allows any object (such as an error dialog) to have access
 *  to the client's display and server methods.  */

public interface GoClient extends OutputFocus {

    /** Let user know about bad requests */
    public void displayWarning(String ttype);

    /** Display a command */
    public void displayCommand (String command);

    /** Display a row in the monitor window */
    public void displayNoiseString(String string);

    /** Display a shout */
    public void displayShout(String msg);

     /** Note that we're connected. */
    public void noteConnected();
    /** Note that we're disconnected. */
    public void noteDisconnected();

    /** Update the window's title bar */
    public void updateTitle();

    /** Beep */
    public void beep();

    /** Open a YNC dialog */
    public YNCDialog openYNCDialog(String title, boolean isModal, String message, String okText, String altText, String cancelText, ActionListener listener);

    /** Is raw mode on? */
    public boolean getRawMode();

    /** Displays a string in the form specified. */
    public void displayString(String msg, Color c, boolean flanking);

    /** Show a string in current active game window depending
     * on various user options
     */
    public void displayStringInActiveGame(String msg);


    /** Show the login dialog */
    public void displayLoginDialog();

    /** Is this the first time we've sent this password? */
    public boolean passwordSent();

    /** Send the password to the server */
    public void sendPassword();

    /** Do we have a login dialog pending? */
    public boolean loginDialogExists();
    
    /** Have we finished with the login dialog? */
    public boolean loginDialogDone();

    /** Display a kibitz */
    public void displayKibitz(String kibitzer, String opening, int gameno, String Komi, String gprefix, String kmarker2);

    /** Display a say */
    public void displaySay(String msg);

    /** Offer a match request */
    public void displayMatchRequest(String challenger, String ctitle, String boardsize, String maintime, String comment);

    /** Stop observing a game */
    public void unobserveGame(int game);

    /** Clear the Free column */
    public void makeGameFree(int game);

    /** Set what the server thinks our account name is */
    public void setAccountName(String name);

    /** Get what the server thinks our account name is */
    public String getAccountName();

    /** Set the account's rank */
    public void setAccountRank(String rank);

    /** Display a tell */
    public void displayTell(String msg);

    /** Display a yell  */
    public void displayYell(String yeller, String yell);

    /** Update a game's status */
    public void updateGameStatus(int gameNumber, int btime, int wtime, int bcap, int wcap, int bcount, int wcount);

    /** Remove a group from a game */
    public void removeGroupAt(String boardSize);

    /** Set a game's komi */
    public void setKomi(double komi, int setter);

    /** Undo a move */
    public void undoMove();

    /** Undo a move in another player's game */
    public void undoMove(String white, String black, int gameNo);

    /** Adjourn a game */
    public void adjournGame(String white, String black, int gameNo);

    /** Resign a game */
    public void resignGame(String white, String black, int gameNo, String winner);

    /** Are we looking at a particular game? */
    public boolean isDisplayingGame(String white, String black, int gameNo);

    /** Create a game's GameWindow */
    public GameWindow createGame(int gameNo, String whiteName, String blackName, String whiteRank, String blackRank, double komi);

    /** Place a move on the board */
    public void placeMove(String blackName, String whiteName, int gameNo, Move nextMove, boolean touch);

    /** Get a game's GameWindow starting from the game number */
    public GameWindow getGameWindowByNumber(int gameNumber);

    /** Get a game's GameWindow starting from the name of the players */
    public GameWindow getGameWindowByName(String whiteName, String blackName, int gameNo);

    /** Get a reference to the game our client is playing */
    public GameWindow getGameBeingPlayed();
	
    /** Add a GameWindow for the given game */
    public GameWindow addGameWindow(int gameNo, String whiteName, String blackName, String whiteRank, String blackRank, double komi, int boardSize, int handicap, int gameLength, boolean played);

}
