package useroption

import android.graphics.Bitmap
import core.option.Option
import zb.m_2

/**
 * Holds at most one optional bitmap and lets callers observe its changes.
 */
interface BitmapCache {
    fun observeBitmaps(): m_2<Option<Bitmap>>
    fun getBitmap(): Option<Bitmap>
    fun setBitmap(bitmap: Option<Bitmap>)
    fun clear()
}
