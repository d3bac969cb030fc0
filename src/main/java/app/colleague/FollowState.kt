/*
 * Sealed set of three follow cases: Following and NotFollowing carry a PersonId, and NoFollowState
 * is a singleton.
 */
package app.colleague

import net.dorviria.domain.person.PersonId

sealed class FollowState {
    data class Following(val personId: PersonId) : FollowState()
    object NoFollowState : FollowState()
    data class NotFollowing(val personId: PersonId) : FollowState()
}
