/*
 * Drives the last phase of the spinner. Each start() call takes one step of a fade that moves and
 * resizes the wrapped target from its bounds at construction toward the region while lowering its
 * alpha. A counter that starts at 350 and drops by 16 per call sets both the eased progress and
 * the alpha. Every touch of the target is synchronized on it, the same lock LoadingAnimator takes
 * on the shared spinner.
 */
package app.ui.animation

import android.graphics.Canvas
import android.view.animation.AccelerateDecelerateInterpolator
import app.imaging.Region
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.roundToInt

class FadeAnimator(
    private val target: AnimationTarget,
    private val region: Region,
) : CardOverlay {

    private val interpolator = AccelerateDecelerateInterpolator()
    private val frameDelay = 16
    /**
     * Both casts require target to be a FrameAnimator, and the start center and width are captured
     * only once, here.
     */
    private val center: android.graphics.Point = (target as FrameAnimator).bounds.let { android.graphics.Point(it.centerX(), it.centerY()) }
    private val startWidth: Int = (target as FrameAnimator).bounds.width()

    private val remainingAlpha = AtomicInteger(350)

    override fun setRegion(region: Region) {
        // Ignored in fade phase
    }

    override fun start() {
        val prev = remainingAlpha.getAndAdd(-frameDelay)
        val t = interpolator.getInterpolation((350 - prev) / 350f)
        val newCenter = android.graphics.Point()
        newCenter.x = center.x + ((region.center.x - center.x) * t).toInt()
        newCenter.y = center.y + ((region.center.y - center.y) * t).toInt()
        val bounds = newCenter.centeredSquare(
            startWidth + ((region.width - startWidth) * t).toInt(),
        )
        // For example, the first call has prev=350, which gives t=0 and an alpha of
        // round(334/350*255)=243. The 22nd call has prev=14, which gives round(-1.46)=-1, and that
        // ends the fade.
        val alpha = ((prev - frameDelay) * 1f / 350 * 255).roundToInt()
        if (alpha == -1) {
            stop()
            return
        }
        synchronized(target) {
            if (target.isRunning()) {
                target.setBounds(bounds)
                target.setAlpha(alpha)
                target.run()
            }
        }
    }

    override fun draw(canvas: Canvas) {
        synchronized(target) {
            if (target.isRunning()) {
                target.draw(canvas)
            }
        }
    }

    override fun isStopped(): Boolean = synchronized(target) { !target.isRunning() }

    override fun stop() {
        synchronized(target) {
            if (target.isRunning()) {
                target.setAlpha(0)
                target.stop()
                target.unschedule()
            }
        }
    }
}
