package ergo.ui;

import ergo.logic.HandicapMove;
import ergo.logic.Move;
import ergo.util.Util;

/**********************************************************************
 * Menu command that sets a handicap for a game.
 **********************************************************************/

class HandicapMenuCommand extends MenuCommand {
	private int stones;
	private final GameWindow window;

	/** Create a new HandicapMenuCommand for the given game window,
	 *  requesting the given number of stones. */
	HandicapMenuCommand (GameWindow w, int stones) {
		super(GameWindow.FMT_HANDICAP.get(new Integer(stones)));
		window = w;
		this.stones = stones;
	}

	/** On command, either tell the server or place a handicap
	 *  move, depending on whether the game is a net game. */
	public void executeCommand(Object event) {
	    Move lastMove = window.game.getCurrentMove();
	    // The handicap becomes the move after the current one, or move 1 on an empty game.
	    int movenum = (lastMove == null ? 1 : lastMove.moveNumber() + 1);
	    int pos = 0;
	    // Local and browsed games place the move directly, then emit so listeners see it.
	    if (window.isLocalGame() || window.isBrowsing()) {
		window.placeMove(new HandicapMove(lastMove,pos,movenum,window.isBrowsing(), stones, window.game.getSize()),false);
		window.game.ss.emit ();
	    }
	    else {
	        // A net game accepts a handicap only before the first move and while gameStatus is 0.
	        // Otherwise the user hears a beep.
	        if (window.game.firstMove() == null && window.gameStatus == 0) {
		    window.conn.send ("handicap " + stones);
		}
		else {
		    Util.beep ();
		}
	    }
	}
}
