/*
 * Plays the plus-to-circle drawable once from construction and ends it on a timer rather than by
 * an outside call. Once the drawable has stopped, start() and draw() do nothing, and isStopped
 * then lets StateMachineAnimator move on to loading.
 */
package app.ui.animation

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.AnimationDrawable
import androidx.core.content.ContextCompat
import display.DisplayUnits
import app.imaging.Region
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.eightapp.R

class TransformCircleAnimator(
    context: Context,
    region: Region,
) : CardOverlay {

    private val drawable: AnimationDrawable =
        (ContextCompat.getDrawable(context, R.drawable.transform_plus_to_circle_anim) as AnimationDrawable).apply {
            bounds = region.center.centeredSquare(DisplayUnits.dipIntToPixels(context, 64))
        }

    init {
        synchronized(drawable) { drawable.start() }
        // Stop after every frame has been shown for 16 ms.
        val duration = drawable.numberOfFrames * 16
        // GlobalScope ties this timer to no lifecycle, and stop() can run off the main thread,
        // which is why every access to the drawable here is synchronized.
        GlobalScope.launch {
            delay(duration.toLong())
            stop()
        }
    }

    override fun setRegion(region: Region) {
        // Ignored in transform phase
    }

    override fun start() {
        synchronized(drawable) {
            // run() steps the AnimationDrawable to its next frame.
            if (drawable.isRunning()) {
                drawable.run()
            }
        }
    }

    override fun draw(canvas: Canvas) {
        synchronized(drawable) {
            if (drawable.isRunning()) {
                drawable.draw(canvas)
            }
        }
    }

    override fun isStopped(): Boolean = synchronized(drawable) { !drawable.isRunning() }

    override fun stop() {
        synchronized(drawable) {
            if (drawable.isRunning()) {
                drawable.stop()
                drawable.unscheduleSelf {}
            }
        }
    }
}
