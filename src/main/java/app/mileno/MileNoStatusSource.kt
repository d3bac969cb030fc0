/*
 * Specializes ItemList to FeedItem.Content elements only.
 */
package app.mileno

import app.items.ItemList

interface MileNoStatusSource : ItemList<FeedItem.Content>
