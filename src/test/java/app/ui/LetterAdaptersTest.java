/*
 * Checks the views of the two letter adapters through the resource id each background or image was
 * created from. ItemIconAdapter's answer boxes vary by filled state, tag and reveal mode, and
 * SymbolGridAdapter's pool cells vary by used state. Each adapter also gets a recycled view, to
 * confirm getView resets what an earlier position set.
 */
package app.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.appcompat.app.AppCompatActivity;
import app.model.LetterTile;
import app.util.StringDecoder;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LetterAdaptersTest {
    private final Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    private final FrameLayout parent = new FrameLayout(activity);

    /**
     * Robolectric records which resource a drawable came from, so backgrounds are compared by id
     * rather than by pixels.
     */
    private static int res(Drawable d) {
        return shadowOf(d).getCreatedFromResId();
    }

    /**
     * shown starts empty and letter is A, so only filled and tag differ between the boxes built
     * here.
     */
    private static LetterTile tile(boolean filled, String tag) {
        LetterTile t = new LetterTile();
        t.shown = "";
        t.letter = "A";
        t.tag = tag;
        t.filled = filled;
        return t;
    }

    @Test
    public void answerBoxesShowTheirState() {
        List<LetterTile> tiles = new ArrayList<>();
        tiles.add(tile(false, ""));
        tiles.add(tile(true, ""));
        tiles.add(tile(false, StringDecoder.decode(-23288675340128L)));
        ItemIconAdapter adapter = new ItemIconAdapter(activity, tiles);
        assertEquals(3, adapter.getCount());
        // Empty, filled and tagged boxes must each map to a different background resource.
        assertEquals(0x7f0701d3, res(adapter.getView(0, null, parent).getBackground()));
        assertEquals(0x7f070163, res(adapter.getView(1, null, parent).getBackground()));
        assertEquals(0x7f070164, res(adapter.getView(2, null, parent).getBackground()));
        // A reused box shows its own item, not the icon, background and clickability it had.
        LetterTile space = tile(true, "");
        // This letter and shown text give a box that sets an image and becomes clickable, unlike
        // the plain boxes.
        space.letter = StringDecoder.decode(-8612772089696L);
        space.shown = StringDecoder.decode(-8741621108576L);
        tiles.add(space);
        ImageView reused = (ImageView) adapter.getView(3, null, parent);
        assertTrue(reused.isClickable());
        assertNotNull(reused.getDrawable());
        // Passing the view back as convertView must return that same object, now bound to position
        // 0.
        assertSame(reused, adapter.getView(0, reused, parent));
        assertEquals(0x7f0701d3, res(reused.getBackground()));
        // Position 0 has no image and is not clickable, so a reuse that skipped resetting either
        // would fail here.
        assertNull(reused.getDrawable());
        assertFalse(reused.isClickable());
        // In reveal mode every box gets the reveal background.
        activity.getSharedPreferences(StringDecoder.decode(-22395322142560L), Context.MODE_PRIVATE)
                .edit().putInt(StringDecoder.decode(-23314445143904L), 1).commit();
        // Box 1 is filled, yet with the reveal flag committed it now gets the same background as
        // the tagged box.
        assertEquals(0x7f070164, res(adapter.getView(1, null, parent).getBackground()));
    }

    @Test
    public void poolShowsUsedSlotsEmpty() {
        // Only B, at index 1, is marked used.
        SymbolGridAdapter adapter = new SymbolGridAdapter(activity, "ABC".toCharArray(), new boolean[]{false, true, false});
        assertEquals(3, adapter.getCount());
        // A used slot shows a fixed image in place of its letter.
        assertEquals(0x7f070126, res(((ImageView) adapter.getView(1, null, parent)).getDrawable()));
        // Letters the stand-in decoder gives no one-character code for keep the cell's own look.
        assertNull(((ImageView) adapter.getView(0, null, parent)).getDrawable());
        // A reused cell drops the used-slot image it had.
        assertNull(((ImageView) adapter.getView(0, adapter.getView(1, null, parent), parent)).getDrawable());
    }
}
