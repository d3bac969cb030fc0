package app.sharedpost

import android.text.Editable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.feed3.PostComposer
import app.image.glide.ImageLoader2
import pr.MentionMessageBuilder
import pr.PersonPlaceHolderResolver
import pr.Stringifier
import app.mention2.PassThroughSpanStyler
import app.person.datasource.PersonSqliteRepository
import com.makeramen.roundedimageview.RoundedImageView
import net.eightapp.R
import net.dorviria.domain.mention.Mention

/**
 * Fills the preview card shown while a post is being shared, using views that are looked up lazily
 * from rootView. resolvePreviewKind chooses which of three image slots is visible: the link image,
 * the writer's picture or the company picture. bind toggles those slots first. It then fills the
 * title, description and publisher text for each post kind and loads images through ImageLoader2.
 */
class SharedPostView(
        private val rootView: View,
        private val imageLoader: ImageLoader2,
        private val eightPersonStorage: PersonSqliteRepository
) {
    /**
     * bind sets every slot's visibility from this value, so exactly one image view shows per kind.
     */
    enum class PreviewKind { OGP, PERSON, COMPANY }

    /**
     * Each lookup runs on first access and is then cached; rootView must contain these ids.
     */
    val titleView by lazy { rootView.findViewById<TextView>(R.id.shared_post_title) }
    val ogpImageView by lazy { rootView.findViewById<ImageView>(R.id.ogp_image) }
    val sourceProfileImageView by lazy {
        rootView.findViewById<ImageView>(R.id.share_source_profile_image)
    }
    val sourceCompanyImageView by lazy {
        rootView.findViewById<RoundedImageView>(R.id.share_source_company_image)
    }
    val descriptionView by lazy { rootView.findViewById<TextView>(R.id.shared_post_description) }
    val publisherView by lazy { rootView.findViewById<TextView>(R.id.shared_post_publisher_or_site_name) }

    // Posts without an image fall back to the source's profile or company preview.
    fun resolvePreviewKind(post: PostComposer.PostState): PreviewKind {
        // A UserPost with no image path gives PERSON, and a CompanyPost with a path gives OGP; a
        // SharedLink or any other state gives OGP.
        return when (post) {
            is PostComposer.PostState.PostSource.UserPost ->
                if (post.imagePath.isNullOrEmpty()) PreviewKind.PERSON else PreviewKind.OGP
            is PostComposer.PostState.PostSource.CompanyPost ->
                if (post.imagePath.isNullOrEmpty()) PreviewKind.COMPANY else PreviewKind.OGP
            else -> PreviewKind.OGP
        }
    }

        /**
         * Sets the text, the mentions and a placeholder resolver backed by the person store, then
         * renders the result with PassThroughSpanStyler.
         */
        fun buildMessageText(message: String, mentions: List<Mention>): Editable {
            return MentionMessageBuilder().also {
                it.setText(message)
                it.mentions = mentions
                it.setResolver(PersonPlaceHolderResolver(Stringifier(eightPersonStorage)))
            }.build().renderWith(PassThroughSpanStyler())
        }

    /**
     * Shows the post being shared: a user's or a company's post shows its message (with its mentions) under the
     * writer's name, with its photo or else the writer's picture; a shared link post shows its link card.
     */
    fun bind(state: PostComposer.PostState) {
        val kind = resolvePreviewKind(state)
        // All three slots are set on every call, so rebinding with another kind leaves no earlier
        // slot visible.
        ogpImageView.visibility = if (kind == PreviewKind.OGP) View.VISIBLE else View.GONE
        sourceProfileImageView.visibility = if (kind == PreviewKind.PERSON) View.VISIBLE else View.GONE
        sourceCompanyImageView.visibility = if (kind == PreviewKind.COMPANY) View.VISIBLE else View.GONE
        // Any other state leaves the text views as they were.
        when (state) {
            is PostComposer.PostState.PostSource.UserPost -> {
                titleView.text = state.publicPerson.uuid
                descriptionView.text = buildMessageText(state.message, state.mentions)
                publisherView.text = state.publicPerson.lastName
                // The post image loads only for a non-empty path, which is the case where OGP was
                // chosen.
                state.imagePath?.takeIf { it.isNotEmpty() }?.let { imageLoader.loadWithPlaceholder(ogpImageView, it, 0, false) }
                // The profile slot is filled only for the PERSON kind.
                if (kind == PreviewKind.PERSON) imageLoader.loadWithPlaceholder(sourceProfileImageView, state.publicPerson.timezone, 0, false)
            }
            is PostComposer.PostState.PostSource.CompanyPost -> {
                titleView.text = state.company.token
                descriptionView.text = buildMessageText(state.message, state.mentions)
                publisherView.text = state.company.title
                // Loads either the company picture or the post image, never both.
                if (kind == PreviewKind.COMPANY) {
                    imageLoader.loadWithPlaceholder(sourceCompanyImageView, state.company.email, 0, false)
                } else {
                    // In this branch imagePath is non-empty, because an empty or null path would
                    // have chosen COMPANY.
                    state.imagePath?.let { imageLoader.loadWithPlaceholder(ogpImageView, it, 0, false) }
                }
            }
            is PostComposer.PostState.PostSource.SharedLink -> {
                titleView.text = state.ogpInfo.title
                descriptionView.text = state.ogpInfo.description
                publisherView.text = state.ogpInfo.siteName
                // The image loads only when the link info has a URL.
                state.ogpInfo.imageURL?.let { imageLoader.loadWithPlaceholder(ogpImageView, it, 0, false) }
            }
            else -> Unit
        }
    }
}
