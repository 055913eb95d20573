package ir.velnotec.activity;

import ir.tapsell.plus.AdRequestCallback;
import ir.tapsell.plus.TapsellPlus;
import ir.tapsell.plus.model.TapsellPlusAdModel;

class ViewPagerActivity$8 extends AdRequestCallback {

    public final ViewPagerActivity activity;

    public final String rewardValue;

    public ViewPagerActivity$8(ViewPagerActivity viewPagerActivity, String str) {
        this.activity = viewPagerActivity;
        this.rewardValue = str;
    }

    @Override
    public void error(String str) {
    }

    @Override
    public void response(TapsellPlusAdModel tapsellPlusAdModel) {
        super.response(tapsellPlusAdModel);
        ViewPagerActivity viewPagerActivity = this.activity;
        viewPagerActivity.responseId = tapsellPlusAdModel.getResponseId();
        ViewPagerActivity targetActivity = this.activity;
        TapsellPlus.showRewardedVideoAd(targetActivity, targetActivity.responseId, new ViewPagerActivity$9(targetActivity, this.rewardValue));
    }
}
