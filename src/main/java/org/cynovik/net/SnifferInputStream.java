package org.cynovik.net;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.cynovik.lang.ArgumentChecker;

/**
 * 入力ストリームからデータを読みながら、読んだものを出力ストリームにも流す
 * みたいな感じのクラス。
 */
public class SnifferInputStream extends InputStream {
    private final InputStream is_;
    private final OutputStream out_;
    
    /**
     * isから読んだデータをoutに流す。
     * @param is いんぷっつ
     * @param out あうとぷっつ
     */
    public SnifferInputStream(InputStream is, OutputStream out) {
        ArgumentChecker.throwIfNull(is, out);
        is_ = is;
        out_ = out;
    }

    /* (非 Javadoc)
     * @see java.io.InputStream#available()
     */
    public int available() throws IOException {
        return is_.available();
    }

    /* (非 Javadoc)
     * @see java.io.InputStream#close()
     */
    public void close() throws IOException {
        // out_ is left open and must be closed by whoever supplied it.
        is_.close();
    }

    /* (非 Javadoc)
     * @see java.io.InputStream#mark(int)
     */
    public void mark(int readLimit) {
        is_.mark(readLimit);
    }

    /* (非 Javadoc)
     * @see java.io.InputStream#markSupported()
     */
    public boolean markSupported() {
        return is_.markSupported();
    }

    /* (非 Javadoc)
     * @see java.io.InputStream#read()
     */
    public int read() throws IOException {
        // A return of -1 marks end of stream and is not written to out_, so out_ receives only
        // bytes actually read.
        int ret = is_.read();
        if (-1 != ret) {
            out_.write(ret);
        }
        return ret;
    }

    /* (非 Javadoc)
     * @see java.io.InputStream#read(byte[], int, int)
     */
    public int read(byte[] b, int off, int len) throws IOException {
        int ret = is_.read(b, off, len);
        if (-1 != ret) {
            // Copies ret bytes, not len, since a read may fill less than requested; with len 100
            // and ret 30, only 30 bytes are forwarded.
            out_.write(b, off, ret);
        }
        return ret;
    }

    /* (非 Javadoc)
     * @see java.io.InputStream#read(byte[])
     */
    public int read(byte[] b) throws IOException {
        int ret = is_.read(b);
        if (-1 != ret) {
            out_.write(b, 0, ret);
        }
        return ret;
    }

    /* (非 Javadoc)
     * @see java.io.InputStream#reset()
     */
    public void reset() throws IOException {
        // Bytes read again after a reset are written to out_ a second time.
        is_.reset();
    }

    /* (非 Javadoc)
     * @see java.io.InputStream#skip(long)
     */
    public long skip(long n) throws IOException {
        // Skipped bytes are never written to out_.
        return is_.skip(n);
    }
    
}
