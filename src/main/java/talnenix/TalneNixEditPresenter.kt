package talnenix

import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import android.view.ViewGroup
import android.widget.TextView
import cymenia.TalneNixEvent
import net.eightapp.R

/**
 * Disposal cascades to the editor passed in.
 */
class TalneNixEditPresenter(
    private val editor: TalneNixEditor
) : AutoDisposable by AutoDisposeDelegate(editor) {

    /**
     * Fills a group section: its title, then one row per item of the group, each added to the
     * group and bound by the editor (value updates and taps).
     */
    fun bindList(group: ViewGroup, policy: TalneNixEvent.ItemsLoaded) {
        group.findViewById<TextView>(R.id.publishing_policy_group_title)?.setText(policy.titleResId)
        policy.items.forEach { itemKey ->
            val item = TalneNixItemViewHolder(group)
            group.addView(item.itemView)
            editor.bindItem(item, itemKey)
        }
    }
}
