/*
 * A text view clipped to a rounded rectangle, with a border ring drawn either by a drawable
 * stretched over the view or by a flat fill color. Corner radius, stroke width, fill color and
 * drawable are read once in the constructor. The outer and inner paths are rebuilt from them in
 * onSizeChanged. draw then uses those paths to clip the text and limit the ring.
 */
package net.dorviria.common.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Region
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import net.eightapp.R

class LabelView : AppCompatTextView
{
    private var icon: Drawable? = null
    private var cornerRadius = 0f
    private var strokeWidth = 0f

    private val innerClipPath = Path()
    private val outerClipPath = Path()

    // FILL_AND_STROKE with no stroke width set paints the whole outer path; the clip in draw is
    // what narrows it to the ring.
    private val fillPaint = Paint().apply { style = Paint.Style.FILL_AND_STROKE }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.LabelView,
            defStyleAttr,
            0
        ).apply {
            cornerRadius = getDimension(3, 0f)
            strokeWidth = getDimension(2, 0f)
            // Defaults to transparent, so without an icon or a color attribute the ring is
            // invisible.
            fillPaint.color = getColor(0, Color.TRANSPARENT)
            icon = getDrawable(1)
            recycle()
        }
    }

    // The order matters: clip to the outer shape, draw the text, then cut away the inner rect so
    // whatever is drawn next lands only on the ring.
    override fun draw(canvas: Canvas) = with(canvas) {
        val restoreCount = save()

        clipPath(outerClipPath)
        super.draw(this)

        clipPath(innerClipPath, Region.Op.DIFFERENCE)

        // draw returns Unit, so the elvis branch fills the ring only when there is no icon.
        icon?.draw(this) ?: drawPath(outerClipPath, fillPaint)

        restoreToCount(restoreCount)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        outerClipPath.reset()
        outerClipPath.addRoundRect(RectF(0f, 0f, w.toFloat(), h.toFloat()), cornerRadius, cornerRadius, Path.Direction.CW)
        outerClipPath.close()

        innerClipPath.reset()
        // With w 100, h 40 and stroke 2, the inner rect is (2,2,98,38), leaving a 2 px ring; it
        // reuses the outer corner radius.
        innerClipPath.addRoundRect(
            RectF(strokeWidth, strokeWidth, w - strokeWidth, h - strokeWidth),
            cornerRadius,
            cornerRadius,
            Path.Direction.CW)
        innerClipPath.close()

        // The icon spans the whole view; the DIFFERENCE clip in draw leaves only its ring part
        // visible.
        icon?.setBounds(0, 0, w, h)
    }
}
