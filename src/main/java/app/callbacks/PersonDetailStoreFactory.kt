/*
 * Wires four person-detail sources for one PersonId into a CombinedPersonItemsStore, building
 * fresh stores on every create call.
 */
package app.callbacks

import android.content.Context
import app.colleague.BooleanSource
import app.colleague.PersonDetailObserver
import app.colleague.ProfileCardSource
import app.person2.PersonProfileFactory
import app.model5.RealmProvider
import app.result.PersonDetailStore
import app.result.PersonTimelineStoreV2
import app.userstatus.UserStatusRepository
import app.person.tags.PersonTagsStore
import net.dorviria.datasource.sqlite.PersonDao
import net.dorviria.domain.person.PersonId
import transition.Transition2
import transition.TransitionFlowFactory

class PersonDetailStoreFactory (
        private val context: Context,
        private val personDao: PersonDao,
        private val userStatusStore: UserStatusRepository,
        private val premiumPromotionStoreFactory: TransitionFlowFactory,
        private val realmManager: RealmProvider
) : PersonProfileFactory {

    override fun create(id: PersonId, isLast: BooleanSource, active: PersonDetailObserver, isFirst: PersonDetailObserver): ProfileCardSource {
        // Two separate promotion flows are created from the same factory, one for each transition
        // kind, and both go to the basic-info store.
        val premiumPromotionStoreFactoryForListAll = premiumPromotionStoreFactory.createFlow(Transition2.UrlTransition.EightTransitionKind.CARD_DETAIL_ALL_ENTRY)
        val premiumPromotionStoreFactoryForSpeedUp = premiumPromotionStoreFactory.createFlow(Transition2.UrlTransition.EightTransitionKind.CARD_DETAIL_SPEED_UP)
        // The argument order sets the slot order in the combined list: basic info first, then
        // details, timeline and tags. isLast reaches only the basic-info store, while active and
        // isFirst reach only the tags store.
        return CombinedPersonItemsStore(
                FriendBasicInfoItemsStore(context, personDao, userStatusStore, id, premiumPromotionStoreFactoryForListAll, premiumPromotionStoreFactoryForSpeedUp, isLast),
                PersonDetailStore(personDao, id),
                PersonTimelineStoreV2(realmManager, id),
                PersonTagsStore(context, active, isFirst)
        )
    }
}
