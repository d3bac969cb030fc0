/*
 * Defines the view holder kinds for the settings list as a sealed hierarchy, so code that handles
 * a SettingsViewHolder can branch over a closed set of subclasses. Each subclass inflates its own
 * layout from the parent through UiUtils.inflateView; VersionName and Item reuse the same list
 * item layout.
 */
package net.dorviria.component.myPage.ui.settings

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.eightapp.R
import app.view.UiUtils

sealed class SettingsViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    class VersionName(parent: ViewGroup) : SettingsViewHolder(
        UiUtils.inflateView(parent, R.layout.fragment_settings_list_item, false)
    )

    class FirstTitle(parent: ViewGroup) : SettingsViewHolder(
        UiUtils.inflateView(parent, R.layout.fragment_settings_list_title_first, false)
    )

    class Title(parent: ViewGroup) : SettingsViewHolder(
        UiUtils.inflateView(parent, R.layout.fragment_settings_list_title, false)
    )

    /**
     * Keeps the SettingAction it was built with, exposed as action for whoever binds or clicks
     * this row.
     */
    class Item(
        parent: ViewGroup, val action: SettingListAdapter.SettingAction
    ) : SettingsViewHolder(UiUtils.inflateView(parent, R.layout.fragment_settings_list_item, false)) {
        companion object {
            /**
             * Placed in the companion so it can be read without an instance.
             */
            val VIEW_TYPE = 0x00000000
        }
    }

    /**
     * Like Item, it carries its SettingAction but inflates the logout button layout.
     */
    class Button(
        parent: ViewGroup, val action: SettingListAdapter.SettingAction
    ) : SettingsViewHolder(
            UiUtils.inflateView(parent, R.layout.fragment_settings_list_button_logout, false)
    ) {
        companion object {
            val VIEW_TYPE = 0x00000000
        }
    }
}
