/*
 * Models user list rows as either a NextPage marker carrying an index, or a user entry with id,
 * icon, link status and company details.
 */
package app.companylist

import app.person2.LinkStatusIcon
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.user.UserIcon

sealed class UserListRow {
    data class NextPage(val index: Int) : UserListRow()

    /**
     * Data class equality compares all seven fields, so two rows for the same personId with
     * changed details are not equal.
     */
    data class User(
            val personId: PersonId,
            val userIcon: UserIcon,
            val name: String,
            val linkStatusIcon: LinkStatusIcon,
            val companyName: String,
            val department: String,
            val title: String
    ) : UserListRow()
}
