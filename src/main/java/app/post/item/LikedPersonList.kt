/*
 * Item list whose elements are LikedPerson entries.
 */
package app.post.item

import app.items.ItemList

interface LikedPersonList : ItemList<LikedPerson>
