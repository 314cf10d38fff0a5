/*
 * Plays its stored variation move on the window's board and then has the game's ss emit when this
 * variation menu item runs.
 */
package ergo.ui;

import ergo.logic.Move;

/**********************************************************************
 * Variation Menu Items
 **********************************************************************/

class VariationMoveItem extends VariationMenuItem {
	private final GameWindow window;

	VariationMoveItem(GameWindow w,String label, Move variation){
		super(label, variation);
		window = w;
	}

	public void executeCommand(Object ev){
		window.placeMove(getVariation(), false);
		window.game.ss.emit ();
	}
}
