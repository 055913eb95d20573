package app.settings.store;

import android.content.SharedPreferences;

import app.util.StringDecoder;

/** The app's own small preference helpers, as its callers use them. */
public class PrefsHelpers {
    /** Puts an int under the decoded key and applies. */
    public static void putInt(long keyId, SharedPreferences.Editor editor, int value) {
        editor.putInt(StringDecoder.decode(keyId), value).apply();
    }

    /**
     * Reads the enciphered int under key. An absent key reads the decoded default literal; text
     * that is not a number after deciphering (such as that default under the stand-in decoder)
     * counts as 0, the value a first run starts from.
     */
    public static int getEncipheredInt(long defaultId, SharedPreferences prefs, String key, StringCipher cipher) {
        try {
            return Integer.parseInt(cipher.decipher(prefs.getString(key, StringDecoder.decode(defaultId))));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
