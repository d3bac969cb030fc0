/*
 * Shows the stored skill tag groups as an expandable tree: a Placeholder row while any group
 * exists, then one Content row per group marked expanded or not, with each group's welroLio as
 * children carrying their editing state. Rows are read from the storages at call time.
 */
package app.mapping

import android.content.Context
import app.items.ItemIterator
import app.items.ItemList
import net.dorviria.sync.EightApiMapper
import galrilia.CollaboratablePersonNode
import galrilia.CollaboratablePersonTree
import galrilia.EditingSkillTagItem
import galrilia.ExpandState

internal class SkillTagListAdapter(
    val context: Context,
    private val skillTagGroupsStorage: SkillTagGroupsStorage,
    private val editingGalriLiaStateStorage: EditingSkillTagStateStorage,
    private val editingGalriLiaGroupsStateStorage: SkillTagGroupStateStorage
) : CollaboratablePersonTree {

    /**
     * Any of the three storages changing, whether groups, tag selections or expand states, raises
     * a list change, handed on on the main thread (the use cases write the storages on io threads).
     */
    override fun changes(): io.reactivex.rxjava3.core.Observable<ItemList.Change> {
        // Each storage's emitted value is replaced by Unchanged before merging, so only the fact
        // that something changed is passed on.
        return io.reactivex.rxjava3.core.Observable
            .merge<ItemList.Change>(
                skillTagGroupsStorage.observeChanges().map { ItemList.Change.Unchanged },
                editingGalriLiaStateStorage.observeChanges().map { ItemList.Change.Unchanged },
                editingGalriLiaGroupsStateStorage.observeChanges().map { ItemList.Change.Unchanged }
            )
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
    }

    override val size: Int get() {
        // Three groups give size 4: position 0 is the Placeholder and positions 1 to 3 are groups
        // 0 to 2. No groups give size 0.
        return skillTagGroupsStorage.getValue().size + getHeaderCount()
    }

    override fun get(position: Int): CollaboratablePersonNode {
        return if (position < getHeaderCount()) {
            CollaboratablePersonNode.Placeholder
        } else {
            val group = getGroup(position)
            // A group with a missing state, or any state other than EXPANDED, is shown collapsed.
            val isGroupExpanded =
                editingGalriLiaGroupsStateStorage.getValue()[group.id] == ExpandState.EXPANDED
            CollaboratablePersonNode.Content(
                EightApiMapper.buildSkillTagItem(group, context, isGroupExpanded)
            )
        }
    }

    override fun getChildCount(groupPosition: Int): Int {
        // The Placeholder row has no children.
        return if (groupPosition < getHeaderCount()) {
            0
        } else {
            getGroup(groupPosition).welroLio.size
        }
    }

    override fun getChild(groupPosition: Int, childPosition: Int): EditingSkillTagItem {
        val rawEditingGalriLiaItem = getGroup(groupPosition).welroLio[childPosition]
        // Null for a tag that was never edited; toCheckedItem receives it as is.
        val savedSelectedState = editingGalriLiaStateStorage.getValue()[rawEditingGalriLiaItem.id]
        return EightApiMapper.toCheckedItem(
            rawEditingGalriLiaItem,
            savedSelectedState
        )
    }

    override fun iterator(): Iterator<CollaboratablePersonNode> {
        return ItemIterator<CollaboratablePersonNode>(this)
    }

    fun getGroup(position: Int): SkillTagGroup {
        // Subtracting the header count keeps positions aligned with the group list whether or not
        // the Placeholder is present.
        return skillTagGroupsStorage.getValue()[position - getHeaderCount()]
    }

    // a single leading row is shown only while there are groups
    fun getHeaderCount(): Int {
        return if (skillTagGroupsStorage.getValue().count() > 0) 1 else 0
    }
}
