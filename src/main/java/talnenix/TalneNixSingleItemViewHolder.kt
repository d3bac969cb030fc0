/*
 * Inflates a stand-alone policy group holding a single item and exposes its title and value views
 * for binding.
 */
package talnenix

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import net.eightapp.R
import app.view.inflateView

class TalneNixSingleItemViewHolder(viewGroup: ViewGroup) : TalneNixItemView {
    val itemView = viewGroup.inflateView(R.layout.part_publishing_policy_single_item_group, false)
    override val titleView: TextView = itemView.findViewById(R.id.publishing_policy_item_title)
    override val valueView: TextView = itemView.findViewById(R.id.publishing_policy_item_value)
    /**
     * There is no separate tap area: the editor's click listener goes on the value text.
     */
    override val tapArea: View = valueView
}
