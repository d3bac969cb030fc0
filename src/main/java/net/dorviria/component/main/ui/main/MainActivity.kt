/*
 * Hosts the main bottom-tab screen. It reads the initial view kind and the notification extras
 * from the launching intent, binds the tab controller to the content view, and reacts to several
 * injected observable stores. onCreate subscribes to online exchange status, virtual card exchange
 * actions, temporary-user status, tooltip state and tab-change requests, registering each with
 * autoDispose and releasing them through dispose in onDestroy. onResume starts an ad-loading
 * subscription tagged "pause", which onPause disposes, so it is rebuilt on every resume. The
 * tutorial chains Camera, Contacts and MyPage steps through openNext, and the notification
 * permission is explained by a dialog before the system request is launched.
 */
package net.dorviria.component.main.ui.main

import android.Manifest
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject
import app.actionlog.ActionLogger
import app.ads.AdRequirementUseCase
import user.settings.UserSettings
import app.rx.consumer.GoogleContractsPostTask
import app.galvavio.SetWelriNorInitialViewUseCase
import exchange.PersonListLoader
import app.view.ReleaseFeatureGate
import util.hasPermission
import app.usecase.ContactDisplayModeUseCase
import usecase.DailyRefreshUseCase
import usecase.PostSmartDeviceUseCase
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.rx.dispatch.applySchedulers
import disposal.bindTo
import app.cytatia.OnlineExchangeStatusSource
import notification.type.NotificationType as FirebaseMessageKind
import app.feed.post.PostIdStateUseCase
import home.card.HomeTab
import home.card.HomeTabChangeSubject
import home.card.HomeTabHolder
import home.OnlineCytaTiaTooltipState as RegionDisplay
import app.webview.ValueSource
import airship.AutoDisposeHost
import app.mapping2.HomeTabChangeUseCase
import app.mapping2.ReloadPremiumPromotionUseCase
import app.ui2.BottomTabController
import app.ui2.DialogCoordinator
import app.navigation3.NavigationIntents
import app.action2.ActionId
import core.option.Option
import core.option.toOption
import app.preferences.AppPreferences
import sysavex.NeedToDisplayUnReadSysaVexFlowFactory
import sysavex.NeedToDisplayUnReadSysaVexSource
import app.session.SessionSource
import app.action3.LoadFromFileTask
import app.userstatus.UserStatusRepository
import welrerio.exchange.ExchangeAction
import welrerio.exchange.ExchangeView
import net.eightapp.R
import net.eightapp.R.id as IdResources
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.dialogs.DialogShortcuts
import net.dorviria.common.ui.fragments.NotificationPermissionDescriptionDialogFragment
import net.dorviria.common.ui.fragments.PermissionRequestFragment
import net.dorviria.component.main.domain.main.tutorial.TutorialInfo
import net.dorviria.component.main.ui.main.dialog.CompleteJobDescriptionInputDialogFragment
import net.dorviria.component.main.ui.main.dialog.EightTutorialDialogFragment
import net.dorviria.component.main.ui.main.dialog.UnreadMessageCountDialogFragment
import net.dorviria.component.main.ui.main.welrerioVirtualCard.WelrerioVirtualCardReceivedActivity
import net.dorviria.component.main.ui.main.welrerioVirtualCard.WelrerioVirtualCardReceivedAndReturnedActivity
import net.dorviria.component.main.ui.main.tutorial.EightTutorialFragment
import net.dorviria.domain.main.MainActivityInitialViewKind
import net.dorviria.domain.onlineCytaTia.OnlineCytaTiaStatus
import net.dorviria.domain.welrerioVirtualCytaTia.WelrerioVirtualCardReceived

/**
 * Implements the tab navigator and the callback interfaces of the tutorial and dialog fragments,
 * so those screens call back into this activity. AutoDisposable is delegated to
 * AutoDisposeDelegate, which supplies the autoDispose and dispose calls used below.
 */
class MainActivity : DaggerAppCompatActivity(), BottomTabController.Navigator, AutoDisposable by AutoDisposeDelegate(), AutoDisposeHost, EightTutorialFragment.OpenNextListener, EightTutorialDialogFragment.TutorialOkListener, CompleteJobDescriptionInputDialogFragment.ActionListener, UnreadMessageCountDialogFragment.ConfirmButtonListener, NotificationPermissionDescriptionDialogFragment.Listener {

  /**
   * Bound to the content view in onCreate and reused in onNewIntent to reselect the initial tab.
   */
  @Inject lateinit var mainActivityBinder: BottomTabController
  @Inject lateinit var actionLogger: ActionLogger
  @Inject lateinit var activityIntentResolver: NavigationIntents
  @Inject internal lateinit var currentSessionStore: SessionSource
  @Inject lateinit var setForcedContactDisplayModeUseCase: ContactDisplayModeUseCase
  @Inject lateinit var postSmartDeviceUseCase: PostSmartDeviceUseCase
  @Inject lateinit var sharedPreferences: AppPreferences
  @Inject lateinit var userStatusStore: UserStatusRepository
  @Inject lateinit var feature: ReleaseFeatureGate
  @Inject lateinit var homeRefreshUseCase: PostIdStateUseCase
  @Inject lateinit var reloadPremiumPromotionUseCase: ReloadPremiumPromotionUseCase
  @Inject lateinit var updateIsNeedToDisplayUnReadSysaVexUseCase: NeedToDisplayUnReadSysaVexFlowFactory
  @Inject lateinit var isNeedToDisplayUnReadSysaVexStore: NeedToDisplayUnReadSysaVexSource
  @Inject lateinit var homeTabChangeUseCase: HomeTabChangeUseCase
  @Inject lateinit var homeTabChangeStore: HomeTabChangeSubject
  @Inject lateinit var applicationFlagRepository: UserSettings
  @Inject lateinit var billingStatusCheckUseCase: GoogleContractsPostTask
  /**
   * Shows the queued navigation dialogs, both from onResume and after the notification permission
   * result.
   */
  @Inject lateinit var mainActivityNaviDialogsLauncher: DialogCoordinator
  @Inject internal lateinit var finishFirstHomeTutorialUseCase: LoadFromFileTask
  @Inject lateinit var onlineCytaTiaStatusStore: OnlineExchangeStatusSource
  @Inject lateinit var homeTabState: HomeTabHolder
  @Inject lateinit var onlineCytaTiaTooltipStateStore: ValueSource<RegionDisplay>
  @Inject lateinit var resetOnlineCytaTiaStatusUseCase: PersonListLoader
  @Inject lateinit var setWelriNorInitialViewUseCase: SetWelriNorInitialViewUseCase
  @Inject lateinit var welrerioVirtualCytaTiaEventRepository: ExchangeView
  @Inject lateinit var loadAdsUseCase: AdRequirementUseCase
  @Inject lateinit var sendAppLaunchUseCase: DailyRefreshUseCase

  /**
   * The same permission string is used for the grant check, the rationale check and the launcher
   * request.
   */
  private val permissionPostNotification = Manifest.permission.POST_NOTIFICATIONS
  /**
   * Registered in a property initializer so the launcher exists before the activity starts. The
   * callback ignores whether permission was granted and always moves on to the queued dialogs.
   */
  private val requestNotificationPermissionLauncher =
      registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        mainActivityNaviDialogsLauncher.showDialogs(supportFragmentManager)
      }

  /**
   * Lazy, so the intent is read once on first use, which happens in onCreate after injection.
   * Later intents from onNewIntent do not change this cached value.
   */
  private val initialViewKindDelegate by lazy { getInitialViewKind(intent) }
  /**
   * Expects the launching intent to carry a serialized notification kind. It is read and cast
   * once, on first access.
   */
  private val notificationKindDelegate by lazy {
    (intent.getSerializableExtra(EXTRA_KEY_NOTIFICATION_KIND) as FirebaseMessageKind)
  }
  /**
   * A missing or null extra gives an empty Option. For example, an extra of 42L becomes an Option
   * holding ActionId(42).
   */
  private val notificationActionIdDelegate by lazy {
    (intent.getSerializableExtra(EXTRA_KEY_NOTIFICATION_ACTION_ID) as Long?)?.let(::ActionId).toOption()
  }

  /**
   * Last tutorial step: it marks the first-home tutorial as finished, then asks for the My Page
   * tab.
   */
  private fun finishTutorial() {
    finishFirstHomeTutorialUseCase.execute()
    homeTabChangeUseCase.execute(HomeTab.MY_PAGE)
  }

  /**
   * Returns the bounds of a bottom tab item relative to the content view, which is the container
   * the tutorial overlay replaces. For example, an item at window (300, 1800) with the content at
   * (0, 80) gives Rect(300, 1720, 300 + width, 1720 + height). Layout must already have run, or
   * the positions and sizes are zero.
   */
  private fun getTabPosition(id: Int): Rect {
    val view = findViewById<BottomNavigationView>(IdResources.bottom_navigation).findViewById<BottomNavigationItemView>(id)

    // getLocationInWindow fills the array with x then y, and toList makes it destructurable.
    val (x, y) = IntArray(2).also { view.getLocationInWindow(it) }.toList()

    val (parentX, parentY) = IntArray(2)
        .also { findViewById<View>(android.R.id.content).getLocationInWindow(it) }
        .toList()
    val left = x - parentX
    val top = y - parentY

    return Rect(left, top, left + view.width, top + view.height)
  }

  /**
   * Replacing android.R.id.content removes any fragment already in that container, such as a
   * tooltip, before the tutorial overlay is shown.
   */
  private fun openEightContactsTutorial() {
    supportFragmentManager
        .beginTransaction()
        .replace(
            android.R.id.content,
            EightTutorialFragment.create(TutorialInfo.Contacts(getTabPosition(IdResources.bottomtab_contact)))
        )
        .commit()
  }

  private fun openEightMyPageTutorial() {
    supportFragmentManager
        .beginTransaction()
        .replace(
            android.R.id.content,
            EightTutorialFragment.create(TutorialInfo.MyPage(getTabPosition(IdResources.bottomtab_my_page)))
        )
        .commit()
  }

  /**
   * Chooses the dialog by pending subtype, and all three variants use the same tag. Processing and
   * Failed show a titled dialog with different messages, while Waiting shows a message-only OK
   * dialog.
   */
  private fun showOnlineExchangeErrorDialog(status: OnlineCytaTiaStatus.Pending) {
    when (status) {
      is OnlineCytaTiaStatus.Pending.Processing -> {
        DialogShortcuts.showOkWithFragment(
            supportFragmentManager,
            null,
            R.string.common_connection_error_title,
            R.string.online_card_exchange_error_invalid_url,
            DIALOG_ONLINE_EXCHANGE_ERROR
        )
      }
      is OnlineCytaTiaStatus.Pending.Waiting -> {
        DialogShortcuts.showOk(
            supportFragmentManager,
            R.string.online_card_exchange_error_my_url,
            DIALOG_ONLINE_EXCHANGE_ERROR
        )
      }
      is OnlineCytaTiaStatus.Pending.Failed -> {
        DialogShortcuts.showOkWithFragment(
            supportFragmentManager,
            null,
            R.string.common_connection_error_title,
            R.string.common_connection_error_message,
            DIALOG_ONLINE_EXCHANGE_ERROR
        )
      }
    }
  }

  /**
   * When INITIAL_VIEW is missing, it records a non-fatal exception, notifies the feature gate and
   * falls back to Contacts. Both the lazy delegate and onNewIntent use it.
   */
  private fun getInitialViewKind(intent: Intent): MainActivityInitialViewKind {
    return intent.getParcelableExtra(INITIAL_VIEW)
        ?: run {
          FirebaseCrashlytics.getInstance().recordException(IllegalArgumentException("INITIAL_VIEW is null"))
          feature.onMissingInitialView()
          MainActivityInitialViewKind.Contacts
        }
  }

  /**
   * Returns the kind from the launching intent, not from any intent later delivered to
   * onNewIntent.
   */
  fun getInitialViewKind(): MainActivityInitialViewKind {
    return initialViewKindDelegate
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_main)

    setSupportActionBar(findViewById(IdResources.tool_bar))

    // Runs only on a fresh start, not on recreation from saved state. It passes the Career kind,
    // or null for any other kind.
    if (savedInstanceState == null) {
      val initialView = getInitialViewKind()
      val careerInitialView = initialView as? MainActivityInitialViewKind.Career
      setWelriNorInitialViewUseCase.execute(careerInitialView)
    }

    // Seeding with the current value handles a status set before this activity existed. Idle is
    // skipped and only the first other status is handled.
    onlineCytaTiaStatusStore.observeChanges().startWithItem(onlineCytaTiaStatusStore.getValue())
        .filter { it !is OnlineCytaTiaStatus.Idle }
        .bindTo(this)
        .firstOrError()
        .subscribe { status ->
          if (status is OnlineCytaTiaStatus.Success) {
            // A successful exchange opens the screen for the exchanged person.
            startActivity(activityIntentResolver.cytaTiaIntents.getOnlineExchangedPersonViewIntent(status))
          } else if (status is OnlineCytaTiaStatus.Pending) {
            showOnlineExchangeErrorDialog(status)
          }
          // Resets the status after either branch, so the same result is not handled again on the
          // next creation.
          resetOnlineCytaTiaStatusUseCase.execute()
        }
        .autoDispose()

    // No seed value, so only actions emitted after subscription count. Only the first action is
    // taken, and an action of any other type still ends the subscription without doing anything.
    welrerioVirtualCytaTiaEventRepository.actions()
        .applySchedulers()
        .bindTo(this)
        .firstOrError()
        .subscribe { event ->
          if (event is ExchangeAction.GotoReceived) {
            val info = WelrerioVirtualCardReceived.ReceivedInfo(event.tokenId, event.welrerioVirtualCard)
            val receivedIntent = Intent(this, WelrerioVirtualCardReceivedActivity::class.java)
            // These extra keys must match the ones the target activities read.
            receivedIntent.putExtra("ARGUMENT_KEY_RECEIVED_INFO", info)
            startActivity(receivedIntent)
          } else if (event is ExchangeAction.GotoReturned) {
            val returnedIntent = Intent(this, WelrerioVirtualCardReceivedAndReturnedActivity::class.java)
            returnedIntent.putExtra("RECEIVE_KEY_WELRERIO_VIRTUAL_CARD", event.welrerioVirtualCard)
            returnedIntent.putExtra("RECEIVE_KEY_PERSON_ID", event.personId)
            returnedIntent.putExtra("RECEIVE_KEY_PERSON_KIND", event.personKind)
            startActivity(returnedIntent)
          } else if (event is ExchangeAction.ShowError) {
            AlertDialogFragment.Builder()
                .apply {
                  titleId = R.string.common_connection_error_title
                  message = event.message
                  positiveTextId = R.string.common_action_ok
                }
                .build()
                .show(supportFragmentManager, DIALOG_WELRERIO_VIRTUAL_CARD_RECEIVE_ERROR)
          }
        }
        .autoDispose()

    // Binds with the cached initial kind. addChild then attaches the controller to this activity
    // as host.
    mainActivityBinder.bind(findViewById(android.R.id.content), getInitialViewKind())
    addChild(mainActivityBinder)

    setSupportActionBar(findViewById(IdResources.tool_bar))

    // Fresh start only: it refreshes home with the Home post id, or null for any other kind, and
    // reloads the premium promotion.
    if (savedInstanceState == null) {
      feature.load()
      val homePostId = (getInitialViewKind() as? MainActivityInitialViewKind.Home)?.postId
      homeRefreshUseCase.execute(homePostId)
      reloadPremiumPromotionUseCase.execute()
    }

    // Unlike the block above, this runs on every creation, including recreation.
    feature.load()
    sendAppLaunchUseCase.execute()

    // Opens the user-id screen once each time isTemporaryUser becomes true, or right away if it
    // already is. For example, the sequence true, true, false, true opens it twice.
    userStatusStore.observeChanges().startWithItem(userStatusStore.value)
        .map { it.isTemporaryUser }
        .distinctUntilChanged()
        .filter { it }
        .subscribe { startActivity(activityIntentResolver.cytaTiaIntents.userIdInitialIntent) }
        .autoDispose()

    // Handles only the first state that is not Hidden. Only Show adds the tooltip fragment, and
    // any other state ends the subscription without effect.
    onlineCytaTiaTooltipStateStore.observeChanges().startWithItem(onlineCytaTiaTooltipStateStore.getValue())
        .filter { it != RegionDisplay.Hidden }
        .bindTo(this)
        .firstOrError()
        .subscribe { state ->
          if (state is RegionDisplay.Show) {
            actionLogger.logIntCode(999002010)
            val transaction = supportFragmentManager.beginTransaction()
            val fragment = OnlineCytaTiaTooltipFragment()
            fragment.arguments = Bundle().apply {
              putSerializable("KEY_ARGUMENT_DISPLAY_TYPE", state.displayType)
            }
            transaction.replace(android.R.id.content, fragment).commit()
          }
        }
        .autoDispose()

    // Maps each requested tab to its bottom navigation menu id.
    homeTabChangeStore.tabChanges
        .hide()
        .applySchedulers()
        .subscribe { tab ->
          val bottomNavigationView = findViewById<BottomNavigationView>(IdResources.bottom_navigation)
          val itemId = when (tab) {
            HomeTab.HOME -> IdResources.bottomtab_home
            HomeTab.CONTACTS -> IdResources.bottomtab_contact
            HomeTab.CAREER -> IdResources.bottomtab_career
            HomeTab.MY_PAGE -> IdResources.bottomtab_my_page
          }
          // Sets the selection only when it differs, so the tab already shown is not re-selected.
          if (bottomNavigationView.selectedItemId != itemId) {
            bottomNavigationView.selectedItemId = itemId
          }
        }
        .autoDispose()

    // The billing status check runs on each creation, but only for users who are not premium.
    if (!userStatusStore.value.isPremium()) {
      billingStatusCheckUseCase.execute()
    }

    // Explain the notification permission first on Android 13+ when it is neither granted nor in need of a rationale
    if (!(Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
      || hasPermission(permissionPostNotification)
      || shouldShowRequestPermissionRationale(permissionPostNotification))) {
      // The tag lookup stops a second description dialog from being stacked when the fragment
      // manager has already restored one.
      supportFragmentManager.let { fm ->
        if (fm.findFragmentByTag("NOTIFICATION_PERMISSION_DESCRIPTION_DIALOG") == null) {
          NotificationPermissionDescriptionDialogFragment().show(
            supportFragmentManager,
            "NOTIFICATION_PERMISSION_DESCRIPTION_DIALOG"
          )
        }
      }
    }

  }


  /**
   * Releases the subscriptions registered with autoDispose.
   */
  override fun onDestroy() {
    super.onDestroy()
    dispose()
  }

  /**
   * First tutorial step: it overlays the highlight for the camera tab, and openNext continues the
   * chain.
   */
  override fun onFirstTutorialDialogOkClick() {
    supportFragmentManager
        .beginTransaction()
        .replace(
            android.R.id.content,
            EightTutorialFragment.create(TutorialInfo.Camera(getTabPosition(IdResources.bottomtab_camera)))
        )
        .commit()
  }

  /**
   * Uses the new intent's extras directly. The activity's intent is not replaced here, so
   * getInitialViewKind() still returns the value from the launch intent.
   */
  override fun onNewIntent(intent: Intent) {
    // As in onCreate, a missing INITIAL_VIEW falls back to Contacts.
    val initialViewKind = getInitialViewKind(intent)
    mainActivityBinder.selectInitialTab(findViewById(IdResources.bottom_navigation), initialViewKind)
    super.onNewIntent(intent)
  }

  /**
   * Disposes only the "pause" subscriptions, pairing with the ad subscription created in onResume.
   */
  override fun onPause() {
    super.onPause()
    dispose("pause")
  }

  override fun onResume() {
    super.onResume()

    // Re-posts the device registration when the last send failed or the stored notification
    // version differs from the resource value. For example, a stored 3 against a resource value of
    // 4 posts 4.
    if (sharedPreferences.isFailedToSendFcmToken || sharedPreferences.lastSendingNotificationVersion != resources.getInteger(R.integer.fcm_notification_version)) {
      postSmartDeviceUseCase.execute(resources.getInteger(R.integer.fcm_notification_version))
    }

    // While the permission description dialog is present, the queued dialogs wait. They are shown
    // from the permission result callback instead.
    supportFragmentManager.let { fm ->
      if (fm.findFragmentByTag("NOTIFICATION_PERMISSION_DESCRIPTION_DIALOG") == null) {
        mainActivityNaviDialogsLauncher.showDialogs(supportFragmentManager)
      }
    }


    // startWithItem loads ads right away on every resume, and again whenever the session changes
    // until the next pause.
    currentSessionStore.observeChanges()
        .map { Unit }
        .startWithItem(Unit)
        .subscribe { loadAdsUseCase.execute() }
        .autoDispose("pause")
  }

  override fun openCamera() {
    PermissionRequestFragment.startFragmentForCamera(
        activityIntentResolver.memoIntents.getCameraIntent(),
        supportFragmentManager,
        null
    )
  }

  /**
   * Advances the tutorial: Camera leads to Contacts, Contacts leads to MyPage, and MyPage finishes
   * it.
   */
  override fun openNext(tutorialInfo: TutorialInfo) {
    return when (tutorialInfo) {
      is TutorialInfo.Camera -> openEightContactsTutorial()
      is TutorialInfo.Contacts -> openEightMyPageTutorial()
      is TutorialInfo.MyPage -> finishTutorial()
    }
  }

  /**
   * Sets the JVM-level name of this internal accessor to the given string.
   */
  @JvmName("getNotificationActionId\$component_main_eightRelease")
  internal fun getNotificationActionId(): Option<ActionId> {
    return notificationActionIdDelegate
  }

  @JvmName("getNotificationKind\$component_main_eightRelease")
  internal fun getNotificationKind(): FirebaseMessageKind {
    return notificationKindDelegate
  }

  /**
   * Authorized users get a log entry and the QR exchange menu. Anyone else gets the unauthorized
   * dialog.
   */
  fun openOnlineExchange() {
    if (userStatusStore.value.isAuthorized()) {
      actionLogger.logIntCode(999002009)
      startActivity(activityIntentResolver.cytaTiaIntents.getQrCodeExchangeMenuIntent(false))
    } else {
      DialogShortcuts.showUnauthorized(supportFragmentManager, "")
    }
  }

  override fun onClickConfirmButton() {
    openMessage()
  }

  /**
   * Closing the description dialog launches the system permission prompt, and its result reaches
   * the launcher callback above.
   */
  override fun onCloseNotificationPermissionDescriptionDialog() {
    requestNotificationPermissionLauncher.launch(permissionPostNotification)
  }

  override fun openMessage() {
    startActivity(activityIntentResolver.timeRangeIntents.chatList())
  }

  override fun openEditLabel() {
    startActivity(activityIntentResolver.skillIntents.tagSearchIntent())
  }

  override fun openSearch() {
    startActivity(activityIntentResolver.imageIntents.getIntent())
  }

  override fun openNews() {
    startActivity(activityIntentResolver.companyIntents.createNewsIntent())
  }

  override fun openMyPage() {
    homeTabChangeUseCase.execute(HomeTab.MY_PAGE)
  }

  /**
   * Intent extra keys and fragment tags. Senders of this intent must use the same strings.
   */
  companion object {
    private const val EXTRA_KEY_NOTIFICATION_KIND = "EXTRA_KEY_NOTIFICATION_KIND"
    private const val EXTRA_KEY_NOTIFICATION_ACTION_ID = "EXTRA_KEY_NOTIFICATION_ACTION_ID"
    private const val INITIAL_VIEW = "INITIAL_VIEW"

    private const val DIALOG_ONLINE_EXCHANGE_ERROR = "DIALOG_ONLINE_EXCHANGE_ERROR"
    private const val DIALOG_WELRERIO_VIRTUAL_CARD_RECEIVE_ERROR = "DIALOG_WELRERIO_VIRTUAL_CARD_RECEIVE_ERROR"
  }
}
