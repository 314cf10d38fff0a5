package ergo.ui;

import java.awt.MenuItem;

/** A menu item that carries out its own command when selected. */
public abstract class MenuCommand extends MenuItem {

	public MenuCommand (String label) {
		super(label);
	}

	/** Carry out the command. */
	public abstract void executeCommand (Object event);
}
