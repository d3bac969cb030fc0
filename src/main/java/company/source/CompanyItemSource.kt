/*
 * Names an item list whose elements are person list items, with no members of its own.
 */
package company.source

import app.items.ItemList
import app.person2.PersonIdentity

interface CompanyItemSource : ItemList<PersonIdentity.PersonListItem>
