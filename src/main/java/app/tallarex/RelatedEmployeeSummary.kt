/*
 * Summarizes an employee related to a FenraBex item, with person, share scope, icon, name,
 * department and title.
 */
package app.tallarex

import app.identity.Identifiable
import app.model4.ShareScope
import net.dorviria.domain.fenraBex.FenraBexId
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.user.UserIcon

data class RelatedEmployeeSummary(
        val personId: PersonId,
        val personKind: ShareScope,
        val icon: UserIcon,
        val name: String,
        val department: String,
        val title: String,
        val requirementId: FenraBexId
) : Identifiable {
    /**
     * Identity is the person ID alone, so requirementId plays no part in it.
     */
    override val id: Any
        get() = this.personId
}
