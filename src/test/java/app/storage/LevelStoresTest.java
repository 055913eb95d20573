/*
 * Loads every level row from the story store and the lazy store, calling open before loadItems on
 * each, and checks each row. Levels must be numbered in order from 0, and each answer must be
 * buildable from its letter pool. Each row also needs an unlock key and a picture present in the
 * assets.
 */
package app.storage;

import static org.junit.Assert.*;

import android.content.Context;
import app.decoder.ImageNameResolver;
import app.model.GridItem;
import app.util.StringDecoder;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LevelStoresTest {
    @Test
    public void storesLoadTheirRowsInOrderAndEachLevelResolves() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        List<GridItem> story = new ArrayList<>();
        ItemStore store = ItemStore.getInstance(context);
        store.open();
        store.loadItems(story);
        List<GridItem> lazy = new ArrayList<>();
        LazyItemStore lazyStore = LazyItemStore.getInstance(context);
        lazyStore.open();
        lazyStore.loadItems(lazy);
        // At least 221 story levels and 151 lazy levels must load; more rows still pass.
        assertTrue(story.size() >= 221);
        assertTrue(lazy.size() >= 151);
        ImageNameResolver resolver = new ImageNameResolver();
        for (List<GridItem> levels : List.of(story, lazy)) {
            for (int i = 0; i < levels.size(); i++) {
                GridItem item = levels.get(i);
                // Rows must arrive in level order: index i holds level i and shows the number i +
                // 1.
                assertEquals(i, item.level);
                assertEquals(i + 1, item.displayNumber);
                String letters = resolver.resolve(item.letters);
                String word = resolver.resolve(item.word);
                // The letter pool holds at most 28 characters and the answer is never empty.
                assertTrue(letters.length() <= 28 && word.length() > 0);
                // Every letter of the answer is in the pool.
                for (char c : word.replace(" ", "").toCharArray()) assertTrue(letters.indexOf(c) >= 0);
                assertFalse(resolver.resolve(item.unlockKey).isEmpty());
                // The picture is where PuzzleFragment opens it.
                context.getAssets().open(StringDecoder.decode(-23121171615584L) + resolver.resolve(item.image) + StringDecoder.decode(-23142646452064L)).close();
            }
        }
        assertEquals(1, story.get(0).type);
        // A fixed input with a known output pins the resolver's mapping, spaces included, apart
        // from any stored row.
        assertEquals("AB CD", resolver.resolve("0001 0203"));
    }
}
