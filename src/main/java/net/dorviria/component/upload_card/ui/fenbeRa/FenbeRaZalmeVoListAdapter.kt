/*
 * Lists the states of a MemoCandidateSource in a RecyclerView and sends taps to ItemActions. Each
 * position's state picks one of three view types, and that type fixes the layout, the holder class
 * and the click action wired at bind time. The count and the rows are read straight from the
 * store, whose change stream is subscribed on construction.
 */
package net.dorviria.component.upload_card.ui.fenbeRa

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.items.adapterChanges
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.deeplink.ImageScaler
import app.upload.intent.CardScanActionLogger
import net.eightapp.R
import core.option.Option
import core.option.Some
import scan.MemoCandidateSource
import scan.MemoCandidateState
import scan.ScanMode

class FenbeRaZalmeVoListAdapter(
    private val context: Context,
    private val store: MemoCandidateSource,
    private val actions: ItemActions,
    private val cardScanType: ScanMode,
    private val actionLogger: CardScanActionLogger
) : RecyclerView.Adapter<FenbeRaZalmeVoItemViewHolder>(), AutoDisposable by AutoDisposeDelegate() {
    /**
     * View type codes; from maps a code back and gives null for any unlisted code, for example
     * from(3), which onCreateViewHolder turns into an IllegalArgumentException.
     */
    enum class ViewType(val value: Int) {
        CONTENT(0),
        ATTACH(1),
        PLACEHOLDER(2);

        companion object {
            fun from(value: Int): ViewType? = values().firstOrNull { it.value == value }
        }
    }

    private val inflater = LayoutInflater.from(context)

    init {
        // The store's changes are subscribed once per adapter with adapterChanges() and registered
        // with autoDispose, so the subscription ends when the delegated AutoDisposable disposes
        // it.
        store.changes().subscribe(adapterChanges()).autoDispose()
    }

    /**
     * This state-to-type mapping must match the casts in onBindViewHolder: Content gives CONTENT,
     * IdleState gives ATTACH and HiddenState gives PLACEHOLDER.
     */
    override fun getItemViewType(position: Int) = when (store.get(position)) {
        is MemoCandidateState.Content -> ViewType.CONTENT
        is MemoCandidateState.IdleState -> ViewType.ATTACH
        is MemoCandidateState.HiddenState -> ViewType.PLACEHOLDER
    }.value

    @Suppress("LongMethod", "ComplexMethod")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FenbeRaZalmeVoItemViewHolder {
        val viewTypeEnum = ViewType.from(viewType)
            ?: throw IllegalArgumentException("Unexpected view type ($viewType) is given.")
        return when (viewTypeEnum) {
            ViewType.CONTENT -> {
                val view = inflater.inflate(R.layout.list_item_scanned_card_image_memo, parent, false)
                FenbeRaZalmeVoItemViewHolder.Content(view)
            }

            ViewType.ATTACH -> {
                val view = inflater.inflate(R.layout.list_item_scanned_card_image_memo_attach, parent, false)
                FenbeRaZalmeVoItemViewHolder.Attach(view)
            }

            ViewType.PLACEHOLDER -> {
                val view = inflater.inflate(
                    R.layout.list_item_scanned_card_image_memo_placeholder, parent, false
                )
                FenbeRaZalmeVoItemViewHolder.Placeholder(view)
            }
        }
    }

    @Suppress("MagicNumber")
    override fun onBindViewHolder(viewHolder: FenbeRaZalmeVoItemViewHolder, position: Int) {
        when (val state = store.get(position)) {
            is MemoCandidateState.Content -> {
                // This cast, like the two below, holds only because getItemViewType gave this
                // position the matching type; a mismatch throws ClassCastException.
                viewHolder as FenbeRaZalmeVoItemViewHolder.Content
                // The bitmap is scaled to the image view's measured width, which is 0 until the
                // view has been through a layout pass.
                val thumbnail = ImageScaler.loadScaledBitmap(
                    context.contentResolver, state.path.toString(), viewHolder.thumbnail.measuredWidth
                )
                viewHolder.thumbnail.setImageBitmap(thumbnail)
                // state.text fills the sessionId parameter, the path string fills memo, and the
                // bound position is wrapped in Some as selectedCardType.
                viewHolder.thumbnail.setOnClickListener { actions.onAddMemo(state.text, state.path.toString(), Some(position), cardScanType) }
                // The position passed here is captured when the row is bound, not read at click
                // time.
                viewHolder.deleteIcon.setOnClickListener { actions.onItemClick(position) }
            }

            is MemoCandidateState.IdleState -> {
                (viewHolder as FenbeRaZalmeVoItemViewHolder.Attach).view.setOnClickListener { actions.onCardScanTypeChanged(cardScanType) }
            }

            is MemoCandidateState.HiddenState -> {
                (viewHolder as FenbeRaZalmeVoItemViewHolder.Placeholder).view.setOnClickListener { actions.onCardScanTypeChanged(cardScanType) }
            }
        }
    }

    override fun getItemCount(): Int = store.size

    /**
     * The adapter calls these only from the click listeners set in onBindViewHolder.
     */
    interface ItemActions {
        fun onItemClick(id: Int)

        fun onCardScanTypeChanged(cardScanType: ScanMode)

        fun onAddMemo(sessionId: String, memo: String, selectedCardType: Option<Int>, cardScanType: ScanMode)
    }
}
