/*
 * Fetches the OCR link-check result for an OCR result id and reports only when the response stream
 * ends. Each response is handed to JsonResponseConsumer along with the id before anything else
 * sees it.
 */
package app.ocr

import api.client.ApiProvider
import api.client.OcrResultCardApi
import app.dispatch5.OneArgUseCase
import app.dispatch5.UseCaseDispatcher
import app.model5.RealmProvider
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnEach
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.core.Single
class OcrCardResultRepository(
    override val scope: UseCaseDispatcher,
    val ocrResultCardApiProvider: ApiProvider<OcrResultCardApi>,
    val realmProvider: RealmProvider,
) : OneArgUseCase<Long, Unit> {

    fun fetchCardResult(ocrResultId: Long): Single<Unit> {
        val response = ocrResultCardApiProvider.get().getLinkCheck(ocrResultId.toString())
        // stores each parsed response for this result id before it is mapped on
        val stored = ObservableDoOnEach(
            response,
            JsonResponseConsumer(this, ocrResultId),
            Functions.emptyConsumer(),
            Functions.EMPTY_ACTION,
            Functions.EMPTY_ACTION,
        )
        // ignoreElements drops the responses, and toSingleDefault emits Unit on completion, even
        // for an empty stream. An error from the API or from the consumer fails the single
        // instead.
        return stored.ignoreElements().toSingleDefault(Unit)
    }

    override fun getSingle(arg: Long): Single<Unit> = fetchCardResult(arg)
}
