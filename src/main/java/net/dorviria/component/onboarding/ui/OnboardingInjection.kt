package net.dorviria.component.onboarding.ui

import app.action3.BooleanRetryTask
import app.action3.LoadConfigTask
import app.action3.LoadDataTask
import app.api.ApiCall
import app.onboarding.OnboardingStatusStore
import app.persons2.PersonCardsUseCase
import app.preferences.AppPreferences
import net.dorviria.common.domain.usecase.profile.SendActivationMailUseCase
import onboarding.state.OcrResultStore
import query.CardKindQueryResolver
import app.di.ScreenInjection
import app.account3.SignUpUseCase
import app.domain.usecase.BirthdayUpdater
import app.domain.usecase.JobDescriptionUpdater
import app.signup.EmailSignUpUseCase
import net.dorviria.component.createPost.ui.myProfile
import app.profileicon.ProfileIconRepository

/**
 * Fills the onboarding screens' injected fields from the core graph (app.di.AppComponent2), as
 * the other versions' injectors in app/injection did (International*Injector,
 * ProfileCardRemind*Injector); injection.AppComponent binds them as the screens' injector
 * factories. The onboarding status is the preferences-backed OnboardingStatusStore.
 */
object OnboardingInjection {

    private val component get() = app.di.ComponentHolder.getComponent()

    private fun preferences() = component.let { AppPreferences(it.sharedPreferences, it.syncManager) }

    @JvmStatic
    fun inject(activity: InternationalIntroduceActivity) {
        val component = component
        activity.onboadingStatus = OnboardingStatusStore(component.context)
        activity.actionLogger = component.actionLogger
        activity.activityIntentResolver = component.activityIntentResolver
        activity.deleteOCRResultUseCase = LoadDataTask(component.rxScheduler, preferences())
        activity.deletePhotoUseCase = LoadConfigTask(component.rxScheduler, component.userRepository)
    }

    @JvmStatic
    fun inject(activity: InternationalFinishActivity) {
        val component = component
        activity.onboadingStatus = OnboardingStatusStore(component.context)
        activity.actionLogger = component.actionLogger
        activity.activityIntentResolver = component.activityIntentResolver
    }

    @JvmStatic
    fun inject(activity: InternationalMailAuthenticatedActivity) {
        val component = component
        activity.saveFirstAuthenticationTimeUseCase = ApiCall(component.useCaseDispatcher(), preferences())
        activity.onboadingStatus = OnboardingStatusStore(component.context)
        activity.actionLogger = component.actionLogger
        activity.airshipUtil = component.airshipUtil
        activity.userStatusStore = component.fileStorage
        activity.activityIntentResolver = component.activityIntentResolver
    }

    /**
     * The mail-auth check polls the login account; once it is connected the profile card's
     * photos (the scanned card, uploaded by then) are dropped through PersonCardsUseCase's
     * card-kind lookup, which the old graph built over the photo store.
     */
    @JvmStatic
    fun inject(activity: InternationalSentAuthMailActivity) {
        val component = component
        val dispatcher = component.useCaseDispatcher()
        val photoDataStore = component.userRepository
        val dropCardPhotos = object : CardKindQueryResolver {
            override fun get(cardKind: net.dorviria.datasource.sqlite.Card.CardKind): Any =
                photoDataStore.deletePhotosByCardKind(cardKind)
        }
        activity.checkMailAuthUseCase = BooleanRetryTask(
            dispatcher,
            component.socialAccountApi(),
            PersonCardsUseCase(dispatcher, dropCardPhotos),
            preferences()
        )
        activity.useCaseDispatcher = dispatcher
        activity.ocrResultStore = OcrResultStore(preferences())
        activity.sendActivationMailUseCase =
            SendActivationMailUseCase(dispatcher, component.api(api.client.ActivationMailApi::class.java))
        activity.onboadingStatus = OnboardingStatusStore(component.context)
        activity.actionLogger = component.actionLogger
        activity.deleteOCRResultUseCase = LoadDataTask(dispatcher, preferences())
        activity.deletePhotoUseCase = LoadConfigTask(dispatcher, photoDataStore)
    }

    /**
     * The name and mail confirmation: the OCR result in the preferences (OcrResultStore), its
     * update, and the registration of the card (country, then the OCR'd card over MyCardApi with
     * the import of the answer and the display-card conditions) as the old graph built them.
     */
    @JvmStatic
    fun inject(activity: InternationalOCRConfirmActivity) {
        val component = component
        val dispatcher = component.useCaseDispatcher()
        val preferences = preferences()
        val ocrResultStore = OcrResultStore(preferences)
        val onboardingStatus = OnboardingStatusStore(component.context)
        activity.ocrResultStore = ocrResultStore
        activity.updateOCRResultUseCase = app.action3.OcrResultHandler(dispatcher, preferences)
        activity.useCaseDispatcher = dispatcher
        activity.onBoadingSaveCountryAndRegisterCardUseCase = app.signup.SignupCheckUseCase(
            dispatcher,
            onboardingStatus,
            ocrResultStore,
            app.cache.tasks.CountyCardProvider(
                dispatcher,
                component.api(api.client.AccountApi::class.java),
                component.loadUserStatusUseCase,
                preferences
            ),
            app.action3.OcrCardUploader(
                dispatcher,
                component.api(api.client.MyCardApi::class.java),
                component.context,
                app.domain.usecase.JsonImporter(dispatcher, component.cardSqliteDataSource(), component.personDao(), component.context),
                app.mapping2.RemoteFetchUseCase(
                    component.realmProvider(),
                    displaycard.DisplayCardConditionRepository(preferences),
                    component.api(api.client.ProfileApi::class.java)
                ),
                captureconfig.CaptureSettings(component.countryDependentSettings)
            )
        )
        activity.actionLogger = component.actionLogger
        activity.airshipUtil = component.airshipUtil
        activity.activityIntentResolver = component.activityIntentResolver
        activity.deleteOCRResultUseCase = LoadDataTask(dispatcher, preferences)
        activity.deletePhotoUseCase = LoadConfigTask(dispatcher, component.userRepository)
        activity.onboadingStatus = onboardingStatus
    }

    @JvmStatic
    fun inject(activity: ProfileCardRemindActivity) {
        activity.onboadingStatus = OnboardingStatusStore(component.context)
        activity.actionLogger = component.actionLogger
    }

    @JvmStatic
    fun inject(receiver: ProfileCardRemindNotificationReceiver) {
        receiver.onboadingStatus = OnboardingStatusStore(component.context)
    }

    /**
     * The profile photo step: the own profile, the graph's image loader and the app-wide profile
     * icon store (the take-photo fragment it holds injects through the screen).
     */
    @JvmStatic
    fun inject(activity: InternationalProfileSetting1Activity) {
        val component = component
        ScreenInjection.children(activity)
        activity.actionLogger = component.actionLogger
        activity.myProfile = component.myProfile()
        activity.eightImageLoader = component.eightImageLoader()
        activity.myProfileIconStore = ProfileIconRepository(component.cacheStore)
        activity.onboadingStatus = OnboardingStatusStore(component.context)
    }

    /**
     * The account step: the mail sign-up over the account API, then the birthday and the head line
     * over the profile API (written to the own person in Realm), then the user status reload.
     */
    @JvmStatic
    fun inject(activity: InternationalProfileSetting2Activity) {
        val component = component
        ScreenInjection.children(activity)
        val dispatcher = component.rxScheduler
        val preferences = preferences()
        val profileApi = component.api(api.client.ProfileApi::class.java)
        val profileWriter = app.person6.PersonProfileWriter(component.realmProvider())
        val onboardingStatus = OnboardingStatusStore(component.context)
        activity.actionLogger = component.actionLogger
        activity.myProfile = component.myProfile()
        activity.onboadingStatus = onboardingStatus
        activity.emailSignUpUseCase = EmailSignUpUseCase(
            component.useCaseDispatcher(),
            SignUpUseCase(
                dispatcher,
                component.api(api.client.AccountApi::class.java),
                component.accountManager,
                app.account.settings.EmailValidator,
                app.account.settings.PasswordValidator,
                preferences
            ),
            BirthdayUpdater(dispatcher, profileApi, profileWriter),
            onboardingStatus,
            JobDescriptionUpdater(dispatcher, profileApi, profileWriter),
            component.loadUserStatusUseCase as usecase.JobChangeIntentionProvider
        )
    }

    /**
     * The country step: the countries (loaded over the country API into Realm, read back from it),
     * the current country code in the preferences, and the resign that clears the app's data.
     */
    @JvmStatic
    fun inject(activity: InternationalSelectCountryActivity) {
        val component = component
        val dispatcher = component.useCaseDispatcher()
        val preferences = preferences()
        activity.countryCodeStore = app.country2.CountryCodeProvider(preferences)
        activity.loadAvailableCountriesUseCase = app.cache.tasks.CardListProvider(
            dispatcher, component.api(api.client.CountryApi::class.java), component.context,
            component.realmProvider(), preferences, component.syncManager
        )
        activity.countriesStore = list.realm.RealmMemoList(component.realmProvider())
        activity.updateCurrentCountryCodeUseCase = app.cache.tasks.CountryCodeLookup(dispatcher, preferences)
        activity.useCaseDispatcher = dispatcher
        activity.resignUseCase = ScreenInjection.resignUseCase()
        activity.onboadingStatus = OnboardingStatusStore(component.context)
        activity.actionLogger = component.actionLogger
        activity.airshipUtil = component.airshipUtil
        activity.activityIntentResolver = component.activityIntentResolver
    }

    /**
     * The entry screen: the sign-up over the registration API followed by the password login and
     * the full sync, the app state reset, the saved version, and the onboarding step.
     */
    @JvmStatic
    fun inject(activity: PreLoginActivity) {
        val component = component
        ScreenInjection.children(activity)
        val dispatcher = component.rxScheduler
        val context = component.context
        val preferences = preferences()
        activity.registerUserUseCase = app.account.SignInAndSyncUseCase(
            dispatcher,
            context,
            component.api(api.client.RegistrationApi::class.java),
            component.localizer,
            component.personDao(),
            component.airshipUtil,
            component.actionLogger,
            app.action3.AppsFlyerIdTask(dispatcher, component.api(api.client.ProfileApi::class.java), context),
            usecase.PostSmartDeviceUseCase(dispatcher, context),
            app.account.PasswordLoginUseCase(
                dispatcher,
                context,
                component.api(api.client.OAuthApi::class.java),
                component.accountManager,
                component.localizer,
                preferences,
                usecase.PostSmartDeviceUseCase(dispatcher, context),
                component.sessionManager,
                component.airshipUtil,
                component.tutorialDisplayFlag(),
                (context.applicationContext as net.dorviria.app.EightApplication).periodicSynchronizer
            ),
            preferences,
            ScreenInjection.allSync(),
            component.tutorialDisplayFlag()
        )
        activity.saveCurrentVersionUseCase = app.account.SyncTask(dispatcher, context, preferences)
        activity.appStateClearUseCase = app.account.AuthRetryTask(dispatcher, context, component.realmProvider())
        activity.actionLogger = component.actionLogger
        activity.airshipUtil = component.airshipUtil
        activity.activityIntentResolver = component.activityIntentResolver
        activity.updateOnBoardingBeforeProfileCardCreatedStepUseCase =
            app.action3.OnboardingStepHandler(dispatcher, onboarding.state.OnBoardingStepStore(preferences))
    }
}
