/*
 * Drives the second step of the profile card upload settings, where the user sets a notification
 * mail switch, the friends to notify, a comment and a career start date. Injected save tasks write
 * each edit to the form state in CareerFormState. Streams from that state then refresh the views.
 * The done button sends the settings at once, or first asks for confirmation in a dialog whose
 * answer comes back through onDialogClicked. Every subscription made in onCreateView is registered
 * with AutoDisposeDelegate and released in onDestroyView.
 */
package net.dorviria.component.upload_card.ui.settings

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.actionlog.ActionLogger
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import onboarding.settings.ActionBarTitleView
import onboarding.settings.CardCheckListLoadTask
import onboarding.settings.CareerFromDateSaveTask
import onboarding.settings.CommentSaveTask
import onboarding.settings.NotificationMailSaveTask
import career.CareerFormState
import career.CareerPeriod
import com.jakewharton.rxbinding4.widget.textChanges
import dagger.android.support.DaggerFragment
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import app.navigation3.NavigationIntents
import net.eightapp.R
import net.eightapp.R.id as IdResources
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.dialogs.DialogShortcuts
import net.dorviria.component.upload_card.ui.friend_select.NoticeFriendsSelectActivity
import net.dorviria.component.upload_card.usecase.SendSettingsProfileCardUseCase
import core.option.Option
import rxinterop.toObservable
import app.webview.ValueSource
import app.dispatch5.ProgressType
import app.userstatus.UserStatusRepository
import app.view.ViewUtils

/**
 * The DialogCallbacks implementation lets this fragment pass itself to DialogShortcuts.show3, so
 * the send confirmation's answer returns to onDialogClicked here.
 */
class UploadProfileCardSettingsSecondCurrentFragment : DaggerFragment(), AutoDisposable by AutoDisposeDelegate(), AlertDialogFragment.DialogCallbacks {

    @Inject lateinit var initializeUseCase: CardCheckListLoadTask
    @Inject lateinit var activityIntentResolver: NavigationIntents
    @Inject lateinit var actionLogger: ActionLogger
    @Inject lateinit var sendSettingsProfileCardUseCase: SendSettingsProfileCardUseCase
    @Inject lateinit var updateNoticeCommentUseCase: CommentSaveTask
    @Inject lateinit var updateIsEnableNotificationMail: NotificationMailSaveTask
    @Inject lateinit var updateCareerFromUseCase: CareerFromDateSaveTask
    /**
     * Holds the chosen card kind as an Option; the mail area is only enabled while it holds
     * CURRENT_MAIN.
     */
    @Inject lateinit var selectedCardRegistrationKindStore: ValueSource<Option<CareerPeriod>>
    @Inject lateinit var userStatusStore: UserStatusRepository
    /**
     * Read directly for current values (notice, friendIds, careerFrom) and also observed for
     * changes, so the views and the send decision use the same state.
     */
    @Inject lateinit var uploadProfileCardSecondSettingsStore: CareerFormState
    @Inject lateinit var setActionBarTitleActionAction: ActionBarTitleView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null bundle marks a fresh creation, so the checklist load runs then and is skipped
        // when the fragment is restored with saved state.
        if (savedInstanceState == null) {
            initializeUseCase.execute()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_upload_profile_card_settings_second_current, container, false).apply {
            val noticeHelpButton = this.findViewById<ImageView>(IdResources.notification_help_button)
            val mailSwitch = this.findViewById<Switch>(IdResources.mail_switch)
            val selectAddress = this.findViewById<View>(IdResources.select_address)
            val addressCount = this.findViewById<TextView>(IdResources.address_count)
            val commentText = this.findViewById<EditText>(IdResources.comment_text)
            val commentHelpButton = this.findViewById<ImageView>(IdResources.comment_help_button)
            val usageStartMonthFrom: TextView = this.findViewById(IdResources.from_date)
            val selectAddressLabel = this.findViewById<TextView>(IdResources.select_address_label)
            val doneButton = this.findViewById<Button>(IdResources.done_button)

            setActionBarTitleActionAction.setActionBarTitle(R.string.registration_profile_card_set_detail)
            // combineLatest emits only after both sources have produced a value, so the mail area
            // keeps its layout state until then.
            val mailAreaIsEnableSource = Observable.combineLatest(
                selectedCardRegistrationKindStore.toObservable(),
                userStatusStore.observeChanges()
                    .map {
                        // distinctUntilChanged on this Boolean stops user status updates that
                        // leave the region result unchanged from re-emitting.
                        it.isJapanUser(requireContext())
                    }
                    .distinctUntilChanged()
            ) { kind: Option<CareerPeriod>, isJapanUser: Boolean -> Pair(kind, isJapanUser) }

            mailAreaIsEnableSource
                .subscribe { (selectedStore, isJapanUser) ->
                    val mailArea = this.findViewById<View>(IdResources.mail_area)
                    // For example, an empty Option gives null and disables the area even for a
                    // Japan user; CURRENT_MAIN with a non-Japan user also disables it.
                    ViewUtils.setEnabledRecursively(mailArea, selectedStore.getOrNull() == CareerPeriod.CURRENT_MAIN && isJapanUser)
                }
                .autoDispose()

            doneButton.setOnClickListener { logIntCodeSendMail() }
            usageStartMonthFrom.setOnClickListener { openCareerDateSettings() }
            commentHelpButton.setOnClickListener { onCommentHelpClicked() }
            // Each toggle logs one of two codes by state and persists the value; the store's
            // emission then updates the address row in the subscription below.
            mailSwitch.setOnCheckedChangeListener { _, checked ->
                actionLogger.logIntCode(if (checked) 144010040 else 144010050)
                updateIsEnableNotificationMail.execute(checked)
            }
            selectAddress.setOnClickListener { onSelectFriendsClicked() }
            noticeHelpButton.setOnClickListener { onNotificationHelpClicked() }

            // The text is set before subscribing because textChanges emits the current text on
            // subscription, so the first emission is the stored notice itself.
            commentText.setText(uploadProfileCardSecondSettingsStore.notice)
            // distinctUntilChanged keeps identical consecutive strings from being saved again.
            commentText.textChanges().map { it.toString() }.distinctUntilChanged().subscribe { comment -> updateNoticeCommentUseCase.execute(comment) }.autoDispose()

            uploadProfileCardSecondSettingsStore.observeCareerFrom()
                .subscribe { careerFrom ->
                    usageStartMonthFrom.text = careerFrom.formatWithPlaceholder(requireContext(), R.string.profile_new_business_card_comment_add_usage_start_month_from)
                }
                .autoDispose()

            // The label shows the list size, e.g. three ids give "3" and an empty list gives "0";
            // it is redrawn only when the list differs from the last one.
            uploadProfileCardSecondSettingsStore.observeFriendIds()
                .distinctUntilChanged()
                .subscribe { friendIds ->
                    addressCount.text = friendIds.size.toString()
                }
                .autoDispose()

            // Turning mail off disables the address row, greys its label and swaps the count
            // background, and turning it on reverses all three.
            uploadProfileCardSecondSettingsStore.observeEnableNotificationMail()
                .subscribe { isEnableNotificationMail ->

                    selectAddress.isEnabled = isEnableNotificationMail
                    selectAddressLabel.setTextColor(ContextCompat.getColor(requireContext(), if (isEnableNotificationMail) R.color.very_dark_gray else R.color.gray_button_text))
                    val background = if (isEnableNotificationMail) R.drawable.mail_address_count_background_on else R.drawable.mail_address_count_background_off
                    addressCount.background = requireContext().getDrawable(background)
                }
                .autoDispose()
        }

    /**
     * With friends selected, a confirmation dialog is shown and the send waits for its positive
     * button; with none, the send starts at once. Both routes end in the same
     * executeWithProgress(DELAYED) call.
     */
    private fun logIntCodeSendMail() {
        actionLogger.logIntCode(144010030)
        when (uploadProfileCardSecondSettingsStore.friendIds.isEmpty()) {
            false -> {
                DialogShortcuts.show3(
                    parentFragmentManager,
                    this,
                    R.string.v8_activity_upload_profile_card_dialog_send_mail_title_string,
                    R.string.v8_activity_upload_profile_card_dialog_send_mail_message_string,
                    R.string.v8_activity_upload_profile_card_dialog_send_mail_ok_string,
                    R.string.v8_activity_upload_profile_card_dialog_send_mail_cancel_string,
                    DIALOG_TAG_NOTICE_FRIENDS,
                    null
                )
            }

            true -> sendSettingsProfileCardUseCase.executeWithProgress(ProgressType.DELAYED)
        }
    }

    /**
     * The picker is seeded with the current careerFrom; the label is refreshed from
     * observeCareerFrom, not from a return value here.
     */
    private fun openCareerDateSettings() {
        CareerDateSettingsFragment.showIn(parentFragmentManager, uploadProfileCardSecondSettingsStore.careerFrom)
    }

    /**
     * Opens a web view with the mail help page; it shares its title with the comment help and
     * differs in URL and log code.
     */
    private fun onNotificationHelpClicked() {
        actionLogger.logIntCode(144010070)
        startActivity(
            activityIntentResolver.webIntents.newWebViewIntent(
                getString(R.string.url_notice_comment_mail),
                getString(R.string.v8_activity_upload_profile_card_help_title_string)
            )
        )
    }

    private fun onCommentHelpClicked() {
        // Logs through a string resource rather than an int code, unlike the other handlers.
        actionLogger.showStringResource(R.string.action_log_activity_my_page_add_new_card_notice_friend_help)
        startActivity(
            activityIntentResolver.webIntents.newWebViewIntent(
                getString(R.string.url_notice_comment),
                getString(R.string.v8_activity_upload_profile_card_help_title_string)
            )
        )
    }

    /**
     * Started with startActivity and no extras, so no result comes back here; the count label
     * follows observeFriendIds.
     */
    private fun onSelectFriendsClicked() {
        actionLogger.logIntCode(144010060)
        startActivity(Intent(requireContext(), NoticeFriendsSelectActivity::class.java))
    }

    /**
     * Disposal comes with the view's end because the subscriptions hold view references; a
     * recreated view subscribes again in onCreateView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        dispose()
    }

    /**
     * Only the positive button on the notice dialog sends; other buttons or tags do nothing.
     */
    override fun onDialogClicked(tag: String?, data: Bundle?, which: Int, isCheck: Boolean) {
        when {
            tag == DIALOG_TAG_NOTICE_FRIENDS && which == DialogInterface.BUTTON_POSITIVE -> sendSettingsProfileCardUseCase.executeWithProgress(ProgressType.DELAYED)
        }
    }

    /**
     * Cancelling the dialog sends nothing, matching a negative answer.
     */
    override fun onDialogCancelled(tag: String?, data: Bundle?) {}

    companion object {

        /**
         * Takes no arguments; all screen state comes from the injected stores.
         */
        @JvmStatic
        fun newInstance() = UploadProfileCardSettingsSecondCurrentFragment()

        /**
         * This tag ties the dialog shown in logIntCodeSendMail to its handling in onDialogClicked.
         */
        private const val DIALOG_TAG_NOTICE_FRIENDS = "DIALOG_TAG_NOTICE_FRIENDS"
    }
}
