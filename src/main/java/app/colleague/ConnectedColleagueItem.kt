/*
 * Immutable holder for one connected colleague: person id, icon, name and department-title display
 * value. As a data class, it has value equality.
 */
package app.colleague

import app.display.DisplayDepartmentTitle
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.user.UserIcon

data class ConnectedColleagueItem(
    val personId: PersonId,
    val userIcon: UserIcon,
    val name: String,
    val departmentAndTitle: DisplayDepartmentTitle
)
