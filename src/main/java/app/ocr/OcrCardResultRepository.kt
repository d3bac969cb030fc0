package app.ocr

import api.client.ApiProvider
import api.client.OcrResultCardApi
import app.dispatch5.OneArgUseCase
import app.dispatch5.UseCaseDispatcher
import app.model5.RealmProvider
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap as MappedObservable
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnEach as ObservableWithCallbacks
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
        // stores each parsed response for this result id before it is mapped on
        val stored = ObservableWithCallbacks(
            response,
            JsonResponseConsumer(this, ocrResultId),
            RxFunctions.emptyConsumer(),
            RxFunctions.EMPTY_ACTION,
            RxFunctions.EMPTY_ACTION,
        )
        // The caller only learns completion; the parsed data reaches Realm through the store step.
        return stored.ignoreElements().toSingleDefault(Unit)
    }

    override fun getSingle(arg: Long): SingleResult<Unit> = fetchCardResult(arg)
}
