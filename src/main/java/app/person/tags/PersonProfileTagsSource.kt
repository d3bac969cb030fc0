package app.person.tags

import android.content.Context
import app.colleague.ProfileItem.TagItem.TagContentItem
import app.colleague.ProfileItem.TagList
import core.option.Option
import core.option.toOption
import app.mapping.SkillTaggingsStorage
import app.person.detail2.ReadOnlyBooleanFlow
import app.person2.PersonProfileSource as ProfileStore
import app.rx.dispatch.observeOnMainThread
import app.webview.ValueSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function3
import io.reactivex.rxjava3.schedulers.Schedulers
import net.dorviria.domain.person.PersonId

/**
 * Publishes the person's skill tags with the show-all flag, or nothing when there are no tags.
 */
internal class PersonProfileTagsSource(
        private val context: Context,
        storage: SkillTaggingsStorage,
        private val skillTagShowAllStore: ReadOnlyBooleanFlow,
        private val personId: PersonId,
        private val personProfileStore: ProfileStore
) : ValueSource<Option<TagList>> {
    /** Last emitted tag list. */
    private var tagsCache: TagList? = null

    /**
     * Rebuilt on every taggings or profile change. The profile value is ignored except as a
     * trigger.
     */
    private val mergedTags: Observable<List<TagContentItem>>

    init {
        // startWithItem seeds both inputs, so combineLatest emits without waiting for a first
        // change.
        mergedTags = Observable.combineLatest(
                storage.observeChanges().startWithItem(storage.getValue()).observeOn(Schedulers.io()),
                personProfileStore.observeChanges().startWithItem(personProfileStore.getValue()).observeOn(Schedulers.io()),
                BiFunction { skillTaggings, _ -> skillTaggings.map { TagContentItem(it) } }
        )
    }

    /**
     * Each input is seeded so the first value arrives at once. An empty tag list becomes an empty
     * Option instead of an empty TagList.
     */
    override fun observeChanges(): Observable<Option<TagList>> =
            Observable.combineLatest(
                    mergedTags,
                    personProfileStore.observeChanges().startWithItem(personProfileStore.getValue()).observeOn(Schedulers.io()),
                    skillTagShowAllStore.observeChanges().startWithItem(skillTagShowAllStore.getValue()).distinctUntilChanged().observeOn(Schedulers.io()),
                    Function3 { tags: List<TagContentItem>, _, showAll: Boolean ->
                        (if (tags.isEmpty()) null else TagList(tags, showAll)).toOption()
                    }
            )
                    .observeOn(Schedulers.io())
                    .observeOnMainThread()
                    .doOnNext { tagsCache = it.getOrNull() }
                    .hide()

    /**
     * Empty until the first emission after subscribing.
     */
    override fun getValue(): Option<TagList> = tagsCache.toOption()
}
