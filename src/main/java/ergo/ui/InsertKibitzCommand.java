/*
 * Passes its stored variation move to the popup handler's game window to be inserted as a kibitz
 * when this variation menu item runs.
 */
package ergo.ui;

import ergo.logic.Move;

class InsertKibitzCommand extends VariationMenuItem {
	private final GameWindow.PopupHandler   handler;
	private final GameWindow     window;

	InsertKibitzCommand (GameWindow.PopupHandler h,
				String               label,
				Move                 variation,
				GameWindow           w) {
		super(label, variation);
		handler = h;
		window  = w;
	}

	public void executeCommand(Object ev) {
	    handler.window.insertVariationAsKibitz (getVariation ());
	}
}
