/*
 * Exercises the ArgumentChecker, Classes and Objects helpers, including their exact messages and
 * null handling.
 */
package org.cynovik.lang;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class LangTest {

    @Test
    public void argumentCheckerRejectsNullsAndOutOfRangeValues() {
        try {
            ArgumentChecker.throwIfNull("x", null);
            fail();
        } catch (NullArgumentException e) {
            // The message lists every argument by its place, shown null where it is null.
            assertEquals("A part of parameters is null {arg1 is x, arg2 is null}", e.getMessage());
        }
        try {
            ArgumentChecker.throwIfNull((Object[]) null);
            fail();
        } catch (NullArgumentException e) {
            // A null array itself gets its own message.
            assertEquals("Argument array must not be null.", e.getMessage());
        }
        ArgumentChecker.throwIfNull("a", "b", "c", "d");
        // Zero passes the negative check but fails the zero-or-less check.
        ArgumentChecker.throwIfNegative(0);
        try {
            ArgumentChecker.throwIfZeroOrLess(0);
            fail();
        } catch (IllegalArgumentException e) {}
        // Index 1 lies within a two-element list, while index 0 of an empty list fails.
        ArgumentChecker.throwsIfOutOfBounds(1, Arrays.asList(new Object[] {"a", "b"}));
        try {
            ArgumentChecker.throwsIfOutOfBounds(0, new ArrayList());
            fail();
        } catch (IllegalArgumentException e) {}
        try {
            ArgumentChecker.throwIfDifferentLength(new byte[2][3], new byte[][] {new byte[3], new byte[2]});
            fail();
        } catch (IllegalArgumentException e) {
            // Rows 0 have equal lengths, so the message names row 1, where 3 and 2 differ.
            assertEquals("Array size must be same, but: arg1[1].length=3, arg2[1].length=2", e.getMessage());
        }
        // isNull is true when any element is null and false for an empty array.
        assertTrue(ArgumentChecker.isNull(new Object[] {"a", null}));
        assertFalse(ArgumentChecker.isNull(new Object[0]));
    }

    @Test
    public void classNamesAndKeys() {
        assertEquals("Map", Classes.simpleName(java.util.Map.class));
        // A dotted name given as a string keeps only its last part.
        assertEquals("Entry", Classes.simpleName("java.util.Map$Entry".replace('$', '.')));
        assertEquals("java.util", Classes.packageName(java.util.Map.class));
        assertEquals("java.util.Map#get", Classes.uniqueKey(java.util.Map.class, "get"));
        Object o = new Object();
        // For an instance, the key adds "/" and the identity hash in hex after the class name.
        assertEquals("java.lang.Object/" + Integer.toHexString(System.identityHashCode(o)) + "#run",
            Classes.uniqueKey(o, "run"));
    }

    @Test
    public void nullAwareComparisonsAndRange() {
        assertTrue(Objects.equalsIncludeNull(null, null));
        assertFalse(Objects.equalsIncludeNull(null, "a"));
        assertFalse(Objects.equalsIncludeNull("a", null));
        assertEquals(0, Objects.hashCodeIncludeNull(null));
        // null sorts before any value, and two nulls compare equal.
        assertEquals(-1, Objects.compateIncludeNull(null, "a"));
        assertEquals(1, Objects.compateIncludeNull("a", null));
        assertEquals(0, Objects.compateIncludeNull(null, null));
        assertTrue(Objects.compateIncludeNull("a", "b") < 0);
        // Values outside 0 to 10 are clamped to the nearer bound.
        assertEquals(10, Objects.preventOberRange(15, 0, 10));
        assertEquals(0, Objects.preventOberRange(-3, 0, 10));
        assertEquals(5, Objects.preventOberRange(5, 0, 10));
    }
}
