/*
 * Adds alpha and scale animators to the inherited set, so a view fades in while scaling from 0.3
 * to 1.05, then 0.9, then 1. Call startAnimations afterward to run them.
 */
package app.animation;

import android.animation.ObjectAnimator;
import android.view.View;

public class PopInAnimation extends AnimationBase {

     public void playPopIn(View view) {
         animatorSet.playTogether(
             ObjectAnimator.ofFloat(view, "alpha", 0, 1f, 1f, 1f),
             ObjectAnimator.ofFloat(view, "scaleX", 0.3f, 1.05f, 0.9f, 1f),
             ObjectAnimator.ofFloat(view, "scaleY", 0.3f, 1.05f, 0.9f, 1f)
         );
     }
 }
