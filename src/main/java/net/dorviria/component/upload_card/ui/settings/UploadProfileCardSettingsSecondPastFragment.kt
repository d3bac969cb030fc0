/*
 * Shows the second settings step for a past card: a comment field and from/to career dates. It
 * keeps these views in step with the shared CareerFormState and sends edits to the save tasks.
 * onCreate runs the initialization task before any view exists. onCreateView fills the comment
 * from the store, wires the click handlers and subscribes to the store's date streams and to
 * comment edits. Date taps open CareerDateSettingsFragment seeded with the stored value, and the
 * done button logs the tap and runs the send use case. Every subscription goes through autoDispose
 * and is released together in onDestroyView.
 */
package net.dorviria.component.upload_card.ui.settings

import app.actionlog.ActionLogger
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import career.CareerFormState
import com.jakewharton.rxbinding4.widget.textChanges
import dagger.android.support.DaggerFragment
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import javax.inject.Inject
import app.navigation3.NavigationIntents
import net.eightapp.R
import net.dorviria.component.upload_card.usecase.SendSettingsProfileCardUseCase
import net.dorviria.domain.onboarding.CareerDate
import onboarding.settings.ActionBarTitleView
import onboarding.settings.CardCheckListSaveTask
import onboarding.settings.CareerFromDateSaveTask
import onboarding.settings.CareerToDateSaveTask
import onboarding.settings.CommentSaveTask

class UploadProfileCardSettingsSecondPastFragment : DaggerFragment(), AutoDisposable by AutoDisposeDelegate() {

    @Inject lateinit var sendSettingsProfileCardUseCase: SendSettingsProfileCardUseCase
    @Inject lateinit var updateCareerFromUseCase: CareerFromDateSaveTask
    @Inject lateinit var updateCareerToUseCase: CareerToDateSaveTask
    @Inject lateinit var updateNoticeCommentUseCase: CommentSaveTask
    @Inject lateinit var initializeUseCase: CardCheckListSaveTask
    @Inject lateinit var actionLogger: ActionLogger
    @Inject lateinit var activityIntentResolver: NavigationIntents
    @Inject lateinit var setActionBarTitleActionAction: ActionBarTitleView
    /**
     * Read for the initial comment and for each picker's starting date, and observed for date
     * updates that are drawn into the two date views.
     */
    @Inject lateinit var uploadProfileCardSecondSettingsStore: CareerFormState

    companion object {
        @JvmStatic
        fun newInstance() = UploadProfileCardSettingsSecondPastFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate rather than onCreateView, so it runs once per fragment instance and not
        // again each time the view is rebuilt.
        initializeUseCase.execute()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layout: View = inflater.inflate(R.layout.fragment_upload_profile_card_settings_second_past, container, false)

        val textNotice = layout.findViewById<EditText>(R.id.comment_text)
        val textFrom = layout.findViewById<TextView>(R.id.from_date)
        val textTo = layout.findViewById<TextView>(R.id.to_date)
        val buttonSend = layout.findViewById<Button>(R.id.done_button)
        val buttonNoticeHelp = layout.findViewById<View>(R.id.comment_help_button)

        setActionBarTitleActionAction.setActionBarTitle(R.string.registration_profile_card_set_detail)

        // Set before the textChanges subscription below, so the stored notice is the first value
        // that stream sees.
        textNotice.setText(uploadProfileCardSecondSettingsStore.notice)

        textFrom.setOnClickListener(this::showFromDatePicker)

        textTo.setOnClickListener(this::showToDatePicker)

        buttonSend.setOnClickListener(this::submitSettings)

        buttonNoticeHelp.setOnClickListener(this::openCommentHelpNotice)

        // The lambda captures textFrom, so this subscription must end with the view;
        // onDestroyView's dispose does that.
        uploadProfileCardSecondSettingsStore.observeCareerFrom()
                .subscribe { setFromDateText(textFrom, it) }
                .autoDispose()

        uploadProfileCardSecondSettingsStore.observeCareerTo()
                .subscribe { setToDateText(textTo, it) }
                .autoDispose()

        // Saves the comment each time its text changes
        textNotice.textChanges()
                .map { it.toString() }
                .distinctUntilChanged()
                .subscribe { updateNoticeComment(it) }
                .autoDispose()

        return layout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases every subscription registered with autoDispose in onCreateView, so a rebuilt
        // view does not add a second set of listeners on top of the old ones.
        dispose()
    }

    private fun showFromDatePicker(view: View) {
        // The picker opens at the store's current from date, so it starts at the existing
        // selection.
        CareerDateSettingsFragment.showFrom(parentFragmentManager, uploadProfileCardSecondSettingsStore.careerFrom)
    }

    private fun showToDatePicker(view: View) {
        CareerDateSettingsFragment.showTo(parentFragmentManager, uploadProfileCardSecondSettingsStore.careerTo)
    }

    private fun submitSettings(view: View) {
        // Logs before sending, so the tap is recorded even if the send use case throws.
        actionLogger.logIntCode(144010030)
        sendSettingsProfileCardUseCase.execute()
    }

    private fun openCommentHelpNotice(view: View) {
        // Logs the help tap, then opens a web view whose URL and title both come from string
        // resources.
        actionLogger.showStringResource(R.string.action_log_activity_my_page_add_new_card_notice_friend_help)
        val intent = activityIntentResolver.webIntents.newWebViewIntent(
            getString(R.string.url_notice_comment),
            getString(R.string.v8_activity_upload_profile_card_help_title_string))
        startActivity(intent)
    }

    private fun setFromDateText(view: TextView, date: CareerDate) {
        // Only the label resource differs from setToDateText; the same CareerDate formatting fills
        // in the date or a placeholder.
        view.text = date.formatWithPlaceholder(requireContext(), R.string.v8_activity_upload_profile_card_career_date_from_string)
    }

    private fun setToDateText(view: TextView, date: CareerDate) {
        view.text = date.formatWithPlaceholder(requireContext(), R.string.v8_activity_upload_profile_card_career_date_to_string)
    }

    /**
     * Called for the initial text and then once for each distinct edit, so the restored notice is
     * passed to the save task once when the view is built.
     */
    private fun updateNoticeComment(comment: String) = updateNoticeCommentUseCase.execute(comment)
}
