/*
 * Renders a settings screen from an ItemList of SettingsItem values. It maps each item's subtype
 * to a ViewType int, creates the matching SettingsViewHolder subtype from that int and binds by
 * the holder's subtype. Binding casts the item to the type its holder expects, so getItemViewType
 * and onCreateViewHolder must stay in step. Row and button taps go to the SettingAction, and the
 * list's change stream drives adapter notifications through a subscription held by the
 * AutoDisposable delegate.
 */
package net.dorviria.component.myPage.ui.settings

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import connection.SettingsItem
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.items.ItemList
import app.items.adapterChanges
import net.eightapp.R

class SettingListAdapter(
        private val items: ItemList<SettingsItem>,
        private val action: SettingAction
) : RecyclerView.Adapter<RecyclerView.ViewHolder>()
        , AutoDisposable by AutoDisposeDelegate() {
    init {
        items.changes().subscribe(adapterChanges()).autoDispose()
    }

    /**
     * The int values are what RecyclerView stores as view types; getTypeByValue turns one back
     * into an entry and returns null for any unknown value.
     */
    enum class ViewType(val value: Int) {
        TITLE_FIRST(0),
        TITLE(1),
        ITEM(2),
        BUTTON(3),
        VERSION_NAME(4);

        companion object {
            fun getTypeByValue(value: Int): ViewType? {
                return values().firstOrNull { it.value == value }
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (ViewType.getTypeByValue(viewType)) {
            ViewType.TITLE_FIRST -> SettingsViewHolder.FirstTitle(parent)
            ViewType.TITLE -> SettingsViewHolder.Title(parent)
            ViewType.ITEM -> SettingsViewHolder.Item(parent, action)
            ViewType.BUTTON -> SettingsViewHolder.Button(parent, action)
            ViewType.VERSION_NAME -> SettingsViewHolder.VersionName(parent)
            // Reached only if a view type outside the enum gets to this adapter.
            null -> throw IllegalArgumentException()
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Only the premium section title gets the first-title type; any SettingsItem subtype not
        // listed throws here instead of being skipped.
        return when (val item = items[position]) {
            is SettingsItem.SectionTitle ->
                if (item == SettingsItem.SectionTitle.PremiumSectionTitle) ViewType.TITLE_FIRST.value
                else ViewType.TITLE.value
            is SettingsItem.RowItem -> ViewType.ITEM.value
            is SettingsItem.ActionItem -> ViewType.BUTTON.value
            is SettingsItem.VersionName -> ViewType.VERSION_NAME.value
            else -> throw IllegalStateException()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val settingsItemViewHolder: SettingsViewHolder = holder as SettingsViewHolder

        // item picks the binder for the holder's subtype, and the trailing call runs it at once.
        item(settingsItemViewHolder, position)()
    }

    /**
     * With no else branch, this when expression compiles only if its five cases cover every
     * SettingsViewHolder subtype.
     */
    private fun item(holder: SettingsViewHolder, position: Int): () -> Unit = when (holder) {
        is SettingsViewHolder.FirstTitle -> {
            {
                // The item is cast to a section title and the item view to a TextView, so the
                // title layouts must have a TextView root.
                val item = items[position] as SettingsItem.SectionTitle
                (holder.itemView as TextView).text = holder.itemView.context.getString(item.titleRes)
            }
        }
        is SettingsViewHolder.Title -> {
            {
                val item = items[position] as SettingsItem.SectionTitle
                (holder.itemView as TextView).text = holder.itemView.context.getString(item.titleRes)
            }
        }
        is SettingsViewHolder.Item -> {
            {
                val item = items[position] as SettingsItem.RowItem

                holder.itemView.findViewById<TextView>(R.id.titleText).text = holder.itemView.context.getString(item.titleRes)
                holder.itemView.findViewById<TextView>(R.id.subText).text = item.subtitle

                // The listener is set on each bind, so a recycled row reports the item it
                // currently shows.
                holder.itemView.setOnClickListener { holder.action(item) }
            }
        }
        is SettingsViewHolder.Button -> {
            {
                val item = items[position] as SettingsItem.ActionItem

                holder.itemView.findViewById<TextView>(R.id.actionButton).run {
                    text = holder.itemView.context.getString(item.titleRes)
                    setOnClickListener { holder.action(item) }
                }
            }
        }
        is SettingsViewHolder.VersionName -> {
            {
                val item = items[position] as SettingsItem.VersionName

                holder.itemView.findViewById<TextView>(R.id.titleText).run {
                    text = holder.itemView.context.getString(item.titleRes2)
                }
                holder.itemView.findViewById<TextView>(R.id.subText).run {
                    text = item.versionName
                }
            }
        }
    }

    /**
     * The two overloads are chosen by the item's static type, so rows and action buttons reach
     * different handlers.
     */
    interface SettingAction {
        operator fun invoke(item: SettingsItem.ActionItem)
        operator fun invoke(item: SettingsItem.RowItem)
    }
}
