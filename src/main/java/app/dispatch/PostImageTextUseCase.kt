package app.dispatch

import android.content.Context
import android.net.Uri
import api.client.ApiProvider
import api.client.MemoImageApi
import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.TwoArgUseCase
import app.keystore.KeyPackageSource
import app.dispatch.ActionDispatcher as DispatchFunction
import mappers.ResultMappers
import scan.MemoDraftStore
import tasks.TaskCallable

/**
 * Posts recognized text with an image; each step runs only after the previous one succeeds.
 */
class PostImageTextUseCase(
    override val scope: ScreenStateDispatcher,
    val context: Context,
    val memoRepository: MemoDraftStore,
    val textRecognizer: KeyPackageSource,
    val uploadQueue: ApiProvider<MemoImageApi>
) : TwoArgUseCase<String, Uri, Unit> {

    override fun getSingle(text: String, path: Uri): io.reactivex.rxjava3.core.Single<Unit> {
        // Mode 2 selects the first step for this image path; nothing runs until subscription.
        val fromCallable = io.reactivex.rxjava3.core.Single.fromCallable(TaskCallable(this, path, 2))
        val withSuccess = io.reactivex.rxjava3.internal.operators.single.SingleFlatMap(fromCallable, com.google.firebase.crashlytics.a_2(this, 1))
        // The text reaches the pipeline only here, after the success step has run.
        val flatMapped = io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess(withSuccess, DispatchFunction(path, this, text, 0))
        // Maps the outcome to Unit and runs the whole chain on the scheduler passed to v.
        return io.reactivex.rxjava3.internal.operators.single.SingleMap(flatMapped, ResultMappers.RESULT).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
    }
}
