package ergo.ui;

import java.awt.Menu;
import java.awt.MenuItem;
import java.awt.MenuShortcut;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * This class is designed to be extended by subclasses that provide
 * menu-selection services to other classes.
 * Whatever owns the menu being watched should extend this class,
 * then call the various "generate" and "add" methods to display
 * the appropriate menu items.  Subclasses
 * should provide {@link #itemSelected} to handle whatever actions need to
 * be taken when the menu items are selected.
 **/
public abstract class AbstractMenuListener implements ActionListener {
    /**
     * Create a new MenuItem with a given label, and insert it into
     * the given menu.  Set this object as the item's action
     * listener. Return the item.
     **/
    public MenuItem generate(Menu in, String label) {
        return generate(in, label, null);
    }

    /**
     * Overloaded so you can specify a shortcut sequence.
     **/
    public MenuItem generate(Menu in, String label, MenuShortcut shortcut) {
        // A null shortcut selects the label-only constructor.
        MenuItem item = (shortcut == null) ? new MenuItem(label)
                                   : new MenuItem(label, shortcut);
        item.addActionListener(this);
        // With a null menu the item is still created and wired to this listener, just left
        // unattached.
        if (in != null) {
            in.add(item);
        }
        return item;
    }

    /**
     * Just like {@link #generate}, but adds a separator after the item.
     **/
    public MenuItem generateWithSep(Menu in, String label) {
        return generateWithSep(in, label, false, null);
    }

    /**
     * Overloaded so you can specify a shortcut sequence.
     **/
    public MenuItem generateWithSep(Menu in, String label,
                                    MenuShortcut shortcut) {
        return generateWithSep(in, label, false, shortcut);
    }

    /**
     * <code>generate</code>, with an additional argument to specify
     * <code>sepBefore</code> -- if true, this item is preceded with a
     * separator.  If false, one is added after it (the default).
     **/
    public MenuItem generateWithSep(Menu in, String label, boolean sepBefore, MenuShortcut shortcut) {
        // The separator calls need a non-null menu here, unlike generate, which tolerates null.
        if (sepBefore) {
            in.addSeparator();
        }

        MenuItem rval = generate(in, label, shortcut);

        if (!sepBefore) {
            in.addSeparator();
        }

        return rval;
    }

    /**
     * Add an item to a menu, same as <code>generate</code>, but doesn't
     * create a new menu item.
     **/
    public MenuItem add(Menu in, MenuItem item) {
        // Unlike generate, this does not register this object as the item's listener, so the item
        // reaches itemSelected only if the caller has already wired it.
        if (in != null) {
            in.add(item);
        }
        return item;
    }

    /**
     * Add an item with a separator before or after it, same as
     * <code>generateWithSep</code>, but doesn't create a new menu item.
     **/
    public MenuItem addWithSep(Menu in, MenuItem item, boolean sepBefore) {
        if (sepBefore) {
            in.addSeparator();
        }

        MenuItem rval = add(in, item);

        if (!sepBefore) {
            in.addSeparator();
        }

        return rval;
    }

    /**
     * Create a menu associated with another menu.
     **/
    public Menu generateMenu(Menu in, String label) {
        Menu menu = new Menu(label);
        // The new submenu is not wired to this listener; only items created through generate
        // inside it are.
        in.add(menu);
        return menu;
    }

    /**
     * Create and return a menu followed by a separator.
     **/
    public Menu generateMenuWithSep(Menu in, String label) {
        Menu menu = generateMenu(in, label);
        in.addSeparator();
        return menu;
    }

    /**
     * This is defined in one place -- here.  Implementing classes should
     * not reimplement <code>actionPerformed</code>, but rather
     * implement this method.  It gets called when items are selected.
     **/
    public void actionPerformed(ActionEvent evt) {
        // The cast assumes every event source is a MenuItem; registering this listener on any
        // other component makes this throw ClassCastException.
        itemSelected((MenuItem)evt.getSource());
    }

    public abstract void itemSelected(MenuItem item);
}
