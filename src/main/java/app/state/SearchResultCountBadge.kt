package app.state

import app.display.DisplayCount
import app.items.ItemList
import app.search2.SearchResultBadge
import io.reactivex.rxjava3.core.Observable

/**
 * The count badge of a search tab: how many rows of [results] are [counted] ones (the persons
 * found), as the tab badges show counts ("99+" past 99, nothing for none, which hides the badge).
 */
class SearchResultCountBadge<T>(
    private val results: ItemList<T>,
    private val counted: (T) -> Boolean
) : StringObservableSource {

    override val value: SearchResultBadge
        get() = SearchResultBadge(DisplayCount(results.count(counted)).getDisplayText())

    override fun changes(): Observable<SearchResultBadge> =
        results.changes().map { value }.distinctUntilChanged()
}
