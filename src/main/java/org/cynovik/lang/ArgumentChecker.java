/*
 * Static guard methods that throw IllegalArgumentException, or its subclass NullArgumentException,
 * when arguments are null, not positive, negative, outside a collection's index range, or when two
 * two-dimensional byte arrays differ in shape. isNull reports nulls as a boolean instead of
 * throwing. The fixed-arity null checks put every passed value in the exception message, so the
 * caller can see which position was null. Passing a single array selects the array overload, which
 * checks its elements; to check the array itself as one value, the caller must cast it to Object.
 */
package org.cynovik.lang;

import java.util.Collection;

/***
 * 引数チェッカー
 *
 */
public class ArgumentChecker
{
    /***
     * 引数がnullの場合例外をスローする。
     *
     * @param arg1
     */
    public static void throwIfNull(Object arg1)
    {
        if (arg1 == null) {
            // The cast selects the Object constructor, which gives the message "{arg1 is null}".
            // Without it, the call would be ambiguous between the String and Object[]
            // constructors.
            throw new NullArgumentException((Object) null);
        }
    }

    /***
     * 引数がnullの場合例外をスローする。
     *
     * @param arg1
     * @param arg2
     */
    public static void throwIfNull(Object arg1, Object arg2)
    {
        if (arg1 == null || arg2 == null) {
            // Every argument goes into the message, not just the null ones: ("a", null) reports
            // arg1 is a, arg2 is null.
            throw new NullArgumentException(new Object[] {
                arg1, arg2
            });
        }
    }

    /***
     * 引数がnullの場合例外をスローする。
     *
     * @param arg1
     * @param arg2
     * @param arg3
     */
    public static void throwIfNull(Object arg1, Object arg2, Object arg3)
    {
        if (arg1 == null || arg2 == null || arg3 == null) {
            throw new NullArgumentException(new Object[] {
                arg1, arg2, arg3
            });
        }
    }

    /***
     * 引数がnullの場合例外をスローする。
     *
     * @param arg1
     * @param arg2
     * @param arg3
     * @param arg4
     */
    public static void throwIfNull(Object arg1, Object arg2, Object arg3, Object arg4)
    {
        if (arg1 == null || arg2 == null || arg3 == null || arg4 == null) {
            throw new NullArgumentException(new Object[] {
                arg1, arg2, arg3, arg4
            });
        }
    }

    /***
     * 引数の配列の中にnullが含まれる場合に、例外をスローする。
     *
     * @param args
     */
    public static void throwIfNull(Object args[])
    {
        // A null array gets its own message, because there are no elements to list.
        if (args == null) {
            throw new NullArgumentException("Argument array must not be null.");
        }
        for (int i = 0; i < args.length; i++) {
            if (args[i] == null) {
                // Stops at the first null but reports the whole array.
                throw new NullArgumentException(args);
            }
        }
    }

    /***
     * 引数が0以下の場合に例外をスローする。
     *
     * @param arg1
     *            判定用引数
     */
    public static void throwIfZeroOrLess(int arg1)
    {
        if (arg1 <= 0) {
            StringBuffer sb = new StringBuffer();
            sb.append("Argument must not be One or more. ");
            sb.append("Parameter is ").append(arg1);
            throw new IllegalArgumentException(sb.toString());
        }
    }

    /***
     * 引数がマイナスの場合に例外をスローする。
     *
     * @param arg1
     *            判定用引数
     */
    public static void throwIfNegative(int arg1)
    {
        if (arg1 < 0) {
            StringBuffer sb = new StringBuffer();
            sb.append("Argument must not be minus value. ");
            sb.append("Parameter is ").append(arg1);
            throw new IllegalArgumentException(sb.toString());
        }
    }

    public static void throwsIfOutOfBounds(int index, Collection collection)
    {
        ArgumentChecker.throwIfNull(new Integer(index), collection);
        // Valid indexes run from 0 to size-1; for a size-3 collection, both 3 and -1 throw.
        if (index < 0 || collection.size() <= index) {
            throw new IllegalArgumentException();
        }
    }

    /***
     * 引数の二次元配列の構造が異なる場合に例外をスローする。
     *
     * @param arg1
     *            判定用引数
     * @param arg2
     *            判定用引数
     */
    public static void throwIfDifferentLength(byte arg1[][], byte arg2[][])
    {
        ArgumentChecker.throwIfNull(arg1, arg2);
        // Outer lengths are compared first, so the loop below can index arg2 with every i taken
        // from arg1.
        if (arg1.length != arg2.length) {
            StringBuffer sb =
                new StringBuffer().append("Array size must be same, but: arg1.length=").append(arg1.length);
            sb.append(", arg2.length=").append(arg2.length);
            throw new IllegalArgumentException(sb.toString());
        }
        for (int i = 0; i < arg1.length; i++) {
            // Each row pair must match: {{1,2},{3}} against {{1,2},{3,4}} fails at row 1 with
            // lengths 1 and 2.
            if (arg1[i].length != arg2[i].length) {
                StringBuffer sb =
                    new StringBuffer().append("Array size must be same, but: arg1[").append(i).append(
                        "].length=");
                sb.append(arg1[i].length).append(", arg2[").append(i).append("].length=").append(
                    arg2[i].length);
                throw new IllegalArgumentException(sb.toString());
            }
        }
    }

    /***
     * オブジェクト配列にnullが含まれる場合はtrueがかえる
     *
     * @param args
     *            判定用引数
     * @return nullが含まれる場合はtrue
     */
    public static boolean isNull(Object args[])
    {
        // Returns at the first null; an empty array gives false.
        for (int i = 0; i < args.length; i++) {
            if (args[i] == null) return true;
        }
        return false;
    }

    protected ArgumentChecker()
    {
    }

}
