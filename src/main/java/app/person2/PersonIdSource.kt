/*
 * Fixes ValueSupplier's value type to PersonId and adds no members.
 */
package app.person2

import app.webview.ValueSupplier
import net.dorviria.domain.person.PersonId

interface PersonIdSource : ValueSupplier<PersonId> {
}
