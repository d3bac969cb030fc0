package app.search

import io.reactivex.rxjava3.core.Observable

import io.reactivex.rxjava3.disposables.Disposable

import callback.StringResultListener
import transform.Mapper

class RepositorySearchSuggestions(
    private val repository: StringResultListener
) : Mapper<CharSequence> {

    /**
     * Every keyword reaches the repository directly, keeping only the newest when the consumer
     * falls behind.
     */
    override fun map(source: Observable<CharSequence>): Disposable {
        val keywords: zb.f_2<CharSequence> = source
            .O(zb.a_2.LATEST).l(io.reactivex.rxjava3.schedulers.Schedulers.io())
        val subscriber = oc.d_2<CharSequence>({ keyword -> repository.search(keyword) }, io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING, hc.s_2.INSTANCE)
        keywords.n(subscriber)
        return subscriber
    }
}
