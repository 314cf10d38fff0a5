package ergo.ui;

import java.awt.Color;
import java.awt.Font;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/** The table of options: their values, types and owners. Option names
 *  are keyed without regard to case. */
public class Optionizer {
    public static final int COLOR = 4;
    public static final int FONT = 5;

    private Hashtable values = new Hashtable ();
    private Hashtable types = new Hashtable ();
    private Hashtable owners = new Hashtable ();

    private static String key (String name) {
	return name.toLowerCase ();
    }

    public boolean isSameKey (String a, String b) {
	return key (a).equals (key (b));
    }

    /** Register the owner of an option; the default becomes its value
     *  when it has none yet (a null default leaves it unset). */
    public void expressOwnership (String name, int type, Optionizable owner, Object def) {
	types.put (key (name), new Integer (type));
	Vector v = (Vector) owners.get (key (name));
	if (v == null) {
	    v = new Vector ();
	    owners.put (key (name), v);
	}
	if (!v.contains (owner))
	    v.addElement (owner);
	if (def != null && values.get (key (name)) == null)
	    values.put (key (name), def);
    }

    /** The font of a font option, or the default font when it is unset. */
    public Font getFontOption (String name) {
	FontSpec spec = (FontSpec) values.get (key (name));
	return (spec == null ? FontManager.getDefaultFont () : spec.getFont ());
    }

    public Color getColorOption (String name) {
	return ((ColorSpec) values.get (key (name))).getColor ();
    }

    /** Set an option from its written form ("200 220 255" for a colour,
     *  "Serif BOLD 16" for a font) and tell its owners. */
    public void setOption (String name, String value) {
	Object read;
	if (((Integer) types.get (key (name))).intValue () == FONT) {
	    StringTokenizer st = new StringTokenizer (value);
	    FontSpec spec = new FontSpec (st.nextToken (), st.nextToken (), st.nextToken ());
	    values.put (key (name), spec);
	    read = spec.getFont ();
	} else {
	    ColorSpec spec = new ColorSpec (value);
	    values.put (key (name), spec);
	    read = spec.getColor ();
	}
	Vector v = (Vector) owners.get (key (name));
	for (int i = 0; i < v.size (); i++)
	    ((Optionizable) v.elementAt (i)).optionEvent (name, read);
    }
}
