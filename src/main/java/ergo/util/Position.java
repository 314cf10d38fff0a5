package ergo.util;

/* A point of the board. Rows count from 0 at the bottom and columns
   from 0 at the left, so toString names the point as the board's
   labels do (e.g. D4). */

public class Position {

  public final int row;
  public final int col;

  public Position(int row, int col) {
    this.row = row;
    this.col = col;
  }

  //letters skip 'I'; columns past the 25th use lower case
  public String toString() {
    int colNum = (col < 25 ? col : col - 25);
    char letter = (char)('A' + (colNum <= 7 ? colNum : colNum + 1));
    return (col < 25 ? letter : Character.toLowerCase(letter)) + String.valueOf(row + 1);
  }

}
