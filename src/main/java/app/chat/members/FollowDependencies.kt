package app.chat.members

import app.chat2.PersonFlagUseCase
import app.measurement.internal.ItemBinder
import app.persons2.PersonCardsUseCase
import app.chat4.ChatMemberSelectionControl
import app.ui3.SelectableItemHolder

/**
 * Groups the state holder and the two use cases that FollowToggleHandler calls.
 */
class FollowDependencies(
    val stateHolder: ItemBinder,
    val followUseCase: PersonFlagUseCase,
    val unfollowUseCase: PersonCardsUseCase)
{
    /**
     * Fills a member row: the card, icon, name and job come from the item, and toggling its
     * checkbox runs the follow or unfollow use case for that person (FollowToggleHandler).
     */
    fun bind(holder: SelectableItemHolder, item: ChatMemberSelectionControl) {
        stateHolder.bindCard(holder, item, FollowToggleHandler(this, item))
    }
}
