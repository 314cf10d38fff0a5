package nom.rb.common;

/**
* A column/row position of a piece in a mosaic.
*/

final class MosaicCoord implements Cloneable {
	protected int m_col;
	protected int m_row;

	public MosaicCoord(int col, int row) {
          m_col = col;
          m_row = row;
	}

	public String toString() {
          return "(" + m_col + "," + m_row + ")";
	}

	/**
	 * Builds a new instance instead of calling super.clone(), so no CloneNotSupportedException
	 * arises.
	 */
	public Object clone() {
	return new MosaicCoord(m_col, m_row);
	}
}
