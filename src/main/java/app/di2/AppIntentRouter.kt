/*
 * Builds the explicit Intents that the main navigation interface asks for, each one aimed at a
 * single screen and bound to the Context given at construction. Most methods hand their arguments
 * to the target activity's own static factory. The rest build the Intent here and attach extras
 * under fixed string keys, which the receiving screen must read back under the same keys. The
 * router holds no state besides the context and starts nothing itself; callers launch or wrap what
 * it returns.
 */
package app.di2

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.account.settings.DataAccessPurpose
import app.model4.CardSide
import app.model4.ShareScope
import app.model4.TimeOfDay
import app.navigation3.NavigationIntents
import app.mileno.NamePair
import app.post.item.FeedItem
import app.post.item.ServiceMessagePostItem
import net.dorviria.component.postDetail.v8.ui.CompanyTagListActivity
import net.dorviria.datasource.sqlite.Card
import net.dorviria.domain.card.CardId
import net.dorviria.domain.main.MainActivityInitialViewKind
import net.dorviria.domain.news.ServiceMessageId
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.post.PostId
import net.dorviria.ui.crop.CropImageActivity
import net.dorviria.ui.editCard.CardImageRotateActivity
import net.dorviria.ui.editCard.ScaleImageActivity
import net.dorviria.ui.login.LoginActivity
import net.dorviria.ui.myProfile.edit.birthdayAndGender.EditBirthdayAndGenderActivity
import net.dorviria.ui.myProfile.edit.educationalRecords.EditEducationalRecordActivity
import net.dorviria.ui.news.CardUpdateRemindActivity
import net.dorviria.ui.news.ServiceMessageDetailActivity
import net.dorviria.ui.nikkei.NikkeiWebViewActivity
import net.dorviria.ui.settings.DirectSettingActivity
import net.dorviria.ui.smartExchange.nearBy.NearByExchangeNavigationActivity
import net.dorviria.ui.spammerReport.SpammerReportActivity
import net.dorviria.ui.splash.SplashActivity
import net.dorviria.ui.top.feed.settings.postPublicity.FeedItemPostPublicitySettingActivity
import notification.type.NotificationType

/**
 * アプリ全体のIntentRouter
 */
class AppIntentRouter(val context: Context) : NavigationIntents.MainIntents {

  // With NEW_TASK, which the callers' CLEAR_TASK (re-auth, starter pack, DB rebuild, country) needs.
  override fun newSplashIntent(): Intent = SplashActivity.newIntent(context).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

  /**
   * Passes a fixed true to the splash screen's createIntent factory and, unlike newSplashIntent,
   * adds no task flags here.
   */
  override fun newSplashIntentCreate(): Intent = SplashActivity.createIntent(context, true)

  /**
   * Stores the notification kind under a fixed key on a plain splash Intent, without the NEW_TASK
   * flag that newSplashIntent adds.
   */
  override fun newSplashIntentForNotification(firebaseMessageKind: NotificationType): Intent {
    return SplashActivity.newIntent(context)
      .putExtra("RECEIVE_KEY_NOTIFICATION_KIND", firebaseMessageKind)
  }

  override fun newSplashIntentForInitialView(initialView: MainActivityInitialViewKind): Intent {
    return SplashActivity.newIntent(context, initialView)
  }

  /**
   * Both the array and its entries may be null; they are forwarded as they are for the splash
   * factory to handle.
   */
  override fun newOpenActivitiesIntent(intents: Array<Intent?>?): Intent {
    return SplashActivity.newIntentForOpenActivities(context, intents)
  }

  /**
   * The setting item travels as an extra under this exact key, so the settings screen must read
   * the same string.
   */
  override fun newDirectSettingIntent(settingItem: DataAccessPurpose): Intent {
    return Intent(context, DirectSettingActivity::class.java)
      .putExtra("RECEIVE_KEY_SETTING_ITEM", settingItem)
  }

  override fun newFeedPostPublicityIntent(postId: String): Intent {
    return FeedItemPostPublicitySettingActivity.newIntent(context, postId)
  }

  /**
   * A null delivery period is forwarded unchanged.
   */
  override fun newNikkeiArticleIntent(articleId: String, deliveryPeriodKind: TimeOfDay?): Intent {
    return NikkeiWebViewActivity.newIntentWithArticleStates(
      context,
      articleId,
      deliveryPeriodKind
    )
  }

  override fun newPreConnectionWebViewIntent(): Intent {
    return NikkeiWebViewActivity.newIntentForPreConnection(context)
  }

  override fun newServiceMessageDetailIntentForText(title: String, body: String): Intent {
    return ServiceMessageDetailActivity.newIntent(context, title, body)
  }

  override fun newServiceMessageDetailIntentForMessage(
    messageId: Long,
    serviceMessage: NamePair
  ): Intent {
    // All three service-message builders open the same activity; this one also passes a fixed true
    // as the last factory argument.
    return ServiceMessageDetailActivity.newIntent(context, messageId, serviceMessage, true)
  }

  override fun newServiceMessageDetailIntentForContent(
    serviceMessageId: ServiceMessageId,
    content: ServiceMessagePostItem.TransitionContent
  ): Intent {
    return ServiceMessageDetailActivity.newIntent(context, serviceMessageId, content)
  }

  override fun newCardImageRotateIntent(
    target: CardSide,
    personKind: ShareScope,
    cardId: CardId,
    peronId: PersonId
  ): Intent {
    // The when is used as a value, so it must cover every ShareScope case; adding a case to
    // ShareScope stops this from compiling until it is mapped here. For example, FRIEND becomes
    // Card.CardKind.Friend.
    val cardKind = when (personKind) {
      ShareScope.ME -> Card.CardKind.Profile
      ShareScope.EIGHT_USER -> Card.CardKind.Eight
      ShareScope.FRIEND -> Card.CardKind.Friend
    }

    // The card and person ids are unwrapped to their raw values before they are handed to the
    // rotate screen.
    return CardImageRotateActivity.newIntent(
      context,
      target,
      cardKind,
      cardId.value,
      peronId.value
    )
  }

  override fun newLoginIntent(uri: Uri?): Intent {
    return Intent(context, LoginActivity::class.java).apply {
      // The extra is added only for a non-null uri, so the login screen can treat a missing extra
      // as having no next-launch uri.
      if (uri != null) {
        putExtra("RECEIVE_KEY_NEXT_LAUNCH_URI", uri)
      }
    }
  }

  override fun newScaleImageIntent(postImage: FeedItem.Image): Intent {
    return ScaleImageActivity.newIntent(context, postImage)
  }

  /**
   * A null file path is forwarded as it is.
   */
  override fun newScaleImageIntentForFile(filePath: String?): Intent {
    return ScaleImageActivity.newIntent(context, filePath)
  }

  override fun newSpammerReportIntent(personId: PersonId): Intent {
    return SpammerReportActivity.newIntentFromDisplayPersonInfo(
      context,
      personId.value
    )
  }

  override fun newNearByExchangeIntent(): Intent {
    return Intent(context, NearByExchangeNavigationActivity::class.java)
  }

  override fun newBirthdayAndGenderIntent(): Intent {
    return EditBirthdayAndGenderActivity.getIntent(context)
  }

  override fun newEducationalRecordIntent(): Intent {
    return EditEducationalRecordActivity.newIntentForCreate(context)
  }

  override fun newEditEducationalRecordIntent(recordId: String?): Intent {
    // A null record id gives the same create Intent as newEducationalRecordIntent; any other id
    // opens that record for editing.
    return if (recordId == null) EditEducationalRecordActivity.newIntentForCreate(context) else EditEducationalRecordActivity.newIntentForEdit(context, recordId)
  }

  override fun newNewsUpdateRemindIntent(newsId: String): Intent {
    return CardUpdateRemindActivity.newIntent(context, newsId)
  }

  override fun newCardUpdateRemindIntent(
    newsId: String?,
    notificationType: NotificationType?
  ): Intent {
    // The notification factory is used only when both values are present. Otherwise the Intent is
    // built directly and carries the news id, which may be null. For example, "n1" with a null
    // type takes the plain path with "n1" attached.
    return if (newsId != null && notificationType != null) CardUpdateRemindActivity.newIntentFromNotification(context, newsId, notificationType)
      else Intent(context, CardUpdateRemindActivity::class.java).putExtra(CardUpdateRemindActivity.RECEIVE_NEWS_ID, newsId)
  }

  override fun newCropImageIntent(): Intent {
    return Intent(context, CropImageActivity::class.java)
  }

  /**
   * Goes to the same image screen as newScaleImageIntent, through a separate factory that takes an
   * image URL.
   */
  override fun newZalmeVoIntent(imageUrl: String): Intent {
    return ScaleImageActivity.newIntentForZalmeVo(context, imageUrl)
  }

  override fun newCompanyTagListIntent(postId: PostId): Intent {
    return CompanyTagListActivity.newIntent(context, postId)
  }
}
