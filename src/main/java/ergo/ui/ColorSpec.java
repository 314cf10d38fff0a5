package ergo.ui;

import java.awt.Color;
import java.util.StringTokenizer;

/** A colour preference, written as red, green and blue, e.g. "255 255 230". */
public class ColorSpec {
    private Color color;

    public ColorSpec (String spec) {
	StringTokenizer st = new StringTokenizer (spec);
	color = new Color (Integer.parseInt (st.nextToken ()),
			   Integer.parseInt (st.nextToken ()),
			   Integer.parseInt (st.nextToken ()));
    }

    Color getColor () {
	return color;
    }
}
