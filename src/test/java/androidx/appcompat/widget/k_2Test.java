package androidx.appcompat.widget;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class k_2Test {
    @Test
    public void roundTripsAndLeavesOtherTextAlone() {
        String stored = new k_2("key", "iv").c("1234");
        assertNotEquals("1234", stored);
        assertEquals("1234", new k_2("key", "iv").b(stored));
        // Not enciphered, or enciphered under other strings: given back as it is.
        assertEquals("1234", new k_2("key", "iv").b("1234"));
        assertEquals("sffffd6fa", new k_2("key", "iv").b("sffffd6fa"));
        assertEquals(stored, new k_2("other", "iv").b(stored));
    }
}
