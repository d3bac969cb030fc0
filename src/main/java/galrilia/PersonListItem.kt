/*
 * List rows for people: a content row whose id defaults to its person id, or one placeholder.
 */
package galrilia

import app.display.DisplayDepartmentTitle
import app.identity.Identifiable
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.user.UserIcon

sealed class PersonListItem : Identifiable {
    data class Content(
        val personId: PersonId,
        val name: String,
        val companyName: String,
        val departmentAndTitle: DisplayDepartmentTitle,
        val userIcon: UserIcon,
        val mutualAcquaintanceCount: Int,
        override val id: Any = personId
    ) : PersonListItem()

    object Placeholder : PersonListItem() {
        /**
         * The singleton is its own id, so the placeholder keeps one stable identity in any list.
         */
        override val id: Any
            get() = this
    }
}
