/*
 * Adapts PersonProfileTagsSource to the person-detail observer: the value is the cached tag list
 * flattened into profile items, and every change is reported as Unchanged.
 */
package app.person.tags

import app.colleague.PersonDetailObserver
import app.colleague.ProfileItem
import app.items.ItemList
import io.reactivex.rxjava3.core.Observable

internal class PersonTagsView(private val source: PersonProfileTagsSource) : PersonDetailObserver {

    override fun getValue(): List<ProfileItem.TagItem> = source.getValue().getOrNull()?.toTagItems() ?: emptyList()

    override fun observeChanges(): Observable<ItemList.Change> =
            source.observeChanges().map<ItemList.Change> { ItemList.Change.Unchanged }
}
