package ergo.ui;

/** A popup command that moves the board to the move
 *  played at the clicked point. */
class GoToMoveCommand extends MenuCommand {
	private final GameWindow.PopupHandler    handler;
	private final GameWindow      window;

	GoToMoveCommand (GameWindow.PopupHandler handler, String label, GameWindow w) {
		super(label);
		this.handler = handler;
		this.window = w;
	}
	/** On command, move the board to the indicated move. */
	public void executeCommand (Object event) {
	    // The handler's row and col are the clicked point where the popup opened.
	    handler.window.goToMove (handler.window.game.findMove (handler.row, handler.col));
	}
}
