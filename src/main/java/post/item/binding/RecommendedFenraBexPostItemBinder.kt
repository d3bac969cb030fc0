/*
 * Binds a recommended-requirements post row: a message with mention and link handling, then either
 * an empty view or a list of requirement rows. The list is fed by a per-post store. An attach
 * listener subscribes to the store while the row is in the window and rebuilds the rows through
 * bindItems on each emission. The listener is kept in the item view's tag and the subscription's
 * Disposable in the item list's tag. Each bind first removes and disposes whatever an earlier bind
 * of the recycled holder left there. An impression is reported every time, with an extra action
 * log only the first time per post ID.
 */
package post.item.binding

import android.text.util.Linkify
import android.view.View
import app.actionlog.ActionLogger
import app.fenrabex.RecommendedFenraBexPostUseCase
import collection.SetPair as RecommendFenraBexViewedRepository
import app.velroren.PostRecommendedRequirements
import app.velroren.RecommendedRequirementsFlow
import app.image.glide.ImageLoader2
import app.image.glide.loadImage
import app.post.item.PostItemListener
import app.post.item.RecommendedFenraBexPostItem
import app.post.item2.MentionSpanBinder
import app.view.fixSelectable
import app.view.setupImpressionTracking
import app.text.LinkMovementHandler as ClickableMovementMethod
import app.deeplink.LinkPatterns
import core.option.None
import io.reactivex.rxjava3.disposables.Disposable
import net.dorviria.post.ui.viewHolders.RecommendedFenraBexPostItemViewHolder
import postactions.PostItemActions
import postactions.CardPostItemActions
import fenbera.ui.NoOpClickListener

internal class RecommendedFenraBexPostItemBinder(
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
        viewHolder.messageArea.run {
            val message = postItem.message
            // An empty message hides the whole message area, so the mention, link and movement
            // setup below is skipped.
            if (message.isEmpty) {
                view.visibility = View.GONE
            } else {
                // A tap on a mention opens that person's profile with None, the same call
                // MentionClickAction makes.
                mentionableMessageBinder.bindMentions(this.message, message) {
                    actions.openPersonProfile(it, None)
                }
                // Links are added for text matching the mention pattern, after the mention spans
                // are bound.
                Linkify.addLinks(this.message, LinkPatterns.mentionPattern, "")
                view.visibility = View.VISIBLE

                // Link taps go through this movement method to actions.openUrl. Plain clicking and
                // long clicking on the text are then switched off.
                this.message.movementMethod = ClickableMovementMethod { actions.openUrl(it) }
                this.message.isClickable = false
                this.message.isLongClickable = false
                // The callback given to fixSelectable performs a click on the message area's view.
                this.message.fixSelectable { view.performClick() }
            }
        }
        // This removes the attach listener that a previous bind stored in the item view's tag.
        // Without it, a recycled holder would keep an old listener subscribing to another post's
        // store.
        viewHolder.itemView.removeOnAttachStateChangeListener(
            viewHolder.itemView.tag as? View.OnAttachStateChangeListener,
        )
        (viewHolder.itemList.tag as? Disposable)?.dispose()

        // With no requirement IDs only the empty view shows, and the open-post click from an
        // earlier bind is replaced by a no-op listener.
        if (postItem.requirementIds.isEmpty()) {
            viewHolder.emptyView.visibility = View.VISIBLE
            viewHolder.contentView.visibility = View.GONE
            viewHolder.itemView.setOnClickListener(NoOpClickListener.INSTANCE)
        } else {
            viewHolder.emptyView.visibility = View.GONE
            viewHolder.contentView.visibility = View.VISIBLE

            viewHolder.contentView.setOnScrollChangeListener(FenraBexScrollListener(this, postItem))

            // The store is looked up by post ID and handed to the attach listener as the flow it
            // observes.
            val store = recommendedFenraBexItemsStoreFactory.get(postItem.postId)

            val listener = RecommendedFenraBexAttachListener(viewHolder, store, this)
            // The listener is stored in the tag so the next bind can find and remove it.
            viewHolder.itemView.setTag(listener)
            viewHolder.itemView.addOnAttachStateChangeListener(listener)
            // A view that is already attached gets no attach callback, so the listener is called
            // directly here to subscribe at once.
            if (viewHolder.itemView.isAttachedToWindow) listener.onViewAttachedToWindow(viewHolder.itemView)

            bulkLoadHiringRequirementsUseCase.execute(postItem.postId, postItem.requirementIds)

            viewHolder.itemView.setOnClickListener { postItemListActions.openPost(postItem.postId) }
        }

        // This runs on every impression. The action log is written only when adding the post ID to
        // the set returns true. For example, the first impression of post P adds P and logs; later
        // impressions of P find it present and log nothing.
        viewHolder.itemView.setupImpressionTracking(viewHolder.container) {
            postItemImpressionLogger.onPostItem(postItem)
            if (recommendedFenraBexPostActionLogStateRepository.values.add(postItem.postId)) {
                actionLogger.logIntCode(200060001)
            }
        }
    }

    /**
     * This listener ties the store subscription to the row's time in the window: it subscribes on
     * attach and disposes on detach.
     */
    class RecommendedFenraBexAttachListener(
        val holder: RecommendedFenraBexPostItemViewHolder,
        val flow: RecommendedRequirementsFlow,
        val binder: RecommendedFenraBexPostItemBinder,
    ) : View.OnAttachStateChangeListener {

        /**
         * Each emission of the store's changes rebuilds the item rows. The Disposable is kept in
         * the item list's tag so that a detach or the next bind can dispose it.
         */
        override fun onViewAttachedToWindow(v: View) {
            holder.itemList.run {
                setTag(
                    flow.observeChanges()
                        .subscribe { items -> holder.bindItems(items, binder) },
                )
                // item rootにも同様のタグがあるので間違えないように。
            }
        }

        override fun onViewDetachedFromWindow(v: View) {
            (holder.itemList.tag as? Disposable)?.dispose()
        }
    }
}

/**
 * Fills the holder's item list with one row per recommended requirement: the reason it is recommended, the
 * company (logo and name), the title and its image (a no-image picture when it has none). A tap on a row opens
 * the requirement page as a recommendation. Rows are rebuilt on each emission; an item without content adds an
 * empty row.
 */
private fun RecommendedFenraBexPostItemViewHolder.bindItems(
    items: List<app.velroren.RecommendedFenraBexItem>,
    binder: RecommendedFenraBexPostItemBinder,
) {
    // Every emission rebuilds the list from scratch, so the old rows are removed first.
    itemList.removeAllViews()
    for (item in items) {
        // The row is inflated with the list as its parent but not attached; it is added at the end
        // of the loop.
        val row = android.view.LayoutInflater.from(itemList.context)
            .inflate(net.eightapp.R.layout.post_item_recommended_hiring_requirement_item, itemList, false)
        val content = item.content
        // Only a Some item fills in the row's text, logo, image and click handling.
        if (content is core.option.Some) {
            val requirement = content.value
            row.findViewById<android.widget.TextView>(net.eightapp.R.id.reason).text = requirement.message
            row.findViewById<android.widget.TextView>(net.eightapp.R.id.company_name).text = requirement.companyName
            row.findViewById<android.widget.TextView>(net.eightapp.R.id.title).text = requirement.title
            // A company logo binder is made for each row, using the binder's image loader.
            app.factory.CompanyLogoBinder(binder.imageLoader)
                .bindCompanyLogo(row.findViewById(net.eightapp.R.id.company_icon), requirement.companyLogoIcon)
            val image = row.findViewById<android.widget.ImageView>(net.eightapp.R.id.image)
            // A request kept in the tag by an earlier bind is cleared so a stale load cannot land here.
            (image.tag as? ImageLoader2.ImageResponse)?.clear()
            // A missing image shows the no-image drawable instead of starting a load.
            val loadable = requirement.image.getOrNull()
            if (loadable == null) {
                image.setImageResource(net.eightapp.R.drawable.pa_hiring_no_image)
            } else {
                // The load response is kept in the image tag so a later bind can clear it.
                image.tag = binder.imageLoader.loadImage(loadable, image)
            }
            // A tap on the row opens the requirement's published URL with the RecommendPost route
            // kind.
            row.setOnClickListener {
                binder.actions.openRoute(requirement.publishedUrl, app.tallarex.RouteKind.RecommendPost)
            }
        }
        itemList.addView(row)
    }
}
