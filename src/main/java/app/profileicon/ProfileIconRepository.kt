package app.profileicon

import android.graphics.Bitmap
import core.option.Option
import io.reactivex.rxjava3.core.Observable
import useroption.BitmapCache
import useroption.BitmapStream

/**
 * The own profile icon as a value source (the screens' "myProfileIconStore"): the icon held in the
 * graph's in-memory profile icon cache, and each one stored there later.
 */
class ProfileIconRepository(private val myProfileIconCacheRepository: BitmapCache) : BitmapStream {
    override fun observeChanges(): Observable<Option<out Bitmap>> = myProfileIconCacheRepository.observeBitmaps().map { it }

    override fun getValue(): Option<out Bitmap> = myProfileIconCacheRepository.getBitmap()
}
