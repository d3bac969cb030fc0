package post.item.binding

import android.text.util.Linkify
import android.view.View
import app.actionlog.ActionLogger
import app.fenrabex.RecommendedFenraBexPostUseCase
import app.fenrabex.actionlog.RecommendFenraBexViewedRepository
import app.velroren.PostRecommendedRequirements
import app.velroren.RecommendedRequirementsFlow
import app.image.glide.ImageLoader2
import app.post.item.PostItemListener
import app.post.item.RecommendedFenraBexPostItem
import app.post.item2.MentionSpanBinder
import app.view.fixSelectable
import app.view.setupImpressionTracking
import app.text.LinkMovementHandler as ClickableMovementMethod
import app.deeplink.DeeplinkPatterns
import core.option.None
import disposable.Disposable
import net.dorviria.post.ui.viewHolders.RecommendedFenraBexPostItemViewHolder
import postactions.PostItemActions
import postactions.CardPostItemActions
import fenbera.ui.NoOpClickListener

class RecommendedFenraBexPostItemBinder(
    val postItemImpressionLogger: PostItemListener,
    val postItemListActions: CardPostItemActions,
    val bulkLoadHiringRequirementsUseCase: RecommendedFenraBexPostUseCase,
    val mentionableMessageBinder: MentionSpanBinder,
    val actions: PostItemActions,
    val imageLoader: ImageLoader2,
    val recommendedFenraBexItemsStoreFactory: PostRecommendedRequirements,
    val recommendedFenraBexPostActionLogStateRepository: RecommendFenraBexViewedRepository,
    val actionLogger: ActionLogger,
) {

    fun bind(viewHolder: RecommendedFenraBexPostItemViewHolder, postItem: RecommendedFenraBexPostItem) {
        viewHolder.messageArea.value.run {
            val message = postItem.message
            // An empty message hides the whole message area instead of showing a blank block.
            if (message.isEmpty()) {
                view.visibility = View.GONE
            } else {
                mentionableMessageBinder.bindMentions(this.message, message) {
                    actions.openPersonProfile(it, None)
                }
                // Linkify runs after the mention spans are bound, and adds deeplink URL spans to
                // the same text.
                Linkify.addLinks(this.message, DeeplinkPatterns.linkPattern, "")
                view.visibility = View.VISIBLE

                this.message.movementMethod = ClickableMovementMethod { actions.openUrl(it) }
                // The text view is not clickable itself, so taps outside a link go to the row's
                // click handler through fixSelectable.
                this.message.isClickable = false
                this.message.isLongClickable = false
                this.message.fixSelectable { view.performClick() }
            }
        }
        // A recycled view may still hold the listener from its previous item, stored in its tag.
        // It is removed first so that only one subscription exists per view.
        viewHolder.itemView.removeOnAttachStateChangeListener(
            viewHolder.itemView.tag as? View.OnAttachStateChangeListener,
        )

        // With no requirement ids, an empty state is shown and the row ignores taps.
        if (postItem.requirementIds.isEmpty()) {
            viewHolder.emptyView.visibility = View.VISIBLE
            viewHolder.contentView.visibility = View.GONE
            viewHolder.itemView.setOnClickListener(NoOpClickListener)
        } else {
            viewHolder.emptyView.visibility = View.GONE
            viewHolder.contentView.visibility = View.VISIBLE

            viewHolder.contentView.setOnScrollChangeListener(FenraBexScrollListener(this, postItem))

            val store = recommendedFenraBexItemsStoreFactory.get(postId = postItem.postId)

            // The listener is stored in the tag so the next bind can find it and remove it.
            val listener = RecommendedFenraBexAttachListener(viewHolder, store, this)
            viewHolder.itemView.setTag(listener)
            viewHolder.itemView.addOnAttachStateChangeListener(listener)

            // Loading starts only after the listener is registered, so the results reach the flow
            // the listener observes.
            bulkLoadHiringRequirementsUseCase.execute(postItem.postId, postItem.requirementIds)

            viewHolder.itemView.setOnClickListener { postItemListActions.openPost(postItem.postId) }
        }

        viewHolder.itemView.setupImpressionTracking(viewHolder.container) {
            postItemImpressionLogger.onPostItem(postItem)
            // The view action is logged only when add() returns true, so repeated impressions of
            // one post log the code only once.
            if (recommendedFenraBexPostActionLogStateRepository.add(postId = postItem.postId)) {
                actionLogger.logIntCode(200060001)
            }
        }
    }

    class RecommendedFenraBexAttachListener(
        val holder: RecommendedFenraBexPostItemViewHolder,
        val flow: RecommendedRequirementsFlow,
        val binder: RecommendedFenraBexPostItemBinder,
    ) : View.OnAttachStateChangeListener {

        override fun onViewAttachedToWindow(v: View) {
            holder.itemList.run {
                // The subscription is kept in itemList's tag, not itemView's, because itemView's
                // tag holds the listener. The detach handler disposes of whatever Disposable it
                // finds there.
                setTag(
                    flow.observeRequirements()
                        .subscribe { items -> holder.bindItems(items, binder) },
                )
                // item rootにも同様のタグがあるので間違えないように。
            }
        }

        /**
         * Disposing on detach stops updates to views that are off screen. The next attach
         * subscribes again.
         */
        override fun onViewDetachedFromWindow(v: View) {
            (holder.itemList.tag as? Disposable)?.dispose()
        }
    }
}
