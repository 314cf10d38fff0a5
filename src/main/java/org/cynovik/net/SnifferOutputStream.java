package org.cynovik.net;

import java.io.IOException;
import java.io.OutputStream;

import org.cynovik.lang.ArgumentChecker;

/**
 * OutputStreamをラップして無くても中が観測できるようにするもの。
 */
public class SnifferOutputStream extends OutputStream {
    private final OutputStream out_;
    private final OutputStream fork_;

    /**
     * outのデータをforkにも流す。
     * @param out 本来の書き込み先
     * @param fork 同じデータを流す分岐先
     */
    public SnifferOutputStream(final OutputStream out, final OutputStream fork) {
        ArgumentChecker.throwIfNull(out, fork);
        out_ = out;
        fork_ = fork;
    }
    
    /* (非 Javadoc)
     * @see java.io.OutputStream#close()
     */
    public void close() throws IOException {
        // Only out_ is closed; fork_ stays open and must be closed by whoever supplied it.
        out_.close();
    }

    /* (非 Javadoc)
     * @see java.io.OutputStream#flush()
     */
    public void flush() throws IOException {
        // fork_ is not flushed here.
        out_.flush();
    }

    /* (非 Javadoc)
     * @see java.io.OutputStream#write(byte[], int, int)
     */
    public void write(byte[] b, int off, int len) throws IOException {
        // out_ is written first, so if it throws, fork_ never receives those bytes.
        out_.write(b, off, len);
        fork_.write(b, off, len);
    }

    /* (非 Javadoc)
     * @see java.io.OutputStream#write(byte[])
     */
    public void write(byte[] b) throws IOException {
        out_.write(b);
        fork_.write(b);
    }

    /* (非 Javadoc)
     * @see java.io.OutputStream#write(int)
     */
    public void write(int b) throws IOException {
        out_.write(b);
        fork_.write(b);
    }

}
