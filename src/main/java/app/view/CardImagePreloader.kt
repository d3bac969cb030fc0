/*
 * Builds card image URL objects for a person or a card and hands each one's url to the
 * ImageLoader2 evict call; no method here loads an image. buildTargets expands a CardImageSide
 * into (ImageSize, CardSide) pairs. Each public method maps those pairs through a
 * CardImageUrlSource picked from its arguments. The person and card methods make two URLs per
 * pair, one with noCard true and one with it false. preloadDefaultImages instead makes two passes
 * over the same pairs for the user's own card.
 */
package app.view

import app.image.glide.ImageLoader2
import app.model4.CardSide
import app.model4.ImageSize
import app.model4.VisibilityLevel
import app.profile.card.CardImageUrlSource
import net.dorviria.datasource.sqlite.SQLitePerson
import net.dorviria.domain.card.CardId
import net.dorviria.domain.person.PersonId

class CardImagePreloader(private val repository: ImageLoader2) {

    /**
     * CardSide has two values, so with, say, three ImageSize values this evicts 2 × 3 × 2 = 12
     * URLs.
     */
    fun preloadPersonImages(personId: Long, personKind: SQLitePerson.PersonKind) {
        buildTargets(CardImageSide.BOTH)
            .flatMap { (cardSize, side) -> listOf(true, false).map { clipped ->
                when (personKind) {
                    // The Profile branch uses the user's own source, so personId has no effect for
                    // it.
                    SQLitePerson.PersonKind.Profile -> CardImageUrlSource.MyCardImageSource
                    SQLitePerson.PersonKind.Eight -> CardImageUrlSource.PersonalCardSourceEight(PersonId(personId))
                    SQLitePerson.PersonKind.Friend -> CardImageUrlSource.PersonalCardSourceFriend(PersonId(personId))
                }.imageUrl(side, cardSize, noCard = clipped)
            } }.forEach { repository.evict(it.url) }
    }

    /**
     * The first pass uses imageUrl without the card id and the second uses cardUrl with it; both
     * leave noCard at its default.
     */
    fun preloadDefaultImages(cardId: Long) {
        buildTargets(CardImageSide.BOTH)
            .map { CardImageUrlSource.MyCardImageSource.imageUrl(it.second, it.first) }
            .forEach { repository.evict(it.url) }
        buildTargets(CardImageSide.BOTH)
            .map { CardImageUrlSource.MyCardImageSource.cardUrl(CardId(cardId), it.second, it.first) }
            .forEach { repository.evict(it.url) }
    }

    fun preloadCardImages(personId: Long, cardId: Long, cardImageKind: VisibilityLevel) {
        buildTargets(CardImageSide.BOTH)
            .flatMap { (cardSize, side) -> listOf(true, false).map { clipped ->
                when (cardImageKind) {
                    VisibilityLevel.Eight -> CardImageUrlSource.PersonalCardSourceEight(PersonId(personId))
                    VisibilityLevel.Friend -> CardImageUrlSource.PersonalCardSourceFriend(PersonId(personId))
                }.cardUrl(CardId(cardId), side, cardSize, noCard = clipped)
            } }.forEach { repository.evict(it.url) }
    }

    enum class CardImageSide {
        FRONT, BACK, BOTH;

        fun toCardImageTarget(): CardSide = when (this) {
            FRONT -> CardSide.FRONT
            BACK -> CardSide.BACK
            // BOTH has no single CardSide, so buildTargets must handle it before calling this.
            BOTH -> throw UnsupportedOperationException()
        }

        companion object {
            fun from(target: CardSide): CardImageSide = when (target) {
                CardSide.FRONT -> FRONT
                CardSide.BACK -> BACK
            }
        }
    }

    /**
     * Pairs are grouped by card side with sizes inner, each as (size, side), so callers read first
     * as the size.
     */
    fun buildTargets(side: CardImageSide): List<Pair<ImageSize, CardSide>> {
        return if (side == CardImageSide.BOTH) {
            CardSide.values()
                .flatMap { cardSide -> ImageSize.values().map { size -> Pair(size, cardSide) } }
        } else {
            ImageSize.values().map { Pair(it, side.toCardImageTarget()) }
        }
    }
}
