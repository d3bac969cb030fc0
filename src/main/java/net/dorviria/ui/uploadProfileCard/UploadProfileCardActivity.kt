/*
 * Adds a photographed own card with career FROM/TO dates and sends it, with the mode from the
 * launching intent choosing the title, log entry, career type and tracking event. The Presenter
 * holds the dates and their labels and reports clicks back to this activity. Date taps open a
 * spinner picker whose result is written back into the presenter. The send button validates the
 * dates, then runs SendProfileCardUseCase, and a subscription to the dispatcher's events closes
 * the screen with RESULT_OK on success. Cancelling clears the temporarily stored photo data and
 * closes without a result.
 */
package net.dorviria.ui.uploadProfileCard

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem

import reactive.events
import app.view.PushMessagingService as AirshipUtil
import app.actionlog.ActionLogger
import java.util.Date
import app.action3.LoadConfigTask as ClearPhotoDataUseCase
import app.navigation3.NavigationIntents as ActivityIntentResolver
import net.dorviria.common.ui.dialogs.DialogShortcuts as DialogHelper
import net.dorviria.datasource.sqlite.PersonDao
import career.CareerPeriod as CareerType
import app.sqlite.PhotoDataStore
import app.dispatch5.UseCaseDispatcher
import app.dispatch5.UseCase.UseCaseEvent
import app.userstatus.UserStatusRepository as UserStatusStore
import app.core.feature.profilecard.Presenter
import app.core.feature.profilecard.UploadProfileCardMode
import app.core.lib.DateFormats
import app.rx.dispatch.AutoDisposable as Disposable
import app.rx.dispatch.AutoDisposeDelegate as DisposableDelegate
import app.common.setUpActionBar as setup

import java.util.Calendar

import javax.inject.Inject

import net.eightapp.R
import net.dorviria.common.domain.usecase.profile.SendProfileCardUseCase
import net.dorviria.common.ui.activities.EightLoggedInBaseActivity
import net.dorviria.common.ui.dialogs.SpinnerDatePickerDialogFragment
import net.dorviria.datasource.sqlite.Card
import net.dorviria.domain.onboarding.CareerDate

/**
 * The activity is the presenter's listener, the picker's callback target and, through the
 * delegate, the holder of the subscriptions it starts, which onDestroy disposes.
 */
class UploadProfileCardActivity : EightLoggedInBaseActivity(), SpinnerDatePickerDialogFragment.Callbacks, Presenter.Listener, Disposable by DisposableDelegate() {

    /**
     * These fields are assigned by injectFromAppComponent at the start of onCreate, before the
     * presenter or any handler reads them. Reading one earlier throws, because the lateinit is
     * still unset.
     */
    @Inject lateinit var activityIntentResolver: ActivityIntentResolver
    @Inject lateinit var actionLogger: ActionLogger
    @Inject lateinit var useCaseDispatcher: UseCaseDispatcher
    @Inject lateinit var sendProfileCardUseCase: SendProfileCardUseCase
    @Inject lateinit var personDao: PersonDao
    @Inject lateinit var userStatusStore: UserStatusStore
    @Inject lateinit var clearPhotoDataUseCase: ClearPhotoDataUseCase
    @Inject lateinit var photoDataStore: PhotoDataStore
    @Inject lateinit var airshipUtil: AirshipUtil

    /**
     * Read once, on first use in onCreate. The extra must be put there by newIntent, since a
     * missing or differently typed extra makes the cast throw.
     */
    private val mode: UploadProfileCardMode by lazy { intent.getSerializableExtra(RECEIVE_KEY_ADD_MODE) as UploadProfileCardMode }

    private lateinit var presenter: Presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_upload_profile_card_layout)
        // Must run before the Presenter below is built, since it takes photoDataStore,
        // userStatusStore and actionLogger.
        injectFromAppComponent()

        run {
            supportActionBar.setup(true, if (mode.isNew) R.string.v8_activity_upload_profile_card_title_new_string else R.string.v8_activity_upload_profile_card_title_old_string)
        }

        // The presenter receives the restored bundle, which is the same bundle that
        // onSaveInstanceState fills through presenter.stateStore.
        presenter = Presenter(
                this,
                photoDataStore,
                userStatusStore,
                mode,
                savedInstanceState,
                this,
                actionLogger)
        addChild(presenter)

        // Success is detected from the shared dispatcher's events rather than in sendProfileCard.
        // Any successful SendProfileCardUseCase event logs the mode's action, returns RESULT_OK to
        // the caller and finishes. Failures are dropped by the second filter and reach only
        // onError.
        useCaseDispatcher.events()
                .filter { it.useCase is SendProfileCardUseCase }
                .filter { it is UseCaseEvent.Success<*> }
                .subscribe {
                    // 送信が成功した場合
                    actionLogger.log(
                            if (mode.isNew) R.string.action_log_activity_my_page_add_new_card
                            else R.string.action_log_activity_my_page_tap_add_past_card)
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                .autoDispose()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Writes the presenter's state into the bundle that onCreate later passes back to the
        // Presenter.
        presenter.stateStore.save(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            // Back is consumed so that the default finish can't skip onCancel's photo cleanup.
            // Other keys go to super.
            KeyEvent.KEYCODE_BACK -> {
                onCancel()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_upload_profile_card, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow takes the same cancel path as the back key.
            android.R.id.home -> {
                // 戻る
                onCancel()
                return true
            }

            // Nothing is sent directly from here. onClickSendButton validates first.
            R.id.menu_upload_profile_card -> {
                // 送信ボタン
                onClickSendButton()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Finishes without calling setResult, so the caller gets Android's default RESULT_CANCELED.
     */
    private fun onCancel() {
        // バックボタン or 戻るボタン
        // 一時保存してたファイルがあれば削除
        clearPhotoDataUseCase.execute()
        finish()
    }

    override fun onCareerFromClick(careerDate: CareerDate) {
        openDatePicker(careerDate, DIALOG_KEY_FROM)
    }

    override fun onCareerToClick(careerDate: CareerDate) {
        openDatePicker(careerDate, DIALOG_KEY_TO)
    }

    /**
     * The tag given to show() is how onDatePickerDialogClicked tells FROM from TO. An unset date
     * opens on the current year, January, day 1. The picker's month is zero-based and CareerDate's
     * is one-based, so May (5) is passed as 4.
     */
    private fun openDatePicker(date: CareerDate, tag: String) {
        SpinnerDatePickerDialogFragment
                .newInstance(
                        if (date.isUnset()) DEFAULT_YEAR else date.year,
                        if (date.isUnset()) DEFAULT_MONTH else date.month - 1,
                        if (date.isUnset()) DEFAULT_DAY else date.day,
                        false, null
                )
                .show(supportFragmentManager, tag)
    }

    override fun onDatePickerDialogClicked(tag: String?, resultData: Bundle?, which: Int) {
        when (tag) {
            DIALOG_KEY_FROM, DIALOG_KEY_TO -> {
                // A missing result bundle leaves the current date unchanged.
                resultData ?: return
                val year = resultData.getInt("year", DEFAULT_YEAR)
                // Converts the month back to one-based: picker month 4 becomes 5.
                val month = resultData.getInt("month", 0) + 1
                // FROM keeps the picked day (default 1). TO is moved to DateFormats.lastDayOfMonth
                // for the picked month, so a FROM of May 15 with a TO in the same May still passes
                // the order check in onClickSendButton.
                val day = when (tag) {
                    DIALOG_KEY_FROM -> resultData.getInt("day", 1)
                    else -> DateFormats.lastDayOfMonth(year, month)
                }

                val careerDate = CareerDate(year, month, day)
                when (tag) {
                    DIALOG_KEY_FROM -> {
                        // Both the presenter's date and its label change here. The label is the
                        // date formatted into the FROM placeholder string.
                        presenter.careerFrom = careerDate
                        presenter.careerFromDateView.text = careerDate.formatWithPlaceholder(presenter.context,
                                R.string.v8_activity_upload_profile_card_career_date_from_string)
                    }
                    else -> {
                        presenter.careerTo = careerDate
                        presenter.careerToDateView.text = careerDate.formatWithPlaceholder(presenter.context,
                                R.string.v8_activity_upload_profile_card_career_date_to_string)
                    }
                }
            }
        }
    }

    /**
     * Cancelling the picker keeps the previous date.
     */
    override fun onDatePickerDialogCancelled(tag: String?, resultData: Bundle?) = Unit

    /**
     * Only writes the action log entry; no screen is opened from here.
     */
    override fun onNoticeSelectFriendsClick() {
        // 送信友達選択
        actionLogger.log(R.string.action_log_activity_my_page_add_new_card_select_friend)
    }

    override fun onNoticeSelectFriendsHelpClick() {
        // ヘルプ
        actionLogger.log(R.string.action_log_activity_my_page_add_new_card_notice_friend_help)
        // Opens the help page in an in-app web view, titled with the same help title used by
        // onCommentHelpClick.
        val intent = activityIntentResolver.webIntents.newWebViewIntent(
                getString(R.string.url_notice_comment),
                getString(R.string.v8_activity_upload_profile_card_help_title_string))
        startActivity(intent)
    }


    override fun onCommentHelpClick() {
        // プロフィールコメントヘルプ
        val intent = activityIntentResolver.webIntents.newWebViewIntent(
                getString(R.string.url_notice_comment_mail),
                getString(R.string.v8_activity_upload_profile_card_help_title_string))
        startActivity(intent)
    }

    /**
     * Only the tags below get an action. Other dialogs, such as the DIALOG_KEY_ERROR date-order
     * error, fall through.
     */
    override fun onDialogClicked(tag: String?, resultData: Bundle?, which: Int, isCheck: Boolean) {
        when (tag) {
            DIALOG_KEY_NOTICE_FRIENDS -> {
                // 友達に送るボタンダイアログ
                when (which) {
                    DialogInterface.BUTTON_POSITIVE -> {
                        // 送信
                        sendProfileCard()
                    }
                }
            }
            DIALOG_KEY_EMPTY_FROM -> {
                // 職歴期間初回未入力ダイアログ
                when (which) {
                    // The positive button reopens the FROM picker on the current FROM value. Any
                    // other button value sends the card with FROM still empty.
                    DialogInterface.BUTTON_POSITIVE -> {
                        // 初回名刺:空の場合
                        // 「設定画面へ」ボタン
                        onCareerFromClick(presenter.careerFrom)
                    }
                    else -> {
                        // 初回名刺:空の場合
                        // 「続けて送信」ボタン
                        sendProfileCard()
                    }
                }
            }
            // Any button on the friend-notice failure dialog closes the screen.
            DIALOG_KEY_ERROR_SEND_TO_FRIENDS -> {
                // 友達に送信失敗OKボタン
                finish()
            }
        }
    }

    private fun sendProfileCard() {
        val from = presenter.careerFrom.toDate()
        val to = presenter.careerTo.toDate()
        val noticeSelectFriends = presenter.noticeSelectFriends
        // New cards are sent as CURRENT_MAIN; every other mode is sent as PAST.
        val careerType = if (mode.isNew) CareerType.CURRENT_MAIN else CareerType.PAST

        // Passes an empty friend id array and false for isManual. Success is handled in two
        // places: onSuccess only sends tracking, while the subscription in onCreate finishes the
        // screen. Only NoticeToFriendError shows a dialog, and other errors show nothing here.
        execute(
                sendProfileCardUseCase,
                from,
                to,
                noticeSelectFriends,
                careerType,
                longArrayOf(),
                false,
                onSuccess = {
                    when (mode) {
                        // Only the two eight modes send a tracking event; the else branch covers
                        // all remaining modes.
                        UploadProfileCardMode.ADD_LATEST_EIGHT -> airshipUtil.track("add_latest_eight_card")
                        UploadProfileCardMode.ADD_PAST_EIGHT -> airshipUtil.track("add_past_eight_card")
                        else -> {
                            // nothing
                        }
                    }
                },
                onError = {
                    if (it is SendProfileCardUseCase.NoticeToFriendError) {
                        // 友達への送信失敗
                        DialogHelper.showDialog(
                                supportFragmentManager,
                                null,
                                R.string.v8_activity_upload_profile_card_dialog_send_friend_error_title_string,
                                R.string.v8_activity_upload_profile_card_dialog_send_friend_error_message_string,
                                DIALOG_KEY_ERROR_SEND_TO_FRIENDS
                        )
                    }
                }
        )
    }

    // 友達が空の場合のエラー表示
    fun onFriendEmptyError() {
        // Only shows an informational dialog; nothing is sent or closed here.
        DialogHelper.showDialog(
                supportFragmentManager,
                null,
                R.string.v8_activity_upload_profile_card_dialog_empty_friend_title_string,
                R.string.v8_activity_upload_profile_card_dialog_empty_friend_message_string,
                "")
    }

    /**
     * The checks run in order: a TO earlier than FROM is tested first, then a missing FROM in
     * INITIAL mode. The card goes out only when both pass.
     */
    private fun onClickSendButton() {
        // 送信ボタン
        // バリデーション
        // 職歴期間は FROM <= TO であること。つまりTOの方が若い年月の場合エラー。
        // TOが空の場合は無視。
        // 初回登録の場合、FROMは必須。

        val from = presenter.careerFrom.toDate()
        // The order check needs both dates. If either is null, `from?.after(to) ?: false` is false
        // and the send continues. For example, a FROM of June 1 with a TO of March 31 of the same
        // year makes after() true and shows the error dialog.
        val to = presenter.careerTo.toDate()
        // 職歴期間: FROM, TO 妥当性チェック
        if (to != null && (from?.after(to) ?: false)) {
            // fromよりtoの方が値が小さい場合
            //   エラー
            DialogHelper.showDialog(
                    supportFragmentManager,
                    null,
                    R.string.v8_dialog_title_error_string,
                    R.string.v8_activity_upload_profile_card_dialog_career_date_error_string,
                    DIALOG_KEY_ERROR)
            return
        }
        // Only INITIAL mode requires FROM. Its dialog tag lets the user either open the FROM
        // picker or send anyway, as handled in onDialogClicked.
        if (mode === UploadProfileCardMode.INITIAL && from == null) {
            // 初回登録で、fromが未入力の場合
            DialogHelper.showCareerDateErrorDialog(
                    supportFragmentManager,
                    null,
                    R.string.v8_activity_upload_profile_card_dialog_career_date_error_from_title,
                    R.string.v8_activity_upload_profile_card_dialog_career_date_error_from_empty,
                    R.string.v8_activity_upload_profile_card_dialog_career_date_error_from_setting,
                    R.string.v8_activity_upload_profile_card_dialog_career_date_error_from_after,
                    DIALOG_KEY_EMPTY_FROM,
                    null)
            return
        }

        sendProfileCard()
    }

    /**
     * The FROM and TO keys also serve as the picker fragments' tags.
     */
    companion object {
        const val DIALOG_KEY_FROM = "from"
        const val DIALOG_KEY_TO = "to"
        const val DIALOG_KEY_EMPTY_FROM = "emptyFrom"
        const val DIALOG_KEY_NOTICE_FRIENDS = "DIALOG_KEY_NOTICE_FRIENDS"
        const val DIALOG_KEY_ERROR = "error"
        const val DIALOG_KEY_ERROR_SEND_TO_FRIENDS = "DIALOG_KEY_ERROR_SEND_TO_FRIENDS"
        const val REQUEST_CODE_SELECT_FRIENDS = 1
        const val RECEIVE_KEY_ADD_MODE = "RECEIVE_KEY_ADD_MODE"
        @JvmField
        val DEFAULT_YEAR: Int = Calendar.getInstance().get(Calendar.YEAR)
        /**
         * Calendar.JANUARY is 0, which matches the picker's zero-based month.
         */
        const val DEFAULT_MONTH = Calendar.JANUARY
        const val DEFAULT_DAY = 1

        /**
         * Puts the mode extra that the lazy `mode` casts. A successful send returns RESULT_OK to
         * the starter.
         */
        @JvmStatic
        fun newIntent(context: Context, addMode: UploadProfileCardMode): Intent {
            val intent = Intent(context, UploadProfileCardActivity::class.java)
            intent.putExtra(RECEIVE_KEY_ADD_MODE, addMode)
            return intent
        }
    }
}


/**
 * Fills the fields from the core graph (the other version's AppComponent injected this screen): the
 * own card's send is UploadCardInjection's, run on the graph's use case dispatcher, which the screen
 * watches for its success; cancelling drops the photographed own card through LoadConfigTask.
 */
private fun UploadProfileCardActivity.injectFromAppComponent() {
    // Every field comes from ComponentHolder's component except sendProfileCardUseCase, which
    // comes from UploadCardInjection.
    val component = app.di.ComponentHolder.getComponent()
    activityIntentResolver = component.activityIntentResolver
    actionLogger = component.actionLogger
    useCaseDispatcher = component.useCaseDispatcher()
    sendProfileCardUseCase = net.dorviria.component.upload_card.UploadCardInjection.sendProfileCardUseCase()
    personDao = component.personDao()
    userStatusStore = component.fileStorage
    // The clear use case is built here from the component's dispatcher and userRepository.
    // userRepository is also assigned as photoDataStore below.
    clearPhotoDataUseCase = ClearPhotoDataUseCase(useCaseDispatcher, component.userRepository)
    photoDataStore = component.userRepository
    airshipUtil = component.airshipUtil
}

/**
 * Sends the photographed own card with its career dates, notice comment and kind on the use case's
 * dispatcher (the notice to [friendIds] is skipped when there are none). [isManual] is the
 * registration's manual-entry source, which this send never sets (the card is a photograph).
 */
@Suppress("UNUSED_PARAMETER")
private fun UploadProfileCardActivity.execute(
    useCase: SendProfileCardUseCase,
    from: Date?,
    to: Date?,
    noticeComment: String?,
    careerType: CareerType,
    friendIds: LongArray,
    isManual: Boolean,
    onSuccess: (Any) -> Unit,
    onError: (Throwable) -> Unit,
) {
    // Dispatches the send on the use case's own scope with both callbacks. The returned handle
    // goes through autoDispose, like the event subscription in onCreate.
    useCase.scope.dispatch(useCase, useCase.sendProfileCard(from, to, noticeComment, careerType, friendIds), onSuccess, onError)
        .autoDispose()
}
