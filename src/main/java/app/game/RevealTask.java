/*
 * Runs the grid's entrance once onCreateView's 400 ms delay has passed. It shows revealView and
 * animates it, then schedules ShowListTask and ShowViewTask, which read their views back from this
 * task's fields.
 */
package app.game;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.StringDecoder;

public class RevealTask implements Runnable {
    public final ImageView revealView;
    public final ImageView secondView;
    public final RecyclerView listView;
  
    public RevealTask(final GridFragment outerInstance, final ImageView revealView, final ImageView secondView, final RecyclerView listView) {
    this.revealView = revealView;
    this.secondView = secondView;
    this.listView = listView;
}

 @Override
    public void run() {
        revealView.setVisibility(View.VISIBLE);
        // Scheduled 500 ms out, so secondView appears after the list does.
        secondView.postDelayed(new ShowViewTask(this), 500);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(400);
        // The three properties named by the decoded strings animate together over 400 ms. Two
        // start at 0.45 and one starts at 0, and all three end at 1.
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(revealView, StringDecoder.decode(-23662337494880L), 0.45f, 1),
                ObjectAnimator.ofFloat(revealView, StringDecoder.decode(-23692402265952L), 0.45f, 1),
                ObjectAnimator.ofFloat(revealView, StringDecoder.decode(-23722467037024L), 0, 1));
        animatorSet.start();

        // The same 400 ms as the animator, so the list shows when the animation finishes.
        listView.postDelayed(new ShowListTask(this), 400);
    }
}
