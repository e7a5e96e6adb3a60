package adapter.animation

import android.animation.Animator
import android.view.View

/**
 * Builds the animators that play on an item view as it appears.
 */
interface AnimatorProvider {
    fun createAnimators(view: View): Array<out Animator>
}
