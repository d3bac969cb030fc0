package app.dispatch

import android.content.Context
import android.net.Uri
import api.client.ApiProvider
import api.client.MemoImageApi
import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.TwoArgUseCase
import app.keystore.KeyPackageSource
import app.card.getInt
import com.fasterxml.jackson.databind.JsonNode
import net.dorviria.domain.friendCardScan.ZalmeVoCandidateId
import net.dorviria.domain.memo.MemoDraft
import net.dorviria.domain.memo.ZalmeVoDraft
import java.util.UUID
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
        val flatMapped = io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess(withSuccess) { node: JsonNode ->
            // The draft is keyed by the server-assigned "id" from the response.
            val draft = ZalmeVoDraft(ZalmeVoCandidateId(node.getInt("id")), path.toString())
            // Each save uses a fresh random UUID, so repeated calls create separate drafts.
            memoRepository.add(MemoDraft(UUID.randomUUID(), text, listOf(draft)))
        }
        // Maps the outcome to Unit and runs the whole chain on the scheduler passed to v.
        return io.reactivex.rxjava3.internal.operators.single.SingleMap(flatMapped, ResultMappers.RESULT).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
    }
}
