/*
 * Rows of a person list, each carrying an id that identifies it across updates.
 */
package app.colleague

import app.display.DisplayDepartmentTitle
import app.identity.Identifiable
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.user.UserIcon

sealed class PersonListItem : Identifiable {

    data class Person(
        val personId: PersonId,
        val fullName: String,
        val userIcon: UserIcon,
        val departmentTitle: DisplayDepartmentTitle,
        val companyName: String
    ): PersonListItem() {

        /**
         * A person row is identified by its person id, so two rows for the same person match even
         * if other fields differ.
         */
        override val id: Any = this.personId
    }

    object LoadMoreItem : PersonListItem() {

        /**
         * The load-more row is a singleton and serves as its own id.
         */
        override val id: Any = this
    }
}
