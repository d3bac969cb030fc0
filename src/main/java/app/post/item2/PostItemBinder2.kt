/*
 * Binds a link banner card: site name, title, image frame, click handling, and an optional
 * description with a button. The banner size picks the layout. SMALL puts a square image beside
 * the text, LARGE puts a full-width image above it, and UNKNOWN hides the image. Image sizing
 * waits for layout callbacks because it depends on measured sizes, and the loader is asked for an
 * image at those sizes. Taps on the card and on the description button both open the banner's
 * subtitle as a URL. The card tap first logs the action id when one is given.
 */
package app.post.item2

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import app.action2.ActionId
import app.actionlog.ActionLogger
import app.image.glide.ImageLoader2
import app.image.glide.ProgressImageCallback
import app.post.item.CompanySharedLinkOfRequirementPostItem
import app.post.item.CompanySharedLinkPostItem
import app.post.item.FeedItem.Banner
import app.post.item.SharedLinkPostItem
import app.post.item.UserSharedLinkOfRequirementPostItem
import app.post.view.PostLinkHolder
import postactions.PostItemActions
import app.view.onViewBoundFinish
import app.view.onViewLaidOut
import app.view.setVisibleOrGone
import core.option.None
import core.option.Option
import core.option.Some
import net.eightapp.R
import display.DisplayUnits

class PostItemBinder2(
    private val context: Context,
    private val postItemActions: PostItemActions,
    private val eightImageLoader: ImageLoader2,
    private val actionLogger: ActionLogger
) {
    fun bind(viewHolder: PostLinkHolder, postItem: Banner, actionId: Option<ActionId> = None) {
        viewHolder.ogpInfoView.visibility = View.VISIBLE
        viewHolder.siteNameText.text = postItem.caption
        viewHolder.linkTitleText.text = postItem.title
        // The frame is hidden when the link URL is empty. The size branch below may still hide it.
        viewHolder.linkImageFrame.setVisibleOrGone(postItem.linkUrl.isNotEmpty())

        when (postItem.size) {
            Banner.BannerSize.SMALL -> {
                val cornerRadius = 4.dpToPx.toFloat()
                viewHolder.linkImageView.setCornerRadius(cornerRadius, 0f, cornerRadius, 0f)
                viewHolder.ogpInfoView.orientation = LinearLayout.HORIZONTAL
                viewHolder.linkInfoLayout.setPadding(12.dpToPx, 16.dpToPx, 16.dpToPx, 16.dpToPx)

                // Once laid out, the frame becomes a square whose side equals the text block's
                // height. For example, a 96 px text block gives a 96 by 96 frame, and the image is
                // requested at that size.
                viewHolder.ogpInfoView.onViewLaidOut {
                    viewHolder.linkImageFrame.layoutParams.height = viewHolder.linkInfoLayout.height
                    viewHolder.linkImageFrame.layoutParams.width = viewHolder.linkInfoLayout.height
                    viewHolder.linkImageFrame.requestLayout()

                    eightImageLoader.loadSized(
                        postItem.linkUrl,
                        ProgressImageCallback(
                            R.drawable.no_image_ogp_small,
                            viewHolder.linkImageView,
                            viewHolder.imageLoadProgress
                        ),
                        viewHolder.linkInfoLayout.height,
                        viewHolder.linkInfoLayout.height
                    )
                }
            }

            Banner.BannerSize.LARGE -> {
                val cornerRadius = 4.dpToPx.toFloat()
                viewHolder.linkImageView.setCornerRadius(cornerRadius, cornerRadius, 0f, 0f)
                viewHolder.linkInfoLayout.setPadding(16.dpToPx, 16.dpToPx, 16.dpToPx, 16.dpToPx)
                viewHolder.ogpInfoView.orientation = LinearLayout.VERTICAL

                viewHolder.ogpInfoView.onViewBoundFinish {
                    // The height keeps the image's aspect ratio at the card width and is then
                    // capped at width times 0.849122807. For example, a width of 1000 with a 1200
                    // by 1600 image gives 1333, which is capped to 849.
                    val imageHeight: Int = (viewHolder.ogpInfoView.width * postItem.imageHeight) / postItem.imageWidth
                    val displayHeight: Int = minOf(imageHeight, (viewHolder.ogpInfoView.width * 0.849122807f).toInt())
                    viewHolder.linkImageFrame.layoutParams.height = displayHeight
                    viewHolder.linkImageFrame.layoutParams.width = viewHolder.ogpInfoView.width
                    viewHolder.linkImageFrame.requestLayout()

                    eightImageLoader.loadSized(
                        postItem.linkUrl,
                        ProgressImageCallback(
                            R.drawable.no_image_ogp,
                            viewHolder.linkImageView,
                            viewHolder.imageLoadProgress
                        ),
                        viewHolder.ogpInfoView.width,
                        displayHeight
                    )
                }
            }

            Banner.BannerSize.UNKNOWN -> {
                viewHolder.linkImageFrame.visibility = View.GONE
            }
        }

        viewHolder.ogpInfoView.setOnClickListener {
            // The action id is logged only when present. bindWithoutAction passes None, so nothing
            // is logged for it.
            actionId.getOrNull()?.let { actionLogger.logActionId(it.value) }
            postItemActions.openUrl(postItem.subtitle)
        }
        // The hiring label follows the banner's isDismissible flag.
        viewHolder.hiringLabel.setVisibleOrGone(postItem.isDismissible)

        // Only a company shared link of a requirement gets a description and a button. The other
        // three listed types hide the area.
        getDescriptionInfo(postItem).getOrNull()?.let {
            viewHolder.descriptionArea.visibility = View.VISIBLE
            viewHolder.descriptionText.text = it.description
            viewHolder.descriptionButton.run {
                text = it.buttonLabel
                setOnClickListener { postItemActions.openUrl(postItem.subtitle) }
            }
        } ?: run {
            viewHolder.descriptionArea.visibility = View.GONE
        }
    }

    /**
     * Delegates to bind with the default None action id, so card taps are not logged.
     */
    fun bindWithoutAction(viewHolder: PostLinkHolder, postItem: Banner) = bind(viewHolder, postItem)

    /**
     * Converts a dp count to pixels for this context's display.
     */
    private val Int.dpToPx: Int get() = DisplayUnits.dipIntToPixels(context, this)

    private fun getDescriptionInfo(postItem: Banner): Option<DescriptionInfo> = when (postItem) {
        is CompanySharedLinkOfRequirementPostItem -> Some(
            DescriptionInfo(
                context.getString(R.string.feed_post_job_share),
                context.getString(R.string.feed_create_post_share_title)
            )
        )

        is SharedLinkPostItem -> None
        is UserSharedLinkOfRequirementPostItem -> None
        is CompanySharedLinkPostItem -> None
        else -> TODO("$postItem")
    }

    /**
     * Text pair for the description area: the body text and the button label.
     */
    private data class DescriptionInfo(val description: String, val buttonLabel: String)
}
