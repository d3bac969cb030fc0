package app.provider2

import app.factory.UserIconBinder as UserIconImageBinder
import postactions.CardPostItemActions
import app.post.item.WeeklyUpdatedProfilesPostItem

/**
 * Holds post actions and a user icon image binder.
 */
class UserIconBinder(
    val postItemActions: CardPostItemActions,
    val userIconImageBinder: UserIconImageBinder,
) {
    /**
     * A tapped row of the weekly updated profiles opens the updated card when the update names
     * one, otherwise the person (as the feed row does).
     */
    fun onClickUser(element: WeeklyUpdatedProfilesPostItem.UpdatedProfileElement) {
        val cardId = element.updatedInfo.cardId
        if (cardId != null) postItemActions.openPersonCard(element.personId, cardId)
        else postItemActions.openPersonDetail(element.personId)
    }
}
