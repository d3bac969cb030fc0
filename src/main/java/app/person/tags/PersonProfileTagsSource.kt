/*
 * Builds the skill-tag section of one person's profile as a reactive value. Skill taggings are
 * filtered to this person and turned into tag rows. That list is then combined with the profile
 * store and the show-all flag to give either a header plus rows, or nothing. Results are delivered
 * on the main thread and cached there, so getValue can answer between emissions.
 */
package app.person.tags

import android.content.Context
import app.colleague.ProfileItem.TagItem.TagContentItem
import app.colleague.ProfileItem.TagList
import app.colleague.ProfileItem.TagItem.TagHeaderItem
import app.colleague.ProfileItem.TagItem.TagType
import app.mapping.GalriLia
import app.tag.TagValue
import app.tag.resolve
import image.loadable.LoadableImage
import net.eightapp.R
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
     * Rows for this person's skill taggings. They are rebuilt whenever the taggings storage or the
     * profile store emits. Each source starts with its current value, so combineLatest emits as
     * soon as it is subscribed.
     */
    private val mergedTags: Observable<List<TagContentItem>>

    init {
        // The profile value is ignored and only triggers a rebuild. Taggings for other persons are
        // dropped: three taggings, two of them for personId, give two rows.
        mergedTags = Observable.combineLatest(
                storage.observeChanges().startWithItem(storage.getValue()).observeOn(Schedulers.io()),
                personProfileStore.observeChanges().startWithItem(personProfileStore.getValue()).observeOn(Schedulers.io()),
                BiFunction { skillTaggings, _ -> skillTaggings.filter { it.personId == personId }.map { TagContentItem(it.toTagValue()) } }
        )
    }

    /**
     * No rows give an empty Option, not a header with a zero count. The show-all flag is
     * deduplicated, so repeated equal values don't rebuild the list. The cache is written in
     * doOnNext on the main thread, so it only updates while something is subscribed.
     */
    override fun observeChanges(): Observable<Option<TagList>> =
            Observable.combineLatest(
                    mergedTags,
                    personProfileStore.observeChanges().startWithItem(personProfileStore.getValue()).observeOn(Schedulers.io()),
                    skillTagShowAllStore.observeChanges().startWithItem(skillTagShowAllStore.getValue()).distinctUntilChanged().observeOn(Schedulers.io()),
                    Function3 { tags: List<TagContentItem>, _, showAll: Boolean ->
                        (if (tags.isEmpty()) null else TagList(skillHeader(tags, showAll), tags)).toOption()
                    }
            )
                    .observeOn(Schedulers.io())
                    .observeOnMainThread()
                    .doOnNext { tagsCache = it.getOrNull() }
                    .hide()

    /**
     * Stays an empty Option until the first emission of observeChanges has reached the main
     * thread.
     */
    override fun getValue(): Option<TagList> = tagsCache.toOption()

    /**
     * A tagging as a skill tag row: the bilingual tag name and the group's icon (public and
     * private taggings use different icon URLs). No count is shown and the row is not deletable.
     */
    private fun GalriLia.toTagValue(): TagValue = TagValue.Skill(
            id = skillTag.id,
            name = skillTag.name.toLocalizedText(),
            count = null,
            isDeletable = false,
            imageUrl = LoadableImage.LoadableImageImpl(0, context.getString(
                    when (kind) {
                        // Each kind selects its own URL template, and the tag's group id is
                        // formatted into it.
                        GalriLia.GalriLiaKind.PUBLIC -> R.string.url_skill_tag_icon_public
                        GalriLia.GalriLiaKind.PRIVATE -> R.string.url_skill_tag_icon_private
                    },
                    skillTag.groupID.value
            )),
            isChecked = false
    )

    /** The skill section header: the tag count, the tag names, expanded when show-all is on. */
    private fun skillHeader(tags: List<TagContentItem>, showAll: Boolean): TagHeaderItem = TagHeaderItem(
            TagHeaderItem.TagHeaderTitle.TagCountTitle.SkillTagTitle(tags.size),
            tags.map { it.content.name.resolve(context) },
            TagType.SKILL,
            showAll,
            true
    )
}
