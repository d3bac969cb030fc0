/*
 * Adapts an AnimationDrawable to AnimationTarget by forwarding every call to the current drawable.
 * The drawable is a var, so it can be swapped, and bounds always reflects whichever drawable is
 * set at the time.
 */
package app.ui.animation

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.AnimationDrawable

class FrameAnimator(
    var animationDrawable: AnimationDrawable,
) : AnimationTarget {
    override fun isRunning(): Boolean = animationDrawable.isRunning

    val bounds: Rect
        get() = animationDrawable.bounds

    override fun unschedule() {
        // Asks the drawable's callback to drop any scheduled runs of NoOpRunnable.INSTANCE for
        // this drawable.
        animationDrawable.unscheduleSelf(NoOpRunnable.INSTANCE)
    }

    override fun start() = animationDrawable.start()
    override fun stop() = animationDrawable.stop()
    override fun draw(canvas: Canvas) = animationDrawable.draw(canvas)
    override fun run() = animationDrawable.run()

    override fun setAlpha(alpha: Int) = animationDrawable.setAlpha(alpha)
    override fun setBounds(bounds: Rect) = animationDrawable.setBounds(bounds)
}
