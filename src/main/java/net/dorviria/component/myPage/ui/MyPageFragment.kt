/*
 * Drives the signed-in user's own profile page: a list shown through the injected adapter,
 * options-menu entries for settings and premium, and dialogs for editing or deleting educational
 * records. On first creation it starts several reload use cases. For as long as the fragment
 * lives, it listens for record deletions, skill-tag operation results and premium status changes.
 * Each resume may open the birthdate registration screen or a premium promotion tooltip anchored
 * under the premium menu item. Dialog callbacks come back through onDialogClicked, keyed by tag,
 * and the record id travels inside the dialog params bundle.
 */
package net.dorviria.component.myPage.ui

import app.actionlog.ActionLogger
import airship.AirshipScreen
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import disposal.bindTo
import app.profile.birthdate.BirthDateDisplayState
import app.profile.birthdate.BirthDateDisplayStateHolder
import cardmenu.CardEditNavigator as CardSection
import dagger.android.support.DaggerFragment
import display.dipIntToPixels
import app.convert.EducationalRecordDeleter
import reactive.observeEvents
import reactive.isFinished
import reactive.filterSuccess
import app.chat.roomlist.ImageLoadUseCase
import java.time.LocalDateTime
import javax.inject.Inject
import app.navigation3.NavigationIntents
import net.eightapp.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.dialogs.DialogShortcuts
import net.dorviria.common.ui.tooltip.LayoutTooltipFragment
import net.dorviria.ui.myProfile.edit.birthdayAndGender.EditBirthdayAndGenderActivity as BirthdateRegisterActivity
import net.dorviria.component.myPage.ui.settings.MyPageSettingsActivity
import net.dorviria.domain.card.CardId
import core.option.None
import core.option.Some
import premium.PremiumStatus
import premium.PremiumStatusStore
import app.domain.usecase.StatusLoader
import app.mapping2.ReloadPremiumPromotionUseCase
import record.FragmentCallbacks
import app.listeners.PersonSkillHost
import skill.ShowAllEducationalRecordUseCase
import app.skill.ui.SkillTagPersonQuery
import datetime.LocalDateTimeConverter
import person.PersonFetchRemote
import career.cards.ProfileSettingsViewModel
import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.UseCase
import app.view.PushMessagingService
import app.view.ReleaseFeatureGate
import app.view.StatusBarIconColor
import app.view.UiUtils
import android.widget.Toast

/**
 * Acts as the card edit actions, fragment callbacks and alert dialog callbacks target.
 * Subscriptions registered with autoDispose are released together by dispose() in onDestroy.
 */
class MyPageFragment :
    DaggerFragment(),
    AutoDisposable by AutoDisposeDelegate(),
    CardSection.CardEditActions,
    FragmentCallbacks,
    AlertDialogFragment.DialogCallbacks {

    companion object {
        /**
         * Request key shared by the tooltip fragment and the fragment result listener, so a result
         * posted under it reaches onTooltipDismissed.
         */
        private const val KEY_FRAGMENT_MY_PAGE = "KEY_FRAGMENT_MY_PAGE"

        // プレミアム案内ツールチップ
        private const val TAG_PREMUIM_POPUP = "TAG_PREMUIM_POPUP"

        // 学歴 編集メニュー
        private const val TAG_EDIT_MENU = "TAG_EDIT_MENU"
        private const val TAG_CONFIRM_DELETE = "TAG_CONFIRM_DELETE"
        /**
         * Bundle key carrying the record id through both dialogs.
         */
        private const val RECORD_ID = "RECORD_ID"
        /**
         * These indexes must match the item order of R.array.educational_records_edit_menu_items.
         */
        private const val DIALOG_ITEM_TAG_EDIT_MENU_INDEX_EDIT = 0
        private const val DIALOG_ITEM_TAG_EDIT_MENU_INDEX_DELETE = 1

        // 他の画面の戻りデータ
        private const val REQUEST_CODE_EDUCATIONAL_RECORD_ADDED = 200
    }

    @Inject
    lateinit var adapter: MyPageAdapter

    @Inject
    lateinit var deleteEducationalRecordUseCase: EducationalRecordDeleter

    @Inject
    lateinit var activityIntentResolver: NavigationIntents

    @Inject
    lateinit var actionLogger: ActionLogger

    @Inject
    lateinit var reloadMyProfileUseCase: StatusLoader

    @Inject
    lateinit var reloadPremiumPromotionUseCase: ReloadPremiumPromotionUseCase

    @Inject
    lateinit var loadMyGalriLiaUseCase: SkillTagPersonQuery

    @Inject
    lateinit var showAllEducationalRecordUseCase: ShowAllEducationalRecordUseCase

    @Inject
    lateinit var useCaseDispatcher: ScreenStateDispatcher

    @Inject
    lateinit var reloadPersonTimelineUseCase: PersonFetchRemote

    @Inject
    lateinit var reloadMyProfileIconUseCase: ImageLoadUseCase

    @Inject
    lateinit var premiumStatusStore: PremiumStatusStore

    /**
     * Read in onResume for the premium status, the last displayed time and the display interval
     * that decide whether the tooltip may show.
     */
    @Inject
    lateinit var premiumPromoteTooltipDisplayStore: ProfileSettingsViewModel

    @Inject
    lateinit var recordPremiumPromoteTooltipDisplayedTimeUseCase: LocalDateTimeConverter

    @Inject
    lateinit var airshipUtil: PushMessagingService

    @Inject
    lateinit var feature: ReleaseFeatureGate

    /**
     * Its current state decides in onResume whether the birthdate registration screen is opened.
     */
    @Inject
    lateinit var birthdateRegisterDialogStateStore: BirthDateDisplayStateHolder

    /**
     * Returns the distance between the bottom of the activity content view and the bottom of this
     * fragment's view. Each side is the view's bottom plus its y location in the window. For
     * example, content bottom 1800 at y 100 gives 1900, fragment bottom 1600 at y 150 gives 1750,
     * so the margin is 150. It requires the view to exist, so it is only valid between view
     * creation and destruction.
     */
    private val premiumToolTipClickableAreaBottomMargin: Int
        get() {
            val contentBottom = requireActivity().findViewById<View>(android.R.id.content).let { v ->
                v.bottom + IntArray(2).also {
                    v.getLocationInWindow(it)
                }[1]
            }
            val footerBottom = requireView().let { v ->
                v.bottom + IntArray(2).also {
                    v.getLocationInWindow(it)
                }[1]
            }
            return contentBottom - footerBottom
        }

    /**
     * Places the tooltip so it points at the anchor, which is the premium menu view. The dismissal
     * listener is tied to viewLifecycleOwner, so this must run while the view exists.
     */
    private fun showPremiumPromoteTooltip(anchorView: View) {
        // 1. ターゲットViewの座標計算
        val contentRootLocation = IntArray(2)
        val activityContentView = requireActivity().findViewById<View>(android.R.id.content)
        activityContentView.getLocationInWindow(contentRootLocation)
        val contentRootLocationInt = contentRootLocation.toList()
        val anchorViewLocation = IntArray(2)
        anchorView.getLocationInWindow(anchorViewLocation)
        val anchorViewLocationInt = anchorViewLocation.toList()
        // Converts the anchor's window position into coordinates relative to the content root,
        // because the tooltip is added into android.R.id.content.
        val anchorPointInRoot = Point(
            anchorViewLocationInt[0] - contentRootLocationInt[0],
            anchorViewLocationInt[1] - contentRootLocationInt[1],
        )
        // Aims at the bottom centre of the anchor, then nudges it 10dp left and 5dp up. For
        // example, an anchor at root (900, 40) sized 96x96 gives (948, 136) before the dp offsets.
        val targetPoint = Point(anchorPointInRoot.x + anchorView.width / 2, anchorPointInRoot.y + anchorView.height).apply {
            offset(-dipIntToPixels(requireContext(), 10), 0)
            offset(0, -dipIntToPixels(requireContext(), 5))
        }

        // 3. 対象ActivityのRootのViewIdを指定して、TooltipFragment をセット
        parentFragmentManager
            .beginTransaction()
            .replace(
                android.R.id.content,
                LayoutTooltipFragment.newInstance(
                    R.layout.fragment_my_page_premium_promotion_tooltip,
                    targetPoint,
                    null,
                    premiumToolTipClickableAreaBottomMargin,
                    KEY_FRAGMENT_MY_PAGE,
                ),
                TAG_PREMUIM_POPUP,
            )
            .commit()
        // Registered after the commit. A result under KEY_FRAGMENT_MY_PAGE records the dismissal
        // time, and the listener goes away with the view lifecycle.
        parentFragmentManager.setFragmentResultListener(
            KEY_FRAGMENT_MY_PAGE,
            viewLifecycleOwner,
            ::onTooltipDismissed,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addChild(adapter)
        // Reloads only on first creation. After recreation from saved state the loads are skipped.
        if (savedInstanceState == null) {
            reloadMyProfileUseCase.execute()
            reloadMyProfileIconUseCase.executeWith(true)
            feature.onDestroy()
            reloadPremiumPromotionUseCase.executeWithProgress(progressEnabled = false)
            loadMyGalriLiaUseCase.execute()
            reloadPersonTimelineUseCase.execute()
        }

        // After any successful deletion, the whole educational record list is reloaded so the
        // removed entry disappears.
        deleteEducationalRecordUseCase.observeEvents()
            .filterSuccess()
            .subscribe { showAllEducationalRecordUseCase.execute() }
            .autoDispose()
        // Reacts only to finished states of PersonSkillHost use cases. A success shows the removed
        // message and an error shows the failure message; other finished states show nothing.
        useCaseDispatcher.stateFlow()
            .filter { it.useCase is PersonSkillHost }
            .filter { it.isFinished() }
            .toObservable()
            .bindTo(this)
            .subscribe { event ->
                // スキルタグ操作の結果をトーストで通知
                if (event is UseCase.UseCaseEvent.Success<*>) {
                    // The context and message are captured before posting, so the toast does not
                    // call requireContext later from the posted runnable.
                    val context = requireContext()
                    val message = context.getString(R.string.skill_tag_removed)
                    Handler(Looper.getMainLooper()).post { Toast.makeText(context, message, Toast.LENGTH_SHORT).show() }
                } else if (event is UseCase.UseCaseEvent.Error) {
                    val context = requireContext()
                    val message = context.getString(R.string.contact_tag_edit_toast_fail_attach_tag)
                    Handler(Looper.getMainLooper()).post { Toast.makeText(context, message, Toast.LENGTH_SHORT).show() }
                }
            }
            .autoDispose()
        // A premium change rebuilds the options menu, and for premium users it also updates the
        // tooltip time record.
        premiumStatusStore.observeChanges()
            .subscribe(::onPremiumStatusChanged)
            .autoDispose()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_my_page, container, false)
        // Without this call, onCreateOptionsMenu and onPrepareOptionsMenu would not be called for
        // this fragment.
        setHasOptionsMenu(true)
        view.findViewById<RecyclerView>(R.id.list).adapter = adapter
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_mypage, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Hides the premium entry for premium users. It re-runs whenever onPremiumStatusChanged
     * invalidates the menu.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        val currentStatus = premiumStatusStore.getValue()
        if (currentStatus.isPremium) {
            menu.removeItem(R.id.premium)
        }
        super.onPrepareOptionsMenu(menu)
    }

    override fun onResume() {
        super.onResume()

        airshipUtil.registerNotificationChannel(AirshipScreen.MYPAGE)

        UiUtils.setStatusBarColor(requireActivity().window, R.color.white, StatusBarIconColor.BLACK)
        actionLogger.logIntCode(999005000)
        // Elvis binds tighter than ==, so a null state counts as NOT_DISPLAY, and only an explicit
        // DISPLAY opens the registration screen.
        if (birthdateRegisterDialogStateStore.state.current() ?: BirthDateDisplayState.NOT_DISPLAY ==
            BirthDateDisplayState.DISPLAY
        ) {
            startActivity(Intent(requireContext(), BirthdateRegisterActivity::class.java))
        }
        val displayStore = premiumPromoteTooltipDisplayStore
        val isNotPremium = !displayStore.premiumStatusStore.getValue().isPremium
        // 前回表示から一定期間が経過していれば表示可能
        val isDisplayIntervalPassed = when (val displayedTime = displayStore.displayedTime.get()) {
            is Some -> displayedTime.value.plus(displayStore.displayInterval) < LocalDateTime.now()
            is None -> true
        }
        // The non-short-circuit and evaluates both flags. The tooltip is attempted only for
        // non-premium users past the interval.
        if (isNotPremium and isDisplayIntervalPassed) {
            val view = requireActivity().findViewById<View>(android.R.id.content)
            // Defers the work to a global layout listener on the content view, because the menu
            // item view with id premium may not be laid out yet during onResume.
            runOnAfterCreate(view, R.id.premium) { menuView ->
                showPremiumPromoteTooltip(menuView)
            }
        }
    }

    /**
     * Removes any visible tooltip when leaving the screen, so onResume can decide again whether to
     * show it. The elvis return ends the method when none is present.
     */
    override fun onPause() {
        super.onPause()
        (
            parentFragmentManager.findFragmentByTag(TAG_PREMUIM_POPUP)
                ?: return
        ).also {
            parentFragmentManager.beginTransaction().remove(it).commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_setting -> {
                actionLogger.logIntCode(999005122)
                startActivity(Intent(requireContext(), MyPageSettingsActivity::class.java))
                return true
            }
            R.id.premium -> {
                actionLogger.logIntCode(999005125)
                // Passes null as the argument to the premium promotion intent builder.
                startActivity(activityIntentResolver.companyIntents.createPremiumPromoteIntent(null))
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun openCardEdit(cardId: CardId) {
        startActivity(activityIntentResolver.cardIntents.buildEditCardInfoIntent(cardId))
    }

    override fun openEditEducationalRecord() {
        // The result comes back to onActivityResult under REQUEST_CODE_EDUCATIONAL_RECORD_ADDED.
        startActivityForResult(activityIntentResolver.mainIntents.newEducationalRecordIntent(), REQUEST_CODE_EDUCATIONAL_RECORD_ADDED)
    }

    /** 学歴の編集 or 削除を選択するダイアログ */
    override fun showEducationalRecordMenuDialog(recordId: String) {
        // The record id rides in the dialog params, because onDialogClicked receives only the tag,
        // the params and the chosen index.
        val params = Bundle().apply {
            putString(RECORD_ID, recordId)
        }
        AlertDialogFragment.Builder().apply {
            cancelable = true
            itemsId = R.array.educational_records_edit_menu_items
            withParams(params)
            // Targeting this fragment routes the item click back to onDialogClicked.
            targetFragment = this@MyPageFragment
            requestCode = 0
        }.build().show(parentFragmentManager, TAG_EDIT_MENU)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from the new-record screen triggers a reload. A cancel or any other
        // request code leaves the list as is.
        if (requestCode == REQUEST_CODE_EDUCATIONAL_RECORD_ADDED && resultCode == Activity.RESULT_OK) {
            showAllEducationalRecordUseCase.execute()
        }
    }

    override fun onDialogClicked(tag: String?, params: Bundle?, which: Int, flag: Boolean) {
        // Both dialogs carry the bundle holding RECORD_ID, since the confirmation reuses the
        // menu's params. A callback without it throws here.
        val recordId = params?.getString(RECORD_ID)!!

        // 学歴を「編集」する場合は画面遷移、「削除」は確認ダイアログを経て削除
        if (tag == TAG_EDIT_MENU) {
            when (which) {
                DIALOG_ITEM_TAG_EDIT_MENU_INDEX_EDIT -> {
                    actionLogger.logIntCode(999005120)
                    startActivity(activityIntentResolver.mainIntents.newEditEducationalRecordIntent(recordId))
                }
                // Deletion is not immediate: the same params are forwarded to an OK/Cancel dialog
                // under TAG_CONFIRM_DELETE.
                DIALOG_ITEM_TAG_EDIT_MENU_INDEX_DELETE ->
                    DialogShortcuts.showOkCancel(
                        parentFragmentManager,
                        this@MyPageFragment,
                        R.string.common_action_confirmation,
                        R.string.profile_item_educational_background_delete_dialog,
                        TAG_CONFIRM_DELETE,
                        params,
                    )
                else -> throw IllegalStateException()
            }
        } else if (tag == TAG_CONFIRM_DELETE && which == DialogInterface.BUTTON_POSITIVE) {
            actionLogger.logIntCode(999005121)
            // Runs only on the positive button. The list refresh happens through the success
            // subscription set up in onCreate.
            deleteEducationalRecordUseCase.executeWith(recordId)
        }
    }

    /**
     * Cancelling either dialog needs no action.
     */
    override fun onDialogCancelled(tag: String?, params: Bundle?) {}

    private fun runOnAfterCreate(view: View, @IdRes id: Int, action: (View) -> Unit) {
        // A new listener is added on every call, and removing it is left to ViewReadyListener.
        view.viewTreeObserver.addOnGlobalLayoutListener(ViewReadyListener(view, id, action))
    }

    /**
     * Invalidating the menu re-runs onPrepareOptionsMenu, so the premium item's visibility follows
     * the new status.
     */
    private fun onPremiumStatusChanged(premiumStatus: PremiumStatus) {
        activity?.invalidateOptionsMenu()
        if (premiumStatus.isPremium) {
            recordPremiumPromoteTooltipDisplayedTimeUseCase.executeWith(null)
        }
    }

    private fun onTooltipDismissed(requestKey: String, result: Bundle) {
        // Stores the current time when the tooltip reports back. The result bundle is not read.
        recordPremiumPromoteTooltipDisplayedTimeUseCase.executeWith(LocalDateTime.now())
    }
}
