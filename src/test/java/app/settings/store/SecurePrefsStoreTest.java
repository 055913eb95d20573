/*
 * Writes every kind of value SecurePrefsStore keeps, then reads them back through a fresh store on
 * the same context, showing they persist in preferences and not in the instance. A second test
 * covers empty storage, the first-run check and the rule that the copies of the coin count must
 * agree. storeLazyProgress is public and static so other tests can seed that progress the same
 * way.
 */
package app.settings.store;

import static org.junit.Assert.*;

import android.content.Context;
import app.util.StringDecoder;
import java.util.Collections;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SecurePrefsStoreTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Lazy progress, written the way SpinWheelFragment writes it. */
    public static void storeLazyProgress(SecurePrefsStore s, int level) {
        // The three cipher fields are assigned first because the writes below encipher with them,
        // each copy under its own cipher.
        s.firstCipher = new StringCipher(StringDecoder.decode(-43243093397344L), StringDecoder.decode(-43316107841376L));
        s.secondCipher = new StringCipher(StringDecoder.decode(-43389122285408L), StringDecoder.decode(-43462136729440L));
        s.thirdCipher = new StringCipher(StringDecoder.decode(-43535151173472L), StringDecoder.decode(-43608165617504L));
        // Two enciphered copies of the level go to the main preferences and a third to the mirror
        // preferences; readConsistentValueC later reads 23 back from them.
        s.mainPrefs.edit().putString(StringDecoder.decode(-43681180061536L), s.firstCipher.encipher(String.valueOf(level)))
                .putString(StringDecoder.decode(-43728424701792L), s.secondCipher.encipher(String.valueOf(level))).apply();
        s.mirrorPrefs.edit().putString(StringDecoder.decode(-43775669342048L), s.thirdCipher.encipher(String.valueOf(level))).apply();
    }

    @Test
    public void valuesSurviveANewStore() {
        // Every store call below writes to shared preferences, which the second instance r then
        // reads.
        SecurePrefsStore s = new SecurePrefsStore(context);
        s.storeSessionValues(345);
        s.storeSyncValues(41);
        storeLazyProgress(s, 23);
        s.storeValueC(3);
        s.storeValueD(7);
        s.storeValueE(44);
        s.storeValueF(55);
        s.storeValueH(2);
        s.setStoredLevel(1);
        s.storeEncryptedD(1);
        s.storeEncryptedE(1);
        s.storeCount(4);
        s.saveEncodedSetA(Collections.singleton("5"));
        s.saveEncodedSetB(Collections.singleton("6"));
        s.saveEncodedSetC(Collections.singleton("7"));
        s.saveEncodedSetD(Collections.singleton("8"));

        // A new instance on the same context starts with no in-memory state, so each value
        // asserted below must come from storage.
        SecurePrefsStore r = new SecurePrefsStore(context);
        assertEquals(345, r.getCoinCount());
        assertEquals(41, r.getCurrentLevel());
        assertEquals(23, r.readConsistentValueC());
        assertEquals(3, r.getStage());
        assertEquals(7, r.getSubStage());
        assertEquals(44, r.readValueE());
        assertEquals(55, r.readValueF());
        assertEquals(2, r.getStoredFlag());
        assertEquals(1, r.getStoredLevel());
        assertEquals(1, r.readHintUnlockedA());
        assertEquals(1, r.readHintUnlockedB());
        assertEquals(4, r.readValueI());
        // The set separators are StringDecoder strings: under the stand-in the list text comes
        // back as one piece, holding the saved element.
        Set<String>[] sets = new Set[]{r.loadSetA(), r.loadSetB(), r.loadSetC(), r.loadSetD()};
        // Set i was saved holding the string 5 + i, so set A must contain 5 and set D must contain
        // 8.
        for (int i = 0; i < 4; i++) {
            assertEquals(1, sets[i].size());
            assertTrue(sets[i].iterator().next().contains(String.valueOf(5 + i)));
        }
        // Saving null clears set A, and a fresh store then loads null rather than an empty set.
        r.saveEncodedSetA(null);
        assertNull(new SecurePrefsStore(context).loadSetA());
    }

    @Test
    public void firstRunAndDisagreeingCopies() {
        // Robolectric resets preferences between tests, so this store starts with nothing saved.
        SecurePrefsStore s = new SecurePrefsStore(context);
        // Nothing stored: numbers read 0, the part flag 1, and the first-run check holds until
        // the reset writes its marker.
        assertEquals(0, s.readConsistentValueA());
        assertEquals(1, s.getStoredFlag());
        assertTrue(s.isMigrationComplete());
        // After storeSyncOffset(0) the check fails, so the write itself ends the first-run state,
        // whatever value is written.
        s.storeSyncOffset(0);
        assertFalse(s.isMigrationComplete());
        // One copy of the coins changed behind the store's back: the coins read 0.
        s.storeSessionValues(90);
        // Plain 91 written straight into the secondary preferences no longer equals the 90 kept
        // elsewhere, and that mismatch makes readConsistentValueA fall back to 0.
        s.secondaryPrefs.edit().putString(StringDecoder.decode(-40232321322848L), "91").apply();
        assertEquals(0, s.readConsistentValueA());
    }
}
