/*
 * Gives a ValueAnimator update listener whose per-frame callback takes no action.
 */
package app.animation;

import android.animation.ValueAnimator;

public class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener{

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Intentionally empty.
    }
}
