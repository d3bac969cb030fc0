/*
 * Declares a cache for one optional bitmap that can be read directly or observed.
 */
package useroption

import android.graphics.Bitmap
import core.option.Option
import io.reactivex.rxjava3.core.Observable
interface BitmapCache {
    fun observeBitmaps(): Observable<Option<Bitmap>>
    fun getBitmap(): Option<Bitmap>
    fun setBitmap(bitmap: Option<Bitmap>)
    fun clear()
}
