package ergo.ui;

/** Something that displays what the client has to say. */
public interface OutputFocus {
}
