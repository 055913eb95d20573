/*
 * Animator update listener that puts each animated value, as its toString() text, into the puzzle
 * fragment's coinsView, so the number is shown as it changes.
 */
package app.game;

import android.animation.ValueAnimator;

public class FragmentTextUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final PuzzleFragment fragment;
    public FragmentTextUpdater(PuzzleFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        fragment.coinsView.setText(animation.getAnimatedValue().toString());
    }
}
