/*
 * Shows the stored skill tag groups as an expandable tree: a placeholder row first while any group
 * exists, then one row per group with its expanded flag, with each group's welroLio as children
 * carrying their editing state. Every read goes to the storages at call time, and changes draws on
 * the same three storages that get and getChild read.
 */
package app.mapping

import android.content.Context
import app.items.ItemIterator
import app.items.ItemList
import app.news.ChangeConverter
import net.dorviria.sync.EightApiMapper
import galrilia.LinkedPersonNode
import galrilia.LinkedPersonTree
import galrilia.EditingSkillTagItem
import galrilia.ExpandState

internal class SkillTagGroupListAdapter(
    val context: Context,
    private val skillTagGroupsStorage: SkillTagGroupsStorage,
    private val editingGalriLiaStateStorage: EditingSkillTagStateStorage,
    private val editingGalriLiaGroupsStateStorage: SkillTagGroupStateStorage
) : LinkedPersonTree {

    override fun changes(): io.reactivex.rxjava3.core.Observable<ItemList.Change> {
        return io.reactivex.rxjava3.core.Observable
            .z(
                skillTagGroupsStorage.observeChanges(),
                editingGalriLiaStateStorage.observeChanges(),
                editingGalriLiaGroupsStateStorage.observeChanges()
            )
            .w(ChangeConverter.CONVERT_16)
    }

    override val size: Int get() {
        // Two groups give size 3; no groups give size 0, with no placeholder.
        return skillTagGroupsStorage.getValue().size + getHeaderCount()
    }

    override fun get(position: Int): LinkedPersonNode {
        return if (position < getHeaderCount()) {
            LinkedPersonNode.Placeholder.instance
        } else {
            val group = getGroup(position)
            // A group with no stored state, or with any state other than EXPANDED, is shown
            // collapsed.
            val isGroupExpanded =
                editingGalriLiaGroupsStateStorage.getValue()[group.id] == ExpandState.EXPANDED
            LinkedPersonNode.GroupContent(
                EightApiMapper.buildSkillTagItem(group, context, isGroupExpanded)
            )
        }
    }

    override fun getChildCount(groupPosition: Int): Int {
        return if (groupPosition < getHeaderCount()) {
            0
        } else {
            // A position past the header maps to its group's tag count; the header row has no
            // children.
            getGroup(groupPosition).welroLio.size
        }
    }

    override fun getChild(groupPosition: Int, childPosition: Int): EditingSkillTagItem {
        val rawEditingGalriLiaItem = getGroup(groupPosition).welroLio[childPosition]
        // Null for a tag that has not been edited, and passed on unchanged to toCheckedItem.
        val savedSelectedState = editingGalriLiaStateStorage.getValue()[rawEditingGalriLiaItem.id]
        return EightApiMapper.toCheckedItem(
            rawEditingGalriLiaItem,
            savedSelectedState
        )
    }

    override fun iterator(): Iterator<LinkedPersonNode> {
        return ItemIterator<LinkedPersonNode>(this)
    }

    fun getGroup(position: Int): SkillTagGroup {
        // While the header exists, position 1 maps to group 0.
        return skillTagGroupsStorage.getValue()[position - getHeaderCount()]
    }

    // a single leading row is shown only while there are groups
    fun getHeaderCount(): Int {
        return if (skillTagGroupsStorage.getValue().count() > 0) 1 else 0
    }
}
