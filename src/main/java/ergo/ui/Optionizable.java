package ergo.ui;

/** An object that owns options and hears when their values change. */
public interface Optionizable {
    /** Called when an option's value changes; the value as the owner
     *  reads it (a Font for font options, a Color for colour options). */
    public void optionEvent (String optionName, Object option);
}
