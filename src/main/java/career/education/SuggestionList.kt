/*
 * Exposes a replaceable list of suggestions, each a name with an education level, as an item list.
 * Size, get and iteration all read whatever suggestions holds at the time of the call.
 */
package career.education

import api.client.ApiProvider
import api.client.ProfileApi
import app.items.ItemIterator
import app.items.ItemList
import io.reactivex.rxjava3.core.Observable

class SuggestionList(val source: ApiProvider<ProfileApi>) : ItemList<SuggestionList.Suggestion> {

    var suggestions: List<Suggestion> = emptyList()

    var kind: EducationLevel = EducationLevel.UNKNOWN

    override val size: Int
        get() = suggestions.size

    override fun get(index: Int): Suggestion = suggestions[index]

    /**
     * Emits no changes, so observers are not told when suggestions is reassigned.
     */
    override fun changes(): Observable<ItemList.Change> = Observable.empty()

    override fun iterator(): Iterator<Suggestion> = ItemIterator(this)

    data class Suggestion(val name: String, val kind: EducationLevel)
}
