/*
 * Drives a real GameWindow started through Ergo.start. It does this with helpers that reach into
 * its component tree, press the mouse on board points and read the game board. choose builds a
 * PopupHandler for a point directly and fires one of its menu items by label, so popup commands
 * run without a right click. Tests cover start-up defaults and argument errors, how the coordinate
 * strips line up with the board, capture by clicks, popup navigation, variations and removal, and
 * closing.
 */
package ergo.ui;

import static org.junit.Assert.*;

import ergo.Ergo;
import ergo.logic.Move;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.KeyboardFocusManager;
import java.awt.Menu;
import java.awt.MenuItem;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;

import org.junit.After;
import org.junit.Test;

public class GameWindowTest {
	GameWindow window;

	@After
	public void tearDown() {
		// Only tests that opened a window set the field.
		if (window != null)
			window.dispose();
	}

	static GameWindow open(String[] args) throws Exception {
		GameWindow w = Ergo.start(args);
		w.setVisible(true);
		// The empty runnable returns only after the events queued before it have been handled, so
		// the shown window has settled before a test reads it.
		EventQueue.invokeAndWait(new Runnable() { public void run() {} });
		return w;
	}

	static Component find(Container c, Class type, String position) {
		Component[] all = c.getComponents();
		for (int i = 0; i < all.length; i++) {
			// The position is tested against the component's place in its own parent. "North"
			// needs y == 0 and x != 0, "West" needs x == 0 and y != 0, any other string needs both
			// nonzero, and null matches any place.
			if (type.isInstance(all[i]) && (position == null || all[i].getY() == 0 == position.equals("North")
							 && all[i].getX() == 0 == position.equals("West")))
				return all[i];
			// The search is depth-first, so the first match in component order wins.
			if (all[i] instanceof Container) {
				Component found = find((Container) all[i], type, position);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	/** Press the mouse on the point, as the labels name it, e.g. "D4". */
	static void click(GameWindow w, String label, boolean right) {
		Component board = find(w, BoardCanvas.class, null);
		int size = w.game.size(), bevel = w.getBevelWidth();
		// The column letter skips I, as the board labels do.
		int col = label.charAt(0) - 'A' - (label.charAt(0) > 'I' ? 1 : 0);
		int row = Integer.parseInt(label.substring(1)) - 1;
		// The pitch is the inner width or height divided by the line count with integer division.
		// For example, a 9-line board of width 2*bevel + 360 gives px 40, and D4 lands at x =
		// bevel + 3*40 + 20.
		int px = (board.getWidth() - 2 * bevel) / size, py = (board.getHeight() - 2 * bevel) / size;
		// Row 0 is the bottom line, so y counts from the top with size-1-row. The right button
		// sets both the button mask and the button number.
		board.dispatchEvent(new MouseEvent(board, MouseEvent.MOUSE_PRESSED, 0,
			right ? InputEvent.BUTTON3_MASK : InputEvent.BUTTON1_MASK,
			bevel + col * px + px / 2, bevel + (size - 1 - row) * py + py / 2, 1, false,
			right ? MouseEvent.BUTTON3 : MouseEvent.BUTTON1));
	}

	static int at(GameWindow w, String label) {
		int col = label.charAt(0) - 'A' - (label.charAt(0) > 'I' ? 1 : 0);
		// The board is indexed by row, from the label's number minus 1, and then by column.
		return w.game.board()[Integer.parseInt(label.substring(1)) - 1][col];
	}

	/** Run the popup item of the point with the given label. */
	static void choose(GameWindow w, String point, String item) {
		int col = point.charAt(0) - 'A' - (point.charAt(0) > 'I' ? 1 : 0);
		GameWindow.PopupHandler h = new GameWindow.PopupHandler(w, Integer.parseInt(point.substring(1)) - 1, col);
		// The item is searched by label through submenus as well, and a missing label fails with
		// the label as the message.
		MenuItem found = item(h.popup, item);
		assertNotNull(item, found);
		found.dispatchEvent(new java.awt.event.ActionEvent(found, java.awt.event.ActionEvent.ACTION_PERFORMED, item));
	}

	static MenuItem item(Menu m, String label) {
		for (int i = 0; i < m.getItemCount(); i++) {
			if (label.equals(m.getItem(i).getLabel()))
				return m.getItem(i);
			// A Menu is itself a MenuItem, so a submenu whose own label matches is returned before
			// its children are searched.
			if (m.getItem(i) instanceof Menu && item((Menu) m.getItem(i), label) != null)
				return item((Menu) m.getItem(i), label);
		}
		return null;
	}

	@Test
	public void startOpensTheBoardWithLabelsAndFocusedInput() throws Exception {
		window = open(new String[0]);
		// With no arguments the board has 19 lines.
		assertEquals(19, window.game.size());
		assertEquals(new Color(255, 255, 230), find(window, GWPanel.class, null).getBackground());
		// Focus arrives asynchronously, so the owner is polled every 50 ms for up to five seconds
		// before the final check.
		for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end
			     && KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner() != window.inputField; )
			Thread.sleep(50);
		assertSame(window.inputField, KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner());

		try {
			// A size argument that is not a number fails with NumberFormatException.
			Ergo.start(new String[] {"x"});
			fail("a size that is not a number");
		} catch (NumberFormatException e) {}
		try {
			// A size of 1 fails with IllegalArgumentException.
			Ergo.start(new String[] {"1"});
			fail("a size too small");
		} catch (IllegalArgumentException e) {}
	}

	@Test
	public void labelsStandOnTheLinesTheClicksLandOn() throws Exception {
		window = open(new String[] {"9"});
		window.setSize(517, 431);
		window.validate();
		Component board = find(window, BoardCanvas.class, null);
		Component north = find(window, CoordinateCanvas.class, "North");
		Component west = find(window, CoordinateCanvas.class, "West");
		// CoordinateCanvas puts each label on its pitch from its own edge, so the strips must
		// share the board's edges and lengths.
		assertEquals(board.getX(), north.getX());
		assertEquals(board.getWidth(), north.getWidth());
		assertEquals(board.getY(), west.getY());
		assertEquals(board.getHeight(), west.getHeight());
		// J1 is the last column of a 9-line board and A9 the top left point. The first click plays
		// black and the second plays white.
		click(window, "J1", false);
		click(window, "A9", false);
		assertEquals(Move.BLACK, at(window, "J1"));
		assertEquals(Move.WHITE, at(window, "A9"));
	}

	@Test
	public void clicksPlayStonesAndCapture() throws Exception {
		window = open(new String[] {"9"});
		String[] moves = {"B1", "A1", "B2", "A2"};
		for (int i = 0; i < moves.length; i++)
			click(window, moves[i], false);
		assertEquals(Move.WHITE, at(window, "A2"));
		click(window, "A3", false);
		assertEquals(Move.EMPTY, at(window, "A1"));
		assertEquals(Move.EMPTY, at(window, "A2"));
		// a click on a stone plays nothing
		click(window, "B1", false);
		// Five moves were played, so the current move number is still 5.
		assertEquals(5, window.game.getCurrentMove().moveNumber());
	}

	@Test
	public void popupCommandsOfALocalGame() throws Exception {
		window = open(new String[] {"9"});
		// On a 9-line board, "4 stones" puts black on the corner points, and white then plays E5.
		choose(window, "E5", "4 stones");
		assertEquals(Move.BLACK, at(window, "C3"));
		assertEquals(Move.BLACK, at(window, "G7"));
		click(window, "E5", false);
		assertEquals(Move.WHITE, at(window, "E5"));
		click(window, "D5", false);
		click(window, "F5", false);

		// go back to the white stone and play another line there: a variation
		choose(window, "E5", "Go to move");
		// Going back to the E5 move takes D5 off, and a click on E4 then starts a variation there.
		assertEquals(Move.EMPTY, at(window, "D5"));
		click(window, "E4", false);
		// removing a variation of that side line leaves the side line shown
		click(window, "E3", false);
		choose(window, "E4", "Go to move");
		choose(window, "E4", "Remove E3");
		assertEquals(Move.BLACK, at(window, "E4"));
		assertEquals(Move.EMPTY, at(window, "E3"));
		assertEquals(Move.EMPTY, at(window, "D5"));
		choose(window, "E5", "Go to move");
		// "Play D5" goes back onto the main line from E5.
		choose(window, "E5", "Play D5");
		assertEquals(Move.BLACK, at(window, "D5"));
		choose(window, "E5", "Go to move");
		choose(window, "E5", "Remove E4");
		assertEquals(Move.WHITE, at(window, "E5"));
		// After E4 is removed, E5 has only its D5 child.
		assertEquals(1, window.game.getCurrentMove().variations().size());
		// The PopupHandler at row 4, column 4 is the popup of E5, and it no longer offers the
		// removed line.
		assertNull(item(new GameWindow.PopupHandler(window, 4, 4).popup, "Play E4"));

		choose(window, "E5", "Copy SGF");
		String sgf = (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
		// The copied text holds the size, player names, the handicap node and the remaining main
		// line W, B, W.
		assertEquals("(;GM[1]FF[4]SZ[9]PW[White]PB[Black];HA[4]AB[gc][cg][gg][cc];W[ee];B[de];W[fe])", sgf);

		// every black chain that C3 reaches without crossing white comes off, each a removal move
		window.goForward(2);
		// White stands only on E5 and F5, so the region reached from C3 holds all five black
		// chains: the four handicap stones and D5.
		choose(window, "C3", "Remove group");
		assertEquals(Move.EMPTY, at(window, "C3"));
		assertEquals(Move.EMPTY, at(window, "D5"));
		assertEquals(Move.WHITE, at(window, "E5"));
		// Each of the five chains adds one removal move to F5's number 4.
		assertEquals(4 + 5, window.game.getCurrentMove().moveNumber());
	}

	@Test
	public void closingTheWindowDisposesIt() throws Exception {
		window = open(new String[] {"9"});
		window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING));
		// A closing event alone makes the window undisplayable.
		assertFalse(window.isDisplayable());
	}
}
