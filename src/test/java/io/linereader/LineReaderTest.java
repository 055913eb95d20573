/*
 * Checks that the line reader splits an in-memory ASCII stream on both CRLF and bare LF, returns
 * each line without its terminator, and ends in EOFException. A second check makes sure the
 * constructor rejects a charset other than US-ASCII.
 */
package io.linereader;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.nio.charset.StandardCharsets;
import org.junit.Test;

public class LineReaderTest {
    @Test
    public void readsEachLineThenEndsInEof() throws Exception {
        StringBuilder longLine = new StringBuilder();
        for (int i = 0; i < 9000; i++) longLine.append('x');
        // The lines are "ab" ending in CRLF, an empty line from the LF right after it, and "cd"
        // ending in LF. Then come 9000 'x' characters ending in CRLF, which must come back whole,
        // and a final "tail" with no terminator.
        byte[] data = ("ab\r\n\ncd\n" + longLine + "\r\ntail").getBytes(StandardCharsets.US_ASCII);
        LineReader reader = new LineReader(new ByteArrayInputStream(data), StandardCharsets.US_ASCII);
        assertEquals("ab", reader.readLine());
        assertEquals("", reader.readLine());
        assertEquals("cd", reader.readLine());
        assertEquals(longLine.toString(), reader.readLine());
        // The unterminated "tail" is never returned; the next read throws instead.
        assertThrows(EOFException.class, reader::readLine);
        reader.close();
    }

    @Test
    public void refusesAnotherCharset() {
        assertThrows(IllegalArgumentException.class,
                () -> new LineReader(new ByteArrayInputStream(new byte[0]), StandardCharsets.UTF_8));
    }
}
