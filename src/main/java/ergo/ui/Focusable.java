package ergo.ui;

import java.awt.Component;
import java.util.Vector;

/** An interface for objects that manage the keyboard focus order
 *  of their components. */
public interface Focusable {
    // return a vector of successive focus'able Components.
    public Vector focusOrder ();

    // return an initial component to be focused on.
    public Component initialFocus ();

    // use this callback to perform focus'ing of a specific component
    public void focusOn (Component c);
}
