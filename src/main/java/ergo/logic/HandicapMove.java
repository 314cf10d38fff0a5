package ergo.logic;

import ergo.util.Position;

/** A move that puts the handicap stones on the board. */
public class HandicapMove extends Move {
    private int stones;
    private int size;
    private boolean browsing;

    public HandicapMove (Move parent, int pos, int moveNumber, boolean browsing, int stones, int size) {
	super(parent, BLACK, null, moveNumber);
	this.browsing = browsing;
	this.stones = stones;
	this.size = size;
    }

    /** The handicap points: corners first, then the sides, the centre
     *  for odd counts from 5. They stand on the fourth line from each
     *  edge on boards of 13 and up, on the third on smaller ones. */
    public Position[] points () {
	int lo = (size >= 13 ? 3 : 2), hi = size - 1 - lo, mid = size / 2;
	Position[] order = {
	    new Position (hi, hi), new Position (lo, lo), new Position (lo, hi), new Position (hi, lo),
	    new Position (mid, lo), new Position (mid, hi), new Position (lo, mid), new Position (hi, mid)
	};
	Position[] ret = new Position[stones];
	int sides = (stones >= 5 && stones % 2 == 1 ? stones - 1 : stones);
	for (int i = 0; i < sides; i++)
	    ret[i] = order[i];
	if (sides < stones)
	    ret[sides] = new Position (mid, mid);
	return ret;
    }

    public int nextColor () {
	return WHITE;
    }

    public boolean puts (int row, int col) {
	Position[] p = points ();
	for (int i = 0; i < p.length; i++)
	    if (p[i].row == row && p[i].col == col)
		return true;
	return false;
    }

    public void applyTo (int[][] board) {
	Position[] p = points ();
	for (int i = 0; i < p.length; i++)
	    board[p[i].row][p[i].col] = BLACK;
    }

    public String toSGF (int size) {
	StringBuffer buf = new StringBuffer (";HA[" + stones + "]AB");
	Position[] p = points ();
	for (int i = 0; i < p.length; i++)
	    buf.append ("[" + sgfPoint (p[i].row, p[i].col, size) + "]");
	return buf.toString ();
    }

    public String toString () {
	return "handicap " + stones;
    }
}
