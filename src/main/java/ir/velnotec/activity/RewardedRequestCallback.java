/*
 * Answers a rewarded-video request from ViewPagerActivity: on a fill it saves the response id on
 * the activity and at once starts the show with a RewardedShowListener; on error it hides the
 * loading view and reports failure.
 */
package ir.velnotec.activity;

import ir.tapsell.plus.AdRequestCallback;
import ir.tapsell.plus.TapsellPlus;
import ir.tapsell.plus.model.TapsellPlusAdModel;

class RewardedRequestCallback extends AdRequestCallback {

    public final ViewPagerActivity activity;

    public final String rewardValue;

    public RewardedRequestCallback(ViewPagerActivity viewPagerActivity, String str) {
        this.activity = viewPagerActivity;
        this.rewardValue = str;
    }

    @Override
    public void error(String str) {
        ViewPagerActivity.hideAdLoading(this.activity);
        // Code 3 makes showAdResult toast the failure text and return to the current page.
        ViewPagerActivity.showAdResult(this.activity, 3, this.activity.currentItem);
    }

    @Override
    public void response(TapsellPlusAdModel tapsellPlusAdModel) {
        super.response(tapsellPlusAdModel);
        ViewPagerActivity viewPagerActivity = this.activity;
        // Stored on the activity first because the show call below reads it back from there.
        viewPagerActivity.responseId = tapsellPlusAdModel.getResponseId();
        ViewPagerActivity targetActivity = this.activity;
        TapsellPlus.showRewardedVideoAd(targetActivity, targetActivity.responseId, new RewardedShowListener(targetActivity, this.rewardValue));
    }
}
