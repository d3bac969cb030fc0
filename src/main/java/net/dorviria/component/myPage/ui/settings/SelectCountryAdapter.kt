/*
 * Lists countries for a RecyclerView as two filtered views over one CountryLookup, joined by a
 * ConcatenatedList: entries whose code equals the user's country, then the rest. Both views
 * re-filter the lookup on every size and get call. Changes of the combined list drive the
 * adapter's notifications. Each bound row shows a check on the user's country and passes taps to
 * the listener.
 */
package net.dorviria.component.myPage.ui.settings

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.country.Country
import app.country.CountryLookup
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.items.ConcatenatedList
import app.items.ItemIterator
import app.items.ItemList
import app.items.adapterChanges
import net.eightapp.R
import app.userstatus.UserStatusRepository
import app.view.TextViewHelper

class SelectCountryAdapter(
        private val countries: CountryLookup,
        userStatusStore: UserStatusRepository,
        private val action: SelectCountryViewHolder.CountryListener)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>()
        , AutoDisposable by AutoDisposeDelegate() {

    /**
     * Read once at construction, so later changes to the user status do not move or re-check rows
     * of this adapter.
     */
    private val userCountryCode = userStatusStore.value.country

    // The user's current country comes first, followed by all other countries.
    private val items = ConcatenatedList(
            listOf(
                    object : ItemList<CountryItem> {
                        // Every lookup change is reported as Unchanged rather than as a positioned
                        // insert or removal.
                        override fun changes() = countries.changes().map<ItemList.Change> { ItemList.Change.Unchanged }

                        // Example: with countries A, B, C and the user's code matching B, this
                        // view holds only B and the other view holds A then C, so the rows read B,
                        // A, C.
                        override fun get(index: Int): CountryItem =
                                toCountryItem(countries.filter { it.code == userCountryCode }[index])

                        override val size: Int
                            get() = countries.filter { it.code == userCountryCode }.size

                        override fun iterator(): Iterator<CountryItem> = ItemIterator(this)
                    },
                    object : ItemList<CountryItem> {
                        override fun changes() = countries.changes().map<ItemList.Change> { ItemList.Change.Unchanged }

                        override fun get(index: Int): CountryItem =
                                toCountryItem(countries.filter { it.code != userCountryCode }[index])

                        override val size: Int
                            get() = countries.filter { it.code != userCountryCode }.size

                        override fun iterator(): Iterator<CountryItem> = ItemIterator(this)
                    }
            )
    ).also {
        countries.changes().subscribe().autoDispose()
        // Ties the combined list's change stream to this adapter's notifications; both
        // subscriptions are registered with the delegate for disposal.
        it.changes().subscribe(adapterChanges()).autoDispose()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SelectCountryViewHolder(parent, action)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is SelectCountryViewHolder) throw IllegalArgumentException()
        val item = items[position]
        holder.nameText.text = item.name
        // Both branches are needed because a recycled row may still carry the check from an
        // earlier item.
        if (item.isSelected) {
            TextViewHelper.setRightDrawable(holder.nameText, R.drawable.check_setting_icon)
        } else {
            TextViewHelper.clearDrawables(holder.nameText)
        }
        holder.nameText.setOnClickListener { holder.action.selectCountry(item) }
    }

    private fun toCountryItem(country: Country) =
            CountryItem(country.name, country.code, country.code == userCountryCode)

    data class CountryItem(
            val name: String,
            val code: String,
            val isSelected: Boolean
    )
}
