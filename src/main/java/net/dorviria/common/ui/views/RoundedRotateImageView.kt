/*
 * Turns portrait bitmaps sideways before display. Any bitmap taller than it is wide goes through
 * ImageScaler.rotate with Rotate270, while square, landscape and null bitmaps pass through
 * unchanged. Only setImageBitmap is intercepted.
 */
package net.dorviria.common.ui.views

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import com.makeramen.roundedimageview.RoundedImageView
import app.deeplink.ImageScaler

class RoundedRotateImageView: RoundedImageView {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(context, attributeSet, defStyle)

    override fun setImageBitmap(bm: Bitmap?) {
        super.setImageBitmap(
            if (bm?.run { height > width } == true) {
                ImageScaler.rotate(bm, ImageScaler.Rotation.Rotate270, false)
            } else {
                bm
            }
        )
    }
}
