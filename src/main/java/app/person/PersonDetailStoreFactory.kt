/*
 * Wires together the observers for one person's detail screen and bundles them into a
 * PersonTagListStore returned as the ColleagueListSource. create builds each per-person observer
 * from the injected factories, realm provider and DAO, hands the profile-dependent ones the
 * profile source for personId, then passes all of them, plus a PersonTagFactory holding the two
 * section dispatchers, to PersonTagListStore. Each call to create builds a fresh set of observers.
 */
package app.person

import android.content.Context
import app.person.detail.PersonDetailBasicInfoItemsStoreImpl
import app.person.detail2.PersonBooleanFlowFactory
import app.person.detail2.ReadOnlyBooleanFlow
import store.KeyedStoreProvider
import net.dorviria.datasource.sqlite.PersonDao
import net.dorviria.domain.card.CardId
import net.dorviria.domain.person.PersonId
import core.option.Option
import personitems.CardIdStore
import app.result.PersonDetailStore
import app.result.PersonTimelineStore
import app.result.PersonTimelineStoreV2
import app.person2.PersonIdMatcher
import app.person2.PersonProfileSource
import persontags.PersonTagFactory
import app.post.item.PersonPostItemFactory
import app.colleague.ColleagueListFactory
import app.colleague.ColleagueListSource
import app.colleague.PersonDetailObserver
import app.model5.RealmProvider
import app.webview.ValueSource
import app.company.vp.TeamIdProvider
import app.userstatus.UserStatusRepository

internal class PersonDetailStoreFactory(
    private val personDao: PersonDao,
    private val realmManager: RealmProvider,
    private val PersonProfileStoreFactory: KeyedStoreProvider<PersonId, PersonProfileSource>,
    private val careerSummaryItemStoreFactory: PersonRecordFactory,
    private val taltaTiaSectionStoreFactory: EmptyStoreHolder,
    private val educationalRecordSectionStoreFactory: PersonStatusFactory,
    private val personTimelineStoreFactory: PersonPostItemFactory,
    private val personDetailIsFollowingStoreFactory: PersonBooleanFlowFactory,
    private val eightTeamTeamIdRepository: TeamIdProvider,
    private val context: Context,
    private val myPersonIdChecker: PersonIdMatcher,
    private val userStatusStore: UserStatusRepository
) : ColleagueListFactory {

    override fun create(
        personId: PersonId,
        myCardIdStore: ValueSource<Option<CardId>>,
        showDemoTag: Boolean,
        taltaTiaFlag: ReadOnlyBooleanFlow,
        educationalRecordFlag: ReadOnlyBooleanFlow,
        careerSummaryDispatcher: PersonDetailObserver,
        educationSummaryDispatcher: PersonDetailObserver
    ): ColleagueListSource {
        // Each profile-dependent observer gets its own CardIdStore built from myCardIdStore and
        // the person's profile source; these CardIdStore instances are separate objects.
        val contactButtonObserver = PersonContactButtonObserver(
            personId,
            PersonProfileStoreFactory.get(personId),
            CardIdStore(myCardIdStore, PersonProfileStoreFactory.get(personId))
        )

        val cardsObserver = PersonCardsObserver(
            personId,
            realmManager
        )

        // showDemoTag is passed as the enabled flag both here and to the PersonRealmItemsObserver
        // built for the career history section below.
        val profileItemsObserver = PersonProfileItemsObserver(
            PersonProfileStoreFactory.get(personId),
            CardIdStore(myCardIdStore, PersonProfileStoreFactory.get(personId)),
            eightTeamTeamIdRepository,
            showDemoTag
        )

        // The two timeline stores take their constructor arguments in opposite order:
        // PersonTimelineStoreV2 takes the realm provider first, PersonTimelineStore takes personId
        // first.
        val personTimelineFabObserver = PersonTimelineStoreV2(
            realmManager,
            personId
        )

        val personTimelineDetailObserver = PersonTimelineStore(
            personId,
            realmManager
        )

        val actionSectionItemObserver = PersonDetailBasicInfoItemsStoreImpl(
            PersonProfileStoreFactory.get(personId),
            CardIdStore(myCardIdStore, PersonProfileStoreFactory.get(personId))
        )

        val careerSummaryObserver = careerSummaryItemStoreFactory.create(personId)

        // The career history section wraps a realm-backed observer that uses showDemoTag as its
        // enabled flag, and taltaTiaFlag controls the section.
        val taltaTiaObserver = taltaTiaSectionStoreFactory.create(
            PersonRealmItemsObserver(
                personId,
                realmManager,
                showDemoTag,
                eightTeamTeamIdRepository
            ),
            taltaTiaFlag
        )

        // Unlike the career history section, the education section factory builds its own observer
        // from personId and receives educationalRecordFlag directly.
        val educationalRecordSecrionObserver = educationalRecordSectionStoreFactory
            .create(personId, educationalRecordFlag)

        val tagObserver = PersonDetailStore(personDao, personId)

        val personDetailIsFollowingStore = personDetailIsFollowingStoreFactory.create(personId)

        // Combines the person's posts with the follow flag from personDetailIsFollowingStore;
        // myPersonIdChecker tells the observer whether personId matches, so posts can be marked
        // differently when neither holds.
        val timelineObserver = PersonItemsObserver(
            personTimelineStoreFactory.create(personId),
            personDetailIsFollowingStore,
            personId,
            myPersonIdChecker
        )

        val userStatusProfileObserver = UserStatusProfileStore(userStatusStore, PersonProfileStoreFactory.get(personId))

        // Arguments are positional, so their order decides which observer fills each slot of
        // PersonTagListStore; personId and myPersonIdChecker are also handed to the store itself.
        return PersonTagListStore(
            contactButtonObserver,
            cardsObserver,
            profileItemsObserver,
            actionSectionItemObserver,
            personTimelineDetailObserver,
            careerSummaryObserver,
            taltaTiaObserver,
            educationalRecordSecrionObserver,
            tagObserver,
            personTimelineFabObserver,
            PersonTagFactory(context, careerSummaryDispatcher, educationSummaryDispatcher),
            timelineObserver,
            personId,
            myPersonIdChecker,
            userStatusProfileObserver
        )
    }
}
