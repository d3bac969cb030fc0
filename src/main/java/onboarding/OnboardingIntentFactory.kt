/*
 * Builds the Intents that start each onboarding and account activity from the held context, as the
 * AccountIntents part of the navigation contract. Most methods return one Intent, either through
 * the target activity's newIntent helper or by naming its class directly. resolveIntents turns a
 * step name or class name into the list of Intents that reopen onboarding at that step.
 * createModeIntent is not served by this factory.
 */
package onboarding

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.profile.cardcreate.CardCreateMode
import app.navigation3.NavigationIntents
import net.dorviria.component.onboarding.ui.InternationalFinishActivity
import net.dorviria.component.onboarding.ui.InternationalIntroduceActivity
import net.dorviria.component.onboarding.ui.InternationalMailAuthenticatedActivity
import net.dorviria.component.onboarding.ui.InternationalOCRConfirmActivity
import net.dorviria.component.onboarding.ui.InternationalProfileSetting1Activity
import net.dorviria.component.onboarding.ui.InternationalProfileSetting2Activity
import net.dorviria.component.onboarding.ui.InternationalSelectCountryActivity
import net.dorviria.component.onboarding.ui.InternationalSentAuthMailActivity
import net.dorviria.component.onboarding.ui.PreLoginActivity
import net.dorviria.component.onboarding.ui.SendAuthenticationCodeActivity
import onboarding.profile.OnboardingStep

class OnboardingIntentFactory(
  val context: Context
) : NavigationIntents.AccountIntents {

  override fun introduceIntent(): Intent {
    return InternationalIntroduceActivity.newIntent(context)
  }

  override fun preLoginIntent(): Intent {
    return Intent(context, PreLoginActivity::class.java)
  }

  /**
   * Carries no extras, unlike the SMS and app variants below, so the activity gets no user name,
   * password or code type.
   */
  override fun sendAuthCodeIntent(): Intent {
    return Intent(context, SendAuthenticationCodeActivity::class.java)
  }

  /**
   * The SMS and app variants put the same user name, password and next-launch uri extras and
   * differ only in the code type; uri may be null.
   */
  override fun sendAuthCodeSmsIntent(userName: String, password: String, uri: Uri?): Intent {
    return Intent(context, SendAuthenticationCodeActivity::class.java)
      .putExtra("RECEIVE_EXTRA_KEY_USER_NAME", userName)
      .putExtra("RECEIVE_EXTRA_KEY_PASSWORD", password)
      .putExtra("RECEIVE_EXTRA_KEY_NEXT_LAUNCH_URI", uri)
      .putExtra("RECEIVE_EXTRA_KEY_CODE_TYPE", SendAuthenticationCodeActivity.CodeType.SMS)
  }

  override fun sendAuthCodeAppIntent(userName: String, password: String, uri: Uri?): Intent {
    return Intent(context, SendAuthenticationCodeActivity::class.java)
      .putExtra("RECEIVE_EXTRA_KEY_USER_NAME", userName)
      .putExtra("RECEIVE_EXTRA_KEY_PASSWORD", password)
      .putExtra("RECEIVE_EXTRA_KEY_NEXT_LAUNCH_URI", uri)
      .putExtra("RECEIVE_EXTRA_KEY_CODE_TYPE", SendAuthenticationCodeActivity.CodeType.APP)
  }

  override fun selectCountryIntent(): Intent {
    return Intent(context, InternationalSelectCountryActivity::class.java)
  }

  override fun ocrConfirmIntent(needsConfirm: Boolean): Intent {
    return InternationalOCRConfirmActivity.newIntent(context, needsConfirm)
  }

  /**
   * Any call throws, so card-creation modes have to be routed through another AccountIntents
   * implementation.
   */
  override fun createModeIntent(mode: CardCreateMode): Intent {
    // Not supported here
    throw RuntimeException()
  }

  override fun resolveIntents(query: String): List<Intent> {
    // The query matches a step by enum name, by the activity's canonical class name, or by
    // containing the simple class name. The first step in declaration order wins, and an unmatched
    // query resolves to None, which yields an empty list.
    val step = OnboardingStep.values().find { it.name == query || it.activityClass.canonicalName == query || query.contains(it.activityClass.simpleName) } ?: OnboardingStep.None
    // The when has no else branch, so these six cases cover every OnboardingStep value, and a new
    // step will not compile until it gets a branch here.
    return when (step) {
      // The only step that yields two intents: OCR confirm with needsConfirm false, then the
      // sent-auth-mail screen.
      OnboardingStep.SentAuthMailActivity -> listOf(
        InternationalOCRConfirmActivity.newIntent(context, false),
        InternationalSentAuthMailActivity.newIntent(context)
      )
      OnboardingStep.MailAuthenticatedActivity -> listOf(InternationalMailAuthenticatedActivity.newIntent(context))
      OnboardingStep.ProfileSetting1Activity -> listOf(InternationalProfileSetting1Activity.newIntent(context))
      OnboardingStep.ProfileSetting2Activity -> listOf(InternationalProfileSetting2Activity.newIntent(context))
      OnboardingStep.FinishActivity -> listOf(InternationalFinishActivity.newIntent(context))
      // Also reached when the query matches None itself, so either way the result holds no
      // intents.
      OnboardingStep.None -> emptyList()
    }
  }
}
