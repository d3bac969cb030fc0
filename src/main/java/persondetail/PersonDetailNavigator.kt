package persondetail

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentManager
import app.actionlog.ActionLogger
import app.billing.HelpLinkKind
import app.colleague.ProfileItem
import app.listeners.CardListView
import app.navigation3.NavigationIntents as IntentResolver
import net.dorviria.component.personDetail.ui.editCardInfo.EditCardInfoActivity
import net.dorviria.component.personDetail.ui.editingOtherSkillTagList.EditingOtherSkillTagListActivity
import net.dorviria.domain.card.CardId
import net.dorviria.domain.label.LabelAttachTarget
import net.dorviria.domain.person.PersonId
import app.profile.card.EmailAuthAction
import app.profile.card.ProfileKind
import app.person4.PersonProfileLoader as RequestAcceptUseCase
import app.person4.PersonDetailLoader as RequestRejectUseCase
import app.model4.ShareScope
import app.person.detail2.ToggleBooleanAction as DistinctPredicate
import transition.Transition2
import app.ui3.UserItemRenderer
import app.userstatus.UserStatusRepository as UserStatusStore
import app.colleague.ListItem.CardEditButton
import app.colleague.ListItem.PremiumPromotionState.Failed
import app.colleague.ListItem.PremiumPromotionState.InProgress
import app.colleague.ProfileItem.ActionItem.PremiumInputAction
import app.person2.ClickableEmail
import net.dorviria.common.ui.dialogs.DialogShortcuts
import net.dorviria.common.ui.personDetail.PhoneMenuFragment
import net.dorviria.common.ui.personDetail.callPhoneNumber
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailDeleteCardFragment
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailInviteToEightFragment
import net.dorviria.component.personDetail.ui.friend.FriendCardDetailActions
import net.dorviria.domain.person.PhoneNumber

/**
 * Routes taps on the person detail screen to activities, logging and show-all state.
 */
class PersonDetailNavigator(
  private val activity: Activity,
  private val personId: PersonId,
  override val context: Context,
  private val fragmentManager: FragmentManager,
  private val userStatusStore: UserStatusStore,
  private val activityIntentResolver: IntentResolver,
  private val requestAcceptUseCase: RequestAcceptUseCase,
  private val requestRejectUseCase: RequestRejectUseCase,
  private val actionLogger: ActionLogger,
  private val skillTagShowAllRepository: DistinctPredicate,
  private val myTagShowAllRepository: DistinctPredicate
) : UserItemRenderer.TapListener, CardListView.CardListViewFactory, FriendCardDetailActions, binding.HeaderHelper.Listener {

  /** The person detail screen's fragment manager (the memo detail is shown through it). */
  fun fragmentManager(): FragmentManager = fragmentManager


  /**
   * Editing here is always for a friend's card with no email auth step.
   */
  fun openCardEditScreen (cardId: CardId) {
    activity.startActivity(
      EditCardInfoActivity.newIntent(
        context, cardId, ProfileKind.FRIEND, EmailAuthAction.NONE)
    )
  }

  /**
   * Opens the exchange-date edit dialog with the date and whether the person is linked. The tag
   * is empty, so repeated taps add more dialogs rather than reusing one.
   */
  fun openExchangeDateEditor(date: java.util.Date, isLinked: Boolean) {
    val fragment = net.dorviria.component.personDetail.ui.detail.actions.PersonDetailEditExchangeDateFragment()
    val bundle = android.os.Bundle()
    // The keys "DATE" and "IS_LINKED" are the ones PersonDetailEditExchangeDateFragment reads back.
    bundle.putSerializable("DATE", date)
    bundle.putBoolean("IS_LINKED", isLinked)
    fragment.arguments = bundle
    fragment.show(fragmentManager, "")
  }

  /**
   * プレミアム訴求の画面を開く。
   */
  fun openPremiumPromotion(premiumPromotion: Transition2) {
    // The promotion URL goes to the premium intent builder tagged as HelpLinkKind.OTHER.
    val intent = activityIntentResolver.companyIntents.createPremiumPromoteIntent(premiumPromotion.transitionUrl, HelpLinkKind.OTHER)
    activity.startActivity(intent)
  }

  /**
   * Each tag type logs its own action code before opening its editor.
   */
  override fun openTagEditor(tagType: ProfileItem.TagItem.TagType) {
    when (tagType) {
      ProfileItem.TagItem.TagType.SKILL -> {
        actionLogger.logIntCode(999020052)
        // The skill editor reads the person from the "RECEIVE_KEY_PERSON_ID" extra, so that key
        // must match the receiving activity.
        activity.startActivity(Intent(activity, EditingOtherSkillTagListActivity::class.java)
          .putExtra("RECEIVE_KEY_PERSON_ID", personId))
      }

      ProfileItem.TagItem.TagType.MY_TAG -> {
        actionLogger.logIntCode(999020022)
        // My-tag editing goes through the label attach flow with this person as the target.
        activity.startActivity(
          activityIntentResolver.skillIntents.attachLabelIntent(LabelAttachTarget.Person(personId = personId)))
      }

    }
  }

  /**
   * Records the tap in the repository for that tag type, so skill and my-tag state stay separate.
   */
  override fun onShowAllTapped(tagType: ProfileItem.TagItem.TagType) {
    when (tagType) {
      ProfileItem.TagItem.TagType.SKILL -> {
        skillTagShowAllRepository.toggle()
      }
      ProfileItem.TagItem.TagType.MY_TAG -> {
        myTagShowAllRepository.toggle()
      }
    }
  }

  /**
   * Uses the tapped personId, not the one this navigator was built for.
   */
  override fun onTapUserListItem(personId: PersonId, personKind: ShareScope) {
    activity.startActivity(
      activityIntentResolver.cardIntents.buildPersonDetailIntent(personId = personId, personKind = personKind)
    )
  }

  /** Opens the list of colleagues connected to this person. */
  fun showConnectedColleaguesPage() {
    activity.startActivity(
      net.dorviria.component.personDetail.ui.conenctedColleagues.ConnectedColleaguesActivity.createIntent(activity, personId)
    )
  }

  /** Opens a connected colleague's profile, shown as a friend's card. */
  fun showBeCardAsFriendProfilePage(colleagueId: PersonId) {
    activity.startActivity(
      activityIntentResolver.cardIntents.buildPersonDetailIntent(personId = colleagueId, personKind = ShareScope.FRIEND)
    )
  }

  // The friend card detail rows (FriendCardDetailAdapter) act through the screen's navigator, as the
  // other versions' graphs gave it to the adapter for all of its row actions.

  /** One number is dialled at once; several are offered in the phone menu first. */
  override fun performPhoneCall(phones: List<PhoneNumber>) {
    when (phones.size) {
      0 -> Unit
      1 -> activity.callPhoneNumber(phones[0].number)
      else -> fragmentManager.beginTransaction().add(PhoneMenuFragment.newInstance(personId, phones), "").commit()
    }
  }

  override fun performMailTo(email: ClickableEmail) {
    activity.startActivity(
      Intent.createChooser(
        Intent(Intent.ACTION_SENDTO, android.net.Uri.parse("mailto:${email.address}")),
        email.buildOpenMailAppTitle(context)
      )
    )
  }

  /** Inviting the person needs a user whose own card is registered; others see the unauthorized dialog. */
  override fun invite() {
    if (userStatusStore.value.isAuthorized()) {
      fragmentManager.beginTransaction().add(PersonDetailInviteToEightFragment(), "").commit()
    } else {
      DialogShortcuts.showUnauthorized(fragmentManager, "")
    }
  }

  override fun premiumCardGoToPreview(action: PremiumInputAction) {
    actionLogger.logIntCode(999020030)
    openPremiumPromotion(action.premiumPromotion)
  }

  /** A card in data entry: its premium promotion, when it has one. */
  override fun goToDetails(item: InProgress) {
    val promotion = item.premiumPromotion.getOrNull() ?: return
    actionLogger.logIntCode(999020029)
    openPremiumPromotion(promotion)
  }

  /** The failed data entry's edit link: the card is entered again in the card editor. */
  override fun startAction(item: Failed) {
    openCardEditScreen(item.cardId)
  }

  /** The failed data entry's delete link. */
  override fun stopAction() {
    PersonDetailDeleteCardFragment.show(fragmentManager)
  }

  override fun goToEdit(item: CardEditButton) {
    actionLogger.logIntCode(999020021)
    openCardEditScreen(item.cardId)
  }

  // The profile card header (ProfileCardDetailActivity's HeaderHelper) acts through the screen's
  // navigator too: its phone and mail shortcuts as the friend card's, its action button by the
  // exchange state with the person (the R8-merged app/listeners/ActionClickListener2 case 13).

  override fun onPhoneClick(phones: List<PhoneNumber>) = performPhoneCall(phones)

  override fun onMailClick(email: ClickableEmail) = performMailTo(email)

  /**
   * Linked: a message to the person. Not linked yet: the link request menu; a request sent: the
   * sent request's menu; a request received: its comment (accept or decline there). The requests
   * need a user whose own card is registered; others see the unauthorized dialog.
   */
  override fun onActionButtonClick(personId: PersonId, exchangeStatus: app.colleague.ProfileCardItem.ExchangeStatus) {
    when (exchangeStatus) {
      is app.colleague.ProfileCardItem.ExchangeStatus.None -> if (!exchangeStatus.isMe) {
        whenAuthorized {
          fragmentManager.beginTransaction()
            .add(net.dorviria.component.personDetail.ui.detail.actions.PersonDetailOpenLinkRequestMenuFragment(), "").commit()
        }
      }
      app.colleague.ProfileCardItem.ExchangeStatus.ConnectedStatus -> {
        actionLogger.logIntCode(999020005)
        activity.startActivity(activityIntentResolver.timeRangeIntents.newChatWithTitle(personId.value))
      }
      app.colleague.ProfileCardItem.ExchangeStatus.PendingStatus -> whenAuthorized {
        fragmentManager.beginTransaction()
          .add(net.dorviria.component.personDetail.ui.actions.PersonDetailSentLinkRequestMenuFragment(), "").commit()
      }
      is app.colleague.ProfileCardItem.ExchangeStatus.Received -> whenAuthorized {
        net.dorviria.component.personDetail.ui.request.LinkRequestReceivedDialogFragment.show(fragmentManager, exchangeStatus.comment)
      }
      app.colleague.ProfileCardItem.ExchangeStatus.BlockedStatus -> Unit
    }
  }

  /** The header's icon, full screen (the R8-merged app/ui/clicks/ActionClickListener case 11). */
  override fun onUserIconClick(userIcon: net.dorviria.domain.user.UserIcon) {
    actionLogger.logIntCode(152010020)
    activity.startActivity(activityIntentResolver.profileIntents.userIcon(userIcon))
  }

  private fun whenAuthorized(action: () -> Unit) {
    if (userStatusStore.value.isAuthorized()) action() else DialogShortcuts.showUnauthorized(fragmentManager, "")
  }
}
