/*
 * Gives the my page adapter short names for the views of its row holders, the data of its profile
 * items and a few shared binders and helpers. Most entries are one-line getters or calls that
 * forward to an existing member and add no logic. ProfileCardAlertView is the one small type: it
 * wraps the alert row's data binding so that the adapter can hand it the screen's event handler.
 * The view-holder names give the views to fill, and the ProfileItem names give the values to put
 * in them.
 */
package net.dorviria.component.myPage.ui.rows

import android.content.Context
import androidx.annotation.PluralsRes
import app.company2.CompanyItemBinder
import app.colleague.ProfileItem.ActionItem.ContactAction.BrowserAction
import app.colleague.ProfileItem.ContentSpaceItem
import app.di2.WebViewIntentRouter
import app.display.DisplayText
import app.listeners.ContentSpaceBinder
import app.listeners.DialogCallbacks
import app.post.item.PostItem
import app.rx.dispatch.AutoDisposeDelegate
import app.view.UiUtils
import app.view.getPluralString
import career.cards.ProfileItem
import cardmenu.CardEditNavigator
import io.reactivex.rxjava3.disposables.Disposable
import net.dorviria.component.myPage.ui.MyPageListItemViewHolder
import net.dorviria.component.myPage.databinding.ListItemMyPageProfileCardAlertBinding
import androidx.activity.support.MyPageEventHandler
import androidx.recyclerview.widget.RecyclerView
import net.dorviria.post.ui.PostItemsAdapter

// The names MyPageAdapter binds with, over the members the rows, items and shared binders have.

val MyPageListItemViewHolder.ProfileHeader.userIconView get() = profileIcon
val MyPageListItemViewHolder.ProfileHeader.badgeView get() = premiumBadge
val MyPageListItemViewHolder.JobDescription.textView get() = jobDescriptionText
val MyPageListItemViewHolder.CardCount.countText get() = cardCountText
val MyPageListItemViewHolder.CardCount.moreButton get() = addButton
val MyPageListItemViewHolder.CardState.stateText get() = text
val MyPageListItemViewHolder.EducationalRecord.option get() = optionIcon
val MyPageListItemViewHolder.NotEntered.iconView get() = icon
val MyPageListItemViewHolder.NotEntered.titleText get() = title
val MyPageListItemViewHolder.NotEntered.redMessageText get() = redMessage
/**
 * Each read builds a new wrapper over the holder's binding. The wrapper keeps nothing but that
 * binding, so reading it again costs only an allocation.
 */
val MyPageListItemViewHolder.ProfileCardAlert.alertView get() = ProfileCardAlertView(binding)

/** The card alert row: its data binding takes the screen's handler (the alert's tap calls onAlertClicked). */
class ProfileCardAlertView(private val binding: ListItemMyPageProfileCardAlertBinding) {
    // Sets the handler as the binding's item. The layout's click expression reaches the handler
    // through this variable, so an unbound row has no tap action.
    fun bind(handler: MyPageEventHandler) {
        binding.setItem(handler)
        // Applies the new variable now instead of on the next frame. This way a recycled row is up
        // to date before RecyclerView lays it out and draws it.
        binding.executePendingBindings()
    }
}

val ProfileItem.ProfileHeader.item get() = icon
val ProfileItem.ProfileHeader.isBadgeVisible get() = isPremium
val ProfileItem.JobDescription.text get() = value
val ProfileItem.JobDescription.textColor get() = colorResId
val ProfileItem.EducationalRecord.item get() = educationalRecord
val ProfileItem.ProfileEmptyItem.iconRes get() = icon
val ProfileItem.ProfileEmptyItem.titleRes get() = label
val ProfileItem.ProfileEmptyItem.messageRes get() = emptyText

/**
 * Forwards to resolve. The context is passed through unchanged, so the same DisplayText can give
 * different text under different contexts.
 */
fun DisplayText.get(context: Context): CharSequence = resolve(context)

/**
 * The UiUtils receiver is not used. The form comes from the context's getPluralString for count,
 * so count 1 and count 3 can give different strings from the same res.
 */
fun UiUtils.getQuantityText(context: Context, @PluralsRes res: Int, count: Int): String = context.getPluralString(res, count)

/**
 * Forwards to the delegate's add, so the disposable joins what the delegate ends on dispose.
 */
fun AutoDisposeDelegate.register(disposable: Disposable) = add(disposable)

/** The card edit button opens the editor of its card. */
fun CardEditNavigator.onClick(item: ProfileItem.CardEditButton) = actions.openCardEdit(item.cardId)

/**
 * Binds a browser action through the binder's search-result binding, with the dialog callbacks as
 * the target.
 */
fun CompanyItemBinder.bind(views: DialogCallbacks, action: BrowserAction) = bindSearchResultItem(views, action)

/**
 * Binds a content space item onto its binder through bindSpace.
 */
fun WebViewIntentRouter.bind(views: ContentSpaceBinder, item: ContentSpaceItem) = bindSpace(views, item)

/**
 * Picks the adapter's item type from the post itself through fromPostItem, so the type follows the
 * post's data and not its position in the list.
 */
fun PostItemsAdapter.PostItemType.Companion.from(postItem: PostItem) = fromPostItem(postItem)

/**
 * Binds the post into the given holder through the adapter's own bind. The holder must be of the
 * kind that the post's item type creates.
 */
fun PostItemsAdapter.bindPost(viewHolder: RecyclerView.ViewHolder, postItem: PostItem) = bind(viewHolder, postItem)
