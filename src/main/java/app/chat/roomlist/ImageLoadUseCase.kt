package app.chat.roomlist

import android.content.Context
import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import app.image.glide.ImageLoader2
import app.person2.PersonNameProvider
import com.android.volley.VolleyError
import core.option.None
import core.option.Some
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import useroption.BitmapCache

/**
 * Reloads the signed-in user's profile icon into the app-wide icon store (mediaStore), from which
 * my page, the icon screen and the bottom tab draw it. With force false a stored icon is kept and
 * nothing is fetched; otherwise the icon is fetched again past the caches (after a new upload,
 * or when my page opens). Emits Unit once the icon is stored, or when no photo is stored (a 404,
 * as ProfileImageCallback reads it): then nothing is stored.
 */
class ImageLoadUseCase(
    override val scope: ScreenStateDispatcher,
    val imageLoader: ImageLoader2,
    val mediaStore: BitmapCache,
    private val personNameProvider: PersonNameProvider,
    private val context: Context
) : OneArgUseCase<Boolean, Unit> {

    override fun getSingle(arg: Boolean): Single<Unit> = loadImage(arg)

    /** The icon load; ImageLoader2 must be called on the main thread. */
    fun loadImage(force: Boolean): Single<Unit> = Single.create<Unit> { emitter ->
        if (!force && mediaStore.getBitmap() !is None) {
            emitter.onSuccess(Unit)
            return@create
        }
        imageLoader.loadCached(MY_PHOTO_URL, object : ImageLoader2.ImageLoadCallback {
            override fun onImageResponse(imageResponse: ImageLoader2.ImageResponse, isCached: Boolean) {
                // A miss is first reported with no bitmap; the fetched one follows.
                val bitmap = imageResponse.bitmap ?: return
                mediaStore.setBitmap(Some(bitmap))
                emitter.onSuccess(Unit)
            }

            override fun onErrorResponse(error: VolleyError) {
                if (error.networkResponse?.statusCode == 404) emitter.onSuccess(Unit) else emitter.tryOnError(error)
            }
        }, true)
    }.subscribeOn(AndroidSchedulers.mainThread())

    /** Runs the reload through the scope's dispatcher (my page's reloadMyProfileIconUseCase). */
    fun executeWith(force: Boolean): Disposable = execute(force)

    companion object {
        /** The signed-in user's own photo, size 3 (the same URL ImageLoader2.resetProfileImage evicts). */
        const val MY_PHOTO_URL = "eight_api:///eight_users/me/photo.json?photo_size=3"
    }
}
