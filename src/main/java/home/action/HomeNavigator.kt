/*
 * Home navigation: opening the camera and handling a card's state.
 */
package home.action

import home.card.CardState

interface HomeNavigator {
    fun openCamera()
    fun handleCardStatus(cardVisible: CardState.Card)
}
