/*
 * Presents a LinkedPersonTree as an expandable list. Each top-level node is either a placeholder,
 * shown as a fixed header, or a content group bound by the group binder. Each child is a skill tag
 * item bound by the child binder. Any change emitted by the tree triggers a full refresh.
 * Expanding or collapsing a content group is reported to the listener with that group's ID and its
 * new state. The refresh subscription sits in a private delegate, which all AutoDisposable methods
 * forward to.
 */
package welrolio

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import net.eightapp.R
import net.dorviria.domain.skill.SkillTagGroupID
import app.tag.ui.GroupHeaderBinder as GroupBinder
import galrilia.EditingSkillTagItem
import galrilia.ExpandState
import galrilia.LinkedPersonNode
import galrilia.LinkedPersonTree
import app.tag.ui.GroupHeaderViewHolder as EditSkillTagsGroupViewHolder
import app.tag.ui.TagViewHolder as EditSkillTagsItemViewHolder
import app.tag.ui.SkillTagBinder

class EditingOtherSkillTagListAdapter(
        context: Context,
        private val skillTagGroups: LinkedPersonTree,
        private val groupBinder: GroupBinder,
        private val childBinder: SkillTagBinder,
        private val listener: GroupStateListener
) : BaseExpandableListAdapter(), AutoDisposable {

    interface GroupStateListener {
        fun changeGroupState(groupId: SkillTagGroupID, state: ExpandState)
    }

    private val disposables = AutoDisposeDelegate()

    private val inflater = LayoutInflater.from(context)

    companion object {
        const val DEFAULT_VALUE = 0
    }

    init {
        // Each emission redraws the whole list without working out which group changed.
        disposables.add(skillTagGroups.changes().subscribe {
            notifyDataSetChanged()
        })
    }

    /**
     * Holder for the placeholder header. It keeps only the view, because nothing in that header is
     * bound.
     */
    class Header(val view: View)

    override fun getChildView(
            groupPosition: Int,
            childPosition: Int,
            isLastChild: Boolean,
            convertView: View?,
            parent: ViewGroup): View {
        /**
         * Child rows are only ever created here, with an item holder as their tag. A recycled
         * convertView is therefore cast to that holder and rebound instead of being inflated
         * again.
         */
        val (holder, view) = if (convertView == null) {
            val view = inflater.inflate(R.layout.list_item_edit_skill_tags_item, parent, false)
            val holder = EditSkillTagsItemViewHolder(view)
            view.tag = holder
            Pair(holder, view)
        } else {
            val holder = convertView.tag as EditSkillTagsItemViewHolder
            Pair(holder, convertView)
        }
        childBinder.bind(holder, skillTagGroups.getChild(groupPosition, childPosition))
        return view
    }

    override fun getGroupView(
            groupPosition: Int,
            isExpanded: Boolean,
            convertView: View?,
            parent: ViewGroup
    ): View = when(val node = skillTagGroups.get(groupPosition)) {
        is LinkedPersonNode.Placeholder -> {
            val holder: Header
            // Group views come in two kinds, so the recycled view's tag is checked. For example, a
            // view last used for a content group carries a group holder, fails this test, and a
            // fresh header is inflated instead.
            if (convertView != null && convertView.tag is Header) {
                holder = convertView.tag as Header
            } else {
                val newView = inflater.inflate(R.layout.activity_editing_other_skill_tag_list_header, parent, false)
                holder = Header(newView)
                newView.tag = holder
            }
            holder.view
        }
        is LinkedPersonNode.Content -> {
            // The same type check applies to content groups, and the reused or new view is then
            // rebound to this node's group.
            val (h, header) = if (convertView != null && convertView.tag is EditSkillTagsGroupViewHolder) {
                val tagHolder = convertView.tag as EditSkillTagsGroupViewHolder
                Pair(tagHolder, convertView)
            } else {
                val headerView = inflater.inflate(R.layout.list_item_edit_skill_tags_group, parent, false)
                val tagHolder = EditSkillTagsGroupViewHolder(headerView)
                headerView.tag = tagHolder
                Pair(tagHolder, headerView)
            }
            groupBinder.bind(h, node.group)
            header
        }
    }

    /**
     * Items marked CHECKED_GRAY cannot be selected; every other status can.
     */
    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean =
            skillTagGroups.getChild(groupPosition, childPosition).selectStatus != EditingSkillTagItem.SelectStatus.CHECKED_GRAY

    /**
     * Collapse and expand report the group's ID, not its position. Placeholder groups have no
     * group, so they report nothing.
     */
    override fun onGroupCollapsed(groupPosition: Int) {
        when (val g = skillTagGroups.get(groupPosition)) {
            is LinkedPersonNode.Content -> listener.changeGroupState(g.group.groupID, ExpandState.CLOSED)
            LinkedPersonNode.Placeholder -> { }
        }
    }

    override fun onGroupExpanded(groupPosition: Int) {
        when (val g = skillTagGroups.get(groupPosition)) {
            is LinkedPersonNode.Content -> listener.changeGroupState(g.group.groupID, ExpandState.EXPANDED)
            LinkedPersonNode.Placeholder -> { }
        }
    }

    override fun add(disposable: io.reactivex.rxjava3.disposables.Disposable) = disposables.add(disposable)

    override fun add(disposable: io.reactivex.rxjava3.disposables.Disposable, tag: String?) = disposables.add(disposable, tag)

    override fun dispose(tag: String?) = disposables.dispose(tag)

    override fun dispose() = disposables.dispose()

    /**
     * Child lookups go straight to the tree by group and child position.
     */
    override fun getChild(groupPosition: Int, childPosition: Int): Any = skillTagGroups.getChild(groupPosition, childPosition)

    /**
     * Returns the child position, so each child within one group has its own id.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long = childPosition.toLong()

    override fun getChildrenCount(groupPosition: Int): Int = skillTagGroups.getChildCount(groupPosition)

    override fun getGroup(groupPosition: Int): Any = skillTagGroups.get(groupPosition)

    override fun getGroupCount(): Int = skillTagGroups.size

    /**
     * Group ids are plain positions; for example, the group at position 2 gets id 2.
     */
    override fun getGroupId(groupPosition: Int): Long = groupPosition.toLong()

    override fun hasStableIds(): Boolean = true
}
