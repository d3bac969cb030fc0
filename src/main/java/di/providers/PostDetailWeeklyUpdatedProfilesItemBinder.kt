/*
 * Fills a weekly post about updated profiles with a system header, the message, the total update
 * count and one row per updated profile element. Each row's layout is chosen by the kind of its
 * UpdatedInfo through one of four view factories. The same icon, name, company and update-title
 * views are then filled in whatever layout was chosen. Tapping a row hands that profile to the
 * content binder's onClickUser.
 */
package di.providers

import android.view.View
import android.widget.TextView
import de.hdodenhof.circleimageview.CircleImageView
import net.eightapp.R
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailWeeklyUpdatedProfilesPostItemViewHolder
import app.provider2.PostItemMessageBinder
import app.provider2.UserIconBinder as WeeklyUpdatedProfilesContentBinder
import app.post.item.WeeklyUpdatedProfilesPostItem
import app.post.item.WeeklyUpdatedProfilesPostItem.UpdatedInfo
import app.post.item2.PostItemIconTitleTimeBinder
import app.card.card2View as createCardView
import app.card.cardWithoutDateView as createCardWithoutDateView
import app.card.freeTextView as createFreeTextView
import app.card.oldAndNewView as createOldAndNewView

/**
 * プロフィール更新投稿
 */
internal class PostDetailWeeklyUpdatedProfilesItemBinder(
    private val postItemHeaderSystemBinder: PostItemIconTitleTimeBinder,
    private val postDetailMessageBinder: PostItemMessageBinder,
    private val postDetailWeeklyUpdatedProfilesContentBinder: WeeklyUpdatedProfilesContentBinder,
) {
    fun bind(
        viewHolder: PostDetailWeeklyUpdatedProfilesPostItemViewHolder,
        postItem: WeeklyUpdatedProfilesPostItem,
    ) {
        postItemHeaderSystemBinder.bind(viewHolder.headerSystemArea.value, postItem)

        postDetailMessageBinder.bindMentions(viewHolder.messageHolder.value, postItem)

        viewHolder.contentArea.value.let { content ->
            content.updatedProfilesCountText.text = postItem.totalUpdatedProfilesCount.toString()
            // The list is cleared before rows are added, so a rebind shows only the current
            // elements. The count text above comes from totalUpdatedProfilesCount, not from the
            // size of this list.
            content.updatedProfileElementsList.let { container ->
                container.removeAllViews()
                // The when has no else and is used as a value, so it must cover every UpdatedInfo
                // kind. A new kind will not compile until a view factory is chosen for it.
                postItem.updatedProfileElements.forEach { userProfile ->
                    val itemView: View = when (val updatedInfo = userProfile.updatedInfo) {
                        is UpdatedInfo.OldAndNew -> container.createOldAndNewView(updatedInfo)
                        is UpdatedInfo.FreeText -> container.createFreeTextView(updatedInfo)
                        is UpdatedInfo.Card -> container.createCardView(updatedInfo)
                        is UpdatedInfo.CardWithoutDate -> container.createCardWithoutDateView(updatedInfo)
                    }
                    // Every layout the four factories return must contain user_icon, name,
                    // company_name and updated_column_message, because they are looked up by id
                    // and used without a null check.
                    itemView.findViewById<CircleImageView>(R.id.user_icon).let { iconView ->
                        postDetailWeeklyUpdatedProfilesContentBinder.userIconImageBinder.bindIcon(
                            iconView,
                            userProfile.userIcon,
                            null,
                        )
                    }
                    itemView.findViewById<TextView>(R.id.name).text = userProfile.name
                    itemView.findViewById<TextView>(R.id.company_name).text = userProfile.company

                    // The heading is a string resource id carried on the UpdatedInfo itself, so
                    // the text depends on the kind of update.
                    itemView.findViewById<TextView>(R.id.updated_column_message)
                        .setText(userProfile.updatedInfo.updateTitleResId)

                    itemView.setOnClickListener {
                        postDetailWeeklyUpdatedProfilesContentBinder.onClickUser(userProfile)
                    }
                    // updatedProfileElementsList is the same view as container, so rows are added
                    // to the list that was cleared above.
                    content.updatedProfileElementsList.addView(itemView)
                }
            }
        }
    }
}
