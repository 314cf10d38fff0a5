package ergo.ui;

import java.awt.Font;

/** A class for describing font preferences. This is used with
 *  get/set option to allow users to specify font attributes.
 *
 *  The preferences are read from the following string fields:
 *
 *  <ul>
 *    <li> <b>name</b>: A font name or *.
 *    <li> <b>sstyle</b>: A style name (PLAIN, ITALIC, BOLD, BOLDITALIC), or *.
 *    <li> <b>ssize</b>: A font size (or +number or -number), or *.
 *  </ul>
 */

public class FontSpec {
    private String name;
    private String sstyle;
    private String ssize;
    private Font  font;

    FontSpec (String name,
                          String style,
                          String size) {
        this.name = name;
        this.sstyle = style;
        this.ssize = size;
	// Resolved once here, so changing the default font later does not change this spec's font.
	this.font = FontManager.resolve (this);
    }

    String getName () {
        return name;
    }
    String getStyle () {
        return sstyle;
    }
    String getSize () {
        return ssize;
    }
    Font getFont () {
        return font;
    }
    /**
     * Same field order as the constructor, for example "* BOLD -2".
     */
    public String toString () {
        return name + " " + sstyle + " " + ssize;
    }
}
