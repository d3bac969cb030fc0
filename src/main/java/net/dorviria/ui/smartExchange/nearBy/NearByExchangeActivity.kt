/*
 * Runs a screen for exchanging cards with people near by. On creation it fills its injected fields
 * from the app component, then lazily builds one shared repository, presenter and reporter, and
 * registers each with addChild. Presenter events drive the screen: the action bar title, opening a
 * person's details, launching resolution flows for opt-in or connection problems, and an update
 * dialog. Each resume subscribes the publish, discover and exchange-result pipelines into the
 * presenter's disposables, and each pause stops the presenter. On destroy it reports item and
 * exchange counts with timings measured from the creation uptime.
 */
package net.dorviria.ui.smartExchange.nearBy

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.MenuItem
import android.view.View
import app.actionlog.ActionLogger
import api.SmartExchangeApi
import app.keystore.KeyPackageSource as CountryDependentSettings
import app.di.ComponentHolder
import app.image.glide.ImageLoader2
import app.model4.ShareScope
import app.navigation3.NavigationIntents
import app.client.ExchangingPerson
import app.client.SmartExchangeRepository
import nearbyexchange.NearByExchangeHelper
import nearbyexchange.NearByExchangePresenter
import nearbyexchange.NearByExchangePresenter.Event
import nearbyexchange.NearByExchangeReporter
import net.eightapp.R
import net.dorviria.common.ui.activities.EightBaseActivity
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.dialogs.showConfirmDialog as alert
import net.dorviria.datasource.sqlite.PersonDao
import net.dorviria.domain.store.profile.MyProfile
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.rx.dispatch.applySchedulers
import app.store.openGooglePlay
import io.reactivex.rxjava3.functions.BiPredicate
import app.mapping2.PersonDataLoader
import app.mapping2.SmartExchangeUseCase
import app.view.PushMessagingService
import app.view.applyActionBarDefaults as setupActionBar
import app.client.ConnectionResultException
import app.client.ExchangeException
import app.client.NearbyStatusException
import javax.inject.Inject

class NearByExchangeActivity : EightBaseActivity(),
    AutoDisposable by AutoDisposeDelegate(),
    AlertDialogFragment.DialogCallbacks {

    companion object {
        /**
         * Passed with every resolution intent sender, so onActivityResult can tell the opt-in
         * outcome from other results.
         */
        private const val REQUEST_CODE_NEAR_BY_OPT_IN = 34890

        /**
         * Shared by the update dialog and both dialog callbacks, which act only on this key.
         */
        private const val DIALOG_KEY_INCOMPATIBLE_VERSION = "DIALOG_KEY_INCOMPATIBLE_VERSION"
    }

    @set:Inject
    lateinit var actionLogger: ActionLogger
    @set:Inject
    lateinit var airshipUtil: PushMessagingService
    @set:Inject
    lateinit var eightImageLoader: ImageLoader2
    @set:Inject
    lateinit var activityIntentResolver: NavigationIntents
    @set:Inject
    lateinit var countryDependentSettings: CountryDependentSettings
    @set:Inject
    lateinit var myProfile: MyProfile
    @set:Inject
    lateinit var personDao: PersonDao
    @set:Inject
    lateinit var peopleUseCase: PersonDataLoader
    @set:Inject
    lateinit var smartExchangeUseCase: SmartExchangeUseCase

    /**
     * Built on first access from the content view and injected fields, so it must not be touched
     * before setContentView and injectFromAppComponent; the first access also creates
     * exchangeManager.
     */
    val presenter: NearByExchangePresenter by lazy {
        NearByExchangePresenter(
            findViewById<View>(android.R.id.content),
            exchangeManager,
            eightImageLoader,
            actionLogger,
            airshipUtil
        ).also { addChild(it) }
    }

    /**
     * Shares exchangeManager with the presenter, so both read the same list of found people.
     */
    val reporter: NearByExchangeReporter by lazy {
        NearByExchangeReporter(
            exchangeManager,
            applicationContext
        ).also { addChild(it) }
    }

    /**
     * One instance is shared by presenter and reporter, whichever touches it first creates it.
     */
    val exchangeManager: SmartExchangeRepository by lazy {
        SmartExchangeRepository(
            this,
            smartExchangeUseCase,
            myProfile,
            personDao,
            peopleUseCase
        ).also { addChild(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_near_by_exchange)
        // Must run before the presenter is first used below, or the lateinit fields read by the
        // lazy builders would throw.
        injectFromAppComponent()

        // Each presenter event is routed to handleEvent, and autoDispose ends the subscription
        // when dispose runs in onDestroy.
        val eventObserver = io.reactivex.rxjava3.internal.observers.LambdaObserver<Event>({ handleEvent(it) }, io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer())
        presenter.eventSubject.applySchedulers().subscribe(eventObserver)
        eventObserver.autoDispose()

        setupActionBar(supportActionBar)

        with(reporter) {
            // Watches for the first nearby item so the time until it was found can be reported
            val firstItemObserver = io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver<ExchangingPerson<*>>({ onItemFound(it) }, io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING)
            exchangeManager.observeItems().firstOrError().subscribe(firstItemObserver)
            // The watch is registered in the reporter's disposables, which onDestroy disposes
            // before reading the timings.
            with(disposables) { firstItemObserver.autoDispose() }

            // Taken after the first-item watch is subscribed; it is the base for timeToFound and
            // timeToClose.
            openedAt = SystemClock.uptimeMillis()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Ends the first-item watch before the counts and timings are read.
        reporter.disposables.dispose(null)

        val uptimeAtClose: Long = SystemClock.uptimeMillis()
        val size: Int = reporter.exchangeManager.count()
        // Counts only people whose exchange reached CompletedStatus, so found-but-unexchanged
        // people add to itemCount only.
        val exchangeCount: Int = reporter.exchangeManager.asSequence()
                .filter { it.status is ExchangingPerson.ExchangeStatus.CompletedStatus }
                .count()

        val params = Bundle().apply {
            putInt("itemCount", size)
            putInt("exchangeCount", exchangeCount)

            // With no item found, foundAt has no meaning, so timeToFound is left out; for example,
            // opened at 10000 ms, found at 12500 and closed at 40000 gives timeToFound 2500 and
            // timeToClose 30000.
            if (size <= 0) return@apply
            putLong("timeToFound", reporter.foundAt - reporter.openedAt)
        }

        params.putLong("timeToClose", uptimeAtClose - reporter.openedAt)
        reporter.report(params)

        if (size == 0) Bundle().apply {
            putLong("timeToClose", uptimeAtClose - reporter.openedAt)
        }

        // Disposes everything registered through autoDispose, including the presenter event
        // subscription.
        dispose()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Refusing the opt-in or connection resolution closes the screen; an accepted one falls
        // through, and the following onResume subscribes the pipelines again.
        if (requestCode == REQUEST_CODE_NEAR_BY_OPT_IN && resultCode != Activity.RESULT_OK) {
            finish()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume, which rebuilds the subscriptions in the presenter's
        // compositeDisposable each time.
        presenter.stop()
    }

    override fun onResume() {
        super.onResume()

        val presenter = presenter
        val onErrorMissing = io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING
        // Errors the presenter turns into an event (opt-in, Play services, newer app version) end a
        // pipeline in presenter.onError; any other error resubscribes it, up to three times.
        val retryPredicate = BiPredicate<Int, Throwable> { count, e ->
            count <= 3 && e !is NearbyStatusException && e !is ConnectionResultException && e !is ExchangeException
        }

        // Publishing
        val manager = presenter.exchangeManager
        // My token is fetched and published near by; each Unit means it is on air.
        val publishObserver = manager.publish().applySchedulers().retry(retryPredicate)
                .subscribe({ }, { presenter.onError(it) })
        presenter.compositeDisposable.add(publishObserver)

        // People found near by are added to the list as they come.
        val exchangeObserver = manager.discover().applySchedulers().retry(retryPredicate)
                .subscribe({ }, { presenter.onError(it) })
        presenter.compositeDisposable.add(exchangeObserver)

        // Token handling
        // Exchanges other people made with my token are told to the user.
        val helper = NearByExchangeHelper(presenter.context)
        val tokenObserver = manager.exchangeResults().applySchedulers().retry(retryPredicate)
                .subscribe({ helper.onExchanged(it) }, { presenter.onError(it) })
        presenter.compositeDisposable.add(tokenObserver)

        // Lets the presenter react to the first person found in this resumed session; errors here
        // are not handled and go to RxJava's global error handler.
        presenter.compositeDisposable.add(presenter.exchangeManager.observeItems().firstOrError()
                .subscribe({ presenter.onItemFound(it) }, onErrorMissing))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Finishes on the up button but still returns the base class result.
            finish()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onDialogClicked(key: String?, params: Bundle?, requestCode: Int, canceled: Boolean) {
        when (key) {
            DIALOG_KEY_INCOMPATIBLE_VERSION -> when (requestCode) {
                // The positive button opens the store listing; any other button closes the screen,
                // since it cannot work with the incompatible version.
                DialogInterface.BUTTON_POSITIVE -> openGooglePlay(countryDependentSettings)
                else -> finish()
            }
        }
    }

    override fun onDialogCancelled(key: String?, params: Bundle?) {
        when (key) {
            // Dismissing the update dialog also closes the screen.
            DIALOG_KEY_INCOMPATIBLE_VERSION -> finish()
        }
    }

    private fun handleEvent(event: Event) {
        when (event) {
            is Event.Title -> {
                supportActionBar?.setTitle(R.string.v8_activity_near_by_exchange_list_title)
                supportActionBar?.setDisplayShowTitleEnabled(true)
            }
            is Event.Open -> {
                // The tapped person's detail screen is opened with the EIGHT_USER share scope.
                val intent = activityIntentResolver.cardIntents.buildPersonDetailIntent(event.item, ShareScope.EIGHT_USER)
                startActivity(intent)
            }
            is Event.Pending -> {
                // When the status carries a resolution, the user is asked to opt in, and the
                // answer returns to onActivityResult; without one, only the presenter is stopped.
                event.status.resolution?.let {
                    startIntentSenderForResult(it.intentSender, REQUEST_CODE_NEAR_BY_OPT_IN, null, 0, 0, 0)
                }

                presenter.stop()
            }
            is Event.Connection -> {
                // Same as Pending, but for a connection failure; the resolution is launched only
                // when the result reports one.
                if (event.item.hasResolution())
                    event.item.resolution?.let { startIntentSenderForResult(it.intentSender, REQUEST_CODE_NEAR_BY_OPT_IN, null, 0, 0, 0) }
                presenter.stop()
            }
            is Event.IncompatibleVersion -> {
                alert(supportFragmentManager,
                        null,
                        R.string.v8_activity_near_by_exchange_incompatible_version_title,
                        R.string.v8_activity_near_by_exchange_incompatible_version_message,
                        R.string.v8_activity_near_by_exchange_incompatible_version_update,
                        R.string.v8_dialog_button_cancel_string,
                        DIALOG_KEY_INCOMPATIBLE_VERSION,
                        null)
                // The presenter stops so no pipeline keeps running while the dialog waits for an
                // answer.
                presenter.stop()
            }
        }
    }
}

/**
 * The fields the other version's graph (app/di2/AppComponentImpl.inject(NearByExchangeActivity)) set,
 * filled from the core graph.
 */
private fun NearByExchangeActivity.injectFromAppComponent() {
    // Each field is built or fetched from the single component, and every lateinit field the
    // activity reads is assigned here.
    val component = ComponentHolder.getComponent()
    val peopleApi = component.peopleApi()
    // One instance is shared by PersonDataLoader and LoadEightCardsUseCase below.
    val photoUrlUseCase = app.persons2.PersonPhotoUseCase(component.useCaseDispatcher(), peopleApi)
    smartExchangeUseCase = SmartExchangeUseCase(component.api(SmartExchangeApi::class.java))
    // The profile reads persons through the DAO and cards through a repository backed by SQLite,
    // display-card preferences and Realm.
    myProfile = MyProfile(
        component.personDao(),
        card.view.CardRepository(
            component.cardSqliteDataSource(),
            displaycard.DisplayCardConditionRepository(app.preferences.AppPreferences(component.sharedPreferences, component.syncManager)),
            component.realmProvider()
        )
    )
    personDao = component.personDao()
    // Person loading is built from the people API, notifications, local storage, an exchange-code
    // use case with a friend-card importer, photo URLs and card loading.
    peopleUseCase = PersonDataLoader(
        peopleApi,
        component.notificationHelper,
        component.personDao(),
        component.cardSqliteDataSource(),
        app.mapping2.ExchangeCodeUseCase(
            component.rxScheduler,
            peopleApi,
            app.contact.card.FriendCardImporter(component.cardSqliteDataSource(), component.personDao(), component.workManager, component.remoteConfig, component.apiService)
        ),
        photoUrlUseCase,
        app.mapping2.LoadEightCardsUseCase(component.rxScheduler, peopleApi, photoUrlUseCase, component.notificationHelper, component.personDao(), component.cardSqliteDataSource())
    )
    eightImageLoader = component.eightImageLoader()
    actionLogger = component.actionLogger
    countryDependentSettings = component.countryDependentSettings
    activityIntentResolver = component.activityIntentResolver
    airshipUtil = component.airshipUtil
}
