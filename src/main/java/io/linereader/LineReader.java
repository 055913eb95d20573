/*
 * Reads text lines from a byte stream through an 8192-byte buffer, splitting on line feeds and
 * dropping a carriage return just before one. The window from start to end holds bytes that were
 * read but not yet returned. readLine scans that window for a line feed; when it finds none, it
 * copies the window into a growing byte stream and refills until one appears. readLine and close
 * lock on the same stream, and a null buffer marks the reader closed.
 */
package io.linereader;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public class LineReader implements Closeable {
    public final Charset charset;
    public final InputStream inputStream;
    public byte[] buffer;
    public int end;
    public int start;

    public LineReader(InputStream inStream, Charset readerCharset) {
        // Only a charset equal to Charsets.DEFAULT is accepted; a null one throws
        // NullPointerException.
        if (readerCharset == null) {
            throw null;
        } else if (readerCharset.equals(Charsets.DEFAULT)) {
            this.inputStream = inStream;
            this.charset = readerCharset;
            this.buffer = new byte[8192];
        } else {
            throw new IllegalArgumentException("Unsupported encoding");
        }
    }

    public final void fillBuffer() throws IOException {
        int len = this.inputStream.read(this.buffer, 0, this.buffer.length);
        if (len != -1) {
            this.start = 0;
            this.end = len;
            return;
        }
        throw new EOFException();
    }

    @Override
    public void close() throws IOException {
        // Clearing the buffer first makes close idempotent: a second call skips closing the
        // stream.
        synchronized (this.inputStream) {
            if (this.buffer != null) {
                this.buffer = null;
                this.inputStream.close();
            }
        }
    }

    public String readLine() throws IOException {
        synchronized (this.inputStream) {
            if (this.buffer != null) {
                // An empty window triggers a refill; at end of stream fillBuffer throws
                // EOFException, so readLine never returns null.
                if (this.start >= this.end) {
                    fillBuffer();
                }
                for (int i = this.start; i != this.end; i++) {
                    byte[] bytes = this.buffer;
                    if (bytes[i] == 10) {
                        // Leave out the CR of a CRLF line ending
                        int lineEnd = (i == this.start || bytes[i - 1] != 13) ? i : i - 1;
                        String res = new String(this.buffer, this.start, lineEnd - this.start, this.charset.name());
                        // Moving past the line feed makes the next call start on the following
                        // line.
                        this.start = i + 1;
                        return res;
                    }
                }
                // No line end in the buffered bytes: collect them across refills
                ByteArrayOutputStream out = new ByteArrayOutputStream((this.end - this.start) + 80) {
                    @Override
                    public String toString() {
                        int length = this.count;
                        if (length > 0) {
                            byte[] bytes = this.buf;
                            // Strips a carriage return left in the collected bytes. For example, a
                            // chunk ending "ab\r" followed by a refill starting with "\n" yields
                            // "ab".
                            if (bytes[length - 1] == 13) {
                                length--;
                            }
                        }
                        try {
                            return new String(this.buf, 0, length, LineReader.this.charset.name());
                        } catch (UnsupportedEncodingException e) {
                            throw new AssertionError(e);
                        }
                    }
                };
                while (true) {
                    out.write(this.buffer, this.start, this.end - this.start);
                    // Marking the window consumed means that if the refill throws, a later
                    // readLine refills again instead of rereading bytes already copied into out.
                    this.end = -1;
                    // If the stream ends before a line feed arrives, the EOFException propagates
                    // and the partial line collected so far is not returned.
                    fillBuffer();
                    for (int i2 = this.start; i2 != this.end; i2++) {
                        if (this.buffer[i2] == 10) {
                            if (i2 != this.start) {
                                out.write(this.buffer, this.start, i2 - this.start);
                            }
                            this.start = i2 + 1;
                            return out.toString();
                        }
                    }
                }
            } else {
                throw new IOException("LineReader is closed");
            }
        }
    }
}
