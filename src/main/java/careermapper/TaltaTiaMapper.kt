package careermapper

import app.profile.card.JobType
import card.view.CardRepository
import net.dorviria.domain.card.CardId

/** Builds the career history's id lists from the stored own cards. */
class TaltaTiaMapper(private val cardRepository: CardRepository) {

    /** The ids of the own cards of [jobType], in stored order. */
    fun createCardIds(jobType: JobType): List<CardId> =
        cardRepository.getCards()
            .filter { it.jobStatus == jobType }
            .map { CardId(it.cardId) }
}
