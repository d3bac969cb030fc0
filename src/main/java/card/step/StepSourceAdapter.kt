/*
 * Wraps one source in an untyped ValueSource, and the private constructor limits that source to a
 * CardStepStore or the ColleaguesEmpty item.
 */
package card.step

import app.webview.ValueSource
import company.page.CompanyPageItem
import io.reactivex.rxjava3.core.Observable

// Serves either the current step of a store or a fixed page item.
class StepSourceAdapter private constructor(
    private val source: Any
) : ValueSource<Any> {

    constructor() : this(CompanyPageItem.ColleaguesEmpty as Any)

    constructor(store: CardStepStore) : this(store as Any)

    /**
     * A store is read afresh on each call, while the fixed item is returned as is.
     */
    override fun getValue(): Any = when (val s = source) {
        is CardStepStore -> s.get()
        else -> source
    }

    override fun observeChanges(): Observable<Any> = when (val s = source) {
        is CardStepStore -> Observable.fromPublisher<Any>(s.read())
        else -> Observable.just(source)
    }
}
