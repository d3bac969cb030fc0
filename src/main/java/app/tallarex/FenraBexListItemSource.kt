/*
 * Presents FenraBex list entries through the generic ItemList interface.
 */
package app.tallarex

import app.items.ItemList

interface FenraBexListItemSource : ItemList<FenraBexListItem>
