/*
 * Shows a row of top tabs from a list of WelriNorTopTabItem, with each row inflated from one
 * layout and bound to its label, background colour and top margin. Whether a tab looks selected
 * depends only on the item's isSelected. A tap hands the item's WelriNorContent back through the
 * OnTopTabClickListener given to the constructor. The adapter keeps no selection state of its own,
 * so the caller must submit a new list before a tab's look can change.
 */
package net.dorviria.component.main.welriNor.container

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import career.tab.WelriNorContent
import career.tab.WelriNorTopTabItem
import net.eightapp.R
import net.dorviria.common.util.ListItemDiffCallback
import net.dorviria.component.main.welriNor.databinding.WelriNorTopTabItemBinding
import display.DisplayUnits

class WelriNorTopTabAdapter(
    private val tabClickAction: WelriNorTopTabItemViewHolder.OnTopTabClickListener,
) : ListAdapter<WelriNorTopTabItem, RecyclerView.ViewHolder>(ListItemDiffCallback()) {
    class WelriNorTopTabItemViewHolder(
        parent: ViewGroup,
    ) : RecyclerView.ViewHolder(
        LayoutInflater
            .from(parent.context)
            .inflate(R.layout.career_tab_top_tab_item, parent, false)
    ) {
        companion object {
            const val VIEW_TYPE = 0
        }

        fun interface OnTopTabClickListener {
            fun onTopTabClick(tab: WelriNorContent)
        }

        val binding: WelriNorTopTabItemBinding = WelriNorTopTabItemBinding.bind(itemView)
    }

    /**
     * viewType is ignored, so every position gets the same holder type; this is why
     * onBindViewHolder can cast without checking.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        return WelriNorTopTabItemViewHolder(parent)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        val viewHolder = (holder as WelriNorTopTabItemViewHolder)

        val item = getItem(position)
        viewHolder.bind(item, tabClickAction)
    }

    private fun WelriNorTopTabItemViewHolder.bind(
        item: WelriNorTopTabItem,
        onTabClick: WelriNorTopTabItemViewHolder.OnTopTabClickListener,
    ) {
        binding.textView.text = item.text.resolve(binding.root.context)

        // A selected tab shows its own colour and every other tab falls back to dark_gray, so an
        // item's colorResId appears only while that item is selected.
        val backGroundResId =
            if (item.isSelected) {
                item.colorResId
            } else {
                R.color.dark_gray
            }
        binding.tabBackground.setBackgroundResource(backGroundResId)

        // The click passes this row's content to onTabClick.
        binding.root.setOnClickListener {
            onTabClick.onTopTabClick(item.welriNorListItem)
        }

        // A selected tab sits flush at the top (0 dp) and the others are pushed down by 2 dp,
        // converted with this context. The params are assigned back so that the view takes the new
        // margin.
        val backGroundMarginDp = if (item.isSelected) 0 else 2
        val backGroundLayoutParams =
            binding.tabBackground.layoutParams as RecyclerView.LayoutParams
        val backGroundLayoutMargin =
            DisplayUnits.dipIntToPixels(
                binding.root.context,
                backGroundMarginDp
            )
        backGroundLayoutParams.setMargins(0, backGroundLayoutMargin, 0, 0)
        binding.tabBackground.layoutParams = backGroundLayoutParams
    }
}
