/*
 * Checkbox callback for one member row: checked runs the follow use case with the row's personId,
 * and unchecked runs the unfollow use case, both taken from the shared FollowDependencies.
 */
package app.chat.members

import app.function.Function1
import app.chat4.ChatMemberSelectionControl

class FollowToggleHandler(private val dependencies: FollowDependencies, private val person: ChatMemberSelectionControl)
    : Function1<Boolean, Unit> {

    override fun invoke(isChecked: Boolean) {
        if (isChecked) {
            dependencies.followUseCase.execute(person.personId)
        } else {
            dependencies.unfollowUseCase.execute(person.personId)
        }
    }
}
