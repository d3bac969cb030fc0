/*
 * Deletes the profile photo through the account API and, only after the call completes, resets the
 * stored profile image, emitting Unit.
 */
package app.domain.usecase

import app.view.AccountHelper
import android.content.Context
import api.client.AccountApi
import api.client.ApiProvider
import useroption.BitmapCache
import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.SingleUseCase
import app.image.glide.ImageLoader2
import app.rx.dispatch.ObservableExtensions

internal class ProfileImageLoader(
        private val dispatcher : ScreenStateDispatcher,
        private val apiProvider : ApiProvider<AccountApi>,
        private val context : Context,
        private val cardStore : ImageLoader2,
        private val imageCache : BitmapCache
) : SingleUseCase<Unit> {

    override val scope: ScreenStateDispatcher get() = dispatcher

    override fun getSingle() : io.reactivex.rxjava3.core.Single<Unit> {
        // A failed delete surfaces as the Single's error and leaves the stored image as it was.
        return AccountHelper.wrapWithWeakContext(apiProvider.get().deletePhoto(), context)
            .doOnComplete { cardStore.resetProfileImage() }
            .toSingleDefault(Unit)
    }
}
