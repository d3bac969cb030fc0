/*
 * Builds, on each call, the set of stores behind one person's profile screen and returns them
 * wired into a PersonProfileItemStore. Long-lived dependencies come from the constructor. The
 * person id, selected card, expand state and three boolean flows come from each call, and nothing
 * is kept between calls. The concrete classes built here are the ones PersonProfileItemStore casts
 * its parameters to, so swapping in another implementation of the same interface breaks that
 * store.
 */
package app.career

import android.content.Context
import app.person.detail.PersonDetailBasicInfoItemsStoreImpl
import app.person.EducationalRecordSource
import app.person.EmptyStoreHolder
import app.person.PersonItemsObserver
import app.person.PersonRealmSource
import app.person.PersonStatusSource
import app.person.PersonSummaryStore
import app.person.tags.PersonProfileTagsSource
import app.mapping.SkillTaggingsStorage
import core.option.Option
import useroption.BitmapStream
import app.webview.ValueSource
import app.person2.PersonIdMatcher
import app.person2.PersonIdRawValueRepository
import app.person.detail2.PersonBooleanFlowFactory
import app.person.detail2.ReadOnlyBooleanFlow
import net.dorviria.domain.card.CardId
import net.dorviria.domain.person.PersonId
import app.post.item.PersonPostItemFactory
import career.cards.ExpandState
import career.cards.ProfileItem as ProfileScreenItem
import career.cards.ProfileItemsStoreFactory
import premium.PremiumStatusStore
import card.view.CardRepository
import app.company.vp.TeamIdProvider
import app.model5.RealmProvider
import app.result.CombinedProfileCardStore
import java.util.Objects

class PersonProfileStoreFactory(
    val myProfileIconStore: BitmapStream,
    val realmManager: RealmProvider,
    val meInfoRepository: CardRepository,
    val personProfileStore: PersonProfileStore,
    val myPersonIdRawValueRepository: PersonIdRawValueRepository,
    val premiumStatusStore: PremiumStatusStore,
    val taltaTiaSectionStoreFactory: EmptyStoreHolder,
    val context: Context,
    val skillTaggingsStorage: SkillTaggingsStorage,
    val personDetailIsFollowingStoreFactory: PersonBooleanFlowFactory,
    val personTimelineStoreFactory: PersonPostItemFactory,
    val myPersonIdChecker: PersonIdMatcher,
    val eightTeamTeamIdRepository: TeamIdProvider
) : ProfileItemsStoreFactory {

    override fun createProfileStore(
        personId: PersonId,
        selectedCardId: ValueSource<Option<CardId>>,
        expandState: ValueSource<ExpandState>,
        isFollowing: ReadOnlyBooleanFlow,
        tagsFlow: ReadOnlyBooleanFlow,
        statusFlow: ReadOnlyBooleanFlow
    ): ValueSource<List<ProfileScreenItem>> {
        // Three CombinedProfileCardStore instances are created from the same selectedCardId and
        // personProfileStore. One goes into the basic-info store, one into the summary store, and
        // one is passed on directly as the profile card source.
        val basicInfoItemsStore = PersonDetailBasicInfoItemsStoreImpl(
            personProfileStore,
            CombinedProfileCardStore(selectedCardId, personProfileStore)
        )
        val profileCardStore = CombinedProfileCardStore(selectedCardId, personProfileStore)
        val summaryStore = PersonSummaryStore(
            personProfileStore,
            CombinedProfileCardStore(selectedCardId, personProfileStore),
            eightTeamTeamIdRepository,
            false
        )
        // The Realm source, and through it the status source, is keyed to the id read from
        // myPersonIdRawValueRepository, not to personId. The tags source, the following store and
        // the items observer use personId.
        val realmSource = PersonRealmSource(PersonId(myPersonIdRawValueRepository.value), realmManager)
        val statusSource = PersonStatusSource(realmSource, statusFlow)
        val imageLoader = ImageLoader2(meInfoRepository)
        // Throws NullPointerException if taltaTiaSectionStoreFactory is null, before any of the
        // later stores is built.
        Objects.requireNonNull(taltaTiaSectionStoreFactory)
        val educationalRecordSource = EducationalRecordSource(imageLoader, isFollowing)
        val tagsSource = PersonProfileTagsSource(context, skillTaggingsStorage, tagsFlow, personId, personProfileStore)
        val isFollowingStore = personDetailIsFollowingStoreFactory.create(personId)
        val itemsObserver = PersonItemsObserver(
            personTimelineStoreFactory.create(
                personId
            ),
            isFollowingStore,
            personId, myPersonIdChecker
        )
        // Arguments are positional and must follow the constructor order. profileCardStore fills
        // the profile card slot, and the caller's expandState is passed through unchanged as the
        // expand state source.
        return PersonProfileItemStore(
            myProfileIconStore,
            meInfoRepository,
            summaryStore,
            basicInfoItemsStore,
            profileCardStore,
            expandState,
            premiumStatusStore,
            educationalRecordSource,
            tagsSource,
            statusSource,
            itemsObserver
        )
    }
}
