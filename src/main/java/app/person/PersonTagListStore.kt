/*
 * Builds one person's profile card list by joining many list sources into a single list. Each
 * source either already yields ProfileCardItem or is mapped through convertToListItem, and most
 * are first wrapped in PersonStoreWrapper. PersonTagListStore subscribes to every source's change
 * stream and reads that source's current list on each change. It then flattens all lists in a
 * fixed order and caches the result for getValue. Tag items are rewritten when the shown person is
 * the current user.
 */
package app.person

import app.colleague.ColleagueItemFlow
import app.colleague.ColleagueListSource
import app.colleague.FollowStateFlow
import app.colleague.ItemSource
import app.colleague.PersonDetailFlow
import app.colleague.PersonFlow
import app.colleague.ProfileCardItem
import app.colleague.ProfileInfoListener
import app.colleague.ProfileInfoSource
import app.colleague.ProfileItem
import app.colleague.convertToListItem
import app.items.ItemList
import app.person.tags.TagItemSource
import app.person2.PersonIdMatcher
import app.result.PersonStoreWrapper
import app.tag.TagValue
import app.webview.ListTransforms
import app.webview.ListValueSource
import io.reactivex.rxjava3.internal.operators.observable.ObservableRefCount
import net.dorviria.domain.person.PersonId

/**
 * The constructor parameters are used only to build sources, and only personId and
 * myPersonIdChecker are kept as fields, for the tag rewrite.
 */
class PersonTagListStore(
    colleagueItemFlow: ColleagueItemFlow,
    followStateFlow: FollowStateFlow,
    trustedVotesFlow: PersonDetailFlow,
    aboutMeStoreFlow: ProfileInfoSource,
    organizationSource: ProfileInfoListener,
    birthdateRegisterDialogStateStore: BirthdateRegisterDialogStateStore,
    educationalRecordSourceFlow: EducationalRecordSource,
    jobChangeReadinessSwitchStoreFlow: ShowAllSource,
    employmentHistoryFlow: PersonFlow,
    organizationCreatorDialogActionSource: ItemSource,
    tagItemSource: TagItemSource,
    invitationCandidatePersonsStore: InvitationCandidatePersonsStore,
    private val personId: PersonId,
    private val myPersonIdChecker: PersonIdMatcher,
    statusAwareStore: StatusAwareStore
) : ColleagueListSource {
    /**
     * The order of this list is the on-screen order of the cards, because the combined list is
     * flattened source by source, so moving an entry moves its whole block of cards.
     */
    private val sources: List<ListValueSource<ProfileCardItem>> = listOf(
        colleagueItemFlow,
        statusAwareStore,
        followStateFlow,
        SkillTagSourceStore(trustedVotesFlow),
        ListTransforms.map(aboutMeStoreFlow, ::convertToListItem),
        ListTransforms.map(InitialStateStore(), ::convertToListItem),
        ListTransforms.map(PersonStoreWrapper(employmentHistoryFlow), ::convertToListItem),
        ListTransforms.map(PersonStoreWrapper(organizationCreatorDialogActionSource), ::convertToListItem),
        ListTransforms.map(PersonStoreWrapper(organizationSource), ::convertToListItem),
        ListTransforms.map(PersonStoreWrapper(birthdateRegisterDialogStateStore), ::convertToListItem),
        ListTransforms.map(PersonStoreWrapper(educationalRecordSourceFlow), ::convertToListItem),
        ListTransforms.map(PersonStoreWrapper(jobChangeReadinessSwitchStoreFlow), ::convertToListItem),
        ListTransforms.map(
            ListTransforms.map(PersonStoreWrapper(tagItemSource)) { v ->
                // On the user's own profile, skill tags are shown unchecked and the skill header is not editable
                if (myPersonIdChecker.matches(personId)) {
                     // The matcher check sits inside the mapping lambda, so it is evaluated again
                     // each time the lambda is applied rather than once at construction.
                     when(v) {
                         is ProfileItem.TagItem.TagContentItem -> {
                             // Content items are rebuilt around the same tag value, and any
                             // non-skill value is passed through untouched.
                             ProfileItem.TagItem.TagContentItem(
                                 when (val content = v.content) {
                                     is TagValue.Skill -> {
                                         // Only isChecked is changed, and every other field of the
                                         // skill value is kept by the copy.
                                         content.copy(isChecked = false)
                                     }
                                     else -> {
                                         content
                                     }
                                 }
                             )
                         }
                         is ProfileItem.TagItem.TagHeaderItem -> {
                             // Headers of any other kind fail takeIf, reach the elvis and are
                             // returned unchanged.
                             v.takeIf {
                                 it.tag == ProfileItem.TagItem.TagKind.SKILL
                             }?.let {
                                 var title = it.title
                                 // An empty title becomes a skill count title of 0, so the header
                                 // still shows a count when there are no skill tags. Any other
                                 // title is kept.
                                 if (title is ProfileItem.TagItem.TagHeaderItem.TagHeaderTitle.EmptyTagTitle) {
                                     title = ProfileItem.TagItem.TagHeaderItem.TagHeaderTitle.TagCountTitle.SkillTagTitle(0)
                                 }
                                 it.copy(
                                     title = title,
                                     canEdit = false
                                 )
                             } ?: v
                         }
                         else -> v
                     }
                } else v
            },
            ::convertToListItem),
        ListTransforms.map(PersonStoreWrapper(invitationCandidatePersonsStore), ::convertToListItem)
    )

    /**
     * This is the cache of the last combined list. It stays empty until combinedState has a
     * subscriber and has emitted, because only its doOnNext writes it.
     */
    private var value: List<ProfileCardItem> = emptyList()
    override fun getValue(): List<ProfileCardItem> = value

    // Combines the latest items of every source into one list, in source order, and keeps it in [value]
    private val combinedState: ObservableRefCount<List<ProfileCardItem>> = (io.reactivex.rxjava3.core.Observable.combineLatest(sources.map { source -> (source.observeChanges().map { source.getValue() }).distinctUntilChanged() }) { values ->
            values.flatMap { it as List<ProfileCardItem> }
        }).doOnNext({ value = it }).share() as ObservableRefCount<List<ProfileCardItem>>

    /**
     * combineLatest waits until every source has emitted at least once, so no list appears before
     * then. distinctUntilChanged on each source's list skips recombining when a change leaves that
     * list equal. share keeps one upstream subscription for all observers and drops it when the
     * last one leaves.
     */
    override fun observeChanges(): io.reactivex.rxjava3.core.Observable<List<ProfileCardItem>> = combinedState
}

/**
 * This fixed source adds a single ContentSpaceItem(26). It emits one Unchanged and completes,
 * which is enough for combineLatest to keep its value.
 */
class InitialStateStore : ListValueSource<ProfileItem> {
    override fun observeChanges(): io.reactivex.rxjava3.core.Observable<ItemList.Change> =
        io.reactivex.rxjava3.core.Observable.just(ItemList.Change.Unchanged)
    override fun getValue(): List<ProfileItem> = listOf(ProfileItem.ContentSpaceItem(26))
}

class SkillTagSourceStore(private val personDetailFlow: PersonDetailFlow) : ListValueSource<ProfileCardItem> {
    override fun observeChanges(): io.reactivex.rxjava3.core.Observable<ItemList.Change> {
        // The cache is refreshed in doOnNext before downstream sees the event, so a getValue call
        // made in response, as PersonTagListStore does, reads the new list. Without a subscription
        // the cache stays empty.
        return personDetailFlow.observeChanges().doOnNext({ value = personDetailFlow.getValue().map(::convertToListItem) })
    }

    private var value: List<ProfileCardItem> = emptyList()
    override fun getValue(): List<ProfileCardItem> = value
}
