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
}
