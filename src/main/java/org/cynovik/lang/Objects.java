/*
 * Null-tolerant helpers for equality, hashing and ordering, plus a marker that stands for null
 * values, list wrappers and integer clamping.
 */
package org.cynovik.lang;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Objects
{
    public static final String NULL_MARK = "<<null>>";

    public static final Object[] EMPTY_ARRAY = {};

    public static boolean equalsIncludeNull(final Object thisObj, final Object thatObj)
    {
        // Two nulls are equal; a null and a non-null value are not.
        if (thisObj == null) return thatObj == null;
        return thisObj.equals(thatObj);
    }

    public static int hashCodeIncludeNull(final Object object)
    {
        if (object != null) {
            return object.hashCode();
        } else {
            return 0;
        }
    }

    public static int compateIncludeNull(final Comparable thisObj, final Comparable thatObj)
    {
        // Null sorts before any non-null value, and two nulls compare as 0.
        if (thisObj == null) return thatObj == null ? 0 : -1;
        return thatObj == null ? 1 : thisObj.compareTo(thatObj);
    }

    public static Object nullToNullMark(final Object object)
    {
        // Substitutes NULL_MARK for null; any other value is returned unchanged.
        return object != null ? object : NULL_MARK;
    }

    /***
     * @param object
     *            List化するオブジェクト
     * @return <code>object</code>のみが存在するjava.util.Listオブジェクト
     */
    public static List asList(final Object object)
    {
        final List list = new ArrayList(1);
        list.add(object);
        return list;
    }

    /***
     * java.util.Arraysのラッパードメソッド
     * 
     * @param args
     *            List化するオブジェクト配列
     * @return <code>args</code>が保持されたjava.util.List
     */
    public static List asList(final Object[] args)
    {
        // Arrays.asList returns a fixed-size list backed by args, so set writes through to the
        // array, while add or remove throw UnsupportedOperationException.
        return Arrays.asList(args);
    }

    public static int preventOberRange(int value, int min, int max)
    {
        // Clamps the value into [min, max]: with min 0 and max 10, -3 gives 0, 15 gives 10 and 7
        // stays 7.
        if (value < min) return min;
        if (max < value) return max;
        return value;
    }

    protected Objects()
    {
    }
}
