/*
 * Shows one level cell and animates it over 300 ms; LevelAdapter hides the cell at bind time and
 * posts this, so each rebound cell is revealed again.
 */
package app.game;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import app.util.StringDecoder;

public class ItemRevealRunnable implements Runnable {
    public final LevelsFragment.LevelAdapter.LevelViewHolder holder;

    public ItemRevealRunnable(LevelsFragment.LevelAdapter levelAdapter, LevelsFragment.LevelAdapter.LevelViewHolder levelViewHolder) { this.holder = levelViewHolder; }

    @Override
    public void run() {
        holder.itemView.setVisibility(View.VISIBLE);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(300);
        // Two properties grow from 0.45 to 1 and a third from 0 to 1, all started together.
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(holder.itemView, StringDecoder.decode(-26277972578144L), 0.45f, 1f),
                ObjectAnimator.ofFloat(holder.itemView, StringDecoder.decode(-26308037349216L), 0.45f, 1f),
                ObjectAnimator.ofFloat(holder.itemView, StringDecoder.decode(-26338102120288L), 0f, 1f)
        );
        animatorSet.start();
    }
}
