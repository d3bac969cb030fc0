package app.chat.members

import app.chat2.PersonFlagUseCase
import app.measurement.internal.ItemBinder
import app.persons2.PersonCardsUseCase

/**
 * Groups the state holder and the two use cases that FollowToggleHandler calls.
 */
class FollowDependencies(
    val stateHolder: ItemBinder,
    val followUseCase: PersonFlagUseCase,
    val unfollowUseCase: PersonCardsUseCase)
