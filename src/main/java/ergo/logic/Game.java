package ergo.logic;

import ergo.util.Position;
import ergo.util.SimpleGroup;
import ergo.util.SimpleGroupVector;
import ergo.util.SimpleSignal;
import java.util.Vector;

/** A game: its players, its tree of moves and the move shown now.
 *  The board position is computed from the moves. */
public class Game {
    public String whiteName;
    public String blackName;
    /** Emitted when the game changes, so the board redraws. */
    public SimpleSignal ss = new SimpleSignal ();

    private int size;
    /** The moves without a parent; the first one starts the main line. */
    private Vector firstMoves = new Vector ();
    /** The move shown; null on the empty board. */
    private Move current = null;

    public Game (int size, String whiteName, String blackName) {
	this.size = size;
	this.whiteName = whiteName;
	this.blackName = blackName;
    }

    public int size () {
	return size;
    }

    public int getSize () {
	return size;
    }

    public Move firstMove () {
	return (firstMoves.size () == 0 ? null : (Move) firstMoves.elementAt (0));
    }

    public Move getCurrentMove () {
	return current;
    }

    public void setCurrentMove (Move m) {
	current = m;
    }

    /** The moves that follow the given one (null: the empty board). */
    public Vector variations (Move m) {
	return (m == null ? firstMoves : m.variations ());
    }

    /** Show the move, adding it after its parent if it is new. */
    public void placeMove (Move m) {
	Vector v = variations (m.parent ());
	if (!v.contains (m))
	    v.addElement (m);
	current = m;
    }

    /** The last move of the main line. */
    public Move lastMove () {
	Move m = firstMove ();
	while (m != null && m.next () != null)
	    m = m.next ();
	return m;
    }

    /** The colour that plays next. */
    public int nextColor () {
	return (current == null ? Move.BLACK : current.nextColor ());
    }

    /** The position after the shown move, indexed [row][col]. */
    public int[][] board () {
	Vector line = new Vector ();
	for (Move m = current; m != null; m = m.parent ())
	    line.insertElementAt (m, 0);
	int[][] board = new int[size][size];
	for (int i = 0; i < line.size (); i++)
	    ((Move) line.elementAt (i)).applyTo (board);
	return board;
    }

    /** The move, on the line to the shown one, that put the stone
     *  standing on the point; null where none stands. */
    public Move findMove (int row, int col) {
	if (board ()[row][col] == Move.EMPTY)
	    return null;
	for (Move m = current; m != null; m = m.parent ())
	    if (m.puts (row, col))
		return m;
	return null;
    }

    /** The chains of the colour on the point that can be reached from
     *  it through empty points and stones of that colour; null on an
     *  empty point. */
    public SimpleGroupVector groupsInRegion (Position pos) {
	int[][] board = board ();
	int color = board[pos.row][pos.col];
	if (color == Move.EMPTY)
	    return null;
	SimpleGroupVector ret = new SimpleGroupVector ();
	boolean[][] seen = new boolean[size][size];
	SimpleGroup region = flood (board, pos.row, pos.col, color, true);
	for (int i = 0; i < region.size (); i++) {
	    Position p = region.positionAt (i);
	    if (board[p.row][p.col] == color && !seen[p.row][p.col]) {
		SimpleGroup chain = chainAt (board, p.row, p.col);
		for (int j = 0; j < chain.size (); j++)
		    seen[chain.positionAt (j).row][chain.positionAt (j).col] = true;
		ret.addElement (chain);
	    }
	}
	return ret;
    }

    /** The offsets of a point's four neighbours. */
    static final int[][] NEIGHBOURS = { {0, 1}, {0, -1}, {1, 0}, {-1, 0} };

    static boolean onBoard (int[][] board, int row, int col) {
	return row >= 0 && col >= 0 && row < board.length && col < board.length;
    }

    /** The points connected to the given one through stones of the
     *  colour (and through empty points, with empties), in the order
     *  they are reached. */
    static SimpleGroup flood (int[][] board, int row, int col, int color, boolean empties) {
	SimpleGroup ret = new SimpleGroup ();
	boolean[][] seen = new boolean[board.length][board.length];
	seen[row][col] = true;
	ret.addPosition (new Position (row, col));
	for (int i = 0; i < ret.size (); i++) {
	    Position p = ret.positionAt (i);
	    for (int k = 0; k < NEIGHBOURS.length; k++) {
		int r = p.row + NEIGHBOURS[k][0], c = p.col + NEIGHBOURS[k][1];
		if (onBoard (board, r, c) && !seen[r][c]
		    && (board[r][c] == color || (empties && board[r][c] == Move.EMPTY))) {
		    seen[r][c] = true;
		    ret.addPosition (new Position (r, c));
		}
	    }
	}
	return ret;
    }

    static SimpleGroup chainAt (int[][] board, int row, int col) {
	return flood (board, row, col, board[row][col], false);
    }

    static boolean hasLiberty (int[][] board, int row, int col) {
	SimpleGroup chain = chainAt (board, row, col);
	for (int i = 0; i < chain.size (); i++) {
	    Position p = chain.positionAt (i);
	    for (int k = 0; k < NEIGHBOURS.length; k++) {
		int r = p.row + NEIGHBOURS[k][0], c = p.col + NEIGHBOURS[k][1];
		if (onBoard (board, r, c) && board[r][c] == Move.EMPTY)
		    return true;
	    }
	}
	return false;
    }

    static void removeChain (int[][] board, int row, int col) {
	SimpleGroup chain = chainAt (board, row, col);
	for (int i = 0; i < chain.size (); i++)
	    board[chain.positionAt (i).row][chain.positionAt (i).col] = Move.EMPTY;
    }
}
