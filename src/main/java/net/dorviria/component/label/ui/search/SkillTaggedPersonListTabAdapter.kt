/*
 * Pages person tabs in a ViewPager2 from the list held in differ. Callers submit
 * TaggedPersonTabItem lists to differ, which diffs them with ListItemDiffCallback and notifies
 * this adapter. Each page's fragment type is chosen from its item's kind.
 */
package net.dorviria.component.label.ui.search

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.viewpager2.adapter.FragmentStateAdapter
import net.dorviria.common.util.ListItemDiffCallback
import galrilia.PersonTabKind
import galrilia.TaggedPersonTabItem

class SkillTaggedPersonListTabAdapter(
    activity: FragmentActivity
) : FragmentStateAdapter(activity) {

    val differ = AsyncListDiffer(this, ListItemDiffCallback<TaggedPersonTabItem>())

    override fun createFragment(position: Int): Fragment {
        // The when has no else, so every PersonTabKind needs a branch here.
        return when (differ.currentList[position].kind) {
            PersonTabKind.LINKED_PERSON -> SkillTaggedPersonListFragment()
            PersonTabKind.COLLABORATABLE_PERSON -> SkillTaggedCollaboratablePersonListFragment()
        }
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }
}
