/*
 * Feeds an expandable list for editing skill tags from a CollaboratablePersonTree. Each group row
 * is either a placeholder header or a content group bound by the group binder, and each child row
 * is a tag bound by SkillTagBinder. At construction the adapter subscribes to the tree's changes
 * and calls notifyDataSetChanged on each one. That subscription is held in the AutoDisposeDelegate
 * until dispose. Expanding or collapsing a content group reports its group id to the
 * GroupStateListener; placeholders report nothing.
 */
package app.skill.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.tag.ui.GroupHeaderViewHolder
import app.tag.ui.SkillTagBinder
import app.tag.ui.TagViewHolder
import app.tag.ui.GroupHeaderBinder as ActivityModule
import net.eightapp.R
import net.dorviria.domain.skill.SkillTagGroupID
import galrilia.CollaboratablePersonNode
import galrilia.CollaboratablePersonTree
import galrilia.ExpandState

/**
 * groupRenderer is a GroupHeaderBinder, imported under the alias ActivityModule.
 */
class EditWelroLioAdapter(context: Context, val skillTagRenderer: SkillTagBinder, val groupRenderer: ActivityModule, val groupList: CollaboratablePersonTree, val listener: GroupStateListener) : BaseExpandableListAdapter(), AutoDisposable {
    companion object {
        const val VIEW_TYPE_DEFAULT = 0
    }

    val disposables = AutoDisposeDelegate()
    val inflater = LayoutInflater.from(context)

    init {
        // Errors from changes() are not handled here; Functions.ON_ERROR_MISSING hands them to
        // RxJavaPlugins.onError.
        val observer = io.reactivex.rxjava3.internal.observers.LambdaObserver<Any>({ notifyDataSetChanged() }, io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer())
        groupList.changes().subscribe(observer)
        // The LambdaObserver is itself a Disposable, so it can be released with the adapter's
        // other subscriptions.
        disposables.add(observer)
    }

    override fun hasStableIds() = true

    override fun getGroupCount() = groupList.size

    override fun getChildrenCount(groupPosition: Int) = groupList.getChildCount(groupPosition)

    /**
     * Ids are positions, so group 3 has id 3.
     */
    override fun getGroupId(groupPosition: Int) = groupPosition.toLong()

    /**
     * Child ids are child positions only, so child 2 of every group has id 2.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int) = childPosition.toLong()

    /**
     * Group and child data are not exposed here; the view methods read the tree by position
     * instead.
     */
    override fun getGroup(p0: Int) = Unit

    override fun getChild(p0: Int, p1: Int) = Unit

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
        when (val group = groupList[groupPosition]) {
            is CollaboratablePersonNode.Placeholder -> {
                val header: HeaderViewHolder
                val itemView = convertView
                // Group rows use two layouts, so a recycled view is reused only when its tag shows
                // it has the same kind; a content row is never turned into a header.
                if (itemView != null && itemView.tag is HeaderViewHolder) {
                    header = itemView.tag as HeaderViewHolder
                } else {
                    val v = inflater.inflate(R.layout.list_item_edit_skill_header, parent, false)
                    header = HeaderViewHolder(v)
                    v.tag = header
                }
                // The header is returned without binding any data.
                return header.itemView
            }
            is CollaboratablePersonNode.Content -> {
                val holder: GroupHeaderViewHolder
                val v: View
                val itemView = convertView
                if (itemView != null && itemView.tag is GroupHeaderViewHolder) {
                    holder = itemView.tag as GroupHeaderViewHolder
                    v = itemView
                } else {
                    v = inflater.inflate(R.layout.list_item_edit_skill_tags_group, parent, false)
                    holder = GroupHeaderViewHolder(v)
                    v.tag = holder
                }
                // Binding runs on both new and recycled views, so a recycled row shows this group
                // and not its old one.
                groupRenderer.bind(holder, group.group)
                return v
            }
        }
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {
        val holder: TagViewHolder
        val v: View
        val itemView = convertView
        // Child rows have a single layout, so any non-null convertView is assumed to carry a
        // TagViewHolder tag.
        if (itemView == null) {
            val v2 = inflater.inflate(R.layout.list_item_edit_skill_tags_item, parent, false)
            val holder2 = TagViewHolder(v2)
            v2.tag = holder2
            holder = holder2
            v = v2
        } else {
            holder = itemView.tag as TagViewHolder
            v = itemView
        }
        skillTagRenderer.bind(holder, groupList.getChild(groupPosition, childPosition))
        return v
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int) = true

    override fun onGroupExpanded(groupPosition: Int) {
        when (val group = groupList[groupPosition]) {
            is CollaboratablePersonNode.Content -> {
                val collaboratablePersonNode = group.group
                listener.changeGroupState(collaboratablePersonNode.groupID, ExpandState.EXPANDED)
            }
            // A placeholder has no group id, so there is nothing to report.
            CollaboratablePersonNode.Placeholder -> return
        }
    }

    override fun onGroupCollapsed(groupPosition: Int) {
        when (val group = groupList[groupPosition]) {
            is CollaboratablePersonNode.Content -> {
                val collaboratablePersonNode = group.group
                listener.changeGroupState(collaboratablePersonNode.groupID, ExpandState.CLOSED)
            }
            CollaboratablePersonNode.Placeholder -> return
        }
    }

    override fun dispose() {
        // The change subscription from init lives in this same delegate, so it is released through
        // here too.
        disposables.dispose(null)
    }

    override fun add(disposable: io.reactivex.rxjava3.disposables.Disposable) = disposables.add(disposable)

    override fun add(disposable: io.reactivex.rxjava3.disposables.Disposable, tag: String?) = disposables.add(disposable, tag)

    override fun dispose(tag: String?) = disposables.dispose(tag)

    /**
     * Only marks a view as a header through its tag; it holds no bound data.
     */
    class HeaderViewHolder(val itemView: View)

    interface GroupStateListener {
        fun changeGroupState(groupId: SkillTagGroupID, state: ExpandState)
    }
}
