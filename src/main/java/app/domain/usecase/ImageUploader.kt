/*
 * Uploads a local image file as the profile photo through the account API as multipart form data.
 * It then resets the stored profile image and runs the image load use case, ending with Unit.
 */
package app.domain.usecase

import android.net.Uri
import api.client.AccountApi
import api.client.ApiProvider
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import app.image.glide.ImageLoader2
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
     * The result is mapped to Unit; the chain is subscribed on the computation scheduler.
     */
    override fun getSingle(uri : Uri): io.reactivex.rxjava3.core.Single<Unit> {
        // The body is built anew on each subscription, on a computation thread because of the
        // subscribeOn below, so file access stays off the caller's thread.
        val single = io.reactivex.rxjava3.core.Single.create(io.reactivex.rxjava3.core.SingleOnSubscribe<okhttp3.MultipartBody> { emitter ->
                val file = java.io.File(uri.path)
                val body = okhttp3.MultipartBody.Builder()
                    .setType(okhttp3.MultipartBody.FORM)
                    .addFormDataPart("photo[data_multipart]", file.name, file.asRequestBody("image/jpeg".toMediaTypeOrNull()))
                    .build()
                emitter.onSuccess(body)
            }).flatMapCompletable { body -> apiProvider.get().updatePhoto(body) }
            .doOnComplete { cardStore.resetProfileImage() }
            .andThen(uploadRepository.loadImage(true))
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.computation())
        return io.reactivex.rxjava3.internal.operators.single.SingleMap(single) { Unit }
    }
}
