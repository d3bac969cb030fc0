/*
 * Forwards each keyword from a stream, as a String, to a string result listener on the io
 * scheduler. The subscriber is returned as the Disposable that stops the forwarding.
 */
package app.search

import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.operators.flowable.FlowableInternalHelper
import io.reactivex.rxjava3.internal.subscribers.LambdaSubscriber

import callback.StringResultListener
import transform.Mapper

class RepositorySearchSuggestions(
    private val repository: StringResultListener
) : Mapper<CharSequence> {

    override fun map(source: Observable<CharSequence>): Disposable {
        val keywords: Flowable<CharSequence> = source
            .toFlowable(BackpressureStrategy.LATEST).observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
        // ON_ERROR_MISSING means an upstream error is not handled here but reported as a missing
        // error handler. Demand is unbounded, and with LATEST backpressure older keywords may be
        // dropped if the io thread falls behind.
        val subscriber = LambdaSubscriber<CharSequence>({ keyword -> repository.accept(keyword.toString()) }, io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE)
        keywords.subscribe(subscriber)
        return subscriber
    }
}
