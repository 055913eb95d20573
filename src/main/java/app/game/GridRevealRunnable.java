/*
 * Reveals the levels screen's game icon with a 400 ms animation of three properties, then
 * schedules RecyclerRevealRunnable to make the grid visible once that time has passed.
 */
package app.game;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.StringDecoder;

public class GridRevealRunnable implements Runnable {
    public final ImageView icon;
    public final RecyclerView recycler;

    public GridRevealRunnable(LevelsFragment levelsFragment, ImageView imageView, RecyclerView recyclerView) {
        this.icon = imageView;
        this.recycler = recyclerView;
    }

    @Override
    public void run() {
        icon.setVisibility(View.VISIBLE);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(400);
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(icon, StringDecoder.decode(-25607957679968L), 0.45f, 1f),
                ObjectAnimator.ofFloat(icon, StringDecoder.decode(-25638022451040L), 0.45f, 1f),
                ObjectAnimator.ofFloat(icon, StringDecoder.decode(-25668087222112L), 0f, 1f)
        );
        animatorSet.start();
        // The 400 ms delay equals the animator duration above, so the grid is shown only after the
        // icon animation has had time to finish.
        recycler.postDelayed(new RecyclerRevealRunnable(this), 400);
    }
}
