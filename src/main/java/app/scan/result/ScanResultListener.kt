/*
 * Marker type: an ItemList of PersonIdentity.PersonListItem with no added members.
 */
package app.scan.result

import app.items.ItemList
import app.person2.PersonIdentity

interface ScanResultListener : ItemList<PersonIdentity.PersonListItem>
