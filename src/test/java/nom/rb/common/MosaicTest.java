/*
 * Tests MosaicPanel sashes and the slice resizing of MosaicInteriorNode. box makes a Canvas with
 * fixed square minimum and preferred sizes, and slice makes a MosaicSlice with chosen sizes and
 * weight.
 */
package nom.rb.common;

import static org.junit.Assert.*;

import java.awt.Canvas;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Event;

import org.junit.Test;

public class MosaicTest {

	static Canvas box(final int min, final int pref) {
		return new Canvas() {
			public Dimension getMinimumSize() { return new Dimension(min, min); }
			public Dimension getPreferredSize() { return new Dimension(pref, pref); }
		};
	}

	static MosaicSlice slice(int min, int pref, int size, double weight) {
		MosaicSlice s = new MosaicSlice();
		s.expand(min, pref);
		s.m_size = size;
		s.m_weight = weight;
		return s;
	}

	@Test
	public void draggingASashResizesItsNeighboursDownToTheirMinimum() {
		MosaicPanel panel = new MosaicPanel();
		Canvas left = box(40, 100), right = box(40, 100), below = box(40, 100);
		panel.add(left, 0, 0);
		panel.add(right, 1, 0);
		panel.add(below, 0, 1);
		// 206 is two preferred widths of 100 plus the default 6 sash, so the right column starts
		// at 106 and x 102 lies on the sash.
		panel.setSize(206, 206);
		panel.doLayout();
		assertEquals(100, left.getWidth());
		assertEquals(106, right.getX());

		// over the sash the cursor changes; over a component it is the default again
		panel.handleEvent(new Event(panel, 0, Event.MOUSE_MOVE, 102, 50, 0, 0));
		assertEquals(Cursor.E_RESIZE_CURSOR, panel.getCursor().getType());
		panel.handleEvent(new Event(panel, 0, Event.MOUSE_MOVE, 50, 50, 0, 0));
		assertEquals(Cursor.DEFAULT_CURSOR, panel.getCursor().getType());

		panel.handleEvent(new Event(panel, 0, Event.MOUSE_DOWN, 102, 50, 0, 0));
		panel.handleEvent(new Event(panel, 0, Event.MOUSE_DRAG, 132, 50, 0, 0));
		// A 30 pixel drag moves 30 from right to left, keeping the total of 200.
		assertEquals(130, left.getWidth());
		assertEquals(70, right.getWidth());
		panel.handleEvent(new Event(panel, 0, Event.MOUSE_DRAG, 300, 50, 0, 0));
		panel.handleEvent(new Event(panel, 0, Event.MOUSE_UP, 300, 50, 0, 0));
		// Dragging far to the right stops at the right component's minimum of 40. The lower
		// component shares the left column, so it widens to 160 too.
		assertEquals(40, right.getWidth());
		assertEquals(160, left.getWidth());
		assertEquals(160, below.getWidth());

		// a later move over the old sash place drags nothing
		panel.handleEvent(new Event(panel, 0, Event.MOUSE_DRAG, 20, 50, 0, 0));
		assertEquals(160, left.getWidth());
	}

	@Test
	public void resizingSpreadsByWeightCappedAtPreferredThenSpills() {
		MosaicInteriorNode node = new MosaicInteriorNode(null);
		MosaicSlice[] s = { slice(10, 100, 50, 0.5), slice(10, 100, 90, 0.5) };
		// 40 split by weight gives each slice 20, but the second is capped at its preferred 100.
		// Its 10 left over go to the first, making 80.
		node.distributeExtraSpace(40, 2, s);
		assertEquals(80, s[0].m_size);
		assertEquals(100, s[1].m_size);
		node.distributeExtraSpace(25, 2, s);
		// 20 fill the first to its preferred size, the 5 left spill by weight, earlier first
		assertEquals(103, s[0].m_size);
		assertEquals(102, s[1].m_size);
	}

	@Test
	public void shrinkingGoesToPreferredFirstThenToMinimum() {
		MosaicInteriorNode node = new MosaicInteriorNode(null);
		MosaicSlice[] s = { slice(10, 100, 150, 0.5), slice(60, 100, 100, 0.5) };
		node.collectExtraSpace(50, 2, s);
		// Only sizes above preferred give up space first, so the 50 comes from the first slice.
		assertEquals(100, s[0].m_size);
		assertEquals(100, s[1].m_size);
		node.collectExtraSpace(100, 2, s);
		// both shrink by weight, then the first alone once the second is at its minimum
		assertEquals(40, s[0].m_size);
		// 100 by weight would cut both to 50. The second stops at its minimum 60 and the first
		// takes the other 10, ending at 40.
		assertEquals(60, s[1].m_size);
	}
}
