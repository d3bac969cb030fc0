/*
 * Keeps the shared spinner animating between the transform and fade phases. Construction starts
 * the FrameAnimator, and each start() call runs it under the target's lock.
 */
package app.ui.animation

import android.graphics.Canvas
import app.imaging.Region
import java.util.concurrent.atomic.AtomicBoolean

class LoadingAnimator(private val target: AnimationTarget) : CardOverlay {
    private val running = AtomicBoolean(true)

    init {
        synchronized(target) { (target as FrameAnimator).start() }
    }

    override fun start() {
        synchronized(target) {
            if (target.isRunning()) {
                target.run()
            }
        }
    }

    override fun setRegion(region: Region) {
        // No-op: region changes are ignored during loading
    }

    override fun draw(canvas: Canvas) {
        synchronized(target) {
            if (target.isRunning()) {
                target.draw(canvas)
            }
        }
    }

    override fun isStopped(): Boolean = !running.get()

    /**
     * Stopping only clears this flag and leaves the spinner running, so the fade phase can take it
     * over; isStopped reads this flag, not the target.
     */
    override fun stop() {
        running.set(false)
    }
}
