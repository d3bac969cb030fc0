/*
 * Runs a settings screen that lists rows and action buttons from an injected item list in a
 * RecyclerView and routes each tap to an activity, a confirmation dialog, or a logout,
 * account-deletion or full-sync run. A tap reaches the action object, which either starts an
 * activity or shows a dialog targeted at this fragment. The dialog's answer returns through
 * onDialogClicked or onButtonClicked, matched by tag. Work begins only after a progress dialog is
 * shown; the Rx subscriptions set up in onCreate then close that dialog by tag and, on success,
 * restart the app at the splash screen. Those subscriptions live until dispose() runs in
 * onDestroy.
 */
package net.dorviria.component.myPage.ui.settings

import app.actionlog.ActionLogger
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.mapping2.LoginStateUseCase
import connection.SettingsItem
import connection.SettingsItem.ActionItem
import connection.SettingsItem.RowItem
import app.keystore.KeyPackageSource
import dagger.android.support.DaggerFragment
import app.dispatch5.ProgressType
import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.UseCase
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import disposal.bindToLifecycle
import app.view.ReleaseFeatureGate
import app.jobs.FlagSaveTask
import javax.inject.Inject
import app.navigation3.ChatCallbacks
import app.navigation3.NavigationIntents
import net.eightapp.R
import net.dorviria.common.domain.usecase.AllSyncUseCase
import net.dorviria.common.domain.usecase.onboarding.ResignUseCase
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.dialogs.FullScreenProgressDialogFragment
import net.dorviria.common.ui.dialogs.LogoutProgressDialogFragment
import net.dorviria.component.myPage.ui.settings.zaldaVik.ZaldaVikSettingActivity
import net.dorviria.component.myPage.ui.settings.scoutMessage.ScoutMessageActivity
import net.dorviria.ui.utils.SettingMultiSectionItemDecoration
import reactive.observeEvents
import reactive.filterError
import reactive.filterSuccess
import net.dorviria.component.onair.ui.report.openUrl
import app.sync4.ServiceRunningStatusRepository
import app.items.ItemList
import app.userstatus.UserStatusRepository

/**
 * Implementing both dialog callback interfaces lets dialogs targeted at this fragment report
 * clicks here. Delegating AutoDisposable lets the subscriptions registered in onCreate be released
 * together.
 */
class OtherSettingsFragment : DaggerFragment(),
    AlertDialogFragment.DialogCallbacks,
    CheckPremiumDialogFragment.OnButtonClickListener,
    AutoDisposable by AutoDisposeDelegate() {

    /**
     * Supplies the rows and buttons the adapter renders; this fragment only reads it through the
     * adapter.
     */
    @Inject
    lateinit var store: ItemList<SettingsItem>

    @Inject
    lateinit var useCaseDispatcher: ScreenStateDispatcher

    @Inject
    lateinit var activityIntentResolver: NavigationIntents

    @Inject
    lateinit var serviceIntentResolver: ChatCallbacks

    /**
     * Started with execute(true) in logout(); its success and error events are observed in
     * onCreate.
     */
    @Inject
    lateinit var logoutUseCase: LoginStateUseCase

    @Inject
    lateinit var resignUseCase: ResignUseCase

    @Inject
    lateinit var allSyncUseCase: AllSyncUseCase

    @Inject
    lateinit var actionLogger: ActionLogger

    @Inject
    lateinit var countryDependentSettings: KeyPackageSource

    @Inject
    lateinit var userStatusStore: UserStatusRepository

    /**
     * Run with false only when the account login information screen returns RESULT_OK for request
     * 10111.
     */
    @Inject
    lateinit var updateTemporaryUserFlagUseCase: FlagSaveTask

    @Inject
    lateinit var serviceRunningStatusRepository: ServiceRunningStatusRepository

    @Inject
    lateinit var feature: ReleaseFeatureGate

    /**
     * Builds the list from store and the action object, so the action property must already be set
     * when the view is created.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.fragment_settings, container, false)

        setHasOptionsMenu(true)

        val adapter = SettingListAdapter(store, action)
        addChild(adapter)

        rootView.findViewById<RecyclerView>(R.id.settingList).run {
            // requireContext() is valid here because onCreateView only runs while the fragment is
            // attached.
            addItemDecoration(SettingMultiSectionItemDecoration(requireContext()))
            this.adapter = adapter
        }

        return rootView
    }

    /**
     * Subscribing here rather than in onCreateView gives one set of listeners per fragment
     * instance, not one per view rebuild.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // CLEAR_TASK together with NEW_TASK removes the whole current task, this screen included,
        // so the splash screen becomes the new root after logout.
        logoutUseCase.observeEvents()
            .filterSuccess()
            .subscribe {
                activityIntentResolver.mainIntents.newSplashIntent()
                    .also { intent -> intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK }
                    .let(this::startActivity)
            }
            .autoDispose()
        // On a logout error only the progress dialog is closed and the user stays on this screen;
        // the safe cast makes this a no-op when no such dialog exists.
        logoutUseCase.observeEvents()
            .filterError()
            .subscribe {
                (parentFragmentManager.findFragmentByTag(DIALOG_KEY_LOGOUT_PROGRESS) as? LogoutProgressDialogFragment)
                    ?.dismiss()
            }
            .autoDispose()
        // Resign events are converted to an Observable and bound to the lifecycle as well as
        // auto-disposed, whereas the logout streams are only auto-disposed.
        resignUseCase.observeEvents()
            .filterSuccess()
            .toObservable()
            .bindToLifecycle(this)
            .subscribe { resignFinish() }
            .autoDispose()
        // Logout and resign share one progress dialog tag, so this error handler closes whichever
        // of the two flows opened it.
        resignUseCase.observeEvents()
            .filterError()
            .toObservable()
            .bindToLifecycle(this)
            .subscribe {
                (parentFragmentManager.findFragmentByTag(DIALOG_KEY_LOGOUT_PROGRESS) as? LogoutProgressDialogFragment)
                    ?.dismiss()
            }
            .autoDispose()

        // Closes the sync progress dialog once the all-sync use case is no longer processing
        useCaseDispatcher.allEvents()
            .filter { it.useCase is AllSyncUseCase }
            .map { it !is UseCase.UseCaseEvent.Executed }
            .toObservable()
            .bindToLifecycle(this)
            .filter { it }
            .subscribe {
                (parentFragmentManager.findFragmentByTag(DIALOG_KEY_ALL_SYNC_PROGRESS) as? FullScreenProgressDialogFragment)
                    ?.dismiss()
            }
            .autoDispose()

        // A restored sync progress dialog is dismissed when no sync is pending anymore
        if (parentFragmentManager.findFragmentByTag(DIALOG_KEY_ALL_SYNC_PROGRESS) != null) {
            // True when any pending use case is an AllSyncUseCase; with an empty pending list it
            // is false.
            val isAllSync =
                useCaseDispatcher.pendingUseCases
                    .firstOrNull { it is AllSyncUseCase } != null

            // If a restored progress dialog exists but no sync is pending, no later event would
            // close it, so it is dismissed now. The hard cast relies on the outer null check
            // having found the dialog.
            if (!isAllSync) {
                (parentFragmentManager.findFragmentByTag(DIALOG_KEY_ALL_SYNC_PROGRESS) as FullScreenProgressDialogFragment).dismiss()
            }
        }
    }

    /**
     * Closes the progress dialog before the splash intent clears the task, matching the logout
     * success path.
     */
    private fun resignFinish() {
        (parentFragmentManager.findFragmentByTag(DIALOG_KEY_LOGOUT_PROGRESS) as? LogoutProgressDialogFragment)
            ?.dismiss()

        activityIntentResolver.mainIntents.newSplashIntent()
            .also { it.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK }
            .let(this::startActivity)
    }

    /**
     * This is created at construction, so it exists before onCreateView hands it to the adapter.
     * Every row and button kind has its branch.
     */
    val action = object :SettingListAdapter.SettingAction{
        // Only a logout without unsent friend photo data acts at once; every other button first
        // asks the user.
        override fun invoke(item: ActionItem) {
            when (item) {
                is ActionItem.Logout -> {
                    // The photo confirmation's positive button leads to logout() through
                    // onDialogClicked.
                    if (item.hasUnsentFriendPhotoData) {
                        showDeletePhotoConfirmDialog()
                    } else {
                        logout()
                    }
                }
                is ActionItem.Delete -> {
                    // Premium users see the premium check dialog, whose answer comes back through
                    // onButtonClicked; other users get the plain delete confirmation.
                    if (item.isPremium) {
                        showCheckPremiumDialog()
                    } else {
                        showDeleteConfirmDialog()
                    }
                }
            }
        }

        // Most rows open their own activity through an explicit Intent. The exceptions are the
        // account login row (opened for a result), the sync row (a dialog) and the unregistered
        // contract row (an intent from companyIntents).
        override fun invoke(item: RowItem) {
            when (item) {
                RowItem.MailSettingsItem -> {
                    startActivity(Intent(context, MailSettingsActivity::class.java))
                }
                RowItem.NotificationSettingsItem -> {
                    startActivity(Intent(context, NotificationSettingActivity::class.java))
                }
                RowItem.AccountLoginInformationItem -> {
                    // Result is handled in onActivityResult with request code 10111
                    SetUserIdActivity.newIntentForSettingNonPremium(requireActivity())
                        .let { startActivityForResult(it, 10111) }
                }
                RowItem.LoginInformationItem -> {
                    startActivity(Intent(context, UserIdSettingActivity::class.java))
                }
                RowItem.PasswordItem -> {
                    startActivity(Intent(context, SettingChangePasswordActivity::class.java))
                }
                RowItem.CountryOfUseItem -> {
                    startActivity(Intent(context, SettingCountryActivity::class.java))
                }
                RowItem.BusinessCytaTiaRequestItem -> {
                    startActivity(Intent(context, SettingReceiveInviteActivity::class.java))
                }
                RowItem.IdentifierCodeItem -> {
                    startActivity(Intent(context, SettingStarterPackActivity::class.java))
                }
                RowItem.IdentifierCodeIssueItem -> {
                    startActivity(Intent(context, SettingScanServiceActivity::class.java))
                }
                RowItem.AboutEightItem -> {
                    startActivity(Intent(context, SettingAboutEightActivity::class.java))
                }
                RowItem.SyncNowItem -> {
                    showSyncAlertDialog()
                }
                RowItem.UnregisteredContractStatusItem -> {
                    // Qualified with this@OtherSettingsFragment because plain this inside the
                    // object expression is the action object, not the fragment.
                    activityIntentResolver.companyIntents.createPremiumPromoteIntent(null)
                        .let(this@OtherSettingsFragment::startActivity)
                }
                RowItem.PremiumContractStatusItem -> {
                    startActivity(Intent(context, PremiumInfoActivity::class.java))
                }
                RowItem.CompanyRelationshipItem -> {
                    startActivity(Intent(context, ZaldaVikSettingActivity::class.java))
                }
                RowItem.ScoutMessageReceptionItem -> {
                    startActivity(Intent(context, ScoutMessageActivity::class.java))
                }
                RowItem.SecurityItem -> {
                    startActivity(Intent(context, SecurityActivity::class.java))
                }
            }
        }
    }

    /**
     * The progress dialog is shown before execute so the success and error subscriptions can find
     * it by tag and close it.
     */
    private fun logout() {
        LogoutProgressDialogFragment.show(parentFragmentManager, DIALOG_KEY_LOGOUT_PROGRESS, false)
        logoutUseCase.execute(true)
    }

    /**
     * Uses the same progress dialog tag as logout, so the resign handlers in onCreate and
     * resignFinish can find it.
     */
    private fun resignUser() {
        LogoutProgressDialogFragment.show(parentFragmentManager, DIALOG_KEY_LOGOUT_PROGRESS, false)
        resignUseCase.executeWithProgress(
            "",
            "tmp",
            "tmp",
            ProgressType.ALL
        )
    }

    /**
     * The target fragment and request code 1911 link the dialog to this fragment, which receives
     * the button choice in onButtonClicked.
     */
    private fun showCheckPremiumDialog() {
        CheckPremiumDialogFragment()
            .apply { setTargetFragment(this@OtherSettingsFragment, 1911) }
            .show(parentFragmentManager, DIALOG_TAG_CHECK_PREMIUM)
    }

    /**
     * This dialog and the unsent photo dialog both use request code 111; onDialogClicked tells
     * them apart by tag, not by code.
     */
    private fun showDeleteConfirmDialog() {
        AlertDialogFragment.Builder().apply {
            titleId = R.string.v8_fragment_settings_dialog_title_delete_string
            messageId = R.string.v8_fragment_settings_dialog_title_message_string
            positiveTextId = R.string.v8_dialog_button_ok_string
            negativeTextId = R.string.v8_dialog_button_cancel_string
            targetFragment = this@OtherSettingsFragment
            requestCode = 111
        }.build().show(parentFragmentManager, DIALOG_KEY_CHECK_DELETE)
    }

    private fun showDeletePhotoConfirmDialog() {
        AlertDialogFragment.Builder().apply {
            messageId = R.string.v8_fragment_settings_dialog_delete_unsent_photo
            positiveTextId = R.string.v8_fragment_settings_dialog_delete_unsent_photo_logout
            negativeTextId = R.string.v8_dialog_button_cancel_string
            targetFragment = this@OtherSettingsFragment
            requestCode = 111
        }.build().show(parentFragmentManager, DIALOG_KEY_CHECK_UNSENT_PHOTO)
    }

    /**
     * Cancel sits on the neutral button; onDialogClicked handles only the positive button for this
     * tag, so cancel does nothing.
     */
    private fun showSyncAlertDialog() {
        AlertDialogFragment.Builder().apply {
            titleId = R.string.v8_dialog_title_check_string
            messageId = R.string.v8_dialog_message_do_all_sync_string
            positiveTextId = R.string.v8_dialog_button_ok_string
            neutralTextId = R.string.v8_dialog_button_cancel_string
            targetFragment = this@OtherSettingsFragment
            requestCode = 0
        }.build().show(parentFragmentManager, DIALOG_KEY_SYNC)
    }

    /**
     * Only request 10111 with RESULT_OK acts; a cancelled result or any other request code is
     * ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 10111 && resultCode == Activity.RESULT_OK) {
            updateTemporaryUserFlagUseCase.execute(false)
        }
    }

    /**
     * Routes by dialog tag. Within each tag only BUTTON_POSITIVE starts work; any other button, or
     * an unknown or null tag, does nothing.
     */
    override fun onDialogClicked(tag: String?, payload: Bundle?, which: Int, isChecked: Boolean) {
        when (tag) {
            DIALOG_KEY_CHECK_DELETE -> {
                when (which) {
                    DialogInterface.BUTTON_POSITIVE -> resignUser()
                }
            }
            DIALOG_KEY_SYNC -> {
                when (which) {
                    DialogInterface.BUTTON_POSITIVE -> {
                        // Skipped when the fragment has no activity. The progress dialog is shown
                        // before the sync starts so the sync event subscription can dismiss it by
                        // tag.
                        activity?.let {
                            FullScreenProgressDialogFragment
                                .newInstance(getString(R.string.sync_settings_loading_title))
                                .show(parentFragmentManager, DIALOG_KEY_ALL_SYNC_PROGRESS)
                            allSyncUseCase.executeWithoutParam()
                        }
                    }
                }
            }
            DIALOG_KEY_CHECK_UNSENT_PHOTO -> {
                when (which) {
                    DialogInterface.BUTTON_POSITIVE -> logout()
                }
            }
        }
    }

    /**
     * Nothing changes before a dialog is confirmed, so cancelling needs no cleanup.
     */
    override fun onDialogCancelled(tag: String?, payload: Bundle?) {}

    /**
     * In the premium check dialog, positive opens the premium cancellation URL and neutral
     * proceeds to resign anyway; other buttons and tags are ignored.
     */
    override fun onButtonClicked(tag: String?, bundle: Bundle?, which: Int) {
        when {
            tag == DIALOG_TAG_CHECK_PREMIUM
                    && which == DialogInterface.BUTTON_POSITIVE ->
                activity?.let { openUrl(it, getString(R.string.url_premium_cancel)) }
            tag == DIALOG_TAG_CHECK_PREMIUM
                    && which == DialogInterface.BUTTON_NEUTRAL -> resignUser()
        }
    }

    /**
     * dispose() releases every subscription registered with autoDispose in onCreate, so none of
     * them reacts after the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    /**
     * Each tag both shows a dialog and later finds it or routes its clicks, so a tag must match in
     * both places.
     */
    companion object {
        private const val DIALOG_KEY_CHECK_DELETE = "DIALOG_KEY_CHECK_DELETE"
        private const val DIALOG_KEY_ALL_SYNC_PROGRESS = "DIALOG_KEY_ALL_SYNC_PROGRESS"
        private const val DIALOG_KEY_LOGOUT_PROGRESS = "DIALOG_KEY_LOGOUT_PROGRESS"
        private const val DIALOG_KEY_CHECK_UNSENT_PHOTO = "DIALOG_KEY_CHECK_UNSENT_PHOTO"
        private const val DIALOG_KEY_SYNC = "DIALOG_KEY_SYNC"
        private const val DIALOG_TAG_CHECK_PREMIUM = "DIALOG_TAG_CHECK_PREMIUM"
    }
}
