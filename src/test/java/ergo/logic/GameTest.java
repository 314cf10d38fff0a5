/*
 * Tests Game's capture, region grouping, handicap placement, removal and variation handling on
 * boards built from label strings. The helper play chains each new move under the current one, and
 * pos turns labels into board indices. The helper at reads the board array through those indices,
 * so every assertion can be written in the same "D4" notation.
 */
package ergo.logic;

import static org.junit.Assert.*;

import ergo.util.Position;
import ergo.util.SimpleGroupVector;
import org.junit.Test;

public class GameTest {

    /** Play stones of alternating colour, black first, on "D4"-style points. */
    static Game play(Game g, String[] points) {
        // Each move hangs under the current move and takes the colour from nextColor, so
        // alternation comes from Game; numbering starts at 1 when there is no current move.
        for (int i = 0; i < points.length; i++) {
            Move last = g.getCurrentMove();
            g.placeMove(new Move(last, g.nextColor(), pos(points[i]), last == null ? 1 : last.moveNumber() + 1));
        }
        return g;
    }

    static Position pos(String label) {
        int col = label.charAt(0) - 'A';
        // The number gives the first argument, counted from 0, and at reads it as the row.
        return new Position(Integer.parseInt(label.substring(1)) - 1, col > 7 ? col - 1 : col);
    }

    static int at(Game g, String label) {
        Position p = pos(label);
        return g.board()[p.row][p.col];
    }

    @Test
    public void captureTakesOffChainsWithoutLibertiesOnly() {
        // White A1-A2 keeps one liberty (A3) and stays; black A3 then takes both off.
        Game g = play(new Game(9, "w", "b"), new String[] {"B1", "A1", "B2", "A2"});
        // Black B1 and B2 leave the white pair A1-A2 one liberty at A3, so both white stones are
        // still on the board.
        assertEquals(Move.WHITE, at(g, "A1"));
        assertEquals(Move.WHITE, at(g, "A2"));
        // A3 is move 5, which fills that last liberty.
        play(g, new String[] {"A3"});
        assertEquals(Move.EMPTY, at(g, "A1"));
        assertEquals(Move.EMPTY, at(g, "A2"));
        assertEquals(Move.BLACK, at(g, "B1"));
        // a stone taken off is found by no move; the capturing stone is
        assertNull(g.findMove(pos("A1").row, pos("A1").col));
        // findMove returns the move whose stone now stands on the point, here the capturing black
        // move.
        assertEquals(5, g.findMove(pos("A3").row, pos("A3").col).moveNumber());
        // a stone put on the captured point again is the new move, not the old one
        play(g, new String[] {"A1"});
        // After four moves and the capture, the replay on A1 is move 6.
        assertEquals(6, g.findMove(pos("A1").row, pos("A1").col).moveNumber());
    }

    @Test
    public void groupsInRegionCrossesEmptyPointsButNotTheOtherColour() {
        // Black C3 and C5 are apart but joined by the empty C4; black G7 lies beyond white's wall.
        Game g = play(new Game(9, "w", "b"), new String[] {"C3", "F1", "C5", "F2", "G7", "F3", "A9", "F4",
                                       "B9", "F5", "H9", "F6", "H8", "F7", "H1", "F8", "H2", "F9"});
        // White holds all of column F, so the region reached from C3 spans columns A to E. Its
        // black chains are C3, C5 and the joined pair A9-B9.
        SimpleGroupVector res = g.groupsInRegion(pos("C3"));
        assertEquals(3, res.size());
        // The group of the starting stone comes first, and Position.toString gives labels in the
        // same notation.
        assertEquals("C3", res.elementAt(0).positionAt(0).toString());
        assertEquals(2, sizeOf(res, "A9"));
        assertEquals(-1, sizeOf(res, "G7"));
        assertEquals(-1, sizeOf(res, "H1"));
        // E5 holds no stone, and for such a point the result is null.
        assertNull(g.groupsInRegion(pos("E5")));
    }

    /**
     * Returns the size of the group that holds the labelled stone, or -1 when no group in the
     * result holds it.
     */
    private static int sizeOf(SimpleGroupVector res, String label) {
        for (int i = 0; i < res.size(); i++)
            for (int j = 0; j < res.elementAt(i).size(); j++)
                if (res.elementAt(i).positionAt(j).toString().equals(label))
                    return res.elementAt(i).size();
        return -1;
    }

    @Test
    public void handicapPointsOnLargeAndSmallBoards() {
        Game g = new Game(19, "w", "b");
        // On 19 lines, five stones fill the four corner points and the centre. K10 is column index
        // 9 and row index 9, the middle of 0 to 18.
        g.placeMove(new HandicapMove(null, 0, 1, false, 5, 19));
        assertEquals(Move.BLACK, at(g, "D4"));
        assertEquals(Move.BLACK, at(g, "Q16"));
        assertEquals(Move.BLACK, at(g, "Q4"));
        assertEquals(Move.BLACK, at(g, "D16"));
        assertEquals(Move.BLACK, at(g, "K10"));
        // After the handicap, white plays next.
        assertEquals(Move.WHITE, g.nextColor());

        Game small = new Game(9, "w", "b");
        // On 9 lines, eight stones fill corners and sides but leave the centre E5 empty.
        small.placeMove(new HandicapMove(null, 0, 1, false, 8, 9));
        String[] points = {"C3", "G7", "C7", "G3", "C5", "G5", "E3", "E7"};
        for (int i = 0; i < points.length; i++)
            assertEquals(points[i], Move.BLACK, at(small, points[i]));
        assertEquals(Move.EMPTY, at(small, "E5"));
        assertEquals(Move.EMPTY, at(small, "D4"));
    }

    @Test
    public void removalKeepsTheColourToPlayAndRemoveVariationDropsOneBranch() {
        Game g = play(new Game(9, "w", "b"), new String[] {"C3", "D4"});
        Move d4 = g.getCurrentMove();
        // The removal hangs under the white D4 move with number 3 and empties C3. It leaves black
        // to play, as after D4.
        g.placeMove(new RemovalMove(d4, pos("C3"), 3, true));
        assertEquals(Move.EMPTY, at(g, "C3"));
        assertEquals(Move.BLACK, g.nextColor());

        Move c3 = d4.parent();
        // alt is a second child of C3 beside D4, since both hang under the same move with number
        // 2.
        Move alt = new Move(c3, Move.WHITE, pos("E5"), 2);
        g.placeMove(alt);
        assertEquals(2, c3.variations().size());
        c3.removeVariation(alt);
        assertEquals(1, c3.variations().size());
        // Removing alt leaves D4 as the only variation.
        assertSame(d4, c3.variations().elementAt(0));
    }
}
