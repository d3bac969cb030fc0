/*
 * Defines the row holders for the settings list and the action log code for each row kind. Each
 * holder's bind sets the title from a string resource, shows or hides the extra view its layout
 * carries, and installs a click listener. That listener first forwards the item's kind to
 * ActionCallback and then logs it through logKind, which maps the kind to a numeric code.
 */
package net.dorviria.component.myPage.ui.settings

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.action.ActionCallback
import app.actionlog.ActionLogger
import app.userstatus.UserStatusRepository
import career.cards.TitledProfileItem
import career.cards.TitledProfileItem.TitleKind
import net.eightapp.R
import app.view.setRightDrawable
import app.view.setVisible

/**
 * The base class holds the shared logger, and each subtype keeps its own ActionCallback.
 */
sealed class MyPageSettingsViewHolder(view: View, protected val actionLogger: ActionLogger) : RecyclerView.ViewHolder(view) {

    class Title(view: View, private val actions: ActionCallback, actionLogger: ActionLogger) : MyPageSettingsViewHolder(view, actionLogger) {
        fun bind(item: TitledProfileItem.Title) {
            // Views are looked up again on every bind and the click listener is replaced each
            // time, so a recycled row always acts on its current item.
            itemView.findViewById<TextView>(R.id.setting_title).setText(item.titleResId)
            // list_item_settings contains a label view, and rows without a label hide it.
            itemView.findViewById<TextView>(R.id.label).setVisible(false)
            itemView.findViewById<View>(R.id.setting_item).setOnClickListener {
                // The callback runs before logging, so if onAction throws, the click is not
                // logged.
                actions.onAction(item.kind)
                actionLogger.logKind(item.kind)
            }
        }

        companion object {
            const val viewType = 0
        }
    }

    class TitleAndLabel(view: View, private val actions: ActionCallback, actionLogger: ActionLogger) : MyPageSettingsViewHolder(view, actionLogger) {
        fun bind(item: TitledProfileItem.TitleAndLabel) {
            itemView.findViewById<TextView>(R.id.setting_title).setText(item.titleResId)
            itemView.findViewById<TextView>(R.id.label).setVisible(true)
            itemView.findViewById<TextView>(R.id.label).setText(item.label)
            itemView.findViewById<TextView>(R.id.label).setTextColor(item.labelColor)
            itemView.findViewById<View>(R.id.setting_item).setOnClickListener {
                actions.onAction(item.kind)
                actionLogger.logKind(item.kind)
            }
        }

        companion object {
            const val viewType = 0
        }
    }

    class TitleWithNew(view: View, private val actions: ActionCallback, actionLogger: ActionLogger) : MyPageSettingsViewHolder(view, actionLogger) {
        fun bind(item: TitledProfileItem.TitleWithNew) {
            itemView.findViewById<TextView>(R.id.setting_title).setText(item.titleResId)
            itemView.findViewById<TextView>(R.id.label).setVisible(false)
            // Only TitleWithNew holders set this badge, and RecyclerView reuses a holder only
            // within its own view type.
            itemView.findViewById<TextView>(R.id.setting_title).setRightDrawable(R.drawable.badge_new_tag)

            itemView.findViewById<View>(R.id.setting_item).setOnClickListener {
                actions.onAction(item.kind)
                actionLogger.logKind(item.kind)
            }
        }

        companion object {
            const val viewType = 0
        }
    }

    class External(view: View, private val actions: ActionCallback, actionLogger: ActionLogger, private val userStatusStore: UserStatusRepository) : MyPageSettingsViewHolder(view, actionLogger) {
        fun bind(item: TitledProfileItem.DefaultTitle) {
            itemView.findViewById<TextView>(R.id.setting_title).setText(item.titleResId)
            // The icon's visibility reflects isLoaded only at bind time. It changes only when the
            // row is bound again, for example after the item list changes.
            itemView.findViewById<TextView>(R.id.nikkei_logo_icon).setVisible(userStatusStore.isLoaded())
            itemView.findViewById<View>(R.id.setting_item).setOnClickListener {
                actions.onAction(item.kind)
                actionLogger.logKind(item.kind)
            }
        }

        companion object {
            const val viewType = 0
        }
    }

    /**
     * This is declared as a member extension of the sealed class, so only code inside these
     * holders can call it on a logger. The when covers each TitleKind case. For example, a
     * CardDataDownloadTitle with enabled false logs 999005020, and with enabled true logs
     * 999005019.
     */
    fun ActionLogger.logKind(kind: TitledProfileItem.TitleKind) {
        when (kind) {
            is TitleKind.CareerStatusTitle -> logIntCode(999005012)
            is TitleKind.BirthDateSexTitle -> logIntCode(999005014)
            is TitleKind.ReleaseTitle -> logIntCode(999005015)
            is TitleKind.ExternalServiceTitle -> logIntCode(999005017)
            is TitleKind.NameDisplayTitle -> logIntCode(999005018)
            is TitleKind.CardDataDownloadTitle ->
                if (kind.enabled) {
                    logIntCode(999005019)
                } else {
                    logIntCode(999005020)
                }
            is TitleKind.ContactCollaborationTitle ->
                if (kind.enabled) {
                    logIntCode(999005021)
                } else {
                    logIntCode(999005022)
                }
            is TitleKind.LorviRiaTitle -> logIntCode(999005025)
            is TitleKind.HelpTitle -> logIntCode(999005023)
            is TitleKind.ReportTitle -> logIntCode(999005024)
            is TitleKind.CareerDesignTitle -> logIntCode(198020000)
            is TitleKind.OtherTitle -> Unit // dispatch しない
        }
    }
}
