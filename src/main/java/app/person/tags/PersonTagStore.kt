/*
 * Produces the "my tag" rows on another person's detail screen: a header with the tag count and
 * names, followed by the rows when show-all is on. Changes to the person, the labels or the label
 * assignments reload the tags from the label DAO. A change of the show-all flag only re-filters
 * the tags already loaded. Both paths publish into tags on the main thread and emit Unchanged, so
 * callers re-read getValue afterwards.
 */
package app.person.tags

import android.content.Context
import app.colleague.PersonDetailObserver
import app.colleague.ProfileItem.TagItem
import app.colleague.ProfileItem.TagItem.TagContentItem
import app.colleague.ProfileItem.TagItem.TagHeaderItem
import app.colleague.ProfileItem.TagItem.TagHeaderItem.TagHeaderTitle.EmptyTagTitle.EmptyMyTagTitle
import app.colleague.ProfileItem.TagItem.TagHeaderItem.TagHeaderTitle.TagCountTitle
import app.colleague.ProfileItem.TagItem.TagType as TagKind
import app.datasource.query.findEntriesByPersonId as observePerson
import app.sqlite.LabelDao
import app.sqlite.PersonLabelStore
import app.items.ItemList
import app.person.detail2.ReadOnlyBooleanFlow
import app.person2.PersonIdMatcher
import app.rx.mapIndexed
import app.rx.dispatch.observeOnMainThread
import app.tag.resolve
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import net.dorviria.datasource.sqlite.PersonDao
import net.dorviria.domain.person.PersonId

internal class PersonTagStore(
        private val context: Context,
        private val personDao: PersonDao,
        private val labelDao: LabelDao,
        labellingDao: PersonLabelStore,
        private val myTagShowAllStore: ReadOnlyBooleanFlow,
        private val personId: PersonId,
        private val myPersonIdChecker: PersonIdMatcher
) : PersonDetailObserver {

    /**
     * This is written and then read in filterTags on Schedulers.single(). That scheduler is one
     * thread, so the two pipelines don't touch it at the same time.
     */
    private var tagList: List<TagContentItem> = emptyList()

    /**
     * Re-filters the loaded tags when show-all changes, without reloading them from the DAO.
     */
    private val labelsState: Observable<ItemList.Change> =
            myTagShowAllStore.observeChanges()
                    .distinctUntilChanged()
                    .observeOn(Schedulers.single())
                    .map { filterTags(personId) }
                    .observeOnMainThread()
                    .doOnNext { tags = it }
                    .concatMap { Observable.just<ItemList.Change>(ItemList.Change.Unchanged) }
                    .share()

    /**
     * startWithItem(Unit) loads the tags once on subscribe, before any DAO emits.
     */
    private val tagsState: Observable<ItemList.Change> =
            Observable.merge<Any>(
                    personDao.observePerson(personId),
                    labelDao.observeAll(),
                    labellingDao.observeAll()
            )
                    .startWithItem(Unit)
                    .observeOn(Schedulers.single())
                    .doOnNext { tagList = labelDao.getTagItems(personId) }
                    .map { filterTags(personId) }
                    .observeOnMainThread()
                    .doOnNext { tags = it }
                    .map { ItemList.Change.Unchanged }
                    .cast(ItemList.Change::class.java)
                    .share()

    /**
     * Starts as the empty tagList, so getValue returns nothing until the first emission reaches
     * the main thread.
     */
    private var tags: List<TagItem> = this.tagList

    override fun observeChanges(): Observable<ItemList.Change> =
            Observable.merge(tagsState, labelsState)
                    // the first emission always resets the list
                    .mapIndexed { change, index -> if (index == 0) ItemList.Change.Unchanged else change }
                    .hide()

    override fun getValue(): List<TagItem> = tags

    private fun filterTags(personId: PersonId): List<TagItem> {
        val person = personDao.find(personId.value, false)
        // Unknown persons and the user's own profile (matched by the checker) get no rows, not
        // even a header.
        return if (person == null || myPersonIdChecker.matches(personId)) {
            emptyList()
        } else {
            val tagHeader = TagHeaderItem(
                    if (tagList.isEmpty()) {
                        EmptyMyTagTitle
                    } else {
                        TagCountTitle.MyTagTitle(tagList.size)
                    },
                    tagList.map { it.content.name.resolve(context) },
                    TagKind.MY_TAG,
                    myTagShowAllStore.getValue() && tagList.isNotEmpty(),
                    true
            )
            // Three tags with show-all on give the header plus three rows; with show-all off, the
            // header alone. With no tags the header uses the empty title and is never marked
            // expanded.
            val taggingList: List<TagItem> =
                    if (myTagShowAllStore.getValue()) {
                        listOf<TagItem>(tagHeader, *tagList.toTypedArray())
                    } else {
                        listOf(tagHeader)
                    }
            taggingList
        }
    }
}
