/*
 * Feeds the home card strip: each CardStateSource entry becomes either a plus button (hidden card)
 * or a card image with a status overlay. The constructor subscribes the source's change stream to
 * adapterChanges(), disposed through the AutoDisposable delegate, so list updates reach the
 * RecyclerView. View type ids are ViewType ordinals, and binding picks its branch from the holder
 * created for that type.
 */
package net.dorviria.component.main.ui.main.home.card_area

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.clicklisteners.ClickListener
import app.gesture.loadImage
import app.image.glide.ImageLoader2
import app.items.adapterChanges
import app.profile.card.summarizedStatus
import app.profile.card.EntryStatus
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.rx.dispatch.addTo
import home.PersonCardList
import home.card.CardState
import home.card.CardStateSource
import home.HomeCardHolder
import net.eightapp.R
import plusbutton.PlusButtonClickHandler

class HomeCardAreaListAdapter(
    private val items: CardStateSource,
    private val imageLoader: HomeCardHolder,
    private val plusButtonClickListener: PlusButtonClickHandler,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), AutoDisposable by AutoDisposeDelegate() {

    /**
     * The cast throws ClassCastException if the source is any other CardStateSource
     * implementation.
     */
    init {
        (items as PersonCardList)
            .changes().subscribe(adapterChanges()).addTo(this)
    }

    enum class ViewType {
        PLUS_BUTTON,
        CARD;

        fun intValue(): Int {
            return ordinal
        }

        companion object {
            /**
             * Maps an id back by scanning values(), e.g. 1 gives CARD; an unknown id throws.
             */
            fun of(intValue: Int): ViewType {
                return values().firstOrNull { it.intValue() == intValue }
                    ?: throw IllegalArgumentException("intValue is $intValue")
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // This compiles without an else branch, so these two cases cover every CardState.
        return when (items[position]) {
            is CardState.CardHidden -> ViewType.PLUS_BUTTON.intValue()
            is CardState.Card -> ViewType.CARD.intValue()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (ViewType.of(viewType)) {
            ViewType.PLUS_BUTTON -> HomeCardAreaItemPlusButtonViewHolder(parent)
            ViewType.CARD -> HomeCardAreaItemCardViewHolder(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HomeCardAreaItemPlusButtonViewHolder -> {
                // A fresh listener is set on each bind, replacing the one from the holder's
                // earlier use.
                holder.plusButton.value.setOnClickListener(ClickListener(plusButtonClickListener))
            }
            is HomeCardAreaItemCardViewHolder -> {
                val imgLoader = imageLoader.loader

                // The cast follows from getItemViewType: a card holder is created only for
                // positions typed CARD.
                val card = items[position] as CardState.Card
                // The previous image request stored in the view's tag is cleared before the new
                // one is stored. This keeps a recycled holder from receiving a late image from its
                // earlier card.
                holder.cardView.run {
                    (value.tag as? ImageLoader2.ImageResponse)?.clear()
                    value.tag = imgLoader.loadImage(card.cardImage, value)
                }
                when {
                    card.entryStatus.summarizedStatus == EntryStatus.SummarizedStatus.IN_PROGRESS -> {
                        holder.getOverlay().apply {
                            visibility = View.VISIBLE
                            findViewById<View>(R.id.message_under_updating).visibility = View.VISIBLE
                            findViewById<View>(R.id.message_not_approved).visibility = View.GONE
                        }
                        holder.getQrcodeIcon().visibility = View.GONE
                    }
                    !card.isActivated -> {
                        holder.getOverlay().apply {
                            visibility = View.VISIBLE
                            findViewById<View>(R.id.message_under_updating).visibility = View.GONE
                            findViewById<View>(R.id.message_not_approved).visibility = View.VISIBLE
                        }
                        holder.getQrcodeIcon().visibility = View.GONE
                    }
                    else -> {
                        holder.getOverlay().visibility = View.GONE
                        holder.getQrcodeIcon().visibility = View.VISIBLE
                    }
                }

                // The listener captures this bind's card, so rebinding swaps in the new one.
                holder.itemView.setOnClickListener(
                    View.OnClickListener {
                        imageLoader.navigator.handleCardStatus(
                        card
                    ) }
                )
            }
            else -> throw IllegalStateException()
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
