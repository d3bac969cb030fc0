/*
 * Draws the view's normal content everywhere except inside an oval hole. The hole takes its size
 * from attributes or, when they are unset, from the view itself, and gravity places it within the
 * padding. Draw clips the oval out of the canvas before calling the base draw, so whatever is
 * behind the view shows through the hole.
 */
package net.dorviria.ui.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Region
import android.util.AttributeSet
import android.view.Gravity
import android.view.View

import net.eightapp.R

class HoleView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyle: Int = 0) : View(context, attrs, defStyle) {
    private val gravity: Int
    private val width: Float
    private val height: Float

    init {
        // Attribute index 0 is read as gravity, 2 as width and 1 as height; -1 marks a size that
        // was not given.
        context.obtainStyledAttributes(attrs, R.styleable.HoleView, defStyle, 0).let {
            gravity = if (it.hasValue(0)) {
                it.getInt(0, Gravity.TOP or Gravity.LEFT)
            } else {
                (Gravity.TOP or Gravity.LEFT)
            }

            width = if (it.hasValue(2)) {
                it.getDimension(2, -1f)
            } else {
                -1f
            }

            height = if (it.hasValue(1)) {
                it.getDimension(1, -1f)
            } else {
                -1f
            }


            it.recycle()
        }
    }

    override fun draw(canvas: Canvas) {
        canvas.save()
        val path = Path()
        // Example: with no width attribute and a view 200 pixels wide, w is 200 and the hole spans
        // the full width.
        val w = if (this.width == -1f) {
            getWidth().toFloat()
        } else {
            this.width
        }
        val h = if (this.height == -1f) {
            getHeight().toFloat()
        } else {
            this.height
        }
        val rect = RectF(0f, 0f, w, h)
        val top = when (gravity and Gravity.VERTICAL_GRAVITY_MASK) {
            // Example: with a view 300 tall and a hole height of 100, top is (300 - 100) / 2 =
            // 100.
            Gravity.CENTER_VERTICAL -> (getHeight() - this.height) / 2
            Gravity.BOTTOM -> getHeight() - this.height - paddingBottom
            Gravity.TOP -> paddingTop.toFloat()
            else -> paddingTop.toFloat()
        }
        val left = when (gravity and Gravity.HORIZONTAL_GRAVITY_MASK) {
            Gravity.CENTER_HORIZONTAL -> (getWidth() - this.width) / 2
            Gravity.LEFT -> paddingLeft.toFloat()
            Gravity.RIGHT -> getWidth() - this.width - paddingRight
            else -> paddingLeft.toFloat()
        }
        // The oval is built at the origin and then shifted by the gravity offsets.
        rect.left = rect.left + left
        rect.right = rect.right + left

        rect.top = rect.top + top
        rect.bottom = rect.bottom + top

        path.addOval(rect, Path.Direction.CW)
        // DIFFERENCE keeps everything but the oval, so super.draw paints around the hole and never
        // inside it.
        canvas.clipPath(path, Region.Op.DIFFERENCE)
        super.draw(canvas)
        // Restoring drops the clip so that later drawing on this canvas is not affected.
        canvas.restore()
    }
}
