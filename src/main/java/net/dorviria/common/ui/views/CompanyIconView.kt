/*
 * An image view with a fixed 1 dp very_light_gray border, 2 dp rounded corners, and 1 dp padding
 * on every side.
 */
package net.dorviria.common.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.makeramen.roundedimageview.RoundedImageView
import display.dipIntToPixels
import net.eightapp.R

class CompanyIconView : RoundedImageView
{
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val strokeWidth: Int = dipIntToPixels(context, 1)
        cornerRadius = dipIntToPixels(context, 2).toFloat()
        // Padding equal to the stroke width keeps the image inside the border rather than under
        // it.
        setPadding(strokeWidth, strokeWidth, strokeWidth, strokeWidth)
        borderWidth = strokeWidth.toFloat()
        borderColor = ContextCompat.getColor(context, R.color.very_light_gray)
    }
}
