/*
 * Hosts one person-list page. The injected adapter is added to this fragment's disposal in
 * onCreate, attached to the RecyclerView in onViewCreated, detached in onDestroyView, and disposed
 * with the fragment in onDestroy. An adapter data observer shows an empty-state message. The
 * adapter lives longer than any single view, so the observer made for each view must be
 * unregistered in onDestroyView, or it would keep the old TextView and a recreated view would add
 * a second observer.
 */
package net.dorviria.component.label.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import app.navigation3.NavigationIntents
import net.eightapp.R

class SkillTaggedPersonListFragment : DaggerFragment(), AutoDisposable by AutoDisposeDelegate() {
    @Inject lateinit var activityIntentResolver: NavigationIntents
    @Inject lateinit var skillTaggedPersonListAdapter: SkillTaggedPersonListAdapter
    private var emptyMessageObserver: RecyclerView.AdapterDataObserver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Added once for each fragment instance, so recreating the view does not add it again.
        addChild(skillTaggedPersonListAdapter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_skill_tagged_person_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val list: RecyclerView = view.findViewById(R.id.list)
        list.adapter = skillTaggedPersonListAdapter

        val emptyMessage = view.findViewById<TextView>(R.id.empty_message)
        emptyMessage.text = getString(R.string.skill_tag_search_message_no_person_my_network)
        // The message shows only while the list holds no person.
        emptyMessageObserver = object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                // The count is read at call time, so it reflects the list after each change, for
                // example 0 rows makes the message visible.
                emptyMessage.visibility = if (skillTaggedPersonListAdapter.itemCount == 0) View.VISIBLE else View.GONE
            }
            // submitList reports diffs as range inserts and removes rather than onChanged, so
            // these callbacks must check the count again; moves and in-place changes leave the
            // count unchanged.
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = onChanged()
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = onChanged()
        }.also { skillTaggedPersonListAdapter.registerAdapterDataObserver(it); it.onChanged() }
    }

    override fun onDestroyView() {
        // Detaches the list from the adapter, which outlives this view.
        view?.findViewById<RecyclerView>(R.id.list)?.adapter = null
        super.onDestroyView()
        // Pairs with the registration in onViewCreated, so the next view starts with exactly one
        // observer.
        emptyMessageObserver?.let { skillTaggedPersonListAdapter.unregisterAdapterDataObserver(it) }
        emptyMessageObserver = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposal happens here, not in onDestroyView, which matches the addChild call in
        // onCreate.
        dispose()
    }
}
