/*
 * A single click handler that chooses its action from the integer type given at construction: each
 * case casts source and target to the pair that case expects and calls that owner's action, logger
 * or navigator. Type and objects must match; a wrong pairing throws ClassCastException only when
 * the view is clicked, not when the listener is made. Any type outside 0 to 26 falls to the feed
 * message body case.
 */
package app.tag.ui

import android.content.Context
import android.view.View
import app.action2.ActionId
import app.chat.members.ChatMemberSelectionPresenter
import app.chat4.ChatMemberSelectionItem
import app.company.vp.CompanyListItem
import app.company.actions.CompanyListActions
import app.contact.ImageLoader2
import app.person2.ClickableEmail
import app.requirement.company.EventAction
import app.requirement.company.EventDetailDependencies
import app.introduce.IntroduceActionHandler
import app.label.select.LabelContent
import app.list.ItemClickBinder
import app.actionlog.ActionLogger
import core.option.None
import core.option.Option
import core.option.Some
import app.colleague.ConnectedColleagueItem
import app.identity.Identifiable
import app.colleague.ListItem
import app.persondetail.ProfileItem
import app.post.list.PersonCardHolder
import app.persondetail.click.PersonCardClickHandler
import persondetail.PersonDetailNavigator
import app.post.item.CardUpdatePostItem
import app.post.item.CompanyPostItem
import app.post.item.EventSharePostItem
import app.post.FeedItem
import app.post.item.LinkedCompanyNewsPostItem
import app.post.item2.PostItemBinder
import app.post.ProfileUpdatePostItem
import app.post.SkillUpdatePostItem
import app.post.item.UserPostItem
import post.item.binding.EventPostItemBinder
import post.item.binding.LinkedCompanyNewsPostItemBinder
import app.post.item2.PostItemCompanyHeaderBinder
import app.post.binder.UserPostItemBinder
import app.post.item2.PostActionsHolder
import app.post.item2.PostCommentBinder
import post.item.binding.PostItemBinders
import app.post.comment.PostPublisherHeaderBinder
import di.providers.PostDetailDependencies
import di.providers.PostDetailUpdatedSkillItemBinder
import app.provider2.PostImageBinder
import app.provider2.PostItemImageBinder
import app.provider2.PostSubContentBinder
import galrilia.EditingSkillTagItem
import galrilia.GalriLiaItem
import app.upload.UploadCardItem
import com.github.chuross.library.ExpandableLayout
import net.dorviria.component.label.ui.attach.AttachedLabelListAdapter
import net.dorviria.component.label.ui.search.GalriLiaItemAdapter
import net.dorviria.component.main.databinding.DialogFragmentJobDescriptionSuggestBinding
import net.dorviria.component.main.ui.main.dialog.JobDescriptionSuggestDialogFragment
import net.dorviria.component.personDetail.ui.detail.PersonDetailConnectedColleaguesBinder
import net.dorviria.component.personDetail.ui.memo.MemoDetailFragment
import net.dorviria.component.personDetail.ui.profile.ProfileCardDetailActivity

/**
 * source is usually the binder or owner holding actions and target the clicked item; in case 19
 * source is itself the callback.
 */
class SwitchClickListener(private val source: Any,
                          private val target: Any,
                          private val type: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when(type) {
            // Mirrors SkillTagBinder's own row click: CHECKED_GRAY items ignore clicks, others
            // report the reversed status to the binder's listener.
            0 -> {
                val source = source as SkillTagBinder
                val impression = target as EditingSkillTagItem
                if(impression.selectStatus != EditingSkillTagItem.SelectStatus.CHECKED_GRAY) {
                    source.listener.changeSelectStatus(impression.skillTagID, impression.selectStatus.reversed())
                }

            }
            // Only reports the member click to the presenter's analytics; nothing else changes
            // here.
            1 -> {
                val source = source as ChatMemberSelectionPresenter
                val impression = target as ChatMemberSelectionItem
                source.analytics.onMemberClick(impression.personId)
            }
            // source is the layout to expand and target the view to hide.
            2 -> {
                val source = source as ExpandableLayout
                val impression = target as View
                // Expands only when the layout is collapsed, then hides the target
                // view while keeping its space.
                if (source.isCollapsed()) {
                    source.expand()
                    impression.visibility = View.INVISIBLE
                }
            }
            3 -> {
                val source = source as AttachedLabelListAdapter
                val impression = target as LabelContent
                // Only a Content label can be detached; any other LabelContent throws on this cast.
                source.listener.detachLabel((impression as LabelContent.Content).labelId)
            }
            // Opens the detail for the item's skill tag through the adapter's listener.
            4 -> {
                val source = source as GalriLiaItemAdapter
                val impression = target as GalriLiaItem
                source.listener.openSkillTaggedDetail(impression.skillTag)
            }
            // actionLogger and actions are cast at click time, so an ItemClickBinder holding other
            // types throws here. Logs a fixed code before opening the account page for the item's
            // company name.
            5 -> {
                val source = source as ItemClickBinder
                val impression = target as CompanyListItem.CreateCompanyAccount
                (source.actionLogger as ActionLogger).logIntCode(198010001)
                (source.actions as CompanyListActions).openCreateCompanyAccountPage(impression.companyName)
            }
            // Delegates to the dialog's onOkClick with the binding, the fragment and the clicked
            // view.
            6 -> { JobDescriptionSuggestDialogFragment.onOkClick(source as DialogFragmentJobDescriptionSuggestBinding, target as JobDescriptionSuggestDialogFragment, view); }
            // Sends the event id to the detail screen's action handler.
            7 -> {
                val source = source as EventDetailDependencies
                val impression = target as EventAction.LikeAndRemind
                source.actions.onDetailActionClick(impression.eventId)
            }
            // Asks the introduce actions to request an introduction for the item's person.
            8 -> {
                val source = source as IntroduceActionHandler
                val impression = target as Identifiable.Item
                source.actions.askToIntroduce(impression.personId)
            }
            // Opens the profile card screen for the colleague, building the intent from the
            // navigator's context and starting it from its activity.
            9 -> {
                val source = source as PersonDetailConnectedColleaguesBinder
                val impression = target as ConnectedColleagueItem
                val navigator = source.navigator
                val personId = impression.personId
                val intent = ProfileCardDetailActivity.createIntent(navigator.context, personId, null, false)
                navigator.activity.startActivity(intent)
            }
            // Like case 5, casts the binder's logger and actions, logs a fixed code, then opens
            // card editing for the item's card.
            10 -> {
                val source = source as ItemClickBinder
                val impression = target as ListItem.CardEditButton
                (source.actionLogger as ActionLogger).logIntCode(999020021)
                (source.actions as PersonDetailNavigator).openCardEditScreen(impression.cardId)
            }
            // Logs through the holder's cache, then passes every phone of the header to
            // showPhoneNumbers as varargs.
            11 -> {
                val source = source as PersonCardHolder
                val impression = target as ListItem.FriendCardHeader
                source.cache.logIntCode(999020002)
                source.imageLoader.showPhoneNumbers(true, *impression.phones.toTypedArray())
            }
            // Delegates to the fragment's onMemoClick with the memo text and the clicked view.
            12 -> {
                val source = source as MemoDetailFragment
                val impression = target as String
                MemoDetailFragment.onMemoClick(source, impression, view)
            }
            // companyName is an Option whose Some value must be a ClickableEmail; None does
            // nothing after the log, while Some opens a mail app with its address and a title
            // built from the source's context.
            13 -> {
                val source = source as PersonCardClickHandler
                val impression = target as ProfileItem.PersonItem
                (source.cache as ActionLogger).logIntCode(999020003)
                val borrower = impression.companyName
                if(borrower != None && borrower is Some) {
                    val imageLoader = source.imageLoader as ImageLoader2
                    val friend = borrower.value as ClickableEmail
                    imageLoader.openMailApp(friend.address, friend.buildOpenMailAppTitle(source.context as Context))
                }
            }
            // Opens the publisher's person detail with a single ActionId, the same one case 24
            // uses.
            14 -> {
                val source = source as PostDetailDependencies
                val impression = target as FeedItem.Publisher.PersonPublisher
                source.postDetailActions.openPersonDetail(impression.personId, listOf(ActionId(999002008)))
            }
            // Logs a fixed code and opens the tagged person's profile with null as the second
            // argument.
            15 -> {
                val source = source as PostDetailUpdatedSkillItemBinder
                val impression = target as SkillUpdatePostItem.SkillTaggedPerson
                source.actionLogger.logIntCode(178000001)
                source.listActions.openProfile(impression.personId, null)
            }
            // Opens the message behind the card update post's header.
            16 -> {
                val source = source as PostImageBinder
                val impression = target as CardUpdatePostItem
                source.actions.openMessage(impression.header.message.id)
            }
            // Here target is a PostItemBinder, not an item; its person id and action ids go to
            // openProfile.
            17 -> {
                val source = source as PostItemImageBinder
                val impression = target as PostItemBinder
                source.actions.openProfile(impression.personId, impression.actionIds)
            }
            // The Option must be a Some holding a FeedItem.Image; None throws on the cast after
            // the log has already run.
            18 -> {
                val source = source as PostSubContentBinder
                val impression = target as Option<*>
                source.actionLogger.logIntCode(999022003)
                source.actions.openImage((impression as Some).value as FeedItem.Image)
            }
            // source is the callback itself; the unchecked cast checks only that it is a
            // one-argument function, so a wrong parameter type fails when it is called.
            19 -> {
                @Suppress("UNCHECKED_CAST")
                val source = source as (UploadCardItem.CardItem) -> Unit
                val impression = target as UploadCardItem.CardItem
                source(impression)
            }
            // Cases 20, 22 and 23 all open the post detail for the item's post id, each through
            // its own binder's actions.
            20 -> {
                val source = source as PostItemCompanyHeaderBinder
                val impression = target as CompanyPostItem
                source.actions.openPostDetail(impression.postId)
            }
            21 -> {
                val source = source as EventPostItemBinder
                val impression = target as EventSharePostItem
                source.actionLogger.logIntCode(111036002)
                source.listActions.openEventDetail(impression.eventId)
            }
            22 -> {
                val source = source as LinkedCompanyNewsPostItemBinder
                val impression = target as LinkedCompanyNewsPostItem
                source.listActions.openPostDetail(impression.postId)
            }
            23 -> {
                val source = source as UserPostItemBinder
                val impression = target as UserPostItem
                source.listActions.openPostDetail(impression.postId)
            }
            // target is cast to Publisher and then to PersonPublisher, so a company publisher
            // throws here.
            24 -> {
                val source = source as PostCommentBinder
                val impression = target as FeedItem.Publisher
                source.postItemListActions.openPersonDetail((impression as FeedItem.Publisher.PersonPublisher).personId, listOf(ActionId(999002008)))
            }
            // Opens the message behind the profile update post's header, as case 16 does for card
            // updates.
            25 -> {
                val source = source as PostActionsHolder
                val impression = target as ProfileUpdatePostItem
                source.actions.openMessage(impression.header.message.id)
            }
            // Opens the company page of the publisher's company.
            26 -> {
                val source = source as PostPublisherHeaderBinder
                val impression = target as FeedItem.Publisher.CompanyPublisher
                source.actions.openCompanyPage(impression.companyId)
            }
            else -> {
                // Reached by any unmatched type; target must be a MessageBody or the cast throws.
                val source = source as PostItemBinders
                val impression = target as FeedItem
                source.actions.openMessageBody(impression as FeedItem.MessageBody)
            }
        }

    }
}
