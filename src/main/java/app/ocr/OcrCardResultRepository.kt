package app.ocr

import api.client.ApiProvider
import api.client.OcrResultCardApi
import app.deeplink.ValueMapper
import app.dispatch5.OneArgUseCase
import app.dispatch5.UseCaseDispatcher
import app.model5.RealmProvider
import app.rx.ErrorFallbackObservable
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap as MappedObservable
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnEach as ObservableWithCallbacks
import app.rx.dispatch.IndexedErrorMapper
import app.search.badge.MappingFunction
import io.reactivex.rxjava3.internal.functions.Functions as RxFunctions
import io.reactivex.rxjava3.core.Single as SingleResult
class OcrCardResultRepository(
    override val scope: UseCaseDispatcher,
    val ocrResultCardApiProvider: ApiProvider<OcrResultCardApi>,
    val realmProvider: RealmProvider,
) : OneArgUseCase<Long, Unit> {

    fun fetchCardResult(ocrResultId: Long): SingleResult<Unit> {
        // The API takes the id as a string, for example 42 becomes "42".
        val response = ocrResultCardApiProvider.get().getLinkCheck(ocrResultId.toString())
        // Errors from the request are replaced through ValueMapper before parsing.
        val withFallback = ErrorFallbackObservable(response, ValueMapper)
        val parsed = MappedObservable(withFallback, IndexedErrorMapper)
        // stores each parsed response for this result id before it is mapped on
        val stored = ObservableWithCallbacks(
            parsed,
            JsonResponseConsumer(this, ocrResultId),
            RxFunctions.emptyConsumer(),
            RxFunctions.EMPTY_ACTION,
        )
        // The caller only learns completion; the parsed data reaches Realm through the store step.
        return MappedObservable(stored, MappingFunction).singleUnit()
    }

    override fun getSingle(arg: Long): SingleResult<Unit> = fetchCardResult(arg)
}
