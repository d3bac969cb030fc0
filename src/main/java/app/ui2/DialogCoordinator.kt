/*
 * Decides which single coach-mark dialog, if any, to show on the home tab each time showDialogs
 * runs. It first looks in the FragmentManager for any fragment tagged with a DialogTag name and
 * stops if one is found. Otherwise it walks the conditions in priority order and acts only on the
 * first that holds. State comes from injected holders and stores, read through casts. The
 * job-change branch shows nothing itself; it calls refresh and marks its status as shown. The
 * class also listens to the career-tab description dialog and switches to the career tab when
 * asked.
 */
package app.ui2

import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.action2.ActionId
import app.actionlog.ActionLogger
import app.core.util.isCareerTabAvailable
import app.mapping2.HomeTabChangeUseCase
import app.webview.value
import career.CardEditListener
import display.DisplayState
import display.DisplayStateStore
import home.card.DisplayDecision
import home.card.DisplayDecisionValue
import home.card.DisplayStatusHolder
import home.card.HomeTab
import home.card.HomeTabHolder
import home.card.InfoDisplayStatus
import refresh.Refreshable
import message.ActivityHolder
import net.dorviria.component.main.ui.main.dialog.WelriNorDescriptionDialogFragment
import net.dorviria.component.main.ui.main.dialog.EightTutorialDialogFragment
import net.dorviria.component.main.ui.main.dialog.JobDescriptionSuggestDialogFragment
import net.dorviria.component.main.ui.main.dialog.UnreadMessageCountDialogFragment
import net.dorviria.domain.unreadMessage.UnreadMessage
import suggestion.ActivityModule
import unread.UnreadMessageSource
import user.settings.UserSettings

/**
 * Home タブ画面の [DialogFragment] (コーチマーク) 表示制御
 */
class DialogCoordinator(
    private val tutorialState: DisplayDecisionValue,
    private val tracker: ActionLogger,
    private val jobChangeIntentionDialogStateRepository: DisplayStatusHolder,
    private val showAction: Refreshable,
    private val tabSelector: HomeTabChangeUseCase,
    private val jobSuggestStore: ActivityModule,
    private val unreadMessageStore: ActivityHolder,
    private val welriNorCondition: CardEditListener,
    private val homeTabState: HomeTabHolder,
) : WelriNorDescriptionDialogFragment.WelriNorMarketingListener {

    /**
     * Each name is also used as a fragment tag; showDialogs returns early if a fragment with any
     * of these tags is present.
     */
    enum class DialogTag {
        EIGHT_TUTORIAL,
        CAREER_TAB_DESCRIPTION,
        LATEST_CARD_CANDIDATE,
        UNREAD_MESSAGE,
        JOB_CHANGE_INTENTION,
        JOB_DESCRIPTION_SUGGEST,
    }

    /**
     * Conditions are checked from top to bottom, and only the first true one acts. For example,
     * with the tutorial at NEED_TO_DISPLAY and an unread Display message, only the tutorial shows,
     * and later calls return early while it stays attached. The career branch needs the career tab
     * to be available, the settings to be editable and the HOME tab to be selected.
     */
    fun showDialogs(fm: FragmentManager) {
        // 既にコーチマークが表示されている場合は新たな表示・再表示はされない
        if (DialogTag.entries.any { fm.findFragmentByTag(it.name) != null }) return

        // 優先度は以下の順
        when {
            // 利用チュートリアルのインタラクティブマーク
            tutorialState.value == DisplayDecision.NEED_TO_DISPLAY -> {
                val tag = DialogTag.EIGHT_TUTORIAL
                fm.findFragmentByTag(tag.name) ?: run {
                    // Logged only when a new tutorial dialog is created.
                    tracker.logScreenWithParams(ActionId(123000009), null)
                    // Not cancelable, so neither back nor an outside tap dismisses it.
                    EightTutorialDialogFragment()
                        .apply { isCancelable = false }
                        .show(fm, tag.name)
                }
            }
            (isCareerTabAvailable(welriNorCondition.context as Context) &&
                    (welriNorCondition.settings as UserSettings).isEditable()) and
                    (homeTabState.value == HomeTab.HOME) -> {
                // キャリアタブ説明マーケティングマーク
                val tag = DialogTag.CAREER_TAB_DESCRIPTION.name
                // The listener lets onOpenWelriNor switch to the career tab from this dialog.
                WelriNorDescriptionDialogFragment()
                    .apply { listener = this@DialogCoordinator }
                    .show(fm, tag)
            }
            ((unreadMessageStore.source as UnreadMessageSource).latest() as UnreadMessage?
                ?: UnreadMessage.NotDisplay) is UnreadMessage.Display -> {
                // 未読メッセージ件数ダイアログ
                val tag = DialogTag.UNREAD_MESSAGE.name
                // A null latest() falls back to NotDisplay, which the condition rejects, so this
                // cast sees a Display as long as latest() returns what the condition just read.
                val messageCount = ((unreadMessageStore.source as UnreadMessageSource).latest() as UnreadMessage?
                    ?: UnreadMessage.NotDisplay) as UnreadMessage.Display
                UnreadMessageCountDialogFragment()
                    .apply { arguments = bundleOf("KEY_UNREAD_MESSAGE" to messageCount) }
                    .show(fm, tag)
            }
            // No dialog is shown here. refresh runs and the status becomes DID_SHOW, so this
            // branch is skipped for as long as that status stays.
            jobChangeIntentionDialogStateRepository.status == InfoDisplayStatus.SHOW -> {
                showAction.refresh()
                jobChangeIntentionDialogStateRepository.status = InfoDisplayStatus.DID_SHOW
            }
            ((jobSuggestStore.store as DisplayStateStore).latest() as DisplayState?
                ?: DisplayState.Empty) is DisplayState.Display -> {
                // Only the description goes into the dialog's arguments; an empty store reads as
                // Empty and never reaches this branch.
                val jobDescription = (((jobSuggestStore.store as DisplayStateStore).latest() as DisplayState?
                    ?: DisplayState.Empty) as DisplayState.Display).description
                JobDescriptionSuggestDialogFragment()
                    .apply { arguments = bundleOf("KEY_SUGGESTED_JOB_DESCRIPTION" to jobDescription) }
                    .show(fm, DialogTag.JOB_DESCRIPTION_SUGGEST.name)
            }
        }
    }

    /**
     * Called from the career description dialog; it switches the home tab to CAREER.
     */
    override fun onOpenWelriNor() {
        tabSelector.execute(HomeTab.CAREER)
    }
}
