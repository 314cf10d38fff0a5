/*
 * Detaches its stored variation from that move's parent, then steps the handler's window back one
 * move and forward one to refresh the board.
 */
package ergo.ui;

import ergo.logic.Move;

class RemoveVariationCommand extends VariationMenuItem {
	private final GameWindow.PopupHandler   handler;
	private final GameWindow     window;

	RemoveVariationCommand (GameWindow.PopupHandler h,
				String               label,
				Move                 variation,
				GameWindow           w) {
		super(label, variation);
		 handler = h;
		 window  = w;
	}

	public void executeCommand(Object ev) {
		Move variation = getVariation ();
		Move parent = variation.parent ();

		// The item's reference is cleared first. A variation without a parent is only cleared here
		// and is not removed from any tree.
		setVariation (null);

		if (parent != null) {
		    parent.removeVariation (variation);
		    // step back and forward again to refresh the board
		    handler.window.goBackward (1, false);
		    handler.window.goForward (1);
		}
	}
}
