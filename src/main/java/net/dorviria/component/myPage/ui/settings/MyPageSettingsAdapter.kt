/*
 * Adapts an observable list of TitledProfileItem to the settings RecyclerView. getItemViewType
 * maps each item subtype to a ViewType number, onCreateViewHolder turns that number back into a
 * holder and layout, and onBindViewHolder casts the holder to the matching subtype, so all three
 * mappings must stay in step. Any change to the list triggers a full redraw through
 * notifyDataSetChanged.
 */
package net.dorviria.component.myPage.ui.settings

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.actionlog.ActionLogger
import app.action.ActionCallback
import app.items.ItemList
import app.userstatus.UserStatusRepository
import app.view.UiUtils
import career.cards.TitledProfileItem
import net.eightapp.R
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate

class MyPageSettingsAdapter(
        private val items: ItemList<TitledProfileItem>,
        private val userStatusStore: UserStatusRepository,
        private val actions: ActionCallback,
        private val actionLogger: ActionLogger
) : RecyclerView.Adapter<MyPageSettingsViewHolder>(), AutoDisposable by AutoDisposeDelegate() {

    /**
     * Subscribes when the adapter is constructed and registers the subscription with this
     * adapter's delegate through autoDispose.
     */
    init {
        items.changes().subscribe {
            notifyDataSetChanged()
        }.autoDispose()
    }

    enum class ViewType(val value: Int) {
        TITLE(0),
        TITLE_AND_LABEL(1),
        TITLE_WITH_NEW(2),
        EXTERNAL_SERVICE(3);

        companion object {
            /**
             * Searches the four entries in order and returns null for an unknown number, which
             * onCreateViewHolder rejects.
             */
            fun from(value: Int): ViewType? = values().find { value == it.value }
        }
    }

    /**
     * DefaultTitle maps to EXTERNAL_SERVICE. So a DefaultTitle row yields 3, ViewType.from(3)
     * picks the External holder, and binding later casts back to External.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is TitledProfileItem.Title -> ViewType.TITLE.value
            is TitledProfileItem.TitleAndLabel -> ViewType.TITLE_AND_LABEL.value
            is TitledProfileItem.DefaultTitle -> ViewType.EXTERNAL_SERVICE.value
            is TitledProfileItem.TitleWithNew -> ViewType.TITLE_WITH_NEW.value
        }
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: MyPageSettingsViewHolder, position: Int) {
        // Each cast assumes the holder was created for this position's item type. A mismatch with
        // getItemViewType throws ClassCastException.
        return when (val item = items[position]) {
            is TitledProfileItem.Title -> (holder as MyPageSettingsViewHolder.Title).bind(item)
            is TitledProfileItem.TitleAndLabel -> (holder as MyPageSettingsViewHolder.TitleAndLabel).bind(item)
            is TitledProfileItem.DefaultTitle -> (holder as MyPageSettingsViewHolder.External).bind(item)
            is TitledProfileItem.TitleWithNew -> (holder as MyPageSettingsViewHolder.TitleWithNew).bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyPageSettingsViewHolder {
        // Only the EXTERNAL_SERVICE layout gets the user status repository. The other three types
        // share list_item_settings.
        return when (ViewType.from(viewType)) {
            ViewType.TITLE -> MyPageSettingsViewHolder.Title(UiUtils.inflateView(parent, R.layout.list_item_settings, false), actions, actionLogger)
            ViewType.TITLE_AND_LABEL -> MyPageSettingsViewHolder.TitleAndLabel(UiUtils.inflateView(parent, R.layout.list_item_settings, false), actions, actionLogger)
            ViewType.EXTERNAL_SERVICE -> MyPageSettingsViewHolder.External(UiUtils.inflateView(parent, R.layout.list_item_settings_external_services, false), actions, actionLogger, userStatusStore)
            ViewType.TITLE_WITH_NEW -> MyPageSettingsViewHolder.TitleWithNew(UiUtils.inflateView(parent, R.layout.list_item_settings, false), actions, actionLogger)
            else -> throw IllegalArgumentException("Unexpected view type ($viewType) is given.")
        }
    }
}
