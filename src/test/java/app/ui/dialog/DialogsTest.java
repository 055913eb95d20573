/*
 * Shows ActivityDialog and MessageDialog on a set-up activity and checks their text and buttons
 * through ShadowDialog.getLatestDialog. The showActivityDialog helper opens a fresh dialog on each
 * call and asserts that it shows the given text.
 */
package app.ui.dialog;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import ir.velnotec.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    private Dialog showActivityDialog() {
        new ActivityDialog().showActivityDialog(activity, "t1");
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals("t1", ((TextView) d.findViewById(R.id.dialogText)).getText().toString());
        return d;
    }

    @Test
    public void activityDialogShowsTextAndItsButtonsWork() {
        // Both the close button and the view with the numeric id only dismiss the dialog and leave
        // the activity running.
        for (int id : new int[]{R.id.closeButton, 0x7f08010c}) {
            Dialog d = showActivityDialog();
            d.findViewById(id).performClick();
            assertFalse(d.isShowing());
            assertFalse(activity.isFinishing());
        }
        // Only the online button finishes the activity, so it is clicked last, on a new dialog.
        showActivityDialog().findViewById(R.id.online).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void messageDialogShowsTextAndCloses() {
        new MessageDialog().showMessageDialog(activity, "m1");
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("m1", ((TextView) d.findViewById(R.id.dialogMessageText)).getText().toString());
        // dialogx is the message dialog's close control, and clicking it must dismiss the dialog.
        d.findViewById(R.id.dialogx).performClick();
        assertFalse(d.isShowing());
    }
}
