/*
 * Finds the groups in the region at the clicked point and removes each one. In a net game that the
 * user takes part in and is not browsing, it sends each group's first stone position to the
 * server. Otherwise it places a removal move locally for each group, chained one after another.
 * The game's ss then emits once.
 */
package ergo.ui;

import ergo.logic.Move;
import ergo.logic.RemovalMove;
import ergo.util.Position;
import ergo.util.SimpleGroupVector;

/** A popup command that removes the groups at the
 *  clicked point. */
class RemoveGroupCommand extends MenuCommand {
	private final GameWindow.PopupHandler    handler;
	private final GameWindow      window;

	RemoveGroupCommand (GameWindow.PopupHandler handler, String label, GameWindow w) {
		super(label);
		this.handler = handler;
		this.window  = w;
	}

	/** On command, request the removal of a group at the given position. */
	public void executeCommand (Object event) {
	    SimpleGroupVector res = handler.window.game.groupsInRegion (new Position(handler.row, handler.col));
	    Move lastMove = handler.window.game.getCurrentMove ();

	    if (res != null) {
		for (int i = 0; i < res.size (); i++) {
		    if (handler.window.conn != null && handler.window.isNetGame () && handler.window.isParticipating () && !handler.window.isBrowsing ()) {
			handler.window.conn.send (res.elementAt (i).positionAt (0).toString (), false);
		    } else {
			// Each removal's parent is the previous move and its number one higher, so after move
			// 120 the removals become 121, 122 and so on. This requires a current move to exist.
			Move mm = new RemovalMove (lastMove, res.elementAt (i).positionAt (0), lastMove.moveNumber () + 1, true);
			handler.window.placeMove (mm, false);
			lastMove = mm;
		    }
		}
		// The emit happens once after all groups, not once per group.
		handler.window.game.ss.emit ();
	    }
	}
}
