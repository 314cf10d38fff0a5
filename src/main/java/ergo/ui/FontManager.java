/*
 * Turns a FontSpec's name, style and size strings into an AWT Font. It starts from a shared
 * default font and overrides each field only when the spec gives a usable value. Names are checked
 * against the toolkit's font list, with fallbacks to older logical names. Styles map to Font
 * constants, and sizes may be absolute (3 to 32) or relative with a sign. setDefaultFont changes
 * the base that later resolutions start from.
 */
package ergo.ui;

import ergo.util.Debug;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Toolkit;
import java.util.NoSuchElementException;

/** Code for manipulating and generating fonts. This is a
    class used internally to translate FontSpecs into Font objects.
*/

class FontManager {
    private static Font defaultFont = new Font ("SansSerif", Font.PLAIN, 12);
    /**
     * The metrics are computed once for the initial default font; setDefaultFont does not refresh
     * them.
     */
    private static FontMetrics metrics = Toolkit.getDefaultToolkit ().getFontMetrics (defaultFont);

    public static Font getDefaultFont () {
        return defaultFont;
    }

    public static void setDefaultFont (Font f) {
        // A null argument is ignored, so the default font is never null.
        if (f != null) {
            defaultFont = f;
        }
    }

    public static FontMetrics getFontMetrics () {
        return metrics;
    }

    public static boolean isValidFontName (String name) {
        // The toolkit's font list is fetched again on each call and compared without regard to
        // case.
        String[] names = Toolkit.getDefaultToolkit ().getFontList ();

        for (int i = 0; i < names.length; i++) {
            if (name.equalsIgnoreCase (names[i])) {
                return true;
            }
        }
        return false;
    }

    public static Font resolve (FontSpec spec) {
        try {
            String name = defaultFont.getName ();
            int style = defaultFont.getStyle ();
            int size = defaultFont.getSize ();

            // Interpret the name.
            if (!("*".equalsIgnoreCase (spec.getName ()))) {
                // A "*" name keeps the default name. An unknown name is mapped to an older
                // equivalent if that one exists; otherwise the default name stays.
                if (isValidFontName (spec.getName ())) {
                    name = spec.getName ();
                } else {
                    if (spec.getName ().equalsIgnoreCase ("Monospaced") && isValidFontName ("Courier")) {
                        name = "Courier";
                    } else
                    if (spec.getName ().equalsIgnoreCase ("SansSerif") && isValidFontName ("Helvetica")) {
                        name = "Helvetica";
                    } else
                    if (spec.getName ().equalsIgnoreCase ("Serif") && isValidFontName ("TimesRoman")) {
                        name = "TimesRoman";
                    } else {
                        Debug.println ("Unrecognized font name (" + spec.getName () + ") in FontSpec.  Using default.");
                    }
                }
            }

            // Interpret the style template.
            if ("PLAIN".equalsIgnoreCase (spec.getStyle ())) {
                style = Font.PLAIN;
            } else if ("BOLD".equalsIgnoreCase (spec.getStyle ())) {
                style = Font.BOLD;
            } else if ("ITALIC".equalsIgnoreCase (spec.getStyle ())) {
                style = Font.ITALIC;
            } else if ("BOLDITALIC".equalsIgnoreCase (spec.getStyle ())) {
                style = Font.BOLD | Font.ITALIC;
            } else if (!("*".equalsIgnoreCase (spec.getStyle ()))) {
                Debug.println ("Unrecognized font style (" + spec.getStyle () + ") in FontSpec.  Using default.");
            }

            // Interpret the size template.
            if (!("*".equalsIgnoreCase (spec.getSize ()))) {
                try {
                    int newSize = Integer.valueOf (spec.getSize ()).intValue ();
                    // Relative sizes add to the default: "+2" on a default of 12 gives 14, and
                    // "-2" gives 10. The result is not checked against the 3 to 32 range.
                    char c = spec.getSize ().charAt (0);
                    if (c == '-') {
                        // newSize is already negative here
                        size += newSize;
                    } else if (c == '+') {
                        size += newSize;
                    } else
                    if (newSize < 3 || newSize > 32) {
                        Debug.println ("Invalid font size (" + spec.getSize () + ") in FontSpec.  Using default.");
                    } else {
                        size = newSize;
                    }
                } catch (NumberFormatException ex) {
                    Debug.println ("Illegal font size (" + spec.getSize () + ") specified in FontSpec.  Using default.");
                }
            }

            // Any "*" or unrecognized field keeps the default's value, so the spec "* BOLD *"
            // yields the default name and size in bold.
            return new Font (name, style, size);
        } catch (NoSuchElementException ex) {
            // A NoSuchElementException anywhere discards the whole spec, and the default font
            // itself is returned.
            return defaultFont;
        }
    }
}
