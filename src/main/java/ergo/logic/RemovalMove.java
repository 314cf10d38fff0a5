package ergo.logic;

import ergo.util.Position;

/** A move that takes off the chain standing on a point. */
public class RemovalMove extends Move {
    private boolean touch;

    public RemovalMove (Move parent, Position pos, int moveNumber, boolean touch) {
	super(parent, EMPTY, pos, moveNumber);
	this.touch = touch;
    }

    /** Nobody plays a removal, so the colour to play stays. */
    public int nextColor () {
	return parent == null ? BLACK : parent.nextColor ();
    }

    public boolean puts (int row, int col) {
	return false;
    }

    public void applyTo (int[][] board) {
	if (board[pos.row][pos.col] != EMPTY)
	    Game.removeChain (board, pos.row, pos.col);
    }

    public String toSGF (int size) {
	return "";
    }

    public String toString () {
	return "remove " + pos;
    }
}
