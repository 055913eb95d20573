/*
 * Holds one shared AnimatorSet that subclasses fill with animators; startAnimations makes each
 * direct child ValueAnimator play once, sets the whole set's duration to 1000 ms and starts it.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

public abstract class AnimationBase {

     public AnimatorSet animatorSet = new AnimatorSet();
 
     public void startAnimations() {
         for (Animator a : animatorSet.getChildAnimations()) {
             if (a instanceof ValueAnimator) {
                 ValueAnimator va = (ValueAnimator) a;
                 va.setRepeatCount(0);
                 va.setRepeatMode(ValueAnimator.RESTART);
             }
         }
         animatorSet.setDuration(1000);
         animatorSet.start();
     }
 }
