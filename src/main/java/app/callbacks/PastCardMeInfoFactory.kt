/*
 * Supplies a JobCardListRepository for a pair of CardList keys, pairing them with the one
 * CardRepository given at construction; each getStore call builds a new instance.
 */
package app.callbacks

import app.career.JobCardListRepository
import career.cards.CardList
import card.view.CardRepository
import store.DoubleKeyedStoreProvider

class PastCardMeInfoFactory(private val meInfoRepository: CardRepository)
    : DoubleKeyedStoreProvider<CardList, CardList, JobCardListRepository> {

    /**
     * Builds a new repository per key pair.
     */
    override fun getStore(currentCardListRepository: CardList,
                          pastCardIdListRepository: CardList): JobCardListRepository =
            JobCardListRepository(currentCardListRepository, pastCardIdListRepository, meInfoRepository)
}
