/*
 * Sends "load" followed by the white name, a hyphen and the black name over the popup handler's
 * game window connection when this menu command runs.
 */
package ergo.ui;

class LoadGameCommand extends MenuCommand {
	private final GameWindow.PopupHandler    handler;
	private final GameWindow      window;

	LoadGameCommand (GameWindow.PopupHandler handler,String label, GameWindow w) {
		super(label);
		this.handler = handler;
		this.window = w;
	}
	public void executeCommand(Object event){
           handler.window.conn.send ("load " + handler.window.game.whiteName +
                         "-" + handler.window.game.blackName);
	}
}
