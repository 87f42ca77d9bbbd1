/*
 * Chains view animations so that when each stage ends it starts the next. fadeInThenSlide plays a
 * loaded animation resource, then slideAway moves the view left, then spin runs a 1500 ms rotation
 * animator, and only then is onEnd called. fadeOut is separate and just hides the view when its
 * animation ends. Every call builds new animators and listeners, and nothing cancels an earlier
 * chain on the same view.
 */
package app.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import stripe.payments.AttrIds

class ViewAnimator(private val context: Context) {
    /**
     * The system short animation time in milliseconds, read once at construction and used only by
     * slideAway.
     */
    private val animDuration = context.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()

    private fun spin(view: View, onEnd: () -> Unit) {
        val animator = ObjectAnimator.ofFloat(view, "rotation", 0f, 0f)
            .apply {
                duration = 1500
            }

        animator.addListener(object: Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
            }

            override fun onAnimationEnd(animator: Animator) {
                onEnd()
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }

        })
        animator.start()
    }

    private fun slideAway(view: View, offset: Int, onEnd: () -> Unit) {
        // The end offset puts the view's horizontal center at offset/2 in parent coordinates. For
        // example, left 100, right 300 and offset 80 give -(100 + 100 - 40) = -160, so the center
        // moves from 200 to 40.
        val animator = ObjectAnimator.ofFloat(
            view,
            "translationX",
            0f,
            -(view.getLeft() + (view.getRight() - view.getLeft()) / 2f - offset / 2f)
        )
            .apply {
                duration = animDuration
            }

        animator.addListener(object: Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
            }

            override fun onAnimationEnd(animator: Animator) {
                // onEnd is passed along and not called here, so the caller's callback runs after
                // spin finishes.
                spin(view, onEnd)
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }

        })
        animator.start()
    }

    fun fadeInThenSlide(view: View, offset: Int, onEnd: () -> Unit) {
        val animator = AnimationUtils.loadAnimation(context, AttrIds.thirdAttr)

        animator.setAnimationListener(object: Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                // The view is set visible again before sliding, so it stays shown whatever state
                // the loaded animation left it in.
                view.setVisibility(View.VISIBLE)
                slideAway(view, offset, onEnd)
            }

            override fun onAnimationStart(animation: Animation?) {
                // The view is made visible as the animation starts, so a view that began hidden is
                // shown while it plays.
                view.setVisibility(View.VISIBLE)
            }

        })
        view.startAnimation(animator)
    }

    fun fadeOut(view: View) {
        val animator = AnimationUtils.loadAnimation(context, AttrIds.fourthAttr)

        animator.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                // INVISIBLE keeps the view's layout space, so surrounding views don't shift when
                // it hides.
                view.setVisibility(View.INVISIBLE)
            }

            override fun onAnimationStart(animation: Animation?) {
                view.setVisibility(View.VISIBLE)
            }

        })
        view.startAnimation(animator)
    }

    companion object {

    }
}
