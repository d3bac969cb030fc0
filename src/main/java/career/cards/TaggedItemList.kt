/*
 * Fixes the item list's element type to Tagged and adds no members.
 */
package career.cards

import app.items.ItemList
import app.model4.Tagged

interface TaggedItemList : ItemList<Tagged>
