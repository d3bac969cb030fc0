package home

import app.image.glide.ImageLoader2
import home.action.HomeNavigator

/**
 * What the home card area needs besides its items: the loader for the card images and the
 * navigator that a tap on a card goes to (HomeNavigator.handleCardStatus).
 */
class HomeCardHolder(val loader: ImageLoader2, val navigator: HomeNavigator)
