/*
 * Draws the coordinate labels in a strip beside the board: column letters for a North or South
 * strip, and row numbers for an East or West strip. The constructor registers with the shared
 * Optionizer for a font option and the game window background color, and optionEvent reapplies
 * either one when it changes. paint always redraws, while update redraws only when the canvas is
 * flagged or its size has changed. Label spacing comes from the strip's length minus the game
 * window's bevel on both ends, and the preferred and minimum sizes come from the current font's
 * metrics.
 */
package ergo.ui;

import ergo.Ergo;
import ergo.util.Debug;
import ergo.util.Util;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

public class CoordinateCanvas extends ErgoCanvas implements Optionizable {

	/**
	 * Static scratch buffer of one or two characters, reused by every instance for each label it
	 * draws.
	 */
	private static final char[] labelChars = new char[2];

	private GameWindow gwin;
	private String position;
	private int gameSize;
	/**
	 * Gap in pixels between a label and the strip's outer edge; it is also added on both sides of
	 * the preferred size.
	 */
	private int pad = 2;
	private String coordinateString = "Coordinate font";
	private Font coordinateFont = null;
	private Optionizer opser = Ergo.opser;

	CoordinateCanvas(String position, GameWindow gwin) {
		try {
	 	 opser.expressOwnership(coordinateString, Optionizer.FONT, this, null);
	 	 coordinateFont = Ergo.opser.getFontOption(coordinateString);
	 	 
	 	 opser.expressOwnership("Game Window Background Color", Optionizer.COLOR, this, new ColorSpec("255 255 230"));
		 setBackground(opser.getColorOption("Game Window Background Color"));

		} catch (Exception exc) {Debug.backtrace(exc);}
		this.position = position;
		this.gwin = gwin;
		// The board size is read only here, so the number of labels stays fixed for the life of
		// this canvas.
		gameSize = gwin.game.size();
		setFont(coordinateFont);
	}

	/* Optionizable methods */
	public void optionEvent(String optionName, Object option) {
		if ((opser.isSameKey(optionName,coordinateString))){
			coordinateFont = (Font) option;
			setFont(coordinateFont);
		}
		else if (opser.isSameKey(optionName,"Game Window Background Color")){
			setBackground(opser.getColorOption("Game Window Background Color"));
			repaint();
		}
	}
	
	public void update(Graphics g) {
		redisplay(g, false);
	}

	public void paint(Graphics g) {
		redisplay(g, true);
	}

	/**
	 * Draws the column letters or row numbers when forced, flagged, or resized.
	 */
	private void redisplay(Graphics g, boolean forceDisplay) {
		if (needsRedisplay || forceDisplay || (getSize().height != height) || (getSize().width != width)) {
			width = getSize().width;
			height = getSize().height;
			FontMetrics fm = g.getFontMetrics();
			// clear the whole area before drawing the labels
			g.setColor(this.getBackground());
			g.fillRect(0, 0, width, height);
			g.setColor(this.getForeground());
			// Example: a vertical strip 400 pixels high with a bevel of 10 on a 19 board gives
			// (400 - 20) / 19 = 20 pixels per row.
			int pitch = ((isVertical() ? height : width) - 2 * gwin.getBevelWidth()) / gameSize;
			// Vertical labels are centred on their row by text height; with pitch 20, font height
			// 14 and ascent 11 that is 3 + 11 = 14, plus the bevel. Horizontal labels start at the
			// middle of their column.
			int labelOffset = (isVertical() ? ((pitch - fm.getHeight()) / 2 + fm.getAscent()) : pitch / 2) + gwin.getBevelWidth();
			if (isHorizontal()) {
				// A South strip sets its baseline near the top, next to the board above it; a
				// North strip sets it near the bottom.
				int baseline = (position.equalsIgnoreCase("South") ? pad + fm.getAscent() : height - fm.getDescent() - pad);
				for (int ii = 0; ii < gameSize; ++ii) {
					// letters skip 'I'; columns past the 25th use lower case
					int colNum = (ii < 25 ? ii : ii - 25);
					// The letter 'I' is skipped: indices 0 to 7 give A to H, and 8 gives J. From
					// index 25 the count restarts in lower case, so index 25 is 'a'.
					char letter = (char)('A' + (colNum <= 7 ? colNum : colNum + 1));
					labelChars[0] = (ii < 25 ? letter : Character.toLowerCase(letter));
					g.drawChars(labelChars, 0, 1, (labelOffset + ii * pitch), baseline);
				}
			}
			else if (isVertical()) {
				// Rows are numbered from gameSize at the top down to 1 at the bottom.
				for (int ii = gameSize; ii > 0; --ii) {
					// Single-digit numbers get a leading space so that both buffer slots are
					// filled; 7 becomes " 7" and 13 stays "13".
					labelChars[0] = (ii < 10 ? ' ' : Util.DIGITS[ii / 10]);
					labelChars[1] = Util.DIGITS[ii % 10];
					int baseline = labelOffset + (gameSize - ii) * pitch;
					if (position.equalsIgnoreCase("East")) {
						// The East strip draws left-aligned from pad and drops the leading space;
						// the West strip right-aligns both characters against the board side.
						if (ii < 10)
							g.drawChars(labelChars, 1, 1, pad, baseline);
						else
							g.drawChars(labelChars, 0, 2, pad, baseline);
					}
					else
						g.drawChars(labelChars, 0, 2, width - fm.charsWidth(labelChars, 0, 2) - pad, baseline);
				}
			}
		}
	}

	// Test to see if this sub-display is vertical (a column)
	private boolean isVertical() {
		return position.equalsIgnoreCase("East") || position.equalsIgnoreCase("West");
	}

	// Test to see if this sub-display is horizontal (a row)
	private boolean isHorizontal() {
		return position.equalsIgnoreCase("South") || position.equalsIgnoreCase("North");
	}

	private Dimension sizeForFont(Font f) {
		Dimension ret = new Dimension();
		FontMetrics fm = getFontMetrics(f);
		if (isVertical()) {
			// The width is sized for the two-digit text "19", whatever the actual board size.
			ret.width = fm.stringWidth("19");
			ret.height = gameSize * fm.getHeight();
		}
		else {
			ret.width = gameSize * fm.stringWidth("A");
			ret.height = fm.getHeight();
		}
		ret.width += 2 * pad;
		ret.height += 2 * pad;
		return ret;
	}

	public Dimension getMinimumSize() {
		// Minimum equals preferred, so layouts never give the labels less than one font line per
		// row.
		return getPreferredSize();
	}

	public Dimension getPreferredSize() {
		return sizeForFont(this.getFont());
	}

}
