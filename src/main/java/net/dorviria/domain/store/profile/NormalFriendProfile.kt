/*
 * Builds, through a static helper, the display card image URL for another person. The person id
 * goes in the path, and the side and size values go in the query.
 */
package net.dorviria.domain.store.profile

import app.model4.CardSide
import app.model4.ImageSize

class NormalFriendProfile {
    companion object {
        @JvmStatic
        fun makeDisplayCardImageUrl(personId: Long, size: ImageSize, target: CardSide): String {
            return "eight_api:///people/$personId/personal_cards/display_card_image?target=${target.value}&size=${size.value}&kind=2&nocard=1"
        }
    }
}
