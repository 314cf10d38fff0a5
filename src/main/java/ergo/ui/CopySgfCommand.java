/*
 * Asks the popup handler's game window to copy its game as SGF when this menu command runs.
 */
package ergo.ui;

class CopySgfCommand extends MenuCommand {
	private final GameWindow.PopupHandler    handler;
	private final GameWindow      window;

	CopySgfCommand (GameWindow.PopupHandler handler,String label, GameWindow w) {
		super(label);
		this.handler = handler;
		this.window = w;
	}
	public void executeCommand(Object event){
               handler.window.copyAsSGF();
	}
}
