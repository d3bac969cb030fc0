/*
 * Group rows come from the item list; children are addressed by group index, then child index.
 */
package galrilia

import app.items.ItemList

/** 親要素と子要素からなるリスト. */
interface NodeTreeList<T : TreeNode> : ItemList<T> {
    fun getChild(groupIndex: Int, childIndex: Int): EditingSkillTagItem

    fun getChildCount(index: Int): Int
}
