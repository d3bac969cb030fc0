/*
 * Inflates eight_card_view into this frame layout and styles the RoundedRotateImageView inside it
 * from the DorviRiaView attributes: border width, border color, corner radius and scale type. The
 * shimmer layout and the image view are looked up lazily by id and cached after their first
 * access. The image setters just forward to the inner view.
 */
package net.dorviria.common.ui.views

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import io.supercharge.shimmerlayout.ShimmerLayout
import net.eightapp.R
import app.view.UiUtils

class DorviRiaView : FrameLayout
{
    private val shimmerLayoutLazy: Lazy<ShimmerLayout> = lazy {
        findViewById(R.id.shimmer_layout)
    }
    val shimmerLayout by shimmerLayoutLazy

    private val imageViewLazy: Lazy<RoundedRotateImageView> = lazy {
        findViewById<RoundedRotateImageView>(R.id.card_image_view)
    }
    val imageView by imageViewLazy

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int)
        : super(context, attrs, defStyle) {

        // Must come before the attribute block, because touching imageView there triggers its lazy
        // lookup, which caches whatever findViewById returns at that moment.
        UiUtils.inflateView(this, R.layout.eight_card_view, true)

        context.obtainStyledAttributes(attrs, R.styleable.DorviRiaView).apply {
            imageView.borderWidth = getDimension(1, 0f)
            // Falls back to very_light_gray when no border color is given.
            imageView.borderColor = getColor(0, ContextCompat.getColor(context, R.color.very_light_gray))
            imageView.cornerRadius = getDimension(2, 0f)

            // -1 means the attribute is unset and the view's default scale type stays. Otherwise
            // the value indexes ScaleType.values() in declaration order, so 0 selects MATRIX.
            val scaleTypeIndex = getInt(3, -1)
            if (scaleTypeIndex >= 0) {
                imageView.scaleType = ImageView.ScaleType.values()[scaleTypeIndex]
            }

            recycle()
        }
    }


    fun setImageBitmap(bitmap: Bitmap?) {
        imageView.setImageBitmap(bitmap)
    }

    fun setImageResource(@DrawableRes resId: Int) {
        imageView.setImageResource(resId)
    }
}
