/*
 * Shows a list whose first row is a settings section and whose other rows are the entries of a
 * QuickFenbeRaSource, so every card sits one position below its index in the store. The store's
 * change stream is subscribed when the adapter is built. That subscription, the lazily made
 * section binder and any disposables added from outside all share one AutoDisposeDelegate,
 * released through dispose. getItemViewType picks the row type by position, onCreateViewHolder
 * inflates the matching holder, and onBindViewHolder fills it and wires clicks and swipe state.
 */
package net.dorviria.component.upload_card.ui.fenbeRa

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import net.eightapp.R
import core.option.None
import core.option.Some
import app.items.adapterChanges
import scan.QuickFenbeRaSource
import fenbera.ui.FenbeRaDetailBinder
import fenbera.ui.FenbeRaViewHolderBinder
import app.factory.SwipeStateBinder

class QuickFenbeRaListAdapter(
        context: Context,
        private val store: QuickFenbeRaSource,
        private val quickFenbeRaListItemBinder: dagger.Lazy<FenbeRaDetailBinder>,
        private val settingSectionBinderProvider: javax.inject.Provider<FenbeRaViewHolderBinder>
) : RecyclerView.Adapter<FenbeRaListViewHolder>(), AutoDisposable {
    /**
     * View type ints are the enum ordinals, so reordering the constants changes the numbers that
     * onCreateViewHolder maps back.
     */
    enum class ItemType {
        SETTING_SECTION,
        QUICK_SCANNED_CARD
        ;

        fun toIntValue(): Int {
            return this.ordinal
        }

        companion object
    }

    private val disposables = AutoDisposeDelegate()

    /**
     * Property initializers and init blocks run in declaration order, so this block must stay
     * below disposables or it would use an uninitialized field.
     */
    init {
        disposables.add(store.changes().subscribe(adapterChanges()))
    }

    /**
     * One helper is shared by every row, so opening one row's swipe layout can close the others;
     * rows are told apart by ocrId.
     */
    private val swipeStateHelper = SwipeStateBinder().apply { setOpenOnlyOne(true) }
    /**
     * Made on the first bind of the section row and added as a child, so it is released together
     * with the adapter.
     */
    private val settingSectionBinder by lazy {
        settingSectionBinderProvider.get().also { disposables.addChild(it) }
    }

    private val layoutInflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FenbeRaListViewHolder {
        // An int that matches no ordinal fails here with IllegalArgumentException.
        return when (requireNotNull(ItemType.values().firstOrNull { it.toIntValue() == viewType }) { "Unknown viewType: $viewType" }) {
            ItemType.SETTING_SECTION -> {
                layoutInflater.inflate(R.layout.list_item_setting_section, parent, false).let { view ->
                    SettingSectionViewHolder(view)
                }
            }
            ItemType.QUICK_SCANNED_CARD -> {
                layoutInflater.inflate(R.layout.list_item_quick_scanned_card, parent, false).let { view ->
                    QuickFenbeRaViewHolder(view)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: FenbeRaListViewHolder, position: Int) {
        when (holder) {
            is SettingSectionViewHolder -> settingSectionBinder.bind(holder)
            is QuickFenbeRaViewHolder -> {
                // Row 0 is the settings section, so row 3 reads store[2].
                val item = store[position - 1]
                val binder = quickFenbeRaListItemBinder.get()
                binder.bindItem(holder, item)

                with(holder.invitationCheckFrame) {
                    // The frame shows only for items that should be invited and are not linked
                    // yet; GONE also removes it from the layout.
                    visibility = if (item.shouldInvite && !item.isLinked) View.VISIBLE else View.GONE
                }

                if (item.sticky is Some) {
                    holder.sticky.apply {
                        val status = item.sticky.getOrThrow()
                        // A textRes of 0 means no text, so the label is cleared instead of passing
                        // 0 to setText.
                        if (status.textRes != 0) {
                            setText(status.textRes)
                        } else {
                            text = ""
                        }
                        setTextColor(ContextCompat.getColor(context, status.colorRes))
                        setBackgroundResource(status.iconRes)
                    }
                }

                holder.view.setOnClickListener { binder.showDetailIfInitialized(item) }
                holder.deleteButton.setOnClickListener { binder.deleteCard(item) }
                holder.invitationCheckFrame.setOnClickListener { binder.onCheckClick(item) }

                swipeStateHelper.bindSwipeState(holder.swipeRevealLayout, item.ocrId.toString())
            }
        }
    }

    override fun getItemCount(): Int {
        // SettingSectionの分を1プラスで追加
        return store.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> ItemType.SETTING_SECTION
            else -> ItemType.QUICK_SCANNED_CARD
        }.toIntValue()
    }

    override fun add(disposable: io.reactivex.rxjava3.disposables.Disposable) {
        disposables.add(disposable)
    }

    override fun add(disposable: io.reactivex.rxjava3.disposables.Disposable, key: String?) {
        disposables.add(disposable, key)
    }

    override fun dispose() {
        disposables.dispose(null)
    }

    override fun dispose(key: String?) {
        disposables.dispose(key)
    }
}
