package net.dorviria.component.upload_card

import app.di.ComponentHolder
import app.di.ScreenInjection
import app.preferences.AppPreferences
import dagger.android.AndroidInjector
import javax.inject.Provider
import net.dorviria.component.upload_card.ui.fenbeRa.FenbeRaDetailActivity
import net.dorviria.component.upload_card.ui.fenbeRa.FenbeRaDetailItemAdapter
import net.dorviria.component.upload_card.ui.fenbeRa.MemoDraftEditActivity
import net.dorviria.component.upload_card.ui.fenbeRa.QuickFenbeRaListActivity
import net.dorviria.component.upload_card.ui.fenbeRa.SequentialFenbeRaListActivity
import net.dorviria.component.upload_card.ui.fenbeRa.TakeMemoDraftPhotoFragment
import net.dorviria.component.upload_card.ui.fenbeRa.ZalmeVoTooltipDialogFragment
import net.dorviria.component.upload_card.ui.friend_select.NoticeFriendsSelectActivity
import net.dorviria.component.upload_card.ui.settings.CareerDateSettingsFragment
import net.dorviria.component.upload_card.ui.settings.UploadProfileCardSettingsActivity
import net.dorviria.component.upload_card.ui.settings.UploadProfileCardSettingsFirstFragment
import net.dorviria.component.upload_card.ui.settings.UploadProfileCardSettingsSecondCurrentFragment
import net.dorviria.component.upload_card.ui.settings.UploadProfileCardSettingsSecondPastFragment
import net.dorviria.component.upload_card.ui.settings.UploadProfileCardSettingsSmartCaptureConfirmFragment
import net.dorviria.component.upload_card.ui.settings.UploadProfileCardSteppingActivity

/**
 * Fills the card upload screens' injected fields from the core graph (app.di.AppComponent2), as
 * the other versions' injectors in app/injection did (NoticeFriendsSelectActivityInjector,
 * MemoDraftEditActivityInjector); injection.AppComponent binds them through [putAll].
 */
object UploadCardInjection {

    private val component get() = ComponentHolder.getComponent()

    /** The persons to notify: the own contacts with the selection and filter, the settings' list. */
    @JvmStatic
    fun inject(activity: NoticeFriendsSelectActivity) {
        val component = component
        ScreenInjection.children(activity)
        activity.cardCheckListStore = cardCheckList()
        activity.eightImageLoader = component.eightImageLoader()
    }

    /**
     * The memo of the scanned card being drafted: its text memo (ScreenInjection.memoDraftSlot) and
     * its image memos (ScreenInjection.memoDraftStore), a new image memo read over the memo image API.
     */
    @JvmStatic
    fun inject(activity: MemoDraftEditActivity) {
        val component = component
        ScreenInjection.children(activity)
        val dispatcher = component.useCaseDispatcher()
        activity.updateFenbeRaMemoUseCase = app.dispatch.MemoDraftSaveUseCase(dispatcher, ScreenInjection.memoDraftSlot())
        activity.updateFenbeRaZalmeVoUseCase = app.dispatch.UpdateTextMemoUseCase(
            component.useCaseDispatcher(), ScreenInjection.memoDraftStore
        )
        activity.createFenbeRaZalmeVoUseCase = app.dispatch.PostImageTextUseCase(
            dispatcher, component.context, ScreenInjection.memoDraftStore, component.countryDependentSettings,
            component.api(api.client.MemoImageApi::class.java)
        )
        activity.useCaseDispatcher = dispatcher
        activity.actionLogger = component.actionLogger
    }

    /** The image memo tooltip; a tap anywhere closes it through the fragment itself. */
    @JvmStatic
    fun inject(fragment: ZalmeVoTooltipDialogFragment) {
        ScreenInjection.children(fragment)
        fragment.binder = fenbera.ui.ActionsBinder(fragment)
    }

    /**
     * The labels picked for the scanned cards, in memory: the scan list screens show their name
     * (app.friendcard.LabelNameProvider reads this storage), the memo photo keeps and restores them,
     * a new scan or the deletion of all scanned cards clears them. One for the process.
     */
    @JvmStatic
    val labelIdStorage: app.friendcard.LabelIdListStorage by lazy {
        app.friendcard.LabelIdListStorage(app.webview.MutableValue(emptyList()))
    }

    @JvmStatic
    val labelSelection: scan.LabelSelection by lazy { app.friendcard.LabelIdStore(labelIdStorage) }

    /**
     * How many of the scanned cards are to be invited and whether the invitation switch is on; one
     * for the process, cleared with the scanned cards.
     */
    @JvmStatic
    val scanStateStorage: app.friendcard.ScanStateStorage by lazy {
        app.friendcard.ScanStateStorage(app.webview.MutableValue(scan.InvitationCheckStatus(0, false)))
    }

    @JvmStatic
    val fenbeRaDraftSlot: scan.FenbeRaDraftSlot by lazy { app.friendcard.ScanStateStore(scanStateStorage) }

    /**
     * The quick-scanned cards (the OCR results kept in Realm), each with its entry tier (premium
     * status from the own person's row), as the other versions' graphs built the quick list.
     */
    @JvmStatic
    fun quickScannedCardsStore(): scan.QuickFenbeRaSource {
        val component = component
        return app.friendcard.OcrScanCardList(
            component.realmProvider(),
            datasource.DataSourceFactory(component.fileStorage, component.personDao()).create(premium.PersonDaoKind.PERSON_DAO),
            fenbeRaStatusFactory()
        )
    }

    private fun fenbeRaStatusFactory(): app.friendcard.FenbeRaStatusFactory {
        val component = component
        return app.friendcard.FenbeRaStatusFactory(
            app.friendcard.PersonCount(component.personDao()), component.userRepository, component.realmProvider()
        )
    }

    /** Adds, deletes or clears scanned cards of [scanMode] with their invitation marks. */
    private fun updateFenbeRaUseCase(scanMode: scan.ScanMode): app.dispatch.UpdateFenbeRaUseCase {
        val component = component
        return app.dispatch.UpdateFenbeRaUseCase(
            component.useCaseDispatcher(),
            Provider { quickScannedCardsStore() },
            app.dispatch.CardScanStatusUseCase(
                component.rxScheduler,
                dagger.Lazy { ocr.OcrDataStore(component.realmProvider()) },
                dagger.Lazy { component.userRepository },
                scanMode
            ),
            Provider { component.userRepository },
            fenbeRaDraftSlot
        )
    }

    /**
     * The settings section of a scan list screen: the labels, the text memo (shown as it stands when
     * the screen opens), the image memos (a tap on an image's delete mark goes through the memo use
     * case) and the invitation switch.
     */
    private fun settingSectionBinder(
        activity: androidx.appcompat.app.AppCompatActivity,
        scanMode: scan.ScanMode,
        logger: app.upload.intent.CardScanActionLogger,
        updateFenbeRaUseCase: app.dispatch.UpdateFenbeRaUseCase,
    ): fenbera.ui.FenbeRaViewHolderBinder {
        val component = component
        val intents = component.activityIntentResolver
        return fenbera.ui.FenbeRaViewHolderBinder(
            fenbera.ui.FenbeRaLabelBinder(
                activity, scanMode, intents,
                app.friendcard.LabelNameProvider(component.context, component.labelDao(), labelIdStorage)
            ),
            fenbera.ui.FenbeRaMemoBinder(
                scanMode, intents,
                app.friendcard.MemoTextStore(
                    app.friendcard.MemoDraftStore(app.webview.MutableValue(ScreenInjection.memoDraftSlot().get()))
                ),
                activity, logger
            ),
            fenbera.ui.FenbeRaZalmeVoBinder(
                net.dorviria.component.upload_card.ui.fenbeRa.FenbeRaZalmeVoListAdapter(
                    activity,
                    app.friendcard.ZalmeVoCandidateList(ScreenInjection.memoDraftListStorage),
                    fenbera.ui.ZalmeVoActionHandler(
                        activity, activity, ScreenInjection.memoDraftStore, activity.supportFragmentManager,
                        component.fileStorage, intents, promotion.PromotionRepositoryFactory(component.realmProvider()),
                        app.dispatch.MemoDraftCreateUseCase(component.rxScheduler, ScreenInjection.memoDraftStore),
                        logger
                    ),
                    scanMode, logger
                )
            ),
            fenbera.ui.InvitationActivateBinder(
                scanMode, app.friendcard.ScanStateHolder(fenbeRaDraftSlot, scanStateStorage), updateFenbeRaUseCase, logger
            )
        )
    }

    /** Deletes every scanned card and clears the scan draft (date, labels, memos, invitations). */
    private fun deleteAllFenbeRaUseCase(): app.dispatch.ContactSyncUseCase {
        val component = component
        return app.dispatch.ContactSyncUseCase(
            component.rxScheduler, ocr.OcrDataStore(component.realmProvider()), ScreenInjection.scanDateSlot,
            labelSelection, ScreenInjection.memoDraftSlot(), ScreenInjection.memoDraftStore, fenbeRaDraftSlot,
            component.userRepository
        )
    }

    /**
     * The sequentially scanned cards before they are sent (or the international quick scan's, as
     * the launch intent says): the card list with the settings section, the send
     * (app.dispatch.ScanCompletionUseCase: the AppsFlyer card upload count, the send of the friend
     * cards with the draft's date, memos and labels, then the contacts), the exchange date picker,
     * the deletion of one or all cards.
     */
    @JvmStatic
    fun inject(activity: SequentialFenbeRaListActivity) {
        val component = component
        ScreenInjection.children(activity)
        val context = component.context
        val dispatcher = component.rxScheduler
        val intents = component.activityIntentResolver
        val scanMode = if (activity.fromInternationalQuickscan) scan.ScanMode.QUICK_INTERNATIONAL else scan.ScanMode.SEQUENTIAL
        val logger = app.upload.intent.CardScanActionLogger(component.actionLogger, scanMode)
        val preferences = AppPreferences(component.sharedPreferences, component.syncManager)
        val scannedCardsStore = net.dorviria.component.main.MainInjection.scannedCardsStore()
        val updateFenbeRaUseCase = updateFenbeRaUseCase(scanMode)
        val cardImageLoader = app.view.CardImageLoader(context, component.eightImageLoader(), component.localizer)
        activity.sharedPreferences = app.flags.ApplicationFlagRepository(context)
        activity.scannedCardsStore = scannedCardsStore
        activity.binder = fenbera.ui.SequentialFenbeRaBinder(
            activity,
            net.dorviria.component.upload_card.ui.fenbeRa.SequentialFenbeRaListAdapter(
                activity,
                scannedCardsStore,
                Provider {
                    fenbera.ui.CardImageBinder(activity, activity, scanMode, updateFenbeRaUseCase, cardImageLoader, logger)
                },
                supply.Supplier { settingSectionBinder(activity, scanMode, logger, updateFenbeRaUseCase) }
            ),
            scannedCardsStore,
            app.dispatch.ScanCompletionUseCase(
                component.useCaseDispatcher(), activity, intents,
                app.dispatch5.DispatcherUseCase(dispatcher, context, preferences),
                preferences,
                app.dispatch.SendFriendCardsUseCase(
                    dispatcher, component.userRepository, context, ScreenInjection.scanDateSlot,
                    ScreenInjection.memoDraftSlot(), ScreenInjection.memoDraftStore
                ),
                app.fenbera.FenbeRaLabelRepository(
                    app.preferences.FenbeRaDraftStore(component.sharedPreferences, component.syncManager, context)
                )
            ),
            dispatcher,
            logger,
            component.airshipUtil
        )
        activity.fenbeRaExchangeDateBinder = fenbera.ui.DatePickerBinder(
            context, activity.supportFragmentManager, app.friendcard.ReadOnlyDateStorage(ScreenInjection.scanDateStorage),
            logger
        )
        activity.deleteAllFenbeRaUseCase = deleteAllFenbeRaUseCase()
        activity.deleteFenbeRaUseCase = app.dispatch.FenbeRaSaveUseCase(
            dispatcher, ocr.OcrDataStore(component.realmProvider()), component.userRepository, updateFenbeRaUseCase
        )
        activity.updateFenbeRaExchangeDateUseCase = app.dispatch.ExchangeDateUseCase(dispatcher, ScreenInjection.scanDateSlot)
        activity.clearFenbeRaLabelUseCase = request.RequestSource(dispatcher, labelSelection)
        activity.activityIntentResolver = intents
        activity.airshipUtil = component.airshipUtil
    }

    /**
     * The quick-scanned cards before they are registered: the card list (each row with its person,
     * sticky and invitation mark) with the settings section, the registration of every card
     * (app.dispatch.SaveScannedCardsUseCase: an uploaded OCR result is exchanged with the draft's
     * labels, date and memos, any other card is sent as a friend card; the answers are imported into
     * the SQLite stores), the exchange date picker, the deletion of one or all cards.
     */
    @JvmStatic
    fun inject(activity: QuickFenbeRaListActivity) {
        val component = component
        ScreenInjection.children(activity)
        val context = component.context
        val dispatcher = component.rxScheduler
        val scanMode = scan.ScanMode.QUICK
        val logger = app.upload.intent.CardScanActionLogger(component.actionLogger, scanMode)
        val quickScannedCardsStore = quickScannedCardsStore()
        val updateFenbeRaUseCase = updateFenbeRaUseCase(scanMode)
        val peopleApi = component.peopleApi()
        val ocrDataStore = ocr.OcrDataStore(component.realmProvider())
        // The rows' own taps (detail, delete, invitation mark) are set by the list adapter over the
        // renderer's person tap, so the renderer's tap is never reached.
        val rowRenderer = ScreenInjection.userItemRenderer(object : app.ui3.UserItemRenderer.TapListener {
            override fun onTapUserListItem(personIdentity: net.dorviria.domain.person.PersonId, shareScope: app.model4.ShareScope) {}
        })
        activity.quickScannedCardsStore = quickScannedCardsStore
        activity.binder = fenbera.ui.QuickFenbeRaBinder(
            activity,
            net.dorviria.component.upload_card.ui.fenbeRa.QuickFenbeRaListAdapter(
                activity,
                quickScannedCardsStore,
                dagger.Lazy { fenbera.ui.FenbeRaDetailBinder(context, scanMode, rowRenderer, activity, updateFenbeRaUseCase, logger) },
                Provider { settingSectionBinder(activity, scanMode, logger, updateFenbeRaUseCase) }
            ),
            quickScannedCardsStore,
            app.dispatch.SaveScannedCardsUseCase(
                component.useCaseDispatcher(),
                component.api(api.client.FriendCardApi::class.java),
                component.api(api.client.OcrResultCardApi::class.java),
                app.person4.PersonDetailSyncer(
                    component.useCaseDispatcher(), peopleApi, component.notificationHelper, component.cardSqliteDataSource(),
                    component.personDao(), component.workManager, component.apiService, component.remoteConfig,
                    app.persons2.PersonPhotoUseCase(component.useCaseDispatcher(), peopleApi)
                ),
                captureconfig.CaptureSettings(component.countryDependentSettings),
                ocrDataStore,
                app.contact.card.FriendCardImporter(
                    component.cardSqliteDataSource(), component.personDao(), component.workManager, component.remoteConfig,
                    component.apiService
                ),
                app.contact.card.PersonImporter(component.workManager, component.remoteConfig, component.apiService, component.personDao()),
                labelSelection,
                ScreenInjection.memoDraftStore,
                ScreenInjection.memoDraftSlot(),
                ScreenInjection.scanDateSlot
            ),
            dispatcher,
            logger,
            component.airshipUtil
        )
        activity.fenbeRaExchangeDateBinder = fenbera.ui.DatePickerBinder(
            context, activity.supportFragmentManager, app.friendcard.ReadOnlyDateStorage(ScreenInjection.scanDateStorage),
            logger
        )
        activity.airshipUtil = component.airshipUtil
        activity.clearFenbeRaLabelUseCase = request.RequestSource(dispatcher, labelSelection)
        activity.updateFenbeRaExchangeDateUseCase = app.dispatch.ExchangeDateUseCase(dispatcher, ScreenInjection.scanDateSlot)
        activity.activityIntentResolver = component.activityIntentResolver
        activity.deleteAllFenbeRaUseCase = deleteAllFenbeRaUseCase()
        activity.deleteFenbeRaUseCase = app.dispatch.FenbeRaSaveUseCase(
            dispatcher, ocrDataStore, component.userRepository, updateFenbeRaUseCase
        )
        activity.sharedPreferences = app.flags.ApplicationFlagRepository(context)
    }

    /**
     * One scanned card (a photo of the sequential scan or an OCR result of the quick scan, as the
     * launch intent says): its images, its detail rows (app.friendcard.FenbeRaModelFactoryImpl: the
     * correction sticky, the premium hint of its entry tier, the fields) and its deletion.
     */
    @JvmStatic
    internal fun inject(activity: FenbeRaDetailActivity) {
        val component = component
        ScreenInjection.children(activity)
        val context = component.context
        val fenbeRaId = activity.fenbeRaId
        val logger = app.upload.intent.CardScanActionLogger(component.actionLogger, activity.cardScanType)
        activity.adapter = FenbeRaDetailItemAdapter(
            activity,
            app.friendcard.FenbeRaModelFactoryImpl(
                component.userRepository, component.personDao(), component.realmProvider(), fenbeRaStatusFactory(),
                datasource.DataSourceFactory(component.fileStorage, component.personDao())
            ).find(fenbeRaId),
            activity,
            activity.fenbeRaStatus,
            activity.cardScanType,
            logger,
            app.factory.UserIconBinder(component.eightImageLoader(), app.profileicon.ProfileIconRepository(component.cacheStore))
        )
        activity.deleteFenbeRaUseCase = app.dispatch.FenbeRaSaveUseCase(
            component.rxScheduler, ocr.OcrDataStore(component.realmProvider()), component.userRepository,
            updateFenbeRaUseCase(activity.cardScanType)
        )
        activity.activityIntentResolver = component.activityIntentResolver
        activity.cardImagesBinder = fenbera.ui.ImageStoreBinder(
            app.view.CardImageLoader(context, component.eightImageLoader(), component.localizer),
            app.friendcard.FenbeRaItemFactory(
                component.userRepository,
                app.photo.PhotoDataList(component.userRepository, net.dorviria.datasource.sqlite.Card.CardKind.Friend),
                component.realmProvider()
            ).find(fenbeRaId)
        )
    }

    /**
     * The image memo's photo (opened from a scan list screen): it keeps the scan draft (date, labels,
     * text and image memos) in the preferences while the camera is open and puts it back afterwards.
     * Its scan mode is the host screen's.
     */
    @JvmStatic
    fun inject(fragment: TakeMemoDraftPhotoFragment) {
        val component = component
        ScreenInjection.children(fragment)
        fragment.cardScanType = when (val host = fragment.activity) {
            is SequentialFenbeRaListActivity ->
                if (host.fromInternationalQuickscan) scan.ScanMode.QUICK_INTERNATIONAL else scan.ScanMode.SEQUENTIAL
            else -> scan.ScanMode.QUICK
        }
        fragment.exchangeDateRepository = ScreenInjection.scanDateSlot
        fragment.labelIdsRepository = labelSelection
        fragment.infoRepository = app.preferences.FenbeRaDraftStore(component.sharedPreferences, component.syncManager, component.context)
        fragment.textMemoRepository = ScreenInjection.memoDraftSlot()
        fragment.zalmeVoRepository = ScreenInjection.memoDraftStore
    }

    /**
     * What one profile card settings screen and its step fragments share (the other versions'
     * per-screen injector kept them): the settings being entered (the persons to notify: the list the
     * friend select screen shows and changes) and the chosen card registration kind.
     */
    private class ProfileCardSettings {
        val store: career.CareerForm = onboarding.settings.OnboardingSettingsStore(cardCheckList())
        val kindStorage = onboarding.settings.StateWrapper(app.webview.MutableValue(core.option.None))
    }

    private val cardCheckLists = java.util.WeakHashMap<Any, feed2.FeedLoader>()

    /** The persons to notify, one list per graph: the settings send the friends chosen on the friend select screen. */
    private fun cardCheckList(): feed2.FeedLoader = synchronized(cardCheckLists) {
        cardCheckLists.getOrPut(component) { feed2.FeedLoader(component.personDao(), AppPreferences(component.sharedPreferences, component.syncManager)) }
    }

    private val profileCardSettings = java.util.WeakHashMap<UploadProfileCardSettingsActivity, ProfileCardSettings>()

    /** The settings of [activity]; the fragments of the screen get the same ones. */
    private fun profileCardSettings(activity: UploadProfileCardSettingsActivity): ProfileCardSettings =
        synchronized(profileCardSettings) { profileCardSettings.getOrPut(activity) { ProfileCardSettings() } }

    /** The settings screen hosting [fragment] (the step fragments are only shown on it). */
    private fun settingsHost(fragment: androidx.fragment.app.Fragment): UploadProfileCardSettingsActivity =
        fragment.requireActivity() as UploadProfileCardSettingsActivity

    /** The settings of the own card just photographed: registration kind, career dates, notice comment and mail. */
    @JvmStatic
    fun inject(activity: UploadProfileCardSettingsActivity) {
        val component = component
        ScreenInjection.children(activity)
        val dispatcher = component.rxScheduler
        val settings = profileCardSettings(activity)
        activity.updateProfileCardSettingKindUseCase =
            app.cardregistration.CardRegistrationKindStore(dispatcher, settings.kindStorage)
        activity.updateCareerFromUseCase = onboarding.settings.CareerFromDateSaveTask(dispatcher, settings.store)
        activity.updateCareerToUseCase = onboarding.settings.CareerToDateSaveTask(dispatcher, settings.store)
        activity.updateNoticeCommentUseCase = onboarding.settings.CommentSaveTask(dispatcher, settings.store)
        activity.updateIsEnableNotificationMailUseCase = onboarding.settings.NotificationMailSaveTask(dispatcher, settings.store)
        activity.uploadProfileCardSecondSettingsStore = onboarding.settings.OnboardingSettingsViewModel(settings.store)
        activity.selectedCardRegistrationKindStore = settings.kindStorage
        activity.useCaseDispatcher = component.useCaseDispatcher()
        activity.activityIntentResolver = component.activityIntentResolver
    }

    /** The first step: which card this is (current or past job), over the screen's settings. */
    @JvmStatic
    fun inject(fragment: UploadProfileCardSettingsFirstFragment) {
        val component = component
        ScreenInjection.children(fragment)
        val host = settingsHost(fragment)
        val settings = profileCardSettings(host)
        fragment.setActionBarTitleActionAction = host
        fragment.selectedCardRegistrationKindStore = settings.kindStorage
        fragment.updateProfileCardSettingKindUseCase =
            app.cardregistration.CardRegistrationKindStore(component.rxScheduler, settings.kindStorage)
        fragment.actionLogger = component.actionLogger
        fragment.photoDataStore = app.photos.CardPhotoLists(component.userRepository)
            .photoListFor(net.dorviria.datasource.sqlite.Card.CardKind.Profile)
        fragment.firstSettingAction = host
    }

    /** The smart capture's confirmation of the photographed own card, on the settings screen. */
    @JvmStatic
    fun inject(fragment: UploadProfileCardSettingsSmartCaptureConfirmFragment) {
        val component = component
        ScreenInjection.children(fragment)
        val host = settingsHost(fragment)
        fragment.photoDataStore = app.photos.CardPhotoLists(component.userRepository)
            .photoListFor(net.dorviria.datasource.sqlite.Card.CardKind.Profile)
        fragment.updateProfileCardSettingKindUseCase =
            app.cardregistration.CardRegistrationKindStore(component.rxScheduler, profileCardSettings(host).kindStorage)
        fragment.action = host
        fragment.setActionBarTitleActionAction = host
    }

    /** The career dates' picker of the settings screen. */
    @JvmStatic
    fun inject(fragment: CareerDateSettingsFragment) {
        val component = component
        ScreenInjection.children(fragment)
        val settings = profileCardSettings(settingsHost(fragment))
        fragment.updateCareerFromUseCase = onboarding.settings.CareerFromDateSaveTask(component.rxScheduler, settings.store)
        fragment.updateCareerToUseCase = onboarding.settings.CareerToDateSaveTask(component.rxScheduler, settings.store)
        fragment.uploadProfileCardSecondSettingsStore = onboarding.settings.OnboardingSettingsViewModel(settings.store)
    }

    /**
     * The own cards as the card limit's count (SendProfileCardUseCase.mapRegistrationError): the
     * card database's profile cards, read when asked (the limit is read once, on a refused send).
     */
    private class OwnCards(private val cards: card.view.CardRepository) : app.items.ItemList<net.dorviria.datasource.sqlite.Card> {
        override fun changes(): io.reactivex.rxjava3.core.Observable<app.items.ItemList.Change> =
            cards.observeCards().map { app.items.ItemList.Change.Unchanged }
        override fun get(index: Int): net.dorviria.datasource.sqlite.Card = cards.getCards()[index]
        override val size: Int get() = cards.getCards().size
        override fun iterator(): Iterator<net.dorviria.datasource.sqlite.Card> = app.items.ItemIterator(this)
    }

    /**
     * The send of the own card (the other graph's UploadProfileCardSettingsSecond injector): the
     * card registered over the own card API with the photographed profile card, the photos and
     * cached own-card images dropped, the notice comment and the persons to notify sent, the user
     * status loaded again (the process's periodic synchronizer, the Lifecycle2 the use case resets),
     * the own cards and profile reloaded; run on the dispatcher the screens watch. Also the send of
     * the older upload screen (net.dorviria.ui.uploadProfileCard.UploadProfileCardActivity).
     */
    @JvmStatic
    fun sendProfileCardUseCase(): net.dorviria.common.domain.usecase.profile.SendProfileCardUseCase {
        val component = component
        val preferences = AppPreferences(component.sharedPreferences, component.syncManager)
        val myCardApi = component.api(api.client.MyCardApi::class.java)
        val ownCards = card.view.CardRepository(
            component.cardSqliteDataSource(), displaycard.DisplayCardConditionRepository(preferences), component.realmProvider()
        )
        val application = component.context.applicationContext as net.dorviria.app.EightApplication
        return net.dorviria.common.domain.usecase.profile.SendProfileCardUseCase(
            component.useCaseDispatcher(),
            component.context,
            myCardApi,
            component.userRepository,
            component.personDao(),
            OwnCards(ownCards),
            app.domain.usecase.CardErrorMapping(myCardApi, component.httpClient),
            application.periodicSynchronizer,
            profileFetch(),
            component.jsonParser,
            component.eightImageLoader(),
            captureconfig.CaptureSettings(component.countryDependentSettings),
            component.cardStoreHolder()
        )
    }

    /** The load of the own profile (and its cards) from the profile API. */
    private fun profileFetch(): app.mapping2.RemoteFetchUseCase {
        val component = component
        return app.mapping2.RemoteFetchUseCase(
            component.realmProvider(),
            displaycard.DisplayCardConditionRepository(AppPreferences(component.sharedPreferences, component.syncManager)),
            component.api(api.client.ProfileApi::class.java)
        )
    }

    /** The send of the own card with the settings entered on the settings screen, then the card history reloaded. */
    private fun sendSettingsProfileCard(settings: ProfileCardSettings): net.dorviria.component.upload_card.usecase.SendSettingsProfileCardUseCase {
        val component = component
        return net.dorviria.component.upload_card.usecase.SendSettingsProfileCardUseCase(
            component.useCaseDispatcher(), sendProfileCardUseCase(), settings.store, settings.kindStorage,
            app.domain.usecase.StatusLoader(component.rxScheduler, profileFetch())
        )
    }

    /** The second step for a current job's card: its start date, notice comment and mail, then the send. */
    @JvmStatic
    fun inject(fragment: UploadProfileCardSettingsSecondCurrentFragment) {
        val component = component
        ScreenInjection.children(fragment)
        val host = settingsHost(fragment)
        val settings = profileCardSettings(host)
        val dispatcher = component.rxScheduler
        fragment.initializeUseCase = onboarding.settings.CardCheckListLoadTask(dispatcher, settings.store)
        fragment.activityIntentResolver = component.activityIntentResolver
        fragment.actionLogger = component.actionLogger
        fragment.sendSettingsProfileCardUseCase = sendSettingsProfileCard(settings)
        fragment.updateNoticeCommentUseCase = onboarding.settings.CommentSaveTask(dispatcher, settings.store)
        fragment.updateIsEnableNotificationMail = onboarding.settings.NotificationMailSaveTask(dispatcher, settings.store)
        fragment.updateCareerFromUseCase = onboarding.settings.CareerFromDateSaveTask(dispatcher, settings.store)
        fragment.selectedCardRegistrationKindStore = settings.kindStorage
        fragment.userStatusStore = component.fileStorage
        fragment.uploadProfileCardSecondSettingsStore = onboarding.settings.OnboardingSettingsViewModel(settings.store)
        fragment.setActionBarTitleActionAction = host
    }

    /** The second step for a past job's card: its start and end dates and notice comment, then the send. */
    @JvmStatic
    fun inject(fragment: UploadProfileCardSettingsSecondPastFragment) {
        val component = component
        ScreenInjection.children(fragment)
        val host = settingsHost(fragment)
        val settings = profileCardSettings(host)
        val dispatcher = component.rxScheduler
        fragment.sendSettingsProfileCardUseCase = sendSettingsProfileCard(settings)
        fragment.updateCareerFromUseCase = onboarding.settings.CareerFromDateSaveTask(dispatcher, settings.store)
        fragment.updateCareerToUseCase = onboarding.settings.CareerToDateSaveTask(dispatcher, settings.store)
        fragment.updateNoticeCommentUseCase = onboarding.settings.CommentSaveTask(dispatcher, settings.store)
        fragment.initializeUseCase = onboarding.settings.CardCheckListSaveTask(dispatcher, settings.store)
        fragment.actionLogger = component.actionLogger
        fragment.activityIntentResolver = component.activityIntentResolver
        fragment.setActionBarTitleActionAction = host
        fragment.uploadProfileCardSecondSettingsStore = onboarding.settings.OnboardingSettingsViewModel(settings.store)
    }

    /** Opens the own-card camera, then the settings screen; it has no fields of its own. */
    @JvmStatic
    fun inject(activity: UploadProfileCardSteppingActivity) {
        ScreenInjection.children(activity)
    }

    @JvmStatic
    fun putAll(factories: MutableMap<Class<*>, Provider<AndroidInjector.Factory<*>>>) {
        ScreenInjection.bind(factories, NoticeFriendsSelectActivity::class.java, ::inject)
        ScreenInjection.bind(factories, MemoDraftEditActivity::class.java, ::inject)
        ScreenInjection.bind(factories, ZalmeVoTooltipDialogFragment::class.java, ::inject)
        ScreenInjection.bind(factories, SequentialFenbeRaListActivity::class.java, ::inject)
        ScreenInjection.bind(factories, QuickFenbeRaListActivity::class.java, ::inject)
        ScreenInjection.bind(factories, FenbeRaDetailActivity::class.java, ::inject)
        ScreenInjection.bind(factories, TakeMemoDraftPhotoFragment::class.java, ::inject)
        ScreenInjection.bind(factories, UploadProfileCardSettingsActivity::class.java, ::inject)
        ScreenInjection.bind(factories, UploadProfileCardSettingsFirstFragment::class.java, ::inject)
        ScreenInjection.bind(factories, UploadProfileCardSettingsSmartCaptureConfirmFragment::class.java, ::inject)
        ScreenInjection.bind(factories, CareerDateSettingsFragment::class.java, ::inject)
        ScreenInjection.bind(factories, UploadProfileCardSettingsSecondCurrentFragment::class.java, ::inject)
        ScreenInjection.bind(factories, UploadProfileCardSettingsSecondPastFragment::class.java, ::inject)
        ScreenInjection.bind(factories, UploadProfileCardSteppingActivity::class.java, ::inject)
    }
}
