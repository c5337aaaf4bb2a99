package app.chat.util

import android.animation.Animator

/** An Animator.AnimatorListener that only reacts when the animation ends. */
interface AnimatorEndListener : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {}

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationRepeat(animator: Animator) {}
}
