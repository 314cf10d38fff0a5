package org.cynovik.ml;

import static org.junit.Assert.*;

import java.util.Locale;

import org.junit.Test;

public class MessagesTest {

    @Test
    public void projectMessagesFormatTheirParameters() throws Exception {
        Message handicap = new Message(Class.forName("ergo.ui.GameWindow"), "handicap");
        assertEquals("4 stones", handicap.get(new Integer(4)));
        assertEquals("<<null>> stones", handicap.get((Object) null));
        Object[] params = {null};
        assertEquals("<<null>> stones", handicap.get(params));
        assertEquals("<<null>>", params[0]);
        assertEquals("!ergo.ui.GameWindow.nothing!", new Message(Class.forName("ergo.ui.GameWindow"), "nothing").get());
    }

    @Test
    public void badPatternsAndLocales() {
        Messages m = Messages.createByPackage(MessagesTest.class);
        assertTrue(m.contains("greeting"));
        assertFalse(m.contains("none"));
        assertEquals("<<BAD PATTERN>>", m.get("bad", "x"));
        assertEquals("MessagesTest.greeting", Messages.createKey(MessagesTest.class, "greeting"));
        assertEquals("org.cynovik.ml.MessagesTest", Messages.createLongKey(MessagesTest.class, ""));
        Locale old = Locale.getDefault();
        try {
            Messages.changeLocale(Locale.ENGLISH);
            assertEquals("Hello, Ann", m.get("greeting", "Ann"));
            Messages.changeLocale(Locale.FRENCH);
            assertEquals("Bonjour, Ann", m.get("greeting", "Ann"));
        } finally {
            Messages.changeLocale(old);
        }
    }
}
