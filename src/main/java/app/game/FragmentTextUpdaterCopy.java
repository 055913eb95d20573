package app.game;

import android.animation.ValueAnimator;

public class FragmentTextUpdaterCopy implements ValueAnimator.AnimatorUpdateListener {
    public final PuzzleFragment fragment;
    public FragmentTextUpdaterCopy(PuzzleFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Shows each animated value as text, e.g. "12" for an int animator.
        fragment.coinsView.setText(animation.getAnimatedValue().toString());
    }
}
