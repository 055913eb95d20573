/*
 * Runs once the wheel's spin animation ends, turning the landed prize into points on the fragment
 * passed to the constructor. It reads the current score, stores score plus prize, and shows the
 * prize text at once. After 200 ms the prize text scales to double size over 700 ms. When that
 * ends, the action button appears, the prize text and spin button hide, a cheer plays, and the
 * points text counts up to the new total over 500 ms. All state lives in the fragment's fields and
 * store, and the spinning flag is cleared at the end of the first callback, before the delayed
 * steps run.
 */
package app.game;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import ir.velnotec.R;

import java.util.Random;

public class ScoreAnimationListener implements Animation.AnimationListener {
    public final SpinWheelFragment screen;

    @Override
    public void onAnimationEnd(android.view.animation.Animation animation) {
        // Read before the prize is stored, so it serves as the base for every sum below.
        int currentScore = this.screen.wheelStore.readConsistentValueA();
        // Labels are indexed from the end. With 6 labels, prizeIndex 2 reads prizeLabels[3]. Each
        // label must parse as an int.
        this.screen.wheelStore.storeSessionValues(Integer.parseInt(SpinWheelFragment.prizeLabels[SpinWheelFragment.prizeLabels.length - (this.screen.prizeIndex + 1)]) + currentScore);
        this.screen.resumed = true;

        screen.prizeText.setVisibility(View.VISIBLE);
        // Points text first shows the freshly read value minus the prize, the start of the later
        // count-up.
        screen.pointsText.setText(String.valueOf(screen.wheelStore.readConsistentValueA() - Integer.parseInt(SpinWheelFragment.prizeLabels[SpinWheelFragment.prizeLabels.length - (screen.prizeIndex + 1)])));
        screen.pointsText.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Pivot type 1 is Animation.RELATIVE_TO_SELF, so 0.5 and 0.5 scale the text around
                // its own centre.
                ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 2.0f, 1.0f, 2.0f, 1, 0.5f, 1, 0.5f);
                scaleAnimation.setDuration(700);
                scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        screen.actionButton.setVisibility(View.VISIBLE);
                        screen.prizeText.setVisibility(View.GONE);
                        screen.soundPlayer.play(R.raw.cheer);
                        screen.spinButton.setVisibility(View.GONE);
                        // Counts from stored value minus prize up to the stored value; with prize
                        // 50 and a stored 150 the text steps 100 to 150.
                        ValueAnimator pointsAnimator = ValueAnimator.ofInt(new int[]{screen.wheelStore.readConsistentValueA() - Integer.parseInt(SpinWheelFragment.prizeLabels[SpinWheelFragment.prizeLabels.length - (screen.prizeIndex + 1)]), screen.wheelStore.readConsistentValueA()});
                        pointsAnimator.setDuration(500);
                        pointsAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                                screen.pointsText.setText(valueAnimator.getAnimatedValue().toString());
                            }
                        });
                        pointsAnimator.start();
                    }

                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                screen.prizeText.startAnimation(scaleAnimation);
            }
        }, 200);

        // Sum uses the score captured at the start, not a fresh read of the store.
        ScoreAnimationListener.this.screen.wheelStore.storeValueB(currentScore + Integer.parseInt(SpinWheelFragment.prizeLabels[SpinWheelFragment.prizeLabels.length - (screen.prizeIndex + 1)]));
        // nextInt(9000) gives 0 to 8999, so the stored value is in 1 to 9000.
        int randomValue = new Random().nextInt(9000) + 1;
        ScoreAnimationListener.this.screen.wheelStore.storeAltSessionValues(randomValue);

        // Cleared synchronously, while the 200 ms delayed prize animation is still pending.
        ScoreAnimationListener.this.screen.spinning = false;
    }

    public ScoreAnimationListener(SpinWheelFragment fragment) {
        this.screen = fragment;
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationRepeat(Animation animation) {
    }
}
