/*
 * Checks AbstractMenuListener's two ways of adding items: generate creates an item that reports to
 * itemSelected, while add only appends an item it is given. generateWithSep adds a separator after
 * the item by default and before it when the flag is true.
 */
package ergo.ui;

import static org.junit.Assert.*;

import java.awt.Menu;
import java.awt.MenuItem;
import java.awt.event.ActionEvent;

import org.junit.Test;

public class AbstractMenuListenerTest {
	/**
	 * Holds the last item passed to itemSelected, so each dispatch can be checked.
	 */
	MenuItem selected;

	AbstractMenuListener listener = new AbstractMenuListener() {
		public void itemSelected(MenuItem item) {
			selected = item;
		}
	};

	@Test
	public void generateWiresTheItemAndAddDoesNot() {
		Menu menu = new Menu("m");
		MenuItem item = listener.generate(menu, "One");
		item.dispatchEvent(new ActionEvent(item, ActionEvent.ACTION_PERFORMED, "One"));
		assertSame(item, selected);
		assertSame(item, menu.getItem(0));

		selected = null;
		MenuItem plain = listener.add(menu, new MenuItem("Two"));
		plain.dispatchEvent(new ActionEvent(plain, ActionEvent.ACTION_PERFORMED, "Two"));
		assertNull(selected);
		// generate with a null menu still returns an item with a listener attached.
		assertNotNull(listener.generate(null, "Loose").getActionListeners()[0]);
	}

	@Test
	public void separatorsGoAfterOrBefore() {
		Menu menu = new Menu("m");
		listener.generateWithSep(menu, "After");
		listener.generateWithSep(menu, "Before", true, null);
		assertEquals("After", menu.getItem(0).getLabel());
		// The separator that follows "After" and the one placed before "Before" end up next to
		// each other.
		assertEquals("-", menu.getItem(1).getLabel());
		assertEquals("-", menu.getItem(2).getLabel());
		assertEquals("Before", menu.getItem(3).getLabel());
		assertEquals(4, menu.getItemCount());
	}
}
