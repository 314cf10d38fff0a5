/*
 * Sends the server "all" followed by the game number of the popup handler's game window when this
 * menu command runs.
 */
package ergo.ui;

class AllGamesCommand extends MenuCommand {
	private final GameWindow.PopupHandler    handler;
	private final GameWindow      window;

	AllGamesCommand (GameWindow.PopupHandler handler,String label, GameWindow w) {
		super(label);
		this.handler = handler;
		this.window = w;
	}
	public void executeCommand(Object event){
        handler.window.conn.send ("all " + handler.window.gameNumber, true);
	}
}
