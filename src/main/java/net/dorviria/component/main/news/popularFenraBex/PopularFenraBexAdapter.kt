/*
 * Shows a list of PopularHeader items in a RecyclerView, giving each item subtype its own row
 * layout. getItemViewType maps the item's class to a ViewType and returns its ordinal.
 * onCreateViewHolder turns that ordinal back into the enum and inflates the matching holder, and
 * onBindViewHolder fills the holder from the same item. Success rows load a thumbnail and a
 * company logo through imageLoaderProvider.host and keep each pending load in the view's tag, so a
 * recycled view can clear it before it is bound again. Row clicks go to
 * imageLoaderProvider.onItemClick, and the navigation button goes to navigationClickHandler.
 */
package net.dorviria.component.main.news.popularFenraBex

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.company.vp.CompanyLogo
import header.HeaderClickListener
import app.fenrabex.navigation.WelriNorRouter
import app.fenrabex.navigation.FenraBexRouter
import app.image.glide.ImageLoader2 as ImageLoader
import app.image.glide.loadImageWithPlaceholder
import net.eightapp.R
import net.dorviria.common.util.ListItemDiffCallback
import net.dorviria.component.main.news.databinding.ListItemPopularFenraBexContentSuccessBinding
import net.dorviria.component.main.news.databinding.ListItemPopularFenraBexHeaderBinding
import net.dorviria.component.main.news.databinding.ListItemPopularFenraBexNavigationMessageBinding
import news.EmptyHeaderId
import news.FallbackHeaderId
import news.PlaceholderHeaderId
import news.PopularHeader
import news.Success as PopularHiringSuccess
import app.view.setTextOrInvisible

internal class PopularFenraBexAdapter(

    private val headerClickListener: HeaderClickListener,
    private val imageLoaderProvider: FenraBexRouter,
    private val navigationClickHandler: WelriNorRouter
) : ListAdapter<PopularHeader, RecyclerView.ViewHolder>(
    ListItemDiffCallback<PopularHeader>()
) {

    override fun getItemViewType(position: Int): Int {
        // The when has no else branch, so every PopularHeader subtype must map to exactly one
        // ViewType here; a new subtype needs a new branch.
        val viewType = when (getItem(position)) {
            is PopularHeader.Header -> ViewType.HEADER
            is PopularHiringSuccess -> ViewType.CONTENT_SUCCESS
            is EmptyHeaderId -> ViewType.CONTENT_ERROR
            is PlaceholderHeaderId -> ViewType.CONTENT_DELETED
            is FallbackHeaderId -> ViewType.CONTENT_LOADING
            is PopularHeader.NoHeader -> ViewType.NAVIGATION_MESSAGE
        }
        // The ordinal is the view type id, and onCreateViewHolder reads it back with
        // values()[viewType]; for example, NoHeader gives NAVIGATION_MESSAGE, which is ordinal 5.
        return viewType.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast relies on onCreateViewHolder only ever returning
        // PopularFenraBexViewHolder subclasses.
        val viewHolder = holder as PopularFenraBexViewHolder
        val item = getItem(position)
        when (viewHolder) {
            is PopularFenraBexViewHolder.Header -> {
                // The cast holds because the holder was created from the view type of the item at
                // this same position.
                val header = item as PopularHeader.Header
                // A null description passes null on to setTextOrInvisible instead of resolving
                // text.
                val description = header.description?.resolve(viewHolder.binding.root.context)
                viewHolder.binding.titleText.setTextOrInvisible(
                    description?.toString()
                )
            }
            is PopularFenraBexViewHolder.ContentSuccess -> {
                val hiringSuccess = item as PopularHiringSuccess
                with(viewHolder.binding) {
                    // The loader is read from the router on every bind, not stored in the adapter.
                    val imageLoader = imageLoaderProvider.host
                    titleText.text = hiringSuccess.title
                    val headerImage = hiringSuccess.headerImage
                    if (headerImage == null) {
                        // A null image shows the fallback drawable once any load still tagged on
                        // this recycled view is cleared.
                        (thumbnailImage.tag as? ImageLoader.ImageResponse)?.clear()
                        thumbnailImage.tag = null
                        thumbnailImage.setImageResource(R.drawable.no_image_hiring)
                    } else {
                        // Cancel the load still bound to this recycled view
                        val prevImgRes = thumbnailImage.tag as? ImageLoader.ImageResponse
                        prevImgRes?.clear()
                        // The response is kept in the tag so the next bind of this view can clear
                        // it before starting a new load.
                        thumbnailImage.tag =
                            imageLoader.loadImageWithPlaceholder(headerImage, thumbnailImage, null, null)
                    }
                    val annualIncome = hiringSuccess.minMaxAnnualIncome
                    descriptionText.setTextOrInvisible(annualIncome?.toLabel(root.context))
                    // The logo view is shown only when there is an income label next to it.
                    logoImage.isInvisible = annualIncome == null

                    val companyLogo = hiringSuccess.companyIcon
                    companyNameText.text = hiringSuccess.companyName
                    // The previous logo load is cleared and the tag is reset before either branch
                    // runs, so a DefaultLogo row never keeps a stale response from an earlier Url
                    // row.
                    val prevLogoRes = companyIcon.tag as? ImageLoader.ImageResponse
                    prevLogoRes?.clear()
                    companyIcon.tag = null
                    when (companyLogo) {
                        is CompanyLogo.DefaultLogo -> companyIcon.setImageResource(R.drawable.icon_company_noimg)
                        is CompanyLogo.Url -> companyIcon.tag =
                            imageLoader.loadImageWithPlaceholder(
                                companyLogo,
                                companyIcon,
                                null,
                                null
                            )
                    }

                    dateText.setTextOrInvisible(hiringSuccess.location)
                    // This runs after setTextOrInvisible, so a location that is non-null but
                    // blank, such as "  ", still hides the view.
                    dateText.isInvisible = hiringSuccess.location.isBlank()
                    // The listener is set again on every bind, so a recycled row reports its
                    // current item and not the one it showed before.
                    root.setOnClickListener { imageLoaderProvider.onItemClick(hiringSuccess) }
                }
            }
            is PopularFenraBexViewHolder.NavigationMessage -> {
                with(viewHolder) {
                    // The listener is reassigned on each bind, in the same way as the content
                    // rows.
                    binding.actionButton.setOnClickListener { navigationClickHandler.onClick() }
                }
            }

            is PopularFenraBexViewHolder.ContentDeleted,
            is PopularFenraBexViewHolder.ContentError,
            is PopularFenraBexViewHolder.ContentLoading -> {
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // An id outside 0..5 would throw here, so only ordinals returned by getItemViewType may
        // reach this method.
        return when (ViewType.values()[viewType]) {
            ViewType.HEADER -> PopularFenraBexViewHolder.Header(
                ListItemPopularFenraBexHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            ViewType.CONTENT_SUCCESS -> PopularFenraBexViewHolder.ContentSuccess(
                ListItemPopularFenraBexContentSuccessBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            // These three holders are built from the parent alone, and onBindViewHolder leaves
            // them unchanged.
            ViewType.CONTENT_ERROR -> PopularFenraBexViewHolder.ContentError(parent)
            ViewType.CONTENT_DELETED -> PopularFenraBexViewHolder.ContentDeleted(parent)
            ViewType.CONTENT_LOADING -> PopularFenraBexViewHolder.ContentLoading(parent)
            ViewType.NAVIGATION_MESSAGE ->
                PopularFenraBexViewHolder.NavigationMessage(
                    ListItemPopularFenraBexNavigationMessageBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
        }
    }

    /**
     * The declaration order sets the ordinals 0 to 5 that act as view type ids, so getItemViewType
     * and onCreateViewHolder must both use this enum.
     */
    enum class ViewType {
        HEADER,
        CONTENT_SUCCESS,
        CONTENT_ERROR,
        CONTENT_DELETED,
        CONTENT_LOADING,
        NAVIGATION_MESSAGE
    }
}
