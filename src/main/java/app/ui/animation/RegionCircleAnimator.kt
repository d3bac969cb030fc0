/*
 * Draws a circle animation with a plus animation over it, both centered on a region, and glides
 * them to a new region after setRegion. Each start() call steps both frame animators, then either
 * takes one eased step of a 20-call move or snaps to the region. Once frameIndex passes the circle
 * drawable's frame count, the circle is drawn as a stroked ring and its size follows the region
 * width instead of maxSize. All state is kept in plain fields with no locking.
 */
package app.ui.animation

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.AnimationDrawable
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.content.ContextCompat
import display.DisplayUnits
import app.imaging.Region
import net.eightapp.R

class RegionCircleAnimator(context: Context, initialRegion: Region) : CardOverlay {

    private val maxSize: Int = DisplayUnits.dipIntToPixels(context, 160)
    private val ringInset: Int = DisplayUnits.dipIntToPixels(context, 20)
    private val ringPaint: Paint = Paint().apply {
        color = Color.parseColor("#29ABE2")
        style = Paint.Style.STROKE
        strokeWidth = DisplayUnits.dipToPixels(context, 1.5).toFloat()
        isAntiAlias = true
        setShadowLayer(4f, 0f, DisplayUnits.dipToPixelsFloat(context, 2), Color.parseColor("#33000000"))
    }

    private var region: Region = initialRegion
    private val circleAnimator = FrameAnimator(
        animationDrawable = ContextCompat.getDrawable(context, R.drawable.circle_animation_start) as AnimationDrawable,
    ).apply {
        val r = region.center
        animationDrawable.bounds = Rect(r.x - maxSize / 2, r.y - maxSize / 2, r.x + maxSize / 2, r.y + maxSize / 2)
    }
    private val plusAnimator = FrameAnimator(
        animationDrawable = ContextCompat.getDrawable(context, R.drawable.plus_animation_start) as AnimationDrawable,
    ).apply {
        val r = region.center
        val size = DisplayUnits.dipIntToPixels(context, 64)
        animationDrawable.bounds = Rect(r.x - size / 2, r.y - size / 2, r.x + size / 2, r.y + size / 2)
    }

    private val interpolator = AccelerateDecelerateInterpolator()

    /**
     * This stays zero until setRegion is called, so until then start() snaps straight to the
     * region.
     */
    private var framesLeft = 0
    private val totalFrames = 20

    private var startWidth = 0
    private var transformDone = false
    private var frameIndex = 0

    private var center = android.graphics.Point()

    init {
        circleAnimator.start()
        plusAnimator.start()
    }

    /**
     * Snapshots the circle's current center and width as the origin of the move, so a call made
     * mid-move restarts from where the circle is now.
     */
    override fun setRegion(region: Region) {
        framesLeft = totalFrames
        center = android.graphics.Point(circleAnimator.bounds.centerX(), circleAnimator.bounds.centerY())
        startWidth = circleAnimator.bounds.width()
        this.region = region
    }

    override fun start() {
        circleAnimator.run()
        plusAnimator.run()
        if (framesLeft > 0) {
            // Progress runs from 0/20 on the first step to 19/20 on the last, and the else branch
            // then lands exactly on the region.
            val t = interpolator.getInterpolation((totalFrames - framesLeft).toFloat() / totalFrames)
            val dx = (region.center.x - center.x).let { dx2 -> (dx2 * t).toInt() }
            val dy = (region.center.y - center.y).let { dy2 -> (dy2 * t).toInt() }
            val newCenter = android.graphics.Point(center.x + dx, center.y + dy)
            circleAnimator.animationDrawable.bounds = newCenter.centeredSquare(
                if (transformDone) startWidth + ((region.width - startWidth) * t).toInt() else maxSize,
            )
            // The plus keeps its current plusAnimator.bounds width and only moves.
            plusAnimator.animationDrawable.bounds = newCenter.centeredSquare(plusAnimator.bounds.width())
            framesLeft--
        } else {
            plusAnimator.animationDrawable.bounds = region.center.centeredSquare(plusAnimator.bounds.width())
            if (transformDone) {
                circleAnimator.animationDrawable.bounds = region.center.centeredSquare(region.width)
            } else {
                circleAnimator.animationDrawable.bounds = region.center.centeredSquare(maxSize)
            }
        }
        // With N circle frames, frameIndex reaches N after N calls and the next call sets
        // transformDone. Because bounds were already set above in that call, ring sizing takes
        // effect from call N+2.
        if (frameIndex >= circleAnimator.animationDrawable.numberOfFrames) {
            transformDone = true
        } else {
            frameIndex += 1
        }
    }

    override fun draw(canvas: Canvas) {
        if (transformDone) {
            // The radius is half of (width minus ringInset); for example, a 200px circle with a
            // 40px inset gives a radius of 80.
            canvas.drawCircle(
                circleAnimator.bounds.centerX().toFloat(),
                circleAnimator.bounds.centerY().toFloat(),
                ((circleAnimator.bounds.width() - ringInset) / 2).toFloat(),
                ringPaint,
            )
        } else {
            circleAnimator.animationDrawable.draw(canvas)
        }
        plusAnimator.animationDrawable.draw(canvas)
    }

    override fun isStopped(): Boolean = false

    override fun stop() {
        circleAnimator.stop()
        // selectDrawable(-1) selects no frame, so these drawables have nothing left to show.
        circleAnimator.animationDrawable.selectDrawable(-1)
        plusAnimator.stop()
        plusAnimator.animationDrawable.selectDrawable(-1)
    }
}
