/*
 * Checks message lookup against the project's resource bundles: parameter substitution, how null
 * arguments, missing keys and broken patterns are rendered, key building, and locale switching,
 * including locale changes racing with bundle creation on another thread.
 */
package org.cynovik.ml;

import static org.junit.Assert.*;

import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.junit.Test;

public class MessagesTest {

    @Test
    public void projectMessagesFormatTheirParameters() throws Exception {
        Message handicap = new Message(Class.forName("ergo.ui.GameWindow"), "handicap");
        assertEquals("4 stones", handicap.get(new Integer(4)));
        assertEquals("<<null>> stones", handicap.get((Object) null));
        // When an array is passed, its null slot is overwritten in place with the <<null>> marker,
        // which the assertion after the next one checks.
        Object[] params = {null};
        assertEquals("<<null>> stones", handicap.get(params));
        assertEquals("<<null>>", params[0]);
        // A key with no entry comes back as the long key wrapped in exclamation marks.
        assertEquals("!ergo.ui.GameWindow.nothing!", new Message(Class.forName("ergo.ui.GameWindow"), "nothing").get());
    }

    @Test
    public void badPatternsAndLocales() throws Exception {
        Messages m = Messages.createByPackage(MessagesTest.class);
        assertTrue(m.contains("greeting"));
        assertFalse(m.contains("none"));
        assertEquals("<<BAD PATTERN>>", m.get("bad", "x"));
        // createKey joins the simple class name and the key; createLongKey uses the qualified name
        // and adds no dot for an empty key.
        assertEquals("MessagesTest.greeting", Messages.createKey(MessagesTest.class, "greeting"));
        assertEquals("org.cynovik.ml.MessagesTest", Messages.createLongKey(MessagesTest.class, ""));
        // The default locale and logger level are saved so the finally block can restore them for
        // other tests.
        Locale old = Locale.getDefault();
        Logger log = Logger.getLogger(Messages.class.getName());
        Level level = log.getLevel();
        try {
            Messages.changeLocale(Locale.ENGLISH);
            assertEquals("Hello, Ann", m.get("greeting", "Ann"));
            Messages.changeLocale(Locale.FRENCH);
            assertEquals("Bonjour, Ann", m.get("greeting", "Ann"));
            // Bundles made on one thread while another changes the locale; they have no file.
            log.setLevel(Level.OFF);
            final Throwable[] thrown = {null};
            Thread maker = new Thread() {
                public void run() {
                    try {
                        for (int i = 0; i < 50; i++) Messages.createByPackage(MessagesTest.class, "b" + i);
                    } catch (Throwable e) {
                        thrown[0] = e;
                    }
                }
            };
            maker.start();
            // Locales flip only while the maker runs, so the two threads overlap; any exception
            // from the maker is kept in thrown and checked after join.
            for (int i = 0; maker.isAlive(); i++)
                Messages.changeLocale(i % 2 == 0 ? Locale.GERMAN : Locale.ENGLISH);
            maker.join();
            assertNull(thrown[0]);
        } finally {
            Messages.changeLocale(old);
            log.setLevel(level);
        }
    }
}
