/*
 * Binds the weekly updated-profiles row: the system header, the message, the total count, and up
 * to three profile entries. Each entry is laid out by the kind of its update and filled with an
 * icon, a name, a company and an update title. Tapping an entry opens that person's card or
 * detail, and tapping the row or the preview-all link opens the post. The impression is reported
 * to impressionLogger once the container is tracked as seen.
 */
package post.item.binding

import android.widget.TextView
import app.card.card2View
import app.card.cardWithoutDateView
import app.card.freeTextView
import app.card.oldAndNewView
import app.post.item.PostItemListener
import app.post.item.WeeklyUpdatedProfilesPostItem
import app.post.item2.PostItemActionsContext
import app.post.item2.PostItemIconTitleTimeBinder
import app.post.item2.PostMessageBinder
import app.view.setVisibleIf
import app.view.setupImpressionTracking
import de.hdodenhof.circleimageview.CircleImageView
import net.eightapp.R
import net.dorviria.post.ui.viewHolders.WeeklyUpdatedProfilesPostItemViewHolder
import postactions.CardPostItemActions

class WeeklyUpdatedProfilesPostItemBinder(
    val headerSystemBinder: PostItemIconTitleTimeBinder,
    val messageBinder: PostMessageBinder,
    val listActions: CardPostItemActions,
    val weeklyUpdatedProfilesContentBinder: PostItemActionsContext,
    val impressionLogger: PostItemListener,
) {
    fun bind(viewHolder: WeeklyUpdatedProfilesPostItemViewHolder, postItem: WeeklyUpdatedProfilesPostItem) {
        viewHolder.itemView.apply {
            setOnClickListener { listActions.openPost(postItem.postId) }
        }

        headerSystemBinder.bind(viewHolder.headerSystemArea, postItem)
        messageBinder.bindMessage(viewHolder.messageArea, postItem.message, false)

        viewHolder.contentArea.apply {
            views.apply {
                // This shows totalUpdatedProfilesCount, which need not match the number of entries
                // drawn below.
                updatedProfilesCountNum.text = postItem.totalUpdatedProfilesCount.toString()
                // Cleared on each bind, so a recycled row does not keep entries from its previous
                // post.
                val updatedProfiles = updatedProfileElements.apply { removeAllViews() }

                // Only the first three elements get rows. The when covers all four UpdatedInfo
                // kinds, and each kind builds its own layout for the entry.
                postItem.updatedProfileElements.take(3).forEach { updatedProfileElement ->
                    val layout = when (val it = updatedProfileElement.updatedInfo) {
                        is WeeklyUpdatedProfilesPostItem.UpdatedInfo.OldAndNew -> updatedProfiles.oldAndNewView(it)
                        is WeeklyUpdatedProfilesPostItem.UpdatedInfo.FreeText -> updatedProfiles.freeTextView(it)
                        is WeeklyUpdatedProfilesPostItem.UpdatedInfo.Card ->
                            updatedProfiles.card2View(
                                it
                            )
                        is WeeklyUpdatedProfilesPostItem.UpdatedInfo.CardWithoutDate -> updatedProfiles.cardWithoutDateView(
                            it
                        )
                    }

                    // The lookups below assume that each of the four layouts has user_icon, name,
                    // company_name and updated_column_message views.
                    weeklyUpdatedProfilesContentBinder.userIconImageBinder.bindIcon(
                        layout.findViewById<CircleImageView>(R.id.user_icon),
                        updatedProfileElement.userIcon,
                        null
                    )
                    layout.findViewById<TextView>(R.id.name).text = updatedProfileElement.name
                    layout.findViewById<TextView>(R.id.company_name).text = updatedProfileElement.company
                    // updateTitleResId is a string resource id, so setText(Int) resolves it to
                    // text.
                    layout.findViewById<TextView>(R.id.updated_column_message).setText(updatedProfileElement.updatedInfo.updateTitleResId)

                    layout.setOnClickListener {
                        val cardId = updatedProfileElement.updatedInfo.cardId
                        val actions = weeklyUpdatedProfilesContentBinder.postItemListActions
                        // The updated card when the update names one, otherwise the person.
                        if (cardId != null) actions.openPersonCard(updatedProfileElement.personId, cardId)
                        else actions.openPersonDetail(updatedProfileElement.personId)
                    }

                    updatedProfiles.addView(layout)
                }

                // This is based on the element list, not on totalUpdatedProfilesCount: 5 elements
                // show 3 entries plus the link, while 3 elements show all of them and no link.
                previewAllLink.setVisibleIf(postItem.updatedProfileElements.size > 3)
                previewAllLink.setOnClickListener {
                    weeklyUpdatedProfilesContentBinder.postItemListActions.openPost(postItem.postId)
                }
            }
        }

        viewHolder.itemView.setupImpressionTracking(viewHolder.container) { impressionLogger.onPostItem(postItem) }
    }
}
