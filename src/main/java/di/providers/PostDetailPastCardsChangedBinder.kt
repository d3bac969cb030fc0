/*
 * Binds a post announcing changed past cards. The person header, reactions and mention message are
 * bound first, then the card list is rebuilt. Each card row is inflated fresh and given a
 * department and name, a company name, a usage period, and a card image loaded behind a shimmer
 * placeholder. The card binder supplies the context, the inner binder and the image loader through
 * with.
 */
package di.providers

import android.view.LayoutInflater
import android.widget.TextView
import app.post.item.PastCardsChangedPostItem
import app.post.item2.PostItemBinder
import app.post.item2.PostItemPersonHeaderBinder
import app.profile.card.CardImageUrlSource
import app.provider2.CardBinder
import app.provider2.PostItemHeaderHolder
import app.provider2.PostItemMessageBinder
import app.model4.ImageSize
import app.view.setTextOrInvisible
import core.option.None
import io.supercharge.shimmerlayout.ShimmerLayout
import net.eightapp.R
import net.dorviria.common.ui.views.DorviRiaView
import net.dorviria.domain.card.CardImage
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailPastCardsChangedPostItemViewHolder

class PostDetailPastCardsChangedBinder(
    private val postHeaderPersonBinder: PostItemPersonHeaderBinder,
    private val postItemReactionsBinder: PostItemBinder,
    private val postDetailMessageBinder: PostItemMessageBinder,
    private val postDetailChangedPastCardsBinder: CardBinder
) {
    fun bind(viewHolder: PostDetailPastCardsChangedPostItemViewHolder, postItem: PastCardsChangedPostItem) {
        postHeaderPersonBinder.bind(viewHolder.headerPersonArea, postItem)
        postItemReactionsBinder.bind(viewHolder.reactionsArea, postItem)
        postDetailMessageBinder.bindMentions(viewHolder.message, postItem)

        with(postDetailChangedPastCardsBinder) {
            val inflater = LayoutInflater.from(context)
            viewHolder.changedPastCards.changedPastCardsList.apply {
                // Clearing first stops a recycled holder from keeping the previous post's card
                // rows.
                removeAllViews()
                for ((i, card) in postItem.pastCards.withIndex()) {
                    // Inflated with a null parent, so the layout_ attributes on the layout's root
                    // are not applied; addView below attaches the row.
                    val cardView = inflater.inflate(R.layout.post_detail_part_changed_past_card, null).apply {
                        val holder = PostItemHeaderHolder(this)
                        binder.bindDepartmentAndTitle(holder, card.department, card.personName)
                        val companyNameText: TextView = findViewById(R.id.company_name)
                        companyNameText.setTextOrInvisible(card.companyName)
                        val careerDateText: TextView = findViewById(R.id.career_date)
                        // Both dates None gives null. If only one date is set, the text is still
                        // built, from a formatted from-date plus the separator. For example, card
                        // 0 reads from + separator + the "now" text, while card 1 reads from +
                        // separator + its formatted to-date.
                        val period = card.period
                        // The newest card (index 0) is shown as still in use
                        careerDateText.setTextOrInvisible(
                            if (period.fromDate is None && period.toDate is None) null
                            else period.formatFromDate(context) +
                                    context.getString(R.string.common_unset_usage_period_from) +
                                    (if (i == 0) context.getString(R.string.common_unset_usage_period_now) else period.formatToDate(context))
                        )
                        val personId = postItem.source.publisher.personId
                        val cardId = card.cardId
                        val cardImageView = findViewById<DorviRiaView>(R.id.card_image).imageView
                        val shimmerLayout: ShimmerLayout = findViewById(R.id.shimmer_layout)
                        // The image URL is built from the post author's person id and the card id,
                        // large size rather than thumbnail.
                        val cardImageUrl = CardImageUrlSource.CareerImageSource(personId).cardUrl(cardId, size = ImageSize.LARGE).url
                        // A blank URL becomes NoImage, so the loader is never handed an empty
                        // address.
                        cardImageLoader.loadCardImageWithShimmer(if (cardImageUrl.isBlank()) CardImage.NoImage else CardImage.Url(cardImageUrl), cardImageView, shimmerLayout)
                    }
                    // Rows are appended in pastCards order, matching the index used above for the
                    // "now" case.
                    addView(cardView)
                }
            }
        }
    }
}
