package nom.rb.common;

/**
* A column or row of a mosaic: the sizes of the nodes it holds.
*/

final class MosaicSlice {
	protected int m_minSize = 0;
	protected int m_prefSize = 0;
	protected int m_size = 0;
	protected int m_org = 0;
	protected int m_sizeSum = 0;                // preferred sizes of its nodes, added up
	protected double m_weight = 0.0;

	// grow to hold a node of the given minimum and preferred size:

	protected void expand (int min, int pref) {
          if (m_minSize < min)
             m_minSize = min;

          if (m_prefSize < pref)
             m_prefSize = pref;

          m_sizeSum += pref;
	}
}
