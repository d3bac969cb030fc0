/*
 * Fills the embedded source-post area of a shared post, or shows a not-found text when there is no
 * source post. With a source post, tapping the container opens it, and the person or company
 * header binder fills the header while the other header is hidden. The message binder fills the
 * text. At most one of the shared image and the link detail is bound, and the image takes
 * precedence. Each branch hides the parts the current item does not use, so a reused holder does
 * not show leftovers from an earlier item.
 */
package app.post.item2

import android.view.View
import app.post.item.PostSharePostItem.SourcePostItem
import app.post.item.PostSharePostItem.SourcePostItem.Publisher
import app.post.view.PostContentHolder
import core.option.None
import core.option.Option
import core.option.Some
import javax.inject.Inject
import postactions.CardPostItemActions

class PostItemBinder3 @Inject constructor(
    private val postItemListActions: CardPostItemActions,
    private val postItemHeaderPersonBinder: PostItemPersonHeaderBinder,
    private val postItemHeaderCompanyBinder: PostItemCompanyHeaderBinder,
    private val postItemMessageBinder: PostMessageBinder,
    private val postItemSourcePostLinkBinder: ActionsDisposableHolder,
    private val postItemSourcePostSharedImageBinder: ImageLoaderHolder,
) {
    fun bind(
        viewHolder: PostContentHolder,
        optionalSourcePostItem: Option<SourcePostItem>
    ) {
        when(optionalSourcePostItem) {
            is Some -> {
                val sourcePostItem = optionalSourcePostItem.value
                // Tapping anywhere in the container opens the source post by its id.
                viewHolder.container.setOnClickListener {postItemListActions.openPost(sourcePostItem.postId)}

                val publisher = sourcePostItem.header
                when(publisher) {
                    is Publisher.Person -> {
                        // The company header is hidden here because bindPerson makes only the
                        // person header visible; the other header may still be visible from an
                        // earlier bind.
                        viewHolder.companyHeader.headerView.visibility = View.GONE

                        postItemHeaderPersonBinder.bindPerson(
                            viewHolder.personHeader,
                            publisher.publisher,
                            publisher.postedAt.time)
                    }
                    is Publisher.Company -> {
                        // Same reasoning as the person branch: bindCompany shows only the company
                        // header.
                        viewHolder.personHeader.headerView.visibility = View.GONE

                        postItemHeaderCompanyBinder.bindCompany(
                            viewHolder.companyHeader,
                            publisher.publisher,
                            publisher.postedAt.time)
                    }
                }

                postItemMessageBinder.bindMessage(
                    viewHolder.textContent,
                    sourcePostItem.message,
                    true
                )

                when(sourcePostItem.image) {
                    is Some -> {
                        // The image wins over the link detail: when both are present only the
                        // image binder runs, and the link area is hidden.
                        viewHolder.linkDetail.container.visibility = View.GONE

                        postItemSourcePostSharedImageBinder.bind(
                            viewHolder.sharedImage,
                            sourcePostItem.image)
                    }
                    else -> {
                        // Reached only without an image, so the shared image area is hidden in
                        // both cases below.
                        when(sourcePostItem.linkDetail) {
                            is Some -> {
                                viewHolder.sharedImage.sharedImageArea.visibility = View.GONE

                                postItemSourcePostLinkBinder.bind(
                                    viewHolder.linkDetail,
                                    sourcePostItem.linkDetail)
                            }
                            else -> {
                                viewHolder.sharedImage.sharedImageArea.visibility = View.GONE
                                viewHolder.linkDetail.container.visibility = View.GONE
                            }
                        }
                    }
                }

                // Hidden because the not-found text is shown only in the None branch.
                viewHolder.notFoundText.visibility = View.GONE
            }
            is None -> {
                // No source post: every part is hidden, only the not-found text shows, and no
                // binder is called.
                viewHolder.companyHeader.headerView.visibility = View.GONE
                viewHolder.personHeader.headerView.visibility = View.GONE
                viewHolder.textContent.message.visibility = View.GONE
                viewHolder.textContent.messageMore.visibility = View.GONE
                viewHolder.linkDetail.container.visibility = View.GONE
                viewHolder.sharedImage.sharedImageArea.visibility = View.GONE
                viewHolder.notFoundText.visibility = View.VISIBLE
            }
        }
    }

}
