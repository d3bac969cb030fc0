package useroption

import android.graphics.Bitmap
import core.option.Option
import io.reactivex.rxjava3.core.Observable

/**
 * The signed-in user's profile icon as the screens read it ("myProfileIconStore"): a view of the
 * app-wide icon store (the graph's [BitmapCache], which app.chat.roomlist.ImageLoadUseCase fills
 * and the data reset clears). Its value is the icon held now; its changes are the store's.
 */
class ProfileIconStream(private val cache: BitmapCache) : BitmapStream {
    override fun getValue(): Option<out Bitmap> = cache.getBitmap()

    override fun observeChanges(): Observable<Option<out Bitmap>> = cache.observeBitmaps().map { it }
}
