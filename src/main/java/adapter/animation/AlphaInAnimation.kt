/*
 * Fades a view's alpha from startAlpha, 0 by default, up to fully opaque over 300 ms at constant
 * speed, handed back as a one-element array for AnimatorProvider.
 */
package adapter.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

class AlphaInAnimation(private val startAlpha: Float = DEFAULT_ALPHA_FROM) : AnimatorProvider {

    companion object {

        private const val DEFAULT_ALPHA_FROM = 0f
    }

    override fun createAnimators(view: View): Array<out Animator> = arrayOf(ObjectAnimator.ofFloat(view, "alpha", startAlpha, 1f).apply {
        duration = 300
        interpolator = LinearInterpolator()
    })

}
