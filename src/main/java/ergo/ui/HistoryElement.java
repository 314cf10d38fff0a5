/*
 * Holds one history entry's characters and colour, plus optional line-break offsets where lines[k]
 * is the offset at which line k+1 starts. A null or empty array means the text is a single line.
 */
package ergo.ui;

import java.awt.Color;

// HistoryElement is used to store historical information (a kibitz, etc.)
// It also might contain line layout information.
class HistoryElement {
    private char[] text;
    private short[] lines;
    public Color color = Color.black;
    HistoryElement(String str, Color color) {
	lines = null;
	text = str.toCharArray();
	this.color = color;
    }
    public char[] getChars() {
	return text;
    }
    public short[] getLines() {
	return lines;
    }
    public void setLines(short[] l) {
	lines = l;
    }

    public int getLineOffset(int l) {
	if (l == 0) {
	    return 0;
	} else {
	    return lines[l - 1];
	}
    }

    public int getLineLength(int l) {
	if (l == 0) {
	    if (lines == null || lines.length == 0) {
		return text.length;
	    } else {
		return lines[0];
	    }
	} else if (l < lines.length) {
	    return lines[l] - lines[l - 1];
	} else {
	    return text.length - lines[l - 1];
	}
    }
}
