package ir.tapsell.plus;

/** Ad helpers: the cached bearer token; the string-key step. */
public class AdUtils {
    public static String bearerToken;

    /** The string-key step TapsellUtils.xorCharKey starts from; no key schedule is known, so the seed passes through. */
    public static long z(long seed) {
        return seed;
    }
}
