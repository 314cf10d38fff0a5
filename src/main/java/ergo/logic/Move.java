package ergo.logic;

import ergo.util.Position;
import java.util.Vector;

/** A move of the game tree: one stone of a colour put on a point.
 *  The moves that follow it are its variations; the first one is
 *  the main line. */
public class Move {
    public static final int EMPTY = 0;
    public static final int BLACK = 1;
    public static final int WHITE = 2;

    protected Move parent;
    protected int moveNumber;
    protected int color;
    protected Position pos;
    protected Vector variations = new Vector ();

    public Move (Move parent, int color, Position pos, int moveNumber) {
	this.parent = parent;
	this.color = color;
	this.pos = pos;
	this.moveNumber = moveNumber;
    }

    public Move parent () {
	return parent;
    }

    public int moveNumber () {
	return moveNumber;
    }

    public Vector variations () {
	return variations;
    }

    /** The move that follows on the main line; null at its end. */
    public Move next () {
	return (variations.size () == 0 ? null : (Move) variations.elementAt (0));
    }

    public void removeVariation (Move variation) {
	variations.removeElement (variation);
    }

    /** The colour that plays after this move. */
    public int nextColor () {
	return color == BLACK ? WHITE : BLACK;
    }

    /** Whether this move put a stone on the given point. */
    public boolean puts (int row, int col) {
	return pos.row == row && pos.col == col;
    }

    /** Play the move on a board indexed [row][col]: the stone goes down,
     *  and the chains of the other colour it leaves without liberties
     *  come off. */
    public void applyTo (int[][] board) {
	board[pos.row][pos.col] = color;
	for (int i = 0; i < Game.NEIGHBOURS.length; i++) {
	    int r = pos.row + Game.NEIGHBOURS[i][0], c = pos.col + Game.NEIGHBOURS[i][1];
	    if (Game.onBoard (board, r, c) && board[r][c] != EMPTY && board[r][c] != color
		&& !Game.hasLiberty (board, r, c))
		Game.removeChain (board, r, c);
	}
    }

    /** The move as an SGF node; rows are counted from the top there. */
    public String toSGF (int size) {
	return ";" + (color == BLACK ? "B" : "W") + "[" + sgfPoint (pos.row, pos.col, size) + "]";
    }

    static String sgfPoint (int row, int col, int size) {
	return "" + (char)('a' + col) + (char)('a' + size - 1 - row);
    }

    /** The point as the board's labels name it. */
    public String toString () {
	return pos.toString ();
    }
}
