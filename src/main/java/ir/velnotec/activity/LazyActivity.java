package ir.velnotec.activity;

import android.media.MediaPlayer;
import android.os.Bundle;

import app.settings.store.PrefsHelpers;
import androidx.fragment.app.Fragment;

import app.game.LevelsFragment;
import app.settings.store.SecurePrefsStore;

/**
 * The second campaign: one level grid (LevelsFragment) paged by the stored mode. It marks the
 * stored campaign index as 2, which the puzzle screens read to route back here.
 */
public class LazyActivity extends SingleFragmentActivity {
    /** Non-null while the activity is alive; ItemDetailsActivity checks it before going back. */
    public static LazyActivity label;
    public static MediaPlayer backgroundMusic;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        SecurePrefsStore userData = new SecurePrefsStore(this);
        // The stored campaign index (read by getStoredIndex): 2 is this campaign.
        PrefsHelpers.putInt(-54401418432352L, userData.primaryPrefs.edit(), 2);
        super.onCreate(savedInstanceState);
        label = this;
    }

    @Override
    public Fragment createFragment() {
        return new LevelsFragment();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (label == this) {
            label = null;
        }
    }
}
