package app.domain.usecase

import android.net.Uri
import api.client.AccountApi
import api.client.ApiProvider
import app.dispatch.CallbackAdapter
import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import app.image.glide.ImageLoader2
import app.mapping2.SyncMapper
import app.chat.roomlist.ImageLoadUseCase

class ImageUploader(
        private val dispatcher: ScreenStateDispatcher,
        private val apiProvider: ApiProvider<AccountApi>,
        private val cardStore: ImageLoader2,
        private val uploadRepository: ImageLoadUseCase
) : OneArgUseCase<Uri, Unit> {

    override val scope: ScreenStateDispatcher get() {
        return dispatcher
    }

    /**
     * Uploads from the URI, runs the release step on success, then continues with the image load.
     * The result is mapped to Unit on the scheduler set by v.
     */
    override fun getSingle(uri : Uri): io.reactivex.rxjava3.core.Single<Unit> {
        val single = lc.k_2(lc.a_2(CallbackAdapter(this, uri, 2)), com.google.firebase.crashlytics.a_2(this, 5))
            .e(ReleaseCallbackRunnable(this, 1))
            .d(uploadRepository.loadImage(true))
            .v(vc.a_2.b)
        return io.reactivex.rxjava3.internal.operators.single.SingleMap(single, SyncMapper.discardUnit)
    }
}
