package plusbutton

import home.action.HomeNavigator

/**
 * The plus item at the head of the home card area: a tap opens the camera to register a card.
 */
class PlusButtonClickHandler(private val navigator: HomeNavigator) {

    fun onPlusButtonClick() {
        navigator.openCamera()
    }
}
