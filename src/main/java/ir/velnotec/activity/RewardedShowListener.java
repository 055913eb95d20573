/*
 * Reacts to the rewarded video's show events for ViewPagerActivity. onRewarded sets the reward
 * flag to 1 and updates the stored values; onClosed reads that flag to toast rewarded (1) or not
 * rewarded (0). onOpened and onError hide the loading view, and onError also reports failure.
 */
package ir.velnotec.activity;

import android.content.SharedPreferences;

import app.settings.store.StringCipher;
import app.settings.store.PrefsHelpers;

import app.settings.store.SecurePrefsStore;
import app.util.StringDecoder;

import ir.tapsell.plus.AdShowListener;
import ir.tapsell.plus.model.TapsellPlusAdModel;
import ir.tapsell.plus.model.TapsellPlusErrorModel;

import java.util.Random;

class RewardedShowListener extends AdShowListener {

    public final ViewPagerActivity activity;

    public final String rewardValue;

    public RewardedShowListener(ViewPagerActivity viewPagerActivity, String str) {
        this.activity = viewPagerActivity;
        this.rewardValue = str;
    }

    @Override
    public void onClosed(TapsellPlusAdModel tapsellPlusAdModel) {
        super.onClosed(tapsellPlusAdModel);
        // requestRewardedVideo clears this flag to 0 before each request, so it is 1 here only if
        // onRewarded ran for this show; any value other than 0 or 1 shows no toast.
        if (this.activity.userData.prefs.getInt(StringDecoder.decrypt(-52795100663648L), 0) == 0) {
            ViewPagerActivity viewPagerActivity = this.activity;
            ViewPagerActivity.showAdResult(viewPagerActivity, 2, viewPagerActivity.currentItem);
        } else if (this.activity.userData.prefs.getInt(StringDecoder.decrypt(-52795100663648L), 0) == 1) {
            ViewPagerActivity viewPagerActivity = this.activity;
            ViewPagerActivity.showAdResult(viewPagerActivity, 1, viewPagerActivity.currentItem);
        }
    }

    @Override
    public void onError(TapsellPlusErrorModel tapsellPlusErrorModel) {
        super.onError(tapsellPlusErrorModel);
        ViewPagerActivity.hideAdLoading(this.activity);
        ViewPagerActivity viewPagerActivity = this.activity;
        ViewPagerActivity.showAdResult(viewPagerActivity, 3, viewPagerActivity.currentItem);
    }

    @Override
    public void onOpened(TapsellPlusAdModel tapsellPlusAdModel) {
        super.onOpened(tapsellPlusAdModel);
        // Only hides the loading view; the result toast waits for onClosed.
        ViewPagerActivity.hideAdLoading(this.activity);
    }

    @Override
    public void onRewarded(TapsellPlusAdModel tapsellPlusAdModel) {
        super.onRewarded(tapsellPlusAdModel);
        // onClosed reads this flag under the same key to choose its toast.
        PrefsHelpers.putInt(-52795100663648L, this.activity.userData.prefs.edit(), 1);
        ViewPagerActivity viewPagerActivity = this.activity;
        int points = viewPagerActivity.userData.readConsistentValueA();
        SecurePrefsStore securePrefsStore = viewPagerActivity.userData;
        // Adds 30 to the value read, e.g. 120 read gives 150, and both storeSessionValues and
        // storeValueB write that total.
        int total = points + 30;
        securePrefsStore.storeSessionValues(total);
        viewPagerActivity.userData.storeValueB(total);
        Random random = new Random();
        // A random value from 1 to 9000 inclusive, since nextInt(9000) gives 0 to 8999.
        viewPagerActivity.userData.storeAltSessionValues(random.nextInt(9000) + 1);
        SecurePrefsStore countStore = this.activity.userData;
        // Increments the count read through readValueI by one.
        countStore.storeCount(countStore.readValueI() + 1);
        SecurePrefsStore cipherStore = this.activity.userData;
        // Throws NumberFormatException unless rewardValue is an integer string (ViewPagerActivity
        // passes "30"); by then the writes above have already been made.
        int parseInt = Integer.parseInt(this.rewardValue);
        // Replaces the store's sessionCipher before it goes into the final call together with the
        // parsed value, the editor and a decoded key.
        cipherStore.sessionCipher = new StringCipher(StringDecoder.decrypt(-53658389090144L), StringDecoder.decrypt(-53731403534176L));
        SharedPreferences.Editor edit = cipherStore.prefs.edit();
        String key = StringDecoder.decrypt(-53804417978208L);
        androidx.activity.result.a_2.g(parseInt, cipherStore.sessionCipher, edit, key);
    }
}
