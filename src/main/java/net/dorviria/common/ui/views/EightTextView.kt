/*
 * A text view clipped to a rounded rectangle of the given radius that can draw a border ring of
 * borderWidth in a state-dependent color. Both paths are rebuilt in onSizeChanged and whenever
 * radius or borderWidth is set. draw clips to clipPath, lets the text view draw, then fills
 * borderPath over it, all inside one save/restore.
 */
package net.dorviria.common.ui.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import net.eightapp.R

class EightTextView : AppCompatTextView
{
    private val clipPath = Path()
    private val borderPath = Path()

    // FILL works because borderPath is two round rects wound in opposite directions, so under the
    // default non-zero rule only the band between them is painted.
    private val borderPaint = Paint().apply { style = Paint.Style.FILL }

    // Setting this neither rebuilds the paths nor invalidates the view; the new color shows on the
    // next draw.
    var borderColor: ColorStateList? = null
    var borderWidth: Float = 0f
        set(value) { field = value; updateBorderPath() }
    var radius: Float = 0f
        set(value) { field = value; updateClipPath(); updateBorderPath() }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        context.obtainStyledAttributes(attrs, R.styleable.EightTextView, defStyleAttr, 0).apply {
            borderColor = getColorStateList(0)
            borderWidth = getDimension(1, 0f)
            // Setting radius here goes through its setter, but width and height are still 0, so
            // the paths stay degenerate until onSizeChanged.
            radius = getDimension(3, 0f)

            recycle()
        }
    }

    // For a 100x40 view with borderWidth 2, the inner rect is (2,2,98,38), giving a 2 px ring.
    // Both rects use the same corner radius.
    private fun updateBorderPath() {
        val boundBox = RectF(0f, 0f, width.toFloat(), height.toFloat())
        val insetBox = RectF(
            boundBox.left + borderWidth,
            boundBox.top + borderWidth,
            boundBox.right - borderWidth,
            boundBox.bottom - borderWidth
        )

        borderPath.reset()
        borderPath.addRoundRect(boundBox, radius, radius, Path.Direction.CW)
        borderPath.addRoundRect(insetBox, radius, radius, Path.Direction.CCW)
        borderPath.close()
    }

    private fun updateClipPath() {
        val box = RectF(0f, 0f, width.toFloat(), height.toFloat())

        clipPath.reset()
        clipPath.addRoundRect(box, radius, radius, Path.Direction.CW)
        clipPath.close()
    }

    override fun draw(canvas: Canvas) {
        canvas.save()
        canvas.clipPath(clipPath)
        super.draw(canvas)

        if (borderWidth > 0) {
            // 枠線の色がnullの場合、枠を描画しない
            borderColor?.let {
                // Uses the color for the current drawable state, such as pressed or disabled,
                // falling back to the list's default color.
                borderPaint.color = it.getColorForState(drawableState, it.defaultColor)
                canvas.drawPath(borderPath, borderPaint)
            }
        }
        // Undoes the clip so it does not leak into the parent's later drawing.
        canvas.restore()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateClipPath()
        updateBorderPath()
    }
}
