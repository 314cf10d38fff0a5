/*
 * String helpers over class names. They give the simple name after the last dot and the package
 * before it, and build keys of the form name/hexIdentityHash#member for an instance or name#member
 * for a class.
 */
package org.cynovik.lang;

/***
 * {@link java.lang.Class}で使われる、Utility
 * 
 */
public class Classes
{
    private static final char SEPARATOR = '.';

    private static final char METHOD_SEPARATOR = '#';

    private static final char OBJECT_SEPARATOR = '/';

    public static String simpleName(final Class clazz)
    {
        ArgumentChecker.throwIfNull(clazz);
        final String className = clazz.getName();
        return simpleName(className);
    }

    public static String simpleName(final String className)
    {
        ArgumentChecker.throwIfNull(className);
        // With no dot, lastIndexOf gives -1, so start is 0 and the whole name is returned; for
        // "a.b.C", start is 4, giving "C".
        int start = className.lastIndexOf(SEPARATOR) + 1;
        return className.substring(start);
    }

    public static String packageName(final Class clazz)
    {
        ArgumentChecker.throwIfNull(clazz);
        final String className = clazz.getName();
        int end = className.lastIndexOf(SEPARATOR);
        // A class in the default package has no dot and yields the empty string.
        if (0 <= end) {
            return className.substring(0, end);
        }
        else {
            return "";
        }
    }

    public static String uniqueKey(final Object instance, final String name)
    {
        ArgumentChecker.throwIfNull(instance, name);
        final StringBuffer sb = new StringBuffer();
        sb.append(instance.getClass().getName());
        sb.append(OBJECT_SEPARATOR).append(
                Integer.toString(System.identityHashCode(instance), 16));
        sb.append(METHOD_SEPARATOR).append(name);
        return sb.toString();
    }

    public static String uniqueKey(final Class instance, final String name)
    {
        ArgumentChecker.throwIfNull(instance, name);
        final StringBuffer sb = new StringBuffer();
        sb.append(instance.getName());
        sb.append(METHOD_SEPARATOR).append(name);
        return sb.toString();
    }

    protected Classes()
    {
    }
}
