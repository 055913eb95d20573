package app.util;

/**
 * Stand-in for the app's string table. The table that turned an id into its text is not in the
 * tree, so each id gives a stable token made from the id: equal ids give equal strings, different
 * ids different ones. Nothing is decoded.
 */
public final class StringDecoder {
    private StringDecoder() {}

    public static String decode(long id) {
        return "s" + Long.toHexString(id);
    }

    public static String decrypt(long id) {
        return decode(id);
    }
}
