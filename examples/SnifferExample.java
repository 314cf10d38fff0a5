// Reads a few lines through a SnifferInputStream and writes them through
// a SnifferOutputStream; each stream's second copy is printed at the end.
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;

import org.cynovik.net.SnifferInputStream;
import org.cynovik.net.SnifferOutputStream;

public class SnifferExample {
    public static void main(String[] args) throws Exception {
        // Three newline-ended lines, so the loop below runs three times; they are encoded as UTF-8
        // to match the reader and the decoding of the copies.
        byte[] text = "who\nstats alice\ngames\n".getBytes("UTF-8");
        ByteArrayOutputStream readCopy = new ByteArrayOutputStream();
        ByteArrayOutputStream writeCopy = new ByteArrayOutputStream();

        BufferedReader in = new BufferedReader(new InputStreamReader(
            new SnifferInputStream(new ByteArrayInputStream(text), readCopy), "UTF-8"));
        // With autoflush on, each println pushes its line through the writing stream at once
        // instead of waiting for a buffer to fill.
        PrintStream out = new PrintStream(new SnifferOutputStream(System.out, writeCopy), true, "UTF-8");
        String line;
        // readLine strips each newline and returns null once the byte array is used up; println
        // then adds the platform line separator after the prefix.
        while ((line = in.readLine()) != null)
            out.println("> " + line);

        System.out.print("copy of what was read:\n" + readCopy.toString("UTF-8"));
        System.out.print("copy of what was written:\n" + writeCopy.toString("UTF-8"));
    }
}
