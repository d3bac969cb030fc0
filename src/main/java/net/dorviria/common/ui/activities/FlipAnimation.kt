package net.dorviria.common.ui.activities

import android.graphics.Camera
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.Transformation

/**
 * Turns a card over around the vertical axis through (centerX, centerY): the first half rotates
 * [fromView] away, then it is hidden and [toView] shown for the second half. [reverse] flips back.
 */
class FlipAnimation(
    private var fromView: View,
    private var toView: View,
    private val centerX: Int,
    private val centerY: Int,
) : Animation() {
    private var forward = true
    private val camera = Camera()

    init {
        duration = 500
        fillAfter = false
        interpolator = AccelerateDecelerateInterpolator()
    }

    /** Runs the turn the other way, from [toView] back to [fromView]. */
    fun reverse() {
        forward = false
        val view = toView
        toView = fromView
        fromView = view
    }

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        // 0 to 180 degrees; past half way the other side is the one facing the user.
        var degrees = (180.0 * interpolatedTime).toFloat()
        if (interpolatedTime >= 0.5f) {
            degrees -= 180f
            fromView.visibility = View.GONE
            toView.visibility = View.VISIBLE
        }
        if (!forward) degrees = -degrees
        val matrix = t.matrix
        camera.save()
        camera.rotateY(degrees)
        camera.getMatrix(matrix)
        camera.restore()
        matrix.preTranslate(-centerX.toFloat(), -centerY.toFloat())
        matrix.postTranslate(centerX.toFloat(), centerY.toFloat())
    }
}
