package app.chat4

import app.items.ItemList
import card.view.PersonList

/**
 * Observable person list previewed for a room's hiring requirement.
 */
interface FenraBexPreviewObservable : ItemList<PersonList.PersonListItem>
