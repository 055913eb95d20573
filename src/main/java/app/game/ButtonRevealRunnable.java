/*
 * Makes one GridFragment cell visible and runs a 300 ms animation on it; it is meant to be posted
 * to a view's message queue.
 */
package app.game;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import app.util.StringDecoder;

public class ButtonRevealRunnable implements Runnable {
    public final GridFragment.GridAdapter.GridViewHolder holder;

    public ButtonRevealRunnable(GridFragment.GridAdapter gridAdapter, GridFragment.GridAdapter.GridViewHolder gridViewHolder) { this.holder = gridViewHolder; }

    @Override
    public void run() {
        holder.itemView.setVisibility(View.VISIBLE);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(300);
        // Visibility is set before the animation starts so the cell can be seen; both animators
        // run together, one from 0 to 1 and one from -200 to 0.
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(holder.itemView, StringDecoder.decode(-24624410169184L), 0f, 1f),
                ObjectAnimator.ofFloat(holder.itemView, StringDecoder.decode(-24650179972960L), -200f, 0f)
        );
        animatorSet.start();
    }
}
