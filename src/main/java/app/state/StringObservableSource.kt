package app.state

import app.search2.SearchResultBadge
import io.reactivex.rxjava3.core.Observable

/**
 * The count badge of one search tab: the current badge text and its later changes.
 */
interface StringObservableSource {
    val value: SearchResultBadge

    fun changes(): Observable<SearchResultBadge>
}
