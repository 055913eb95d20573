package androidx.activity.result;

/**
 * The app's own helpers that the shrinker moved into this package (not an androidx class).
 */
public final class a_2 {
    private a_2() {}

    public static StringBuilder e(String s) {
        return new StringBuilder(s);
    }
}
