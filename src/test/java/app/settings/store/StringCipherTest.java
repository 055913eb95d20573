/*
 * Checks that StringCipher round-trips a value under the same key and IV strings and returns
 * unreadable input unchanged.
 */
package app.settings.store;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StringCipherTest {
    @Test
    public void roundTripsAndLeavesOtherTextAlone() {
        String stored = new StringCipher("key", "iv").encipher("1234");
        // The stored form must differ from the plain text, or the round trip below would prove
        // nothing.
        assertNotEquals("1234", stored);
        assertEquals("1234", new StringCipher("key", "iv").decipher(stored));
        // Not enciphered, or enciphered under other strings: given back as it is.
        assertEquals("1234", new StringCipher("key", "iv").decipher("1234"));
        assertEquals("sffffd6fa", new StringCipher("key", "iv").decipher("sffffd6fa"));
        // A different key cannot decipher the text, so it comes back as given rather than as an
        // error.
        assertEquals(stored, new StringCipher("other", "iv").decipher(stored));
    }
}
