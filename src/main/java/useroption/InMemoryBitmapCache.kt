package useroption

import android.graphics.Bitmap
import com.jakewharton.rxrelay3.BehaviorRelay
import core.option.None
import core.option.Option
import io.reactivex.rxjava3.core.Observable

/**
 * The app-wide in-memory bitmap cache (the user's own icon): one optional bitmap, replayed to new
 * observers; cleared when memory runs low.
 */
class InMemoryBitmapCache : BitmapCache {
    private val bitmaps = BehaviorRelay.createDefault<Option<Bitmap>>(None)

    override fun observeBitmaps(): Observable<Option<Bitmap>> = bitmaps.hide()

    override fun getBitmap(): Option<Bitmap> = bitmaps.value ?: None

    @Synchronized
    override fun setBitmap(bitmap: Option<Bitmap>) {
        bitmaps.accept(bitmap)
    }

    override fun clear() {
        setBitmap(None)
    }
}
