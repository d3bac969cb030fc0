package animation

import android.graphics.Camera
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.Transformation

/**
 * Turns a card over: the container rotates half a turn about the vertical axis through
 * (centerX, centerY); at the half-way point the front view is hidden and the back view shown.
 * [reverse] makes it turn from the back to the front instead. Start it on the views' container.
 */
class RevealAnimation(
    private val frontView: View,
    private val backView: View,
    private val centerX: Int,
    private val centerY: Int
) : Animation() {

    private val camera = Camera()
    private var forward = true
    private var swapped = false

    init {
        duration = DURATION_MILLIS
        fillAfter = false
        interpolator = AccelerateDecelerateInterpolator()
    }

    /** Plays the turn from the back to the front. */
    fun reverse() {
        forward = false
    }

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        var degrees = 180f * interpolatedTime
        if (interpolatedTime >= 0.5f) {
            // Past the half turn the other side faces the viewer; it is drawn unmirrored.
            degrees -= 180f
            if (!swapped) {
                swapped = true
                frontView.visibility = if (forward) View.GONE else View.VISIBLE
                backView.visibility = if (forward) View.VISIBLE else View.GONE
            }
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

    companion object {
        private const val DURATION_MILLIS = 500L
    }
}
