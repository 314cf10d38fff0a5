package ergo.ui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/** A class that listens for close requests on GameWindow objects. */
class GameWindowCloser extends WindowAdapter {
	private final GameWindow window;

	/** Create a new window closer to close the given GameWindow. */
	GameWindowCloser (GameWindow w) {
		window   = w;
	}

	/** Close the window on a windowClosing event. */
	public void windowClosing(WindowEvent evt) {
		// Goes through GameWindow.close, so the window's own shutdown steps run.
		window.close();
	}
}
