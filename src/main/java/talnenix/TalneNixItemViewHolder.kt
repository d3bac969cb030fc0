/*
 * Inflates one grouped policy row and looks up its title, value and tap-area views, so the editor
 * can bind it through TalneNixItemView.
 */
package talnenix

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import net.eightapp.R
import app.view.inflateView

class TalneNixItemViewHolder(viewGroup: ViewGroup) : TalneNixItemView {
    val itemView = viewGroup.inflateView(R.layout.part_publishing_policy_item, false)
    override val titleView: TextView = itemView.findViewById(R.id.publishing_policy_item_title)
    override val valueView: TextView = itemView.findViewById(R.id.publishing_policy_item_value)
    /**
     * A dedicated tap-area view takes the row's clicks.
     */
    override val tapArea: View = itemView.findViewById(R.id.publishing_policy_item_tap_area)
}
