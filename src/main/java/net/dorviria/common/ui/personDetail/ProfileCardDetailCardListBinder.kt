/*
 * Binds a profile row that pages through a person's cards in a ViewPager with a dot indicator
 * under it. Each bind installs a fresh adapter, restores the selected page and swaps in a new page
 * listener, which it keeps in the pager's tag so the next bind on a recycled holder can detach it.
 * The inner adapter inflates one holder per page, loads the card's front image and opens the card
 * on tap after logging the row's action id. Page changes move the indicator and report the card id
 * to the selection handler.
 */
package net.dorviria.common.ui.personDetail

import app.action2.ActionId
import app.actionlog.ActionLogger
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.gesture.loadCardImage
import app.image.glide.ImageClearer
import itemviews.CardListViews as CardDetailViewHolder
import listeners.CardSelectionHandler
import app.listeners.ContextHolder
import net.eightapp.R
import net.dorviria.common.ui.views.DorviRiaView
import core.option.Option
import app.colleague.ProfileItem
import app.view.CardImageLoader
import app.view.UiUtils
import net.dorviria.domain.card.CardImage

class ProfileCardDetailCardListBinder(
    context: Context,
    private val imageLoader: CardImageLoader,
    private val selectionHandler: CardSelectionHandler,
    private val actions: ContextHolder,
    private val actionLogger: ActionLogger
) {

    fun bind(viewHolder: CardDetailViewHolder, item: ProfileItem.CardListItem) {
        // 以前のlistenerを解除する
        (viewHolder.viewPager.tag as? ViewPager.OnPageChangeListener)?.let {
            viewHolder.viewPager.removeOnPageChangeListener(it)
        }

        viewHolder.viewPager.adapter = CardListAdapter(item.cards, item.tapCardActionId)
        // Passing false jumps to the saved index without a scroll animation.
        viewHolder.viewPager.setCurrentItem(item.currentSelectedIndex, false)
        // The indicator is moved to page 0 before its count changes, so the selected dot stays in
        // range when the count shrinks; for example, 5 pages at index 4 becoming 2 cards goes to
        // 0, then 2 pages, then the saved index.
        if (viewHolder.pageIndicator.getNoOfPages() != item.cards.size) {
            viewHolder.pageIndicator.selectPage(0)
            viewHolder.pageIndicator.setNoOfPages(item.cards.size)
        }
        viewHolder.pageIndicator.selectPage(item.currentSelectedIndex)

        // 表示中のカードの変更を伝えるリスナー
        val callback = object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                viewHolder.pageIndicator.selectPage(position)
                // position indexes item.cards, because the adapter's page count is the same list's
                // size.
                selectionHandler.onCardSelected(item.cards[position].cardId)
            }
        }

        viewHolder.viewPager.addOnPageChangeListener(callback)
        // Kept in the tag so the next bind on this holder can find and remove it.
        viewHolder.viewPager.tag = callback
    }

    private inner class CardListAdapter(
        private val cards: List<ProfileItem.CardListItem.CardEntry>,
        private val tapCardActionId: Option<ActionId>
    ) :
            PagerAdapter() {

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            // instantiateItem returns the holder as the page key, so anything else here is treated
            // as an illegal state.
            val viewHolder = obj as? CardImageViewHolder ?: throw IllegalStateException()
            container.removeView(viewHolder.itemView)
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val card = cards[position]
            val viewHolder = CardImageViewHolder(container)
            (viewHolder.cardImage.tag as? ImageClearer)?.clear()
            // Cards with no front image load CardImage.NoImage, and the result of the load is kept
            // in the view's tag.
            viewHolder.cardImage.tag = imageLoader.loadCardImage(card.frontCardImage ?: CardImage.NoImage, viewHolder.cardImage)
            viewHolder.cardImage.setOnClickListener {
                // The tap is logged first, then the card is opened through the shared
                // ContextHolder.
                actionLogger.send(tapCardActionId)
                actions.openCard(card)
            }
            container.addView(viewHolder.itemView)
            // The holder is the page key, and isViewFromObject matches it back to its itemView.
            return viewHolder
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            val viewHolder = obj as? CardImageViewHolder ?: throw IllegalStateException()
            return viewHolder.itemView == view
        }

        override fun getCount(): Int {
            return cards.size
        }
    }

    private inner class CardImageViewHolder(parent: ViewGroup) :
            RecyclerView.ViewHolder(UiUtils.inflateView(parent, R.layout.profile_card_detail_item_card, false)) {
        val cardImage: DorviRiaView = itemView.findViewById(R.id.card_image)
    }
}

/** The card pager of the row. */
private val CardDetailViewHolder.viewPager: ViewPager
    get() = cardImageList

/** The dots under the card pager. */
private val CardDetailViewHolder.pageIndicator
    get() = indicator

/** Logs the tap under its action id; a row without one logs nothing. */
private fun ActionLogger.send(actionId: Option<ActionId>) {
    actionId.getOrNull()?.let { logEventWithParams(it, null) }
}
