/*
 * Scales the image to the view's width and anchors it at the top left, so a drawable that ends up
 * taller than the view loses its bottom part. The matrix is recomputed whenever the size or the
 * drawable changes.
 */
package net.dorviria.common.ui.views

import android.content.Context
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView

class TopCropImageView : AppCompatImageView {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        scaleType = ImageView.ScaleType.MATRIX
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(
        context,
        attributeSet,
        defStyle
    ) {
        scaleType = ImageView.ScaleType.MATRIX
    }

    fun updateMatrix() {
        val drawable = drawable
        // With no drawable or a zero width, the previous matrix stays until onSizeChanged or
        // setImageDrawable runs again.
        if (drawable != null && width != 0) {
            // For example, a 300-pixel-wide view and a 600-pixel-wide drawable give a scale of 0.5
            // on both axes, with no translation.
            val scale = width.toFloat() / drawable.intrinsicWidth.toFloat()
            val matrix = Matrix()
            matrix.setScale(scale, scale)
            setImageMatrix(matrix)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateMatrix()
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        updateMatrix()
    }
}
