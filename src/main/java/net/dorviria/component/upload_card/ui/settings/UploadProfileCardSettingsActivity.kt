/*
 * Runs the card settings flow shown after a profile card upload, swapping fragments in one
 * container and reacting to the send step's results. On first creation it shows the smart-capture
 * confirm fragment or the first settings fragment, chosen by an intent flag. The navigator
 * callbacks then push a current-career or past-career second fragment onto the back stack. Form
 * values live in injected stores: they are written to the saved-state bundle and replayed through
 * the save tasks when the activity is recreated. It listens to the dispatcher for
 * SendSettingsProfileCardUseCase events, finishing on success and showing a dialog for known
 * failures.
 */
package net.dorviria.component.upload_card.ui.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.annotation.StringRes
import app.cardregistration.CardRegistrationKindStore
import app.dispatch5.UseCase.UseCaseEvent
import app.dispatch5.UseCaseDispatcher
import app.navigation3.NavigationIntents
import app.rx.dispatch.AutoDisposeDelegate
import app.rx.dispatch.AutoDisposable
import disposal.bindTo
import app.view.applyActionBarDefaults
import app.webview.ValueSource
import career.CareerFormState
import career.CareerPeriod
import core.option.None
import core.option.Option
import core.option.Some
import dagger.android.support.DaggerAppCompatActivity
import reactive.filterError
import reactive.filterSuccess
import javax.inject.Inject
import net.eightapp.R
import net.dorviria.common.domain.usecase.profile.SendProfileCardUseCase
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.dialogs.showOkWithFragment
import net.dorviria.component.upload_card.usecase.SendSettingsProfileCardUseCase
import net.dorviria.domain.onboarding.CareerDate
import onboarding.settings.ActionBarTitleView
import onboarding.settings.CardCheckListNavigator
import onboarding.settings.CareerFromDateSaveTask
import onboarding.settings.CareerToDateSaveTask
import onboarding.settings.CommentSaveTask
import onboarding.settings.NotificationMailSaveTask

/**
 * プロフィールカードアップロード後に表示するカード設定画面
 * メインカードが更新された場合、スマートキャプチャで更新のあった項目の確認画面から開始する
 */
class UploadProfileCardSettingsActivity : DaggerAppCompatActivity(),
    AutoDisposable by AutoDisposeDelegate(),
    CardCheckListNavigator,
    ActionBarTitleView,
    AlertDialogFragment.DialogCallbacks {

  /**
   * Intent extra, dialog tag and saved-state keys. onSaveInstanceState and onRestoreInstanceState
   * must use the same key for each value, or a restored value is silently missed.
   */
  companion object {
    private const val EXTRA_KEY_GO_TO_CARD_LIST = "EXTRA_KEY_GO_TO_CARD_HISTORY"
    private const val EXTRA_KEY_UPDATE_CURRENT_MAIN_CARD_FLAG = "EXTRA_KEY_UPDATE_CURRENT_MAIN_CARD_FLAG"
    private const val DIALOG_TAG_CAREER_DATE_ERROR = "DIALOG_TAG_CAREER_DATE_ERROR"
    private const val DIALOG_TAG_SEND_TO_FRIENDS_ERROR = "DIALOG_TAG_SEND_TO_FRIENDS_ERROR"
    private const val SAVE_KEY_SELECTED_CARD_REGISTRATION_KIND = "SAVE_KEY_SELECTED_CARD_REGISTRATION_KIND"
    private const val SAVE_KEY_CAREER_FROM = "SAVE_KEY_CAREER_FROM"
    private const val SAVE_KEY_CAREER_TO = "SAVE_KEY_CAREER_TO"
    private const val SAVE_KEY_NOTICE_COMMENT = "SAVE_KEY_NOTICE_COMMENT"
    private const val SAVE_KEY_IS_ENABLE_NOTIFICATION_MAIL = "SAVE_KEY_IS_ENABLE_NOTIFICATION_MAIL"

    /**
     * プロフィールカードアップロード後に表示するカード設定画面起動のIntentを取得
     * 完了後にカード履歴へ遷移するフラグを立てる
     */
    fun newIntent(
        context: Context
    ): Intent = Intent(context, UploadProfileCardSettingsActivity::class.java)
        .putExtra(EXTRA_KEY_GO_TO_CARD_LIST, true)

    /** The name the stepping screen and CardScanIntentFactory use for [newIntent]. */
    fun createIntent(context: Context): Intent = newIntent(context)
  }

  @Inject
  lateinit var activityIntentResolver: NavigationIntents
  @Inject
  lateinit var useCaseDispatcher: UseCaseDispatcher
  /**
   * Read only when saving the career dates, notice and mail flag. On restore these values are
   * written back through the four save tasks below, not set on this object directly.
   */
  @Inject
  lateinit var uploadProfileCardSecondSettingsStore: CareerFormState
  /**
   * Read only in onSaveInstanceState. On restore the kind is written back through
   * updateProfileCardSettingKindUseCase rather than this source.
   */
  @Inject
  lateinit var selectedCardRegistrationKindStore: ValueSource<Option<CareerPeriod>>
  @Inject
  lateinit var updateProfileCardSettingKindUseCase: CardRegistrationKindStore
  @Inject
  lateinit var updateCareerFromUseCase: CareerFromDateSaveTask
  @Inject
  lateinit var updateCareerToUseCase: CareerToDateSaveTask
  @Inject
  lateinit var updateNoticeCommentUseCase: CommentSaveTask
  @Inject
  lateinit var updateIsEnableNotificationMailUseCase: NotificationMailSaveTask

  /**
   * Lazy, so the intent is read on first use rather than at construction. It is false when the
   * extra is absent, which is the case for intents built by newIntent.
   */
  private val isCurrentMainCardUpdate: Boolean by lazy {
    intent.getBooleanExtra(EXTRA_KEY_UPDATE_CURRENT_MAIN_CARD_FLAG, false)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_upload_profile_card_settings)
    setupActionBar()

    // Only on a fresh start. On recreation the fragment manager restores the shown fragment and
    // back stack, and replacing here would discard them.
    if (savedInstanceState == null) {
      if (isCurrentMainCardUpdate) {
        // メインカード更新の場合、メインカード更新の変更項目を確認する画面から登録設定画面を開く
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.whole_container, UploadProfileCardSettingsSmartCaptureConfirmFragment())
            .commit()
      } else {
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.whole_container, UploadProfileCardSettingsFirstFragment())
            .commit()
      }
    }

    // Both subscriptions filter the dispatcher's state stream down to
    // SendSettingsProfileCardUseCase events. Success finishes the screen and an error shows a
    // dialog; both are disposed through dispose() in onDestroy.
    useCaseDispatcher.stateFlow()
        .filter { it.useCase is SendSettingsProfileCardUseCase }
        .filterSuccess()
        .subscribe(::finishAndOpenCardHistory)
        .autoDispose()

    useCaseDispatcher.stateFlow()
        .filter { it.useCase is SendSettingsProfileCardUseCase }
        .filterError()
        .toObservable()
        .bindTo(this)
        .subscribe(::showSendError)
        .autoDispose()
  }

  /**
   * Finishes first, then starts taltaTiaIntent from activityIntentResolver.cytaTiaIntents only
   * when EXTRA_KEY_GO_TO_CARD_LIST is true. newIntent always sets that extra; without it the
   * screen just closes.
   */
  private fun finishAndOpenCardHistory(event: UseCaseEvent.Success<*>) {
    finish()
    when (intent.getBooleanExtra(EXTRA_KEY_GO_TO_CARD_LIST, false)) {
      true -> {
        startActivity(activityIntentResolver.cytaTiaIntents.taltaTiaIntent)
      }
      else -> Unit
    }
  }

  /**
   * Only the three known failure types are marked handled and shown. Any other error is left
   * unmarked and nothing is displayed here.
   */
  private fun showSendError(event: UseCaseEvent.Error) {
    when (val throwable = event.throwable) {
      is SendSettingsProfileCardUseCase.CareerDateException -> {
        event.handled = true
        showOkWithFragment(
            supportFragmentManager,
            null,
            R.string.v8_dialog_title_error_string,
            R.string.v8_activity_upload_profile_card_dialog_career_date_error_string,
            DIALOG_TAG_CAREER_DATE_ERROR
        )
      }
      is SendProfileCardUseCase.NoticeToFriendError -> {
        event.handled = true
        showOkWithFragment(
            supportFragmentManager,
            null,
            R.string.v8_activity_upload_profile_card_dialog_send_friend_error_title_string,
            R.string.v8_activity_upload_profile_card_dialog_send_friend_error_message_string,
            DIALOG_TAG_SEND_TO_FRIENDS_ERROR
        )
      }
      is SendProfileCardUseCase.CardLimitError -> {
        event.handled = true
        // Unlike the other two dialogs, this one is shown with a null tag, so onDialogClicked
        // matches no branch and closing it leaves the screen open. The message fills the string's
        // placeholder with throwable.limit, e.g. a limit of 10 is shown as 10.
        val dialogFragment = AlertDialogFragment.Builder().run {
          message = getString(R.string.v8_toast_profile_card_limit_error_string, throwable.limit)
          positiveTextId = R.string.common_action_ok
          build()
        }
        dialogFragment.show(supportFragmentManager, null)
      }
      else -> Unit
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    dispose()
  }

  /**
   * Back and the toolbar home button share one handler, so both step back through the pushed
   * fragments before closing.
   */
  override fun onBackPressed() {
    onHomeOrBackPressed()
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean =
      when (item.itemId) {
        android.R.id.home -> {
          onHomeOrBackPressed()
          true
        }
        else -> {
          super.onOptionsItemSelected(item)
        }
      }

  /**
   * Replaces this screen with a fresh stepping screen so the capture can be redone.
   */
  override fun captureRetry() {
    startActivity(UploadProfileCardSteppingActivity.createIntent(this))
    finish()
  }

  /**
   * Restores in order: kind, from-date, to-date, notice, then mail flag, pushing each value back
   * into the stores through the injected save tasks. Each nullable entry is skipped when absent,
   * but the mail flag is always written and becomes false if its key is missing.
   */
  override fun onRestoreInstanceState(savedInstanceState: Bundle) {
    super.onRestoreInstanceState(savedInstanceState)
    // 登録種別の復元
    savedInstanceState.getSerializable(SAVE_KEY_SELECTED_CARD_REGISTRATION_KIND)
        ?.let {
          val kind = it as CareerPeriod
          updateProfileCardSettingKindUseCase.update(kind)
        }
    // 日付クラスの復元
    savedInstanceState.getParcelable<CareerDate?>(SAVE_KEY_CAREER_FROM)
        ?.let {
          updateCareerFromUseCase.executeBlocking(it)
        }
    savedInstanceState.getParcelable<CareerDate>(SAVE_KEY_CAREER_TO)
        ?.let {
          updateCareerToUseCase.executeBlocking(it)
        }
    // 文字列の復元
    savedInstanceState.getString(SAVE_KEY_NOTICE_COMMENT)
        ?.let {
          updateNoticeCommentUseCase.executeBlocking(it)
        }
    // booleanの復元
    val booleanState = savedInstanceState.getBoolean(SAVE_KEY_IS_ENABLE_NOTIFICATION_MAIL)
    updateIsEnableNotificationMailUseCase.executeBlocking(booleanState)
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // return@with leaves only the with block. A None kind therefore skips just the kind entry, and
    // the career, notice and mail values below are still saved.
    with(selectedCardRegistrationKindStore.getValue()) {
      if (this == None.NONE) {
        return@with
      }
      if (this is Some<CareerPeriod>) {
        // Serializableで保存
        outState.putSerializable(SAVE_KEY_SELECTED_CARD_REGISTRATION_KIND, this.value)
      }
    }
    // オブジェクトの保存
    outState.putParcelable(SAVE_KEY_CAREER_FROM, uploadProfileCardSecondSettingsStore.careerFrom)
    // The career dates are stored as Parcelables and may be null. onRestoreInstanceState skips a
    // null date instead of clearing the store.
    outState.putParcelable(SAVE_KEY_CAREER_TO, uploadProfileCardSecondSettingsStore.careerTo)
    // 文字列の保存
    outState.putString(SAVE_KEY_NOTICE_COMMENT, uploadProfileCardSecondSettingsStore.notice)
    // booleanの保存
    outState.putBoolean(SAVE_KEY_IS_ENABLE_NOTIFICATION_MAIL, uploadProfileCardSecondSettingsStore.isEnableNotificationMail)
  }

  /**
   * Added to the back stack so back returns to the first-settings screen.
   */
  override fun openSecondCurrentFragment() {
    supportFragmentManager
        .beginTransaction()
        .replace(R.id.whole_container, UploadProfileCardSettingsSecondCurrentFragment())
        .addToBackStack(null)
        .commit()
  }

  /**
   * Same as openSecondCurrentFragment but for the past-career form. It is also pushed, so back
   * returns to the fragment underneath.
   */
  override fun openSecondPastFragment() {
    supportFragmentManager
        .beginTransaction()
        .replace(R.id.whole_container, UploadProfileCardSettingsSecondPastFragment())
        .addToBackStack(null)
        .commit()
  }

  /**
   * Does nothing when no action bar is set; otherwise it turns title display on before setting the
   * text.
   */
  override fun setActionBarTitle(@StringRes titleStringResId: Int) {
    supportActionBar?.run {
      setDisplayShowTitleEnabled(true)
      title = getString(titleStringResId)
    }
  }

  /**
   * Only the second-settings fragments are added to the back stack, so one pop returns to the
   * fragment below. With no entries, as on the first or confirm fragment, the activity finishes.
   */
  private fun onHomeOrBackPressed() {
    if (supportFragmentManager.backStackEntryCount > 0) {
      supportFragmentManager.popBackStack()
    } else {
      finish()
    }
  }

  /**
   * Reacts by tag and ignores isPositive. Either button on the send-to-friends error closes this
   * screen and opens taltaTiaIntent regardless of EXTRA_KEY_GO_TO_CARD_LIST. The career date error
   * leaves the screen as it is.
   */
  override fun onDialogClicked(tag: String?, params: Bundle?, requestCode: Int, isPositive: Boolean) {
    when (tag) {
      DIALOG_TAG_CAREER_DATE_ERROR -> {
        // 何もしない
      }
      DIALOG_TAG_SEND_TO_FRIENDS_ERROR -> {
        finish()
        startActivity(activityIntentResolver.cytaTiaIntents.taltaTiaIntent)
      }
    }
  }

  /**
   * Cancelling any of these dialogs does nothing.
   */
  override fun onDialogCancelled(tag: String?, params: Bundle?) = Unit

  /**
   * Must run after setContentView, because it looks up the toolbar in the inflated layout.
   */
  private fun setupActionBar() {
    setSupportActionBar(findViewById(R.id.tool_bar))
    applyActionBarDefaults(supportActionBar, enableHomeUpIndicator = true)
  }
}
