package ergo.ui;

import ergo.logic.Game;
import ergo.logic.Move;
import ergo.net.ServerConnection;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Menu;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import org.cynovik.ml.Message;

/** The window of one game: the board with its coordinates, and an
 *  input field under it whose lines go to the server. */
public class GameWindow extends Frame {
	/** Label of a Handicap menu item, e.g. "4 stones". */
	static final Message FMT_HANDICAP = new Message(GameWindow.class, "handicap");

	public Game game;
	/** The server of a net game; null in a local game. */
	ServerConnection conn;
	int gameNumber;
	/** 0 while the game is not started. */
	int gameStatus = 0;
	TextField inputField = new TextField();

	private String account;
	private BoardCanvas board;
	private PopupMenu popup = null;
	/** The move shown before the last goBackward. */
	private Move steppedFrom = null;

	/** Open the window of a game; conn is null in a local game, and the
	 *  user plays in a net game when account names one of its players. */
	public GameWindow (Game game, ServerConnection conn, int gameNumber, String account) {
		super(conn == null ? "Local game" : "Game " + gameNumber + ": " + game.whiteName + " - " + game.blackName);
		this.game = game;
		this.conn = conn;
		this.gameNumber = gameNumber;
		this.account = account;

		// The labels take the board's column and row, so each stands on its line.
		GWPanel panel = new GWPanel();
		panel.setLayout(new GridBagLayout());
		board = new BoardCanvas(this);
		place(panel, new CoordinateCanvas("North", this), 1, 0, GridBagConstraints.HORIZONTAL);
		place(panel, new CoordinateCanvas("West", this), 0, 1, GridBagConstraints.VERTICAL);
		place(panel, board, 1, 1, GridBagConstraints.BOTH);
		place(panel, new CoordinateCanvas("East", this), 2, 1, GridBagConstraints.VERTICAL);
		place(panel, new CoordinateCanvas("South", this), 1, 2, GridBagConstraints.HORIZONTAL);
		add(panel, BorderLayout.CENTER);
		add(inputField, BorderLayout.SOUTH);

		inputField.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (GameWindow.this.conn != null) {
					GameWindow.this.conn.send(inputField.getText(), true);
					inputField.setText("");
				}
			}
		});
		addWindowListener(new GameWindowCloser(this));
		addComponentListener(new GameWindowFocuser(this));
		pack();
	}

	private static void place(GWPanel panel, Component c, int x, int y, int fill) {
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = x;
		gbc.gridy = y;
		gbc.fill = fill;
		gbc.weightx = gbc.weighty = (fill == GridBagConstraints.BOTH ? 1.0 : 0.0);
		panel.add(c, gbc);
	}

	public int getBevelWidth() {
		return BoardCanvas.BEVEL;
	}

	/** Close the window, and the connection of a net game. */
	public void close() {
		if (conn != null)
			conn.close();
		dispose();
	}

	public boolean isLocalGame() {
		return conn == null;
	}

	public boolean isNetGame() {
		return conn != null;
	}

	/** Whether the shown move is not the last of the main line. */
	public boolean isBrowsing() {
		return game.getCurrentMove() != game.lastMove();
	}

	/** Whether the user plays in this game. */
	public boolean isParticipating() {
		return account != null && (account.equals(game.whiteName) || account.equals(game.blackName));
	}

	/** Show the move: a variation already in the tree, or a new move
	 *  added after its parent. With emit, the board redraws. */
	public void placeMove(Move move, boolean emit) {
		game.placeMove(move);
		if (emit)
			game.ss.emit();
	}

	public void goToMove(Move move) {
		game.setCurrentMove(move);
		game.ss.emit();
	}

	public void goBackward(int moves, boolean emit) {
		steppedFrom = game.getCurrentMove();
		for (int i = 0; i < moves && game.getCurrentMove() != null; i++)
			game.setCurrentMove(game.getCurrentMove().parent());
		if (emit)
			game.ss.emit();
	}

	/** Step forward along the line that the last goBackward stepped back
	 *  from, while it is still there, else along the first variation. */
	public void goForward(int moves) {
		for (int i = 0; i < moves && game.variations(game.getCurrentMove()).size() > 0; i++) {
			Vector v = game.variations(game.getCurrentMove());
			Move next = (Move) v.elementAt(0);
			for (Move m = steppedFrom; m != null; m = m.parent())
				if (m.parent() == game.getCurrentMove() && v.contains(m))
					next = m;
			game.setCurrentMove(next);
		}
		game.ss.emit();
	}

	/** Put the game, from its first move along the main line, on the
	 *  clipboard as SGF. */
	public void copyAsSGF() {
		StringBuffer sgf = new StringBuffer("(;GM[1]FF[4]SZ[" + game.size() + "]PW[" + game.whiteName
						    + "]PB[" + game.blackName + "]");
		for (Move m = game.firstMove(); m != null; m = m.next())
			sgf.append(m.toSGF(game.size()));
		sgf.append(")");
		StringSelection sel = new StringSelection(sgf.toString());
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(sel, sel);
	}

	/** Put a kibitz of this game with the variation's moves in the input field. */
	public void insertVariationAsKibitz(Move variation) {
		StringBuffer buf = new StringBuffer("kibitz " + gameNumber);
		for (Move m = variation; m != null; m = m.next())
			buf.append(" " + m);
		inputField.setText(buf.toString());
		inputField.requestFocus();
	}

	/** Show a popup menu on the board, in place of the last one. */
	void showPopup(PopupHandler handler, Component on, int x, int y) {
		if (popup != null)
			on.remove(popup);
		popup = handler.popup;
		on.add(popup);
		popup.show(on, x, y);
	}

	/** The popup menu of a point of the board, and the listener that
	 *  runs the command chosen in it. */
	static class PopupHandler extends AbstractMenuListener {
		final GameWindow window;
		final int row;
		final int col;
		final PopupMenu popup = new PopupMenu();

		PopupHandler (GameWindow w, int row, int col) {
			window = w;
			this.row = row;
			this.col = col;
			Menu handicap = generateMenu(popup, "Handicap");
			for (int i = 2; i <= 9; i++)
				wire(handicap, new HandicapMenuCommand(w, i));
			wire(popup, new RemoveGroupCommand(this, "Remove group", w));
			if (w.game.findMove(row, col) != null)
				wire(popup, new GoToMoveCommand(this, "Go to move", w));
			wire(popup, new CopySgfCommand(this, "Copy SGF", w));
			if (w.isNetGame()) {
				popup.addSeparator();
				wire(popup, new AllGamesCommand(this, "All", w));
				wire(popup, new WhiteStatsCommand(this, "Stats White", w));
				wire(popup, new BlackStatsCommand(this, "Stats Black", w));
				wire(popup, new LoadGameCommand(this, "Load", w));
			}
			Vector v = w.game.variations(w.game.getCurrentMove());
			for (int i = 0; i < v.size(); i++) {
				Move m = (Move) v.elementAt(i);
				popup.addSeparator();
				wire(popup, new VariationMoveItem(w, "Play " + m, m));
				wire(popup, new RemoveVariationCommand(this, "Remove " + m, m, w));
				if (w.isNetGame())
					wire(popup, new InsertKibitzCommand(this, "Kibitz " + m, m, w));
			}
		}

		private void wire(Menu in, MenuItem item) {
			item.addActionListener(this);
			add(in, item);
		}

		public void itemSelected(MenuItem item) {
			((MenuCommand) item).executeCommand(item);
		}
	}
}
