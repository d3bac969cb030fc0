/*
 * Fragment that shows the collaboratable-person list together with an empty-state message. The
 * adapter must be assigned before onCreate, which passes it to addChild. onViewCreated attaches
 * the adapter to the list and registers an observer that toggles the message, and onDestroyView
 * removes that observer. dispose runs in onDestroy.
 */
package net.dorviria.component.label.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import dagger.android.support.DaggerFragment

import net.eightapp.R

import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate

internal class SkillTaggedCollaboratablePersonListFragment : DaggerFragment(), AutoDisposable by AutoDisposeDelegate() {

    lateinit var skillTaggedCollaboratablePersonListAdapter: SkillTaggedCollaboratablePersonListAdapter
    private var emptyMessageObserver: RecyclerView.AdapterDataObserver? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addChild(skillTaggedCollaboratablePersonListAdapter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_skill_tagged_collaboratable_person_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.list).adapter = skillTaggedCollaboratablePersonListAdapter
        val emptyMessage = view.findViewById<TextView>(R.id.empty_message).apply {
            text = getString(R.string.skill_tag_search_message_no_person_collaboratable)
        }
        // The message shows only while the list holds no person.
        emptyMessageObserver = object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                emptyMessage.visibility = if (skillTaggedCollaboratablePersonListAdapter.itemCount == 0) View.VISIBLE else View.GONE
            }
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = onChanged()
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = onChanged()
        }.also { skillTaggedCollaboratablePersonListAdapter.registerAdapterDataObserver(it); it.onChanged() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter can outlive this view, so the observer, which holds the old empty-message
        // view, is removed here and rebuilt in the next onViewCreated.
        emptyMessageObserver?.let { skillTaggedCollaboratablePersonListAdapter.unregisterAdapterDataObserver(it) }
        emptyMessageObserver = null
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }
}
