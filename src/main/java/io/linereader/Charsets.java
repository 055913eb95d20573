/*
 * Charset constants; DEFAULT is US-ASCII, one byte per character.
 */
package io.linereader;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class Charsets {
    public static final Charset DEFAULT = StandardCharsets.US_ASCII;
}
