package ergo.ui;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/** A class that listens for component events to request focus. */
class GameWindowFocuser extends ComponentAdapter {
	private final GameWindow window;

	/** Create a new focuser. */
	GameWindowFocuser (GameWindow w) {window = w; }

	/** On a componentShow event, request focus to the input field. */
	public void componentShown (ComponentEvent event) {
		// Each time the window is shown, typing goes to the input field.
		window.inputField.requestFocus ();
	}
}
