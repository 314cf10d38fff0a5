/*
 * Sends "stats" followed by the black player's name over the connection of the popup handler's
 * game window when this menu command runs.
 */
package ergo.ui;

class BlackStatsCommand extends MenuCommand {
	private final GameWindow.PopupHandler    handler;
	private final GameWindow      window;

	BlackStatsCommand (GameWindow.PopupHandler handler,String label, GameWindow w) {
		super(label);
		this.handler = handler;
		this.window = w;
	}
	public void executeCommand(Object event){
               handler.window.conn.send ("stats " + handler.window.game.blackName, true);
	}
}
