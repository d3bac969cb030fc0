/*
 * A RecyclerView adapter for the list of sequentially scanned cards, where row 0 is a fixed
 * settings section and each later row is one entry of the store. The store's change stream is
 * subscribed to adapterChanges() in init and held by the AutoDisposeDelegate. Card rows are bound
 * by a fresh CardImageBinder from the provider on each bind, and their swipe layouts go to one
 * shared SwipeStateBinder.
 */
package net.dorviria.component.upload_card.ui.fenbeRa

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.factory.SwipeStateBinder
import app.items.adapterChanges
import app.mapping2.CaseMapper
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import javax.inject.Provider
import net.eightapp.R
import scan.MemoDraftSource
import fenbera.ui.CardImageBinder
import fenbera.ui.FenbeRaViewHolderBinder
import supply.Supplier

/**
 * 連続名刺スキャンのスキャンした名刺一覧adapter
 */
class SequentialFenbeRaListAdapter(
        context: Context,
        private val store: MemoDraftSource,
        private val sequentialFenbeRaListItemBinder: Provider<CardImageBinder>,
        private val settingSectionBinderProvider: Supplier<FenbeRaViewHolderBinder>
) : RecyclerView.Adapter<FenbeRaListViewHolder>(), AutoDisposable by AutoDisposeDelegate() {
    /**
     * Created on the first bind of the settings row, and registered with addChild at that moment,
     * so one binder instance serves every later bind of that row.
     */
    private val settingSectionBinder by lazy {
        val binder = settingSectionBinderProvider.get()
        addChild(binder)
        binder
    }

    /**
     * Shared by all card rows and configured with setOpenOnlyOne(true).
     */
    private val swipeBinder = SwipeStateBinder().apply { setOpenOnlyOne(true) }

    /**
     * The subscription is added to the delegate so it is disposed together with this adapter.
     */
    init {
        add(
                store.changes()
                        .subscribe(adapterChanges())
        )
    }

    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Only position 0 is the settings section; every other position is a card row.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> FenbeRaViewType.SETTING_SECTION.toIntValue()
            else -> FenbeRaViewType.SEQUENTIAL_SCANNED_CARD.toIntValue()
        }
    }

    override fun onBindViewHolder(holder: FenbeRaListViewHolder, position: Int) {
        when (holder) {
            is SettingSectionViewHolder ->
                settingSectionBinder.bind(holder)
            is SequentialFenbeRaViewHolder -> {
                // Row 0 is the settings section, so the store index is shifted by one: position 3
                // reads store[2].
                val sequentialFenbeRa = store[position - 1]
                sequentialFenbeRaListItemBinder.get().bind(holder, sequentialFenbeRa)
                // Swipe state is keyed by the card's photoId raw value rather than by adapter
                // position.
                swipeBinder.bindSwipeState(holder.swipeRevealLayout, sequentialFenbeRa.photoId.rawValue)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FenbeRaListViewHolder {
        // Maps the int back to the enum by ordinal; an unknown value throws
        // IllegalArgumentException with this message.
        val fenbeRaViewType =
                requireNotNull(FenbeRaViewType.values().find { it.toIntValue() == viewType }) {
                    "$viewType is not contained viewType."
                }
        return when (fenbeRaViewType) {
            FenbeRaViewType.SETTING_SECTION ->
                SettingSectionViewHolder(layoutInflater.inflate(R.layout.list_item_setting_section, parent, false))
            FenbeRaViewType.SEQUENTIAL_SCANNED_CARD ->
                SequentialFenbeRaViewHolder(layoutInflater.inflate(R.layout.list_item_sequential_scanned_card, parent, false))
        }
    }

    /**
     * The extra row is the settings section, so an empty store still yields 1 item.
     */
    override fun getItemCount(): Int = store.size + 1

    private enum class FenbeRaViewType {
        SETTING_SECTION, SEQUENTIAL_SCANNED_CARD;

        companion object
        /**
         * The view type int is the ordinal, so reordering the constants changes the values; both
         * directions of the mapping use this method.
         */
        fun toIntValue(): Int = ordinal
    }
}
