package ergo.ui;

import ergo.logic.Move;
import ergo.util.Position;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Observable;
import java.util.Observer;

/** The board of a game window: its bevel, lines and the stones of the
 *  shown move. Lines lie on the same pitch as the CoordinateCanvas
 *  labels: (length - 2 * bevel) / size, point i at bevel + i * pitch + pitch / 2. */
class BoardCanvas extends ErgoCanvas implements Observer {
	static final int BEVEL = 6;

	private final GameWindow window;
	private final int size;

	BoardCanvas (GameWindow w) {
		window = w;
		size = w.game.size ();
		setBackground (new Color (220, 180, 100));
		w.game.ss.addObserver (this);
		addMouseListener (new MouseAdapter () {
			public void mousePressed (MouseEvent e) {
				click (e);
			}
		});
	}

	private int pitch (int length) {
		return (length - 2 * BEVEL) / size;
	}

	/** Where point i lies along an axis of the given length. */
	private int at (int i, int length) {
		return BEVEL + i * pitch (length) + pitch (length) / 2;
	}

	/** A left click on an empty point plays the next stone; a right
	 *  click opens the popup for the point. Rows count from the bottom. */
	private void click (MouseEvent e) {
		int col = (e.getX () - BEVEL) / pitch (getSize ().width);
		int row = size - 1 - (e.getY () - BEVEL) / pitch (getSize ().height);
		if (e.getX () < BEVEL || e.getY () < BEVEL || col >= size || row < 0)
			return;
		if ((e.getModifiers () & InputEvent.BUTTON3_MASK) != 0) {
			window.showPopup (new GameWindow.PopupHandler (window, row, col), this, e.getX (), e.getY ());
		} else if (window.game.board ()[row][col] == Move.EMPTY) {
			Move last = window.game.getCurrentMove ();
			window.placeMove (new Move (last, window.game.nextColor (), new Position (row, col),
						    last == null ? 1 : last.moveNumber () + 1), true);
		}
	}

	public void update (Observable o, Object arg) {
		repaint ();
	}

	public void paint (Graphics g) {
		int w = getSize ().width, h = getSize ().height;
		g.setColor (Color.white);
		g.drawRect (0, 0, w - 1, h - 1);
		g.setColor (Color.gray);
		g.drawRect (BEVEL - 1, BEVEL - 1, w - 2 * BEVEL + 1, h - 2 * BEVEL + 1);
		g.setColor (Color.black);
		for (int i = 0; i < size; i++) {
			g.drawLine (at (0, w), at (i, h), at (size - 1, w), at (i, h));
			g.drawLine (at (i, w), at (0, h), at (i, w), at (size - 1, h));
		}
		int[][] board = window.game.board ();
		int d = Math.min (pitch (w), pitch (h)) - 1;
		for (int row = 0; row < size; row++)
			for (int col = 0; col < size; col++)
				if (board[row][col] != Move.EMPTY) {
					int x = at (col, w) - d / 2, y = at (size - 1 - row, h) - d / 2;
					g.setColor (board[row][col] == Move.BLACK ? Color.black : Color.white);
					g.fillOval (x, y, d, d);
					g.setColor (Color.black);
					g.drawOval (x, y, d, d);
				}
	}

	public Dimension getPreferredSize () {
		return new Dimension (size * 24 + 2 * BEVEL, size * 24 + 2 * BEVEL);
	}

	public Dimension getMinimumSize () {
		return new Dimension (size * 8 + 2 * BEVEL, size * 8 + 2 * BEVEL);
	}
}
