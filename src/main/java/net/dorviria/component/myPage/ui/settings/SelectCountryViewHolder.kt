/*
 * Holds one inflated country row, exposing its name TextView and the listener that the adapter
 * calls when the row is tapped.
 */
package net.dorviria.component.myPage.ui.settings

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.eightapp.R
import app.view.UiUtils

class SelectCountryViewHolder(parent: ViewGroup, val action: CountryListener)
    : RecyclerView.ViewHolder(UiUtils.inflateView(parent, R.layout.list_item_select_country, attachToRoot = false)) {

    val nameText: TextView = itemView.findViewById(R.id.list_item_select_county)

    /**
     * Implemented by the settings activity to receive the chosen item.
     */
    interface CountryListener {
        fun selectCountry(countryItem: SelectCountryAdapter.CountryItem)
    }
}
