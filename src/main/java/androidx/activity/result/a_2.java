package androidx.activity.result;

import android.content.SharedPreferences;

import app.settings.store.StringCipher;

/** The app's own small helpers, as its callers use them. */
public class a_2 {
    /** Puts the enciphered int under key and applies the editor (with anything put on it before). */
    public static void g(int value, StringCipher cipher, SharedPreferences.Editor editor, String key) {
        editor.putString(key, cipher.encipher(String.valueOf(value)));
        editor.apply();
    }

    public static StringBuilder e(String s) {
        return new StringBuilder(s);
    }
}
