package net.dorviria.component.myPage

import app.di.ComponentHolder
import app.di.ScreenInjection
import app.preferences.AppPreferences
import dagger.android.AndroidInjector
import javax.inject.Provider
import net.dorviria.component.myPage.ui.MyIconActivity
import net.dorviria.component.myPage.ui.exchangeCard.QRCodeScanActivity
import net.dorviria.component.myPage.ui.settings.MailSettingsFragment
import net.dorviria.component.myPage.ui.settings.NotificationSettingActivity
import net.dorviria.component.myPage.ui.settings.SelectCountryAdapter
import net.dorviria.component.myPage.ui.settings.SettingChangePasswordActivity
import net.dorviria.component.myPage.ui.settings.SettingCountryActivity
import net.dorviria.component.myPage.ui.settings.UserIdSettingActivity
import net.dorviria.component.myPage.ui.settings.scoutMessage.ScoutMessageFragment
import net.dorviria.component.myPage.ui.settings.scoutMessage.ScoutMessageSettingFragment

/**
 * Fills the my-page screens' injected fields from the core graph (app.di.AppComponent2), as the
 * other versions' injectors in app/injection did (MailSettingsFragmentInjector,
 * SettingCountryActivityInjector, ScoutMessageFragmentInjector, MyIconActivityComponent, ...);
 * injection.AppComponent binds them through [putAll].
 */
object MyPageInjection {

    private val component get() = ComponentHolder.getComponent()

    private fun preferences() = component.let { AppPreferences(it.sharedPreferences, it.syncManager) }

    @JvmStatic
    fun inject(fragment: MailSettingsFragment) {
        ScreenInjection.children(fragment)
        fragment.accountManager = component.accountManager
        fragment.environmentConfiguration = component.localizer
    }

    @JvmStatic
    fun inject(activity: NotificationSettingActivity) {
        ScreenInjection.children(activity)
        activity.accountManager = component.accountManager
        activity.environmentConfiguration = component.localizer
    }

    /** The password change over the account API, checked by the password rules first. */
    @JvmStatic
    fun inject(activity: SettingChangePasswordActivity) {
        ScreenInjection.children(activity)
        activity.updatePasswordUseCase = app.account2.ChangePasswordUseCase(
            component.useCaseDispatcher(),
            component.api(api.client.AccountApi::class.java),
            app.account.settings.PasswordValidator
        )
    }

    @JvmStatic
    fun inject(activity: UserIdSettingActivity) {
        val component = component
        ScreenInjection.children(activity)
        activity.changeEmailUseCase = net.dorviria.common.domain.usecase.setting.ChangeEmailUseCase(
            component.useCaseDispatcher(), component.api(api.client.AccountApi::class.java), component.accountManager
        )
        activity.useCaseDispatcher = component.rxScheduler
    }

    /**
     * The country setting: the countries (over the country API into Realm, read back from it), the
     * country saved over the account API with the user status reload, and the list of countries.
     */
    @JvmStatic
    fun inject(activity: SettingCountryActivity) {
        val component = component
        ScreenInjection.children(activity)
        val dispatcher = component.useCaseDispatcher()
        val preferences = preferences()
        val countries = list.realm.RealmMemoList(component.realmProvider())
        activity.countriesStore = countries
        activity.loadAvailableCountriesUseCase = app.cache.tasks.CardListProvider(
            dispatcher, component.api(api.client.CountryApi::class.java), component.context,
            component.realmProvider(), preferences, component.syncManager
        )
        activity.saveCountryUseCase = app.cache.tasks.CountyCardProvider(
            dispatcher, component.api(api.client.AccountApi::class.java), component.loadUserStatusUseCase, preferences
        )
        activity.userStatusStore = component.fileStorage
        activity.useCaseDispatcher = component.rxScheduler
        activity.selectCountryAdapter = SelectCountryAdapter(countries, component.fileStorage, activity)
    }

    /** The scout message state in the preferences, loaded over the account API; the rows' taps go to the fragment. */
    @JvmStatic
    fun inject(fragment: ScoutMessageFragment) {
        val component = component
        ScreenInjection.children(fragment)
        fragment.receiveScoutMessageStateStore = postvalue.PostValueProvider(preferences())
        fragment.loadScoutMessageStateUseCase = app.jobs.ItemsLoadTask(
            component.useCaseDispatcher(), component.api(api.client.AccountApi::class.java),
            chat.members.ScoutMessageSettings(preferences())
        )
        fragment.actions = fragment
    }

    @JvmStatic
    fun inject(fragment: ScoutMessageSettingFragment) {
        val component = component
        ScreenInjection.children(fragment)
        fragment.useCaseDispatcher = component.rxScheduler
        fragment.receiveScoutMessageStateStore = postvalue.PostValueProvider(preferences())
        fragment.putScoutMessageOptionUseCase = app.jobs.StatusUpdateTask(
            component.useCaseDispatcher(), component.api(api.client.AccountApi::class.java),
            chat.members.ScoutMessageSettings(preferences())
        )
    }

    /** The QR code scan screen has no fields of its own; its scan fragment injects through it. */
    @JvmStatic
    fun inject(activity: QRCodeScanActivity) {
        ScreenInjection.children(activity)
    }

    /**
     * The own icon: the app-wide icon store, its reload (past the caches, by the own person's photo
     * URL) and the upload of a new photo over the account API, followed by that reload.
     */
    @JvmStatic
    fun inject(activity: MyIconActivity) {
        val component = component
        ScreenInjection.children(activity)
        activity.activityIntentResolver = component.activityIntentResolver
        val reload = reloadMyProfileIconUseCase()
        activity.updateProfilePhotoUseCase = app.domain.usecase.ImageUploader(
            component.rxScheduler, component.api(api.client.AccountApi::class.java), component.eightImageLoader(), reload
        )
        activity.myProfileIconStore = useroption.ProfileIconStream(component.cacheStore)
        activity.reloadMyProfileIconUseCase = reloadMyProfileIconUseCase()
        activity.actionLogger = component.actionLogger
    }

    /** Reloads the own profile icon into the graph's icon store. */
    @JvmStatic
    fun reloadMyProfileIconUseCase(): app.chat.roomlist.ImageLoadUseCase {
        val component = component
        return app.chat.roomlist.ImageLoadUseCase(
            component.rxScheduler, component.eightImageLoader(), component.cacheStore,
            app.person6.PersonNameSource(component.personDao()), component.context
        )
    }

    @JvmStatic
    fun putAll(factories: MutableMap<Class<*>, Provider<AndroidInjector.Factory<*>>>) {
        ScreenInjection.bind(factories, MailSettingsFragment::class.java, ::inject)
        ScreenInjection.bind(factories, NotificationSettingActivity::class.java, ::inject)
        ScreenInjection.bind(factories, SettingChangePasswordActivity::class.java, ::inject)
        ScreenInjection.bind(factories, UserIdSettingActivity::class.java, ::inject)
        ScreenInjection.bind(factories, SettingCountryActivity::class.java, ::inject)
        ScreenInjection.bind(factories, ScoutMessageFragment::class.java, ::inject)
        ScreenInjection.bind(factories, ScoutMessageSettingFragment::class.java, ::inject)
        ScreenInjection.bind(factories, QRCodeScanActivity::class.java, ::inject)
        ScreenInjection.bind(factories, MyIconActivity::class.java, ::inject)
    }
}
