package dialog

import net.dorviria.domain.person.PersonId

class FollowHolder(
    val actions: FollowActions,
) {

    /**
     * Callbacks that act on one person, identified only by their PersonId.
     */
    interface FollowActions {
        fun follow(personId: PersonId)
        fun unFollow(personId: PersonId)
    }

    /** Follow button of the posts header, shown while the person is not followed. */
    fun onFollowClick(state: app.colleague.FollowState.NotFollowing) {
        actions.follow(state.personId)
    }

    /** Following button of the posts header: unfollows the person. */
    fun onUnFollowClick(state: app.colleague.FollowState.Following) {
        actions.unFollow(state.personId)
    }
}
