/*
 * Checks that options set through the shared Ergo.opser reach an already open window and that font
 * specs follow FontManager's rules. opser is static, so tearDown puts back the two options these
 * tests change.
 */
package ergo.ui;

import static org.junit.Assert.*;

import ergo.Ergo;

import java.awt.Color;
import java.awt.Font;

import org.junit.After;
import org.junit.Test;

public class OptionsTest {
	GameWindow window;

	@After
	public void tearDown() {
		window.dispose();
		Ergo.opser.setOption("Game Window Background Color", "255 255 230");
		Ergo.opser.setOption("Coordinate font", "* * *");
	}

	@Test
	public void changedOptionsReachAnOpenWindow() throws Exception {
		window = GameWindowTest.open(new String[] {"9"});
		// The option name is written in another case than in tearDown, yet it still reaches the
		// window.
		Ergo.opser.setOption("game window background color", "200 220 255");
		Ergo.opser.setOption("Coordinate font", "Serif BOLD 16");
		CoordinateCanvas north = (CoordinateCanvas) GameWindowTest.find(window, CoordinateCanvas.class, "North");
		assertEquals(new Color(200, 220, 255), GameWindowTest.find(window, GWPanel.class, null).getBackground());
		assertEquals(new Color(200, 220, 255), north.getBackground());
		assertEquals(Font.BOLD, north.getFont().getStyle());
		assertEquals(16, north.getFont().getSize());
	}

	@Test
	public void fontOptionsFollowFontManagersRules() {
		window = new GameWindow(new ergo.logic.Game(9, "w", "b"), null, 0, null);
		Font def = FontManager.getDefaultFont();
		// Relative sizes shift the default size, and an unknown style keeps the default style. An
		// absolute size of 32 is kept, while 2, 33 and "x" fall back to the default size.
		String[][] cases = {
			// spec, expected style, expected size
			{"* * -2", "" + def.getStyle(), "" + (def.getSize() - 2)},
			{"* FANCY +3", "" + def.getStyle(), "" + (def.getSize() + 3)},
			{"* ITALIC 2", "" + Font.ITALIC, "" + def.getSize()},
			{"* BOLDITALIC 33", "" + (Font.BOLD | Font.ITALIC), "" + def.getSize()},
			{"* PLAIN 32", "" + Font.PLAIN, "32"},
			{"* PLAIN x", "" + Font.PLAIN, "" + def.getSize()},
		};
		for (int i = 0; i < cases.length; i++) {
			Ergo.opser.setOption("Coordinate font", cases[i][0]);
			Font f = Ergo.opser.getFontOption("Coordinate font");
			assertEquals(cases[i][0], Integer.parseInt(cases[i][1]), f.getStyle());
			assertEquals(cases[i][0], Integer.parseInt(cases[i][2]), f.getSize());
			// A "*" family always keeps the default font's name.
			assertEquals(def.getName(), f.getName());
		}
	}
}
