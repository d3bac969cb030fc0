/*
 * Reads a corner radius, border width, fill colour and corner mode from styled attributes. From
 * the view size it builds two paths: an outer clip outline and an inner hole inset by the border
 * width. Hosts call updatePaths on size changes, then draw through clipAndDraw and
 * clipDrawAndBorder. Until updatePaths has run, both paths are empty.
 */
package net.dorviria.common.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Region
import android.util.AttributeSet
import net.eightapp.R

class RoundedLayout(context: Context, attrs: AttributeSet?, defStyle: Int) {
    private var cornerRadius: Float = 0f
    private var borderWidth: Float = 0f

    enum class CornerMode(val rawValue: Int) {
        ALL(0),
        TOP(1),
        BOTTOM(2);

        companion object
    }

    private var cornerMode: CornerMode = CornerMode.ALL
    private val holePath = Path()
    private val clipPath = Path()
    private val fillPaint = Paint().apply {
        style = Paint.Style.FILL_AND_STROKE
    }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.RoundedLayout, defStyle, 0)
            .apply {
                cornerRadius = getDimension(2, 0f)
                borderWidth = getDimension(1, 0f)
                fillPaint.color = getColor(0, Color.TRANSPARENT)

                val rawCornerMode = getInteger(3, 0)
                // Any attribute value other than 0, 1 or 2 makes first throw
                // NoSuchElementException.
                cornerMode = CornerMode.values().first { it.rawValue == rawCornerMode }
            }
            .recycle()
    }

    fun clipDrawAndBorder(canvas: Canvas, draw: (Canvas) -> Unit) {
        val save = canvas.save()
        canvas.clipPath(clipPath)
        draw(canvas)
        // Fill only the border ring outside the inner hole
        canvas.clipPath(holePath, Region.Op.DIFFERENCE)
        // For example, a 200x100 view with border 2 leaves a 2-pixel band between clipPath and the
        // hole, painted in fillPaint's colour. The default transparent colour leaves nothing
        // visible.
        canvas.drawPath(clipPath, fillPaint)
        canvas.restoreToCount(save)
    }

    fun clipAndDraw(canvas: Canvas, draw: (Canvas) -> Unit) {
        val check = canvas.save()
        canvas.clipPath(clipPath)
        draw(canvas)
        canvas.restoreToCount(check)
    }

    fun updatePaths(newWidth: Int, newHeight: Int) {
        val width = newWidth.toFloat()
        val height = newHeight.toFloat()
        clipPath.apply {
            reset()
            addRoundRect(RectF(0f, 0f, width, height), cornerRadius, cornerRadius, Path.Direction.CW)
            // Square off the corners on the side that should stay unrounded
            when (cornerMode) {
                // For example, with height 100 and radius 16, a square rectangle from y 84 to 100
                // covers the rounded bottom corners, so the union keeps only the top corners
                // rounded. BOTTOM covers y 0 to 16 instead.
                CornerMode.TOP -> {
                    addRoundRect(RectF(0f, height - cornerRadius, width, height), 0f, 0f, Path.Direction.CW)
                }
                CornerMode.BOTTOM -> {
                    addRoundRect(RectF(0f, 0f, width, cornerRadius), 0f, 0f, Path.Direction.CW)
                }
                else -> {}
            }

            close()
        }

        holePath.apply {
            reset()
            // The hole is rounded on all four corners, whatever the corner mode.
            addRoundRect(
                RectF(borderWidth, borderWidth, width - borderWidth, height - borderWidth),
                cornerRadius,
                cornerRadius,
                Path.Direction.CW
            )
            close()
        }
    }
}
