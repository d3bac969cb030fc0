package net.dorviria.component.upload_card.ui.capture

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import app.imaging.DetectedImage
import app.imaging.Region

/**
 * Overlay over the camera preview that outlines the card regions found in the latest detection,
 * scaled from the detected image to this view's size.
 */
class RegionDisplayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 6f
        color = Color.WHITE
    }
    private val path = Path()

    private var regions: List<Region> = emptyList()

    /** While tracing, every detection replaces the outlined regions. */
    private var tracing = true

    fun updateRegions(detectedImage: DetectedImage) {
        // Nothing to scale to before the view has been laid out.
        if (width == 0 || height == 0) return
        regions = detectedImage.resize(width, height).regions
        invalidate()
    }

    fun traceRegions(detectedImage: DetectedImage) {
        if (!tracing) return
        updateRegions(detectedImage)
    }

    /** Stops following detections and hands over to [onStopped] with the last regions still drawn. */
    fun stopTracing(onStopped: () -> Unit) {
        tracing = false
        onStopped()
    }

    /** Fades the outlined regions out, as feedback that the shot was taken. */
    fun animateRegions() {
        animate().alpha(0f).setDuration(FADE_MILLIS).withEndAction { resetRegions() }.start()
    }

    fun resetRegions() {
        animate().cancel()
        alpha = 1f
        tracing = true
        regions = emptyList()
        invalidate()
    }

    fun close() {
        animate().cancel()
        regions = emptyList()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (region in regions) {
            path.reset()
            path.moveTo(region.leftTop.x.toFloat(), region.leftTop.y.toFloat())
            path.lineTo(region.rightTop.x.toFloat(), region.rightTop.y.toFloat())
            path.lineTo(region.rightBottom.x.toFloat(), region.rightBottom.y.toFloat())
            path.lineTo(region.leftBottom.x.toFloat(), region.leftBottom.y.toFloat())
            path.close()
            canvas.drawPath(path, paint)
        }
    }

    private companion object {
        const val FADE_MILLIS = 300L
    }
}
