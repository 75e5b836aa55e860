/*
 * Builds, starts and returns property animations on a view: a slide in or out along Y, a spin, a
 * pulse in scale, and a move between the centres of two other views. Each public method starts its
 * animator at once, then passes it through autoCancel. autoCancel cancels the animator when the
 * view's tree lifecycle owner is destroyed. translationViewToView reads on-screen positions
 * through ViewUtils, so all three views need to be laid out first.
 */
package com.allavel.ayqr.util

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.animation.doOnEnd
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner

object AnimationUtils {
    /**
     * When showing, the view slides from one height above its place down to 0; when hiding, it
     * slides back up. With height 120 that is translationY -120 to 0. The height is read at call
     * time, so an unmeasured view (height 0) only changes visibility.
     */
    fun showHide(view: View, isShow: Boolean, duration: Long = 300): Animator{
        val animator = if (isShow) {
            // Set before the slide starts so the view is drawn while it moves in.
            view.visibility = View.VISIBLE
            ObjectAnimator.ofFloat(view, "translationY", -view.height.toFloat(),0f)
        } else ObjectAnimator.ofFloat(view, "translationY", 0f,-view.height.toFloat())
        animator.duration = duration
        // End listeners also run after a cancel, so the final visibility is applied even when the
        // slide is cut short.
        animator.doOnEnd {
            view.visibility = if (isShow) View.VISIBLE else View.GONE
        }
        animator.start()

        return animator.autoCancel(view)
    }

    /**
     * The default ValueAnimator.INFINITE spins until cancelled.
     */
    fun rotate(view: View, duration: Long = 500, repeatCount: Int = ValueAnimator.INFINITE) = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f).apply {
        this.duration = duration
        this.repeatCount = repeatCount
        this.interpolator = LinearInterpolator()
        // Starting this animator cancels any running ObjectAnimator with the same target and
        // properties, so repeated calls do not stack spins.
        this.setAutoCancel(true)
        start()
    }.autoCancel(view)

    /**
     * Each axis goes 1 to scale to 1 in one cycle, so 0.9 shrinks the view to 90% and back. The
     * repeat count sits on the children because AnimatorSet cannot repeat. The delay applies once,
     * before the first cycle.
     */
    fun scale(view: View, scale: Float = 0.9f, duration: Long = 500, repeatCount: Int = ValueAnimator.INFINITE, startDelay: Long = 500) = AnimatorSet().apply {
        this.interpolator = LinearInterpolator()
        this.duration = duration
        this.startDelay = startDelay
        this.playTogether(ObjectAnimator.ofFloat(view, "scaleY", 1f, scale, 1f).apply {
            this.repeatCount = repeatCount
        },ObjectAnimator.ofFloat(view, "scaleX", 1f, scale, 1f).apply {
            this.repeatCount = repeatCount
        },)
        this.start()
    }.autoCancel(view)

    /**
     * Offsets run from the view's top-left on screen to each target's centre. For a view at
     * (100,200) and a start centre at (150,250), translation starts at (50,50).
     */
    fun translationViewToView(view: View, startView: View, endView: View, duration: Long = 500, repeatCount: Int = ValueAnimator.INFINITE, startDelay: Long = 0) = view.let {
        val toStartXy = ViewUtils.getToViewCentreXy(it, startView)
        val toEndXy = ViewUtils.getToViewCentreXy(it, endView)
        AnimatorSet().apply {
            this.interpolator = LinearInterpolator()
            this.duration = duration
            this.startDelay = startDelay
            this.playTogether(ObjectAnimator.ofFloat(view, "translationX", toStartXy[0],toEndXy[0]).apply {
                this.repeatCount = repeatCount
            }, ObjectAnimator.ofFloat(view, "translationY", toStartXy[1],toEndXy[1]).apply {
                this.repeatCount = repeatCount
            }, )
            this.start()
        }
    }.apply { autoCancel(view) }

    // Cancels the animation once the view's lifecycle owner is destroyed.
    private fun Animator.autoCancel(view: View): Animator{
        // With no lifecycle owner attached yet, nothing is registered and the animation runs until
        // the caller cancels it.
        view.findViewTreeLifecycleOwner()?.lifecycle?.let { lifecycle ->
            lifecycle.addObserver(
                object : LifecycleEventObserver {
                    override fun onStateChanged(
                        source: LifecycleOwner,
                        event: Lifecycle.Event
                    ) {
                        when (event){
                            Lifecycle.Event.ON_DESTROY -> {
                                // The observer is removed first so that it does not stay attached
                                // to a destroyed lifecycle.
                                lifecycle.removeObserver(this)
                                view.clearAnimation()
                                this@autoCancel.cancel()
                            }

                            else -> {}
                        }
                    }
                }
            )
        }

        return this
    }
}
