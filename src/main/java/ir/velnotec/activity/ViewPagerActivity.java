package ir.velnotec.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import app.settings.store.PrefsHelpers;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.settings.store.SecurePrefsStore;
import app.slides.ChapterTwoFragment;
import app.slides.FirstSlideFragment;
import app.slides.ChapterOneFragment;
import app.slides.PageAdapter;
import app.slides.SecondSlideFragment;

import ir.tapsell.plus.TapsellPlus;
import ir.velnotec.R;

/**
 * The story campaign: a ViewPager2 over the chapter pages. The stored part flag picks the pages:
 * 1 gives the four part-one chapters, 2 gives PageAdapter's two. It opens on the stored chapter
 * and marks the stored campaign index as 1, which the puzzle screens read to route back here.
 */
public class ViewPagerActivity extends AppCompatActivity {
    /** Non-null while the activity is alive; ItemDetailsActivity checks it before going back. */
    public static ViewPagerActivity instance;
    /** GridFragment turns swiping off while a level grid shows and on again when it goes. */
    public static ViewPager2 viewPager;
    public SecurePrefsStore userData;
    public int currentItem;
    public String responseId;
    public View pendingHint;
    public View adLoading;

    /**
     * The rewarded-video button: clears the reward flag the show listener sets, shows the loading
     * state and requests a video for the zone; RewardedRequestCallback shows it when it fills.
     */
    public void requestRewardedVideo() {
        PrefsHelpers.putInt(-52795100663648L, userData.prefs.edit(), 0);
        adLoading.setVisibility(View.VISIBLE);
        TapsellPlus.requestRewardedVideoAd(this, getString(R.string.rewarded_zone_id), new RewardedRequestCallback(this, "30"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_pager);
        userData = new SecurePrefsStore(this);
        // The stored campaign index (read by getStoredIndex): 1 is this campaign.
        PrefsHelpers.putInt(-54401418432352L, userData.primaryPrefs.edit(), 1);
        instance = this;
        pendingHint = findViewById(R.id.pager_hint);
        adLoading = findViewById(R.id.ad_loading);
        findViewById(R.id.ad_button).setOnClickListener(v -> requestRewardedVideo());
        pendingHint.setVisibility(userData.getStoredLevel() == 1 ? View.VISIBLE : View.GONE);
        viewPager = findViewById(R.id.view_pager);
        FragmentStateAdapter adapter;
        if (userData.getStoredFlag() == 2) {
            adapter = new PageAdapter(this, 2);
            currentItem = userData.readValueC() - 4;
        } else {
            adapter = new ChapterAdapter(this);
            currentItem = userData.readValueC();
        }
        currentItem = Math.max(0, Math.min(currentItem, adapter.getItemCount() - 1));
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(currentItem, false);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                currentItem = position;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    /** Hides the hint shown while the stored level is 1; the pages then set it back to 0. */
    public static void clearPendingState() {
        if (instance != null && instance.pendingHint != null) {
            instance.pendingHint.setVisibility(View.GONE);
        }
    }

    /** Tells the outcome of a rewarded video: 1 rewarded, 2 closed without reward, 3 failed. */
    public static void showAdResult(ViewPagerActivity activity, int code, int item) {
        int text = code == 1 ? R.string.ad_rewarded : code == 2 ? R.string.ad_not_rewarded : R.string.ad_failed;
        Toast.makeText(activity, text, Toast.LENGTH_LONG).show();
        activity.viewPager.setCurrentItem(item, false);
    }

    public static void hideAdLoading(ViewPagerActivity activity) {
        activity.adLoading.setVisibility(View.GONE);
    }

    /** The four chapters of part one. */
    public static class ChapterAdapter extends FragmentStateAdapter {
        public ChapterAdapter(FragmentActivity activity) {
            super(activity);
        }

        @Override
        public int getItemCount() {
            return 4;
        }

        @Override
        public Fragment createFragment(int position) {
            switch (position) {
                case 0: return new ChapterOneFragment();
                case 1: return new ChapterTwoFragment();
                case 2: return new FirstSlideFragment();
                default: return new SecondSlideFragment();
            }
        }
    }
}
