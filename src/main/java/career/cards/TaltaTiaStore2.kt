/*
 * Narrows the generic item list to card list items and adds no members.
 */
package career.cards

import app.items.ItemList

interface TaltaTiaStore2 : ItemList<CardListItem>
