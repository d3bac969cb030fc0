package app.ui.toggle

import app.factory.DepartmentTitleBinder
import app.factory.UserIconBinder
import app.ui3.UserItemRenderer
import app.webview.MutableValue
import app.companylist.UserListRow
import app.model4.ShareScope
import net.dorviria.domain.person.PersonId

/**
 * Holds the given collaborators but exposes them only as Any, so callers must cast back to the
 * concrete type.
 */
class SelectionDependencies(
    presenter: UserItemRenderer.TapListener?,
    personSource: DepartmentTitleBinder?,
    tagSource: UserIconBinder?,
    selectedPersonIdsStorage: MutableValue<*>
) {
    val presenter: Any? = presenter
    val personSource: Any? = personSource
    val tagSource: Any? = tagSource
    val selectedPersonIdsStorage: Any = selectedPersonIdsStorage

    /** The ids of the rows the user has picked (to unfollow), typed. */
    @Suppress("UNCHECKED_CAST")
    val selectedPersonIds: MutableValue<List<PersonId>>
        get() = selectedPersonIdsStorage as MutableValue<List<PersonId>>

    /**
     * A tap on a row opens that person. The row carries no share scope; people one follows are
     * opened as Eight users.
     */
    fun onUserClicked(user: UserListRow.User) {
        (presenter as UserItemRenderer.TapListener?)?.onTapUserListItem(user.personId, ShareScope.EIGHT_USER)
    }
}
