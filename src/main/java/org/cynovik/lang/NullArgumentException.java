/*
 * IllegalArgumentException subtype whose array and single-value constructors build a message
 * naming each argument by its one-based position and its value.
 */
package org.cynovik.lang;

/***
 * nullである引数
 * 
 */
public class NullArgumentException extends IllegalArgumentException
{

    private static final long serialVersionUID = 8825423054594209326L;

    private static String composeMessage(Object[] args)
    {
        // A null array leaves the exception without a message.
        if (args == null) return null;
        final StringBuffer sb = new StringBuffer();
        sb.append("A part of parameters is null {");
        for (int i = 0; i < args.length; i++) {
            final int orderNumber = i + 1;
            final Object argValue = args[i];
            // Positions are one-based: {"x", null} becomes "A part of parameters is null {arg1 is
            // x, arg2 is null}".
            sb.append("arg").append(orderNumber).append(" is ").append(argValue);
            if (i != args.length - 1) sb.append(", ");
        }
        sb.append("}");
        return sb.toString();
    }

    public NullArgumentException()
    {
        super();
    }

    public NullArgumentException(String message)
    {
        super(message);
    }

    public NullArgumentException(Object arg1)
    {
        super(composeMessage(new Object[] { arg1 }));
    }

    public NullArgumentException(Object args[])
    {
        super(composeMessage(args));
    }

}
