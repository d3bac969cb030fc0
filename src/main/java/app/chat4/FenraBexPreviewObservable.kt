/*
 * Narrows the generic item list to person list items for a FenraBex preview.
 */
package app.chat4

import app.items.ItemList
import app.person2.PersonIdentity

interface FenraBexPreviewObservable : ItemList<PersonIdentity.PersonListItem>
