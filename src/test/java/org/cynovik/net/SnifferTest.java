/*
 * Checks that the sniffer streams copy traffic to a fork stream: bytes that are read are mirrored
 * but skipped bytes are not, and each write lands in both the target and the fork.
 */
package org.cynovik.net;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;

public class SnifferTest {

    @Test
    public void readsReachTheForkButSkipsDoNot() throws Exception {
        ByteArrayOutputStream fork = new ByteArrayOutputStream();
        SnifferInputStream in = new SnifferInputStream(new ByteArrayInputStream("abcdefgh".getBytes()), fork);
        assertEquals('a', in.read());
        byte[] buf = new byte[10];
        assertEquals(2, in.read(buf, 1, 2));
        // The skip passes over d and e without copying them, which is why the fork lacks them.
        assertEquals(2, in.skip(2));
        assertEquals(3, in.read(buf));
        assertEquals(-1, in.read());
        // Reads at end of stream add nothing, leaving the fork as abc plus fgh.
        assertEquals(-1, in.read(buf, 0, 10));
        assertEquals("abcfgh", fork.toString());
    }

    @Test
    public void writesReachBothStreams() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream(), fork = new ByteArrayOutputStream();
        SnifferOutputStream s = new SnifferOutputStream(out, fork);
        s.write('x');
        s.write("yz".getBytes());
        s.write("0123".getBytes(), 1, 2);
        assertEquals("xyz12", out.toString());
        assertEquals("xyz12", fork.toString());
        // A null fork is rejected at construction.
        try {
            new SnifferOutputStream(out, null);
            fail();
        } catch (IllegalArgumentException e) {}
    }
}
