/*
 * Marker interface for an ItemList whose rows are UserListRow entries.
 */
package stream

import app.companylist.UserListRow
import app.items.ItemList

interface ItemFeed : ItemList<UserListRow>
