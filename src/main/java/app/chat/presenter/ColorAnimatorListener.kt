package app.chat.presenter

import android.animation.ValueAnimator
import android.graphics.drawable.GradientDrawable

class ColorAnimatorListener(
    // Drawable object to update during animation
    private val drawable: GradientDrawable
) : ValueAnimator.AnimatorUpdateListener {

    /**
     * Called on each frame of the animation.
     * Updates the drawable's color based on the animator's current value.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must produce Int values, such as ARGB colors; any other value type makes
        // this cast throw.
        drawable.setColor(animation.animatedValue as Int)
    }
}
