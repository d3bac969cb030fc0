/*
 * Builds image URLs for card images. Each nested source fixes a path for one specific card
 * (cardPath) and one for the currently displayed card (basePath), and may set a visibility level
 * through kind(). cardUrl, imageUrl and toCardImage all funnel into buildUrl, which appends
 * target, size, optional kind and nocard query parameters and wraps the result in CardImage.Url.
 * The sources hold no mutable state, so calls can come in any order.
 */
package app.profile.card

import app.model4.CardSide
import app.model4.ImageFilter
import app.model4.ImageSize
import app.model4.VisibilityLevel
import core.option.None
import core.option.Option
import core.option.some
import net.dorviria.domain.card.CardId
import net.dorviria.domain.card.CardImage
import net.dorviria.domain.company.team.TeamId
import net.dorviria.domain.person.PersonId

/**
 * Builds eight_api image URLs for a card or for the displayed card.
 */
abstract class CardImageUrlSource {

    /**
     * Default result of kind(); sources that return it add no kind parameter to their URLs.
     */
    val noValue: None = None

    abstract fun cardPath(cardId: CardId): String

    abstract fun basePath(): String

    /**
     * Overridden by PersonalCardSourceEight, PersonalCardSourceFriend and Inactive, whose Some
     * value adds &kind=<level value> to each URL they build.
     */
    open fun kind(): Option<VisibilityLevel> = noValue

    object MyCardImageSource : CardImageUrlSource() {
        override fun cardPath(cardId: CardId) = "eight_api:///my_card_images/$cardId"

        override fun basePath() = "eight_api:///my_card_images/display_card"
    }

    /**
     * The team id enters the path through rawValue, while the person and card ids are interpolated
     * via their toString.
     */
    class TeamCareerImageSource(val personId: PersonId, val teamId: TeamId) : CardImageUrlSource() {
        override fun cardPath(cardId: CardId) =
            "eight_api:///team_network/${teamId.rawValue}/people/$personId/career_images/$cardId.json"

        override fun basePath() =
            "eight_api:///team_network/${teamId.rawValue}/people/$personId/display_career_image.json"
    }

    class CareerImageSource(val personId: PersonId) : CardImageUrlSource() {
        override fun cardPath(cardId: CardId) =
            "eight_api:///p/$personId/career_images/$cardId.json"

        override fun basePath() =
            "eight_api:///p/$personId/display_career_image.json"
    }

    class PersonalCardSourceEight(val personId: PersonId) : CardImageUrlSource() {
        val visibility: Option<VisibilityLevel> = VisibilityLevel.Eight.some()

        override fun cardPath(cardId: CardId) =
            "eight_api:///personal_card_images/$cardId.json"

        override fun basePath() =
            "eight_api:///people/$personId/personal_cards/display_card_image"

        override fun kind(): Option<VisibilityLevel> =
            visibility
    }

    /**
     * Builds the same paths as PersonalCardSourceEight; only the kind parameter differs, carrying
     * the Friend level instead.
     */
    class PersonalCardSourceFriend(val personId: PersonId) : CardImageUrlSource() {
        val visibility: Option<VisibilityLevel> = VisibilityLevel.Friend.some()

        override fun cardPath(cardId: CardId) =
            "eight_api:///personal_card_images/$cardId.json"

        override fun basePath() =
            "eight_api:///people/$personId/personal_cards/display_card_image"

        override fun kind(): Option<VisibilityLevel> =
            visibility
    }

    /**
     * A linked Eight user's card: the career card images the person publishes (as
     * CareerImageSource).
     */
    class Active(val personId: PersonId) : CardImageUrlSource() {
        override fun cardPath(cardId: CardId) =
            "eight_api:///p/$personId/career_images/$cardId.json"

        override fun basePath() =
            "eight_api:///p/$personId/display_career_image.json"
    }

    /**
     * An Eight user who is not linked: the personal card kept for the person, shown at the Eight
     * visibility level (as PersonalCardSourceEight).
     */
    class Inactive(val personId: PersonId) : CardImageUrlSource() {
        val visibility: Option<VisibilityLevel> = VisibilityLevel.Eight.some()

        override fun cardPath(cardId: CardId) =
            "eight_api:///personal_card_images/$cardId.json"

        override fun basePath() =
            "eight_api:///people/$personId/personal_cards/display_card_image"

        override fun kind(): Option<VisibilityLevel> =
            visibility
    }

    /**
     * The display card's image of this source, front side.
     */
    fun toCardImage(size: ImageSize = ImageSize.MEDIUM): CardImage = imageUrl(size = size)

    /**
     * URL for one specific card via cardPath; the defaults request the front side at medium size,
     * unfiltered, with nocard=1.
     */
    fun cardUrl(
        cardId: CardId,
        target: CardSide = CardSide.FRONT,
        size: ImageSize = ImageSize.MEDIUM,
        filter: ImageFilter = ImageFilter.NONE,
        noCard: Boolean = true,
    ): CardImage.Url = this.buildUrl(this.cardPath(cardId), target, size, filter, this.kind(), noCard)

    fun imageUrl(
        target: CardSide = CardSide.FRONT,
        size: ImageSize = ImageSize.MEDIUM,
        filter: ImageFilter = ImageFilter.NONE,
        noCard: Boolean = true,
    ): CardImage.Url = this.buildUrl(this.basePath(), target, size, filter, this.kind(), noCard)

    /**
     * The question mark is appended unconditionally, so path must not already hold a query string.
     * With BLUR, the size value loses a leading N and gains a leading B, so a value N300 would
     * become B300. Example: MyCardImageSource.imageUrl() with defaults gives the display_card path
     * plus ?target=<front value>&size=<medium value>&nocard=1 and no kind, since kind() is None.
     */
    fun buildUrl(
        path: String,
        side: CardSide,
        size: ImageSize,
        filter: ImageFilter,
        kind: Option<VisibilityLevel>,
        noCard: Boolean,
    ): CardImage.Url = path.let {
        "$it?target=${side.value}" +
            "&size=${
            when (filter) {
                ImageFilter.NONE -> size.value
                ImageFilter.BLUR -> "B" + "${size.value.removePrefix("N")}"
            }
            }" +
            "${kind.map(KindQuerySuffix).getOrNull() ?: ""}" +
            (if (noCard) {
                "&nocard=1"
            } else {
                ""
            })
    }.let { CardImage.Url(it) }

    /**
     * Used by buildUrl through kind.map; when kind is None, getOrNull yields null and the elvis
     * operator turns it into an empty string.
     */
    private object KindQuerySuffix : Function1<VisibilityLevel, String> {
        override fun invoke(p1: VisibilityLevel): String = "&kind=${p1.value}"
    }
}
