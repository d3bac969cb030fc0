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
import api.createApi
import callbacks.NearbyCallbacks
import consumers.PublishConsumers
import country.CountryDependentSettings
import injection.appComponent
import errorhandling.PresenterErrorHandler
import events.EventConsumers
import exchangeflow.ExchangeCallbacks
import exchangeflow.ExchangeMappers
import exchangeflow.ExchangeSwitchFunction
import exchangefunctions.ExchangeFunctions
import exchangeswitch.ExchangeSwitchMapper
import app.image.glide.ImageLoader2
import injection.Injector
import app.model4.ShareScope
import app.navigation3.NavigationIntents
import app.client.ExchangingPerson
import nearby.NearbyPublisher
import nearby.PublishLog
import nearby.PublishMapper
import nearby.PublishStartLog
import app.client.SmartExchangeRepository
import nearby.SubscribeLog
import nearby.SubscribeStartLog
import nearby.TokenLog
import nearbyactions.SubscriberActions
import nearbyactions.TokenActions
import nearbyexchange.NearByExchangeHelper
import nearbyexchange.NearByExchangePresenter
import nearbyexchange.NearByExchangePresenter.Event
import nearbyexchange.NearByExchangeReporter
import nearbymapping.NearbyMappers
import net.eightapp.R
import net.dorviria.common.ui.activities.EightBaseActivity
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.dialogs.alert
import net.dorviria.datasource.sqlite.PersonDao
import net.dorviria.domain.store.profile.MyProfile
import notification.NotificationConsumers
import presentercallbacks.PresenterCallbacks
import presenterconsumers.PresenterConsumers
import presenterfunctions.PresenterFunctions
import publishing.PublishSwitchFunction
import responses.ResponseMappers
import resultmapping.ResultMappers
import retrying.RetryPredicates
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import rxsupport.SwitchFunctions
import app.rx.dispatch.applySchedulers
import rxsupport.applySingleSchedulers
import rxsupport.logErrors
import app.exchange.token.SmartExchangeToken
import tokenflow.TokenCallbacks
import tokenflow.TokenErrorCallbacks
import app.mapping2.PersonDataLoader
import app.mapping2.SmartExchangeUseCase
import usecase.TokenFunctions
import app.view.PushMessagingService
import util.setupActionBar
import java.util.Objects
import javax.inject.Inject

class NearByExchangeActivity : EightBaseActivity(),
    AutoDisposable by AutoDisposeDelegate(),
    Injector by appComponent(),
    AlertDialogFragment.Callback {

    companion object {
        private const val REQUEST_CODE_NEAR_BY_OPT_IN = 34890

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

    val presenter: NearByExchangePresenter by lazy {
        NearByExchangePresenter(
            findViewById<View>(android.R.id.content),
            exchangeManager,
            eightImageLoader,
            actionLogger,
            airshipUtil
        ).also { addChild(it) }
    }

    val reporter: NearByExchangeReporter by lazy {
        NearByExchangeReporter(
            exchangeManager,
            applicationContext
        ).also { addChild(it) }
    }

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
        // Injection must run before any lazy property is touched, because presenter, reporter and
        // exchangeManager all read injected fields.
        inject(this)

        // Presenter events are delivered through applySchedulers before handleEvent runs, and the
        // observer is disposed with the activity.
        val eventObserver = io.reactivex.rxjava3.internal.observers.LambdaObserver<Event>({ handleEvent(it) }, io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer())
        presenter.eventSubject.applySchedulers().c(eventObserver)
        eventObserver.autoDispose()

        setupActionBar(supportActionBar)

        with(reporter) {
            // Watches for the first nearby item so the time until it was found can be reported
            val firstItemObserver = fc.h_2(NearbyCallbacks(this, 18), io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING)
            // Only the first emitted item is taken, so the callback fires once per activity
            // instance.
            exchangeManager.observeItems().p().b(firstItemObserver)
            with(disposables) { firstItemObserver.autoDispose() }

            // openedAt is stamped after the first-item observer is attached; onDestroy subtracts
            // it from foundAt and from the close time.
            openedAt = SystemClock.uptimeMillis()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // The reporter's own disposables are released before the counts are read, so the
        // first-item observer cannot update foundAt while the metrics are being computed.
        reporter.disposables.dispose(null)

        // Both durations use SystemClock.uptimeMillis, matching openedAt, so for example an open
        // at 1000 and close at 6500 gives a timeToClose of 5500.
        val uptimeAtClose: Long = SystemClock.uptimeMillis()
        val size: Int = reporter.exchangeManager.count()
        // Only people whose status is CompletedStatus count as exchanges, so itemCount minus
        // exchangeCount is the number still pending or failed.
        val exchangeCount: Int = reporter.exchangeManager.asSequence()
                .filter { it.status is ExchangingPerson.ExchangeStatus.CompletedStatus }
                .count()

        val params = Bundle().apply {
            putInt("itemCount", size)
            putInt("exchangeCount", exchangeCount)

            // timeToFound is only added once at least one item exists; with no items foundAt was
            // never set by the first-item observer and the difference would be meaningless.
            if (size <= 0) return@apply
            putLong("timeToFound", reporter.foundAt - reporter.openedAt)
        }

        // The duration is measured from openedAt, which onCreate sets from the same uptime clock,
        // so deep sleep does not inflate it.
        params.putLong("timeToClose", uptimeAtClose - reporter.openedAt)

        if (size == 0) Bundle().apply {
            putLong("timeToClose", uptimeAtClose - reporter.openedAt)
        }

        // Releases everything registered through autoDispose, including the presenter event
        // observer set up in onCreate.
        dispose()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // If the user declines the nearby opt-in dialog the screen cannot work, so it closes
        // instead of passing the result on.
        if (requestCode == REQUEST_CODE_NEAR_BY_OPT_IN && resultCode != Activity.RESULT_OK) {
            finish()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops the presenter while paused; onResume rebuilds the publish, subscribe and token
        // pipelines from scratch each time.
        presenter.stop()
    }

    override fun onResume() {
        super.onResume()

        val presenter = presenter
        val onErrorMissing = io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING
        val emptyConsumer = io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer()
        val emptyAction = io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION

        // Publishing
        val manager = presenter.exchangeManager
        val publisher = manager.publisher
        val publishCallback = NearbyPublisher.PublishCallback()
        val publishStates = io.reactivex.rxjava3.internal.operators.observable.ObservableMap(
                io.reactivex.rxjava3.internal.operators.observable.ObservableFilter(publisher.states, androidx.constraintlayout.core.state.e_2.L),
                NearbyMappers.publishState)
        val publishing = kc.i_2(publishStates)
                .q(PublishSwitchFunction(publishCallback, publisher, 7))
                .logErrors("eight-nearby", PublishStartLog)
        val publishResults = io.reactivex.rxjava3.internal.operators.observable.ObservableMap(
                io.reactivex.rxjava3.internal.operators.observable.ObservableFilter(publishing, androidx.constraintlayout.core.state.c_2.U),
                PublishMapper).applySchedulers()
        val published = io.reactivex.rxjava3.internal.operators.observable.ObservableFilter(publishResults, com.google.firebase.crashlytics.a_2(manager, 18))
                .logErrors("eight-nearby", PublishLog)
                .q(ExchangeSwitchFunction(manager, 15))
                .applySchedulers()
        val publishEvents = io.reactivex.rxjava3.internal.operators.observable.ObservableMap(
                io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnEach(published, ExchangeCallbacks(manager, 22), emptyConsumer, emptyAction, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION),
                NearbyMappers.publishResult)
        val publishObserver = io.reactivex.rxjava3.internal.observers.LambdaObserver(PublishConsumers.publishConsumer, NearbyCallbacks(presenter, 17), emptyAction, io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer())
        // Subscribes through a retrying source
        Objects.requireNonNull(publishObserver, "observer is null")
        try {
            val disposable = cc.e_2()
            publishObserver.a(disposable)
            kc.o0(publishObserver, RetryPredicates.retryPredicate, disposable, publishEvents).c()
        } catch (e: NullPointerException) {
            // A NullPointerException is rethrown unchanged; any other Throwable is wrapped before
            // being rethrown.
            throw e
        } catch (e: Throwable) {
            throw aa.a_2.c(e, e, "Actually not, but can't throw other exceptions due to RS", e)
        }
        // Added to the presenter's composite so the subscription is released together with the
        // presenter's other work.
        presenter.compositeDisposable.add(publishObserver)

        // Exchanges fetched for the nearby source
        val subscriberManager = presenter.exchangeManager
        val subscriber = subscriberManager.subscriber
        val source = SmartExchangeUseCase.Source.NEAR_BY
        val useCase = subscriber.smartExchangeUseCase
        // Exchanges are requested for the NEAR_BY source only, using the value of that enum
        // constant as the API argument.
        val exchanges = (createApi(useCase.apiClient) as SmartExchangeApi).exchanges(source.value)
        val exchangeList = io.reactivex.rxjava3.internal.operators.observable.ObservableMap(io.reactivex.rxjava3.internal.operators.observable.ObservableMap(exchanges, ResponseMappers.toExchanges), ExchangeMappers.toExchangeList)
        val subscribing = io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnEach(exchangeList, SubscriberActions(subscriber, 27), emptyConsumer, emptyAction, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION)
                .q(ExchangeSwitchMapper(subscriberManager, 21))
                .logErrors("eight-nearby", SubscribeStartLog)
                .q(ExchangeFunctions.expand)
        val subscribeResults = io.reactivex.rxjava3.internal.operators.observable.ObservableMap(
                io.reactivex.rxjava3.internal.operators.observable.ObservableMap(subscribing, com.google.firebase.crashlytics.a_2(subscriberManager, 18)),
                NearbyMappers.exchangeResult)
                .logErrors("eight-nearby", SubscribeLog)
                .q(ExchangeCallbacks(subscriberManager, 16))
        val exchangeEvents = kc.i_2(io.reactivex.rxjava3.internal.operators.observable.ObservableMap(subscribeResults, ResultMappers.toExchangeState)).applySchedulers()
        val exchangeObserver = io.reactivex.rxjava3.internal.observers.LambdaObserver(EventConsumers.exchangeConsumer, PresenterErrorHandler(presenter, 18), emptyAction, io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer())
        Objects.requireNonNull(exchangeObserver, "observer is null")
        try {
            val disposable = cc.e_2()
            exchangeObserver.a(disposable)
            kc.o0(exchangeObserver, RetryPredicates.retryPredicate, disposable, exchangeEvents).c()
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            throw aa.a_2.c(e, e, "Actually not, but can't throw other exceptions due to RS", e)
        }
        presenter.compositeDisposable.add(exchangeObserver)

        // Token handling
        val tokenManager = presenter.exchangeManager
        val tokenSubscriber = tokenManager.subscriber
        val context = tokenManager.context
        // SmartExchangeToken.EMPTY is the default used when the subscriber's token source
        // completes without emitting.
        val defaultToken = SmartExchangeToken.EMPTY
        Objects.requireNonNull(defaultToken, "defaultItem is null")
        val firstToken = kc.o_2(tokenSubscriber.token, defaultToken)
        val tokenSingle = lc.e_2(
                lc.g_2(
                        io.reactivex.rxjava3.internal.operators.single.SingleFlatMap(firstToken, ExchangeCallbacks(tokenSubscriber, 17)),
                        TokenCallbacks(tokenSubscriber, 29)),
                TokenErrorCallbacks(tokenSubscriber, 1))
        // The token result is converted back to a stream after scheduling so it can join the same
        // retrying subscription as the other pipelines.
        val tokens = io.reactivex.rxjava3.internal.operators.single.SingleFlatMap(tokenSingle, TokenFunctions(tokenSubscriber, context, 4))
                .applySingleSchedulers()
                .w()
        val tokenEvents = io.reactivex.rxjava3.internal.operators.observable.ObservableMap(
                io.reactivex.rxjava3.internal.operators.observable.ObservableFilter(tokens.logErrors("eight-nearby", TokenLog), androidx.constraintlayout.core.state.b_2.V),
                ResultMappers.toTokenState)
                .q(SwitchFunctions(tokenManager, 20))
                .applySchedulers()
        val tokenResults = io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnEach(tokenEvents, TokenActions(tokenManager, 23), emptyConsumer, emptyAction, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION)
        val helper = NearByExchangeHelper(presenter.context)
        val tokenObserver = io.reactivex.rxjava3.internal.observers.LambdaObserver(NotificationConsumers(helper, 10), PresenterCallbacks(presenter, 13), emptyAction, io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer())
        Objects.requireNonNull(tokenObserver, "observer is null")
        try {
            val disposable = cc.e_2()
            tokenObserver.a(disposable)
            kc.o0(tokenObserver, RetryPredicates.retryPredicate, disposable, tokenResults).c()
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            throw aa.a_2.c(e, e, "Actually not, but can't throw other exceptions due to RS", e)
        }
        presenter.compositeDisposable.add(tokenObserver)

        // Waits for the first nearby item and hands it to the presenter once per resume.
        val firstItem = presenter.exchangeManager.observeItems().p()
        io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess(firstItem, PresenterFunctions(presenter, 18))
                .b(fc.h_2(PresenterConsumers(presenter, 14), onErrorMissing))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onDialogClicked(key: String?, params: Bundle?, requestCode: Int, canceled: Boolean) {
        when (key) {
            DIALOG_KEY_INCOMPATIBLE_VERSION -> when (requestCode) {
                // The positive button of the incompatible-version dialog opens the update route
                // for the current country settings; any other button closes the screen.
                DialogInterface.BUTTON_POSITIVE -> sd.j_2.a0(this, countryDependentSettings)
                else -> finish()
            }
        }
    }

    override fun onDialogCancelled(key: String?, params: Bundle?) {
        when (key) {
            // Cancelling the incompatible-version dialog also closes the screen, since the
            // exchange cannot continue.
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
                val intent = activityIntentResolver.cardIntents.buildPersonDetailIntent(event.item, ShareScope.EIGHT_USER)
                startActivity(intent)
            }
            is Event.Pending -> {
                event.status.v?.let {
                    // The opt-in request code is shared with Connection events, so
                    // onActivityResult treats both the same way.
                    startIntentSenderForResult(it.intentSender, REQUEST_CODE_NEAR_BY_OPT_IN, null, 0, 0, 0)
                }

                // The presenter is stopped while the resolution is pending; onResume restarts it
                // after the user returns.
                presenter.stop()
            }
            is Event.Connection -> {
                // A resolution is launched only when the connection item reports one is possible;
                // the presenter stops either way.
                if (event.item.Y())
                    event.item.u?.let { startIntentSenderForResult(it.intentSender, REQUEST_CODE_NEAR_BY_OPT_IN, null, 0, 0, 0) }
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
                presenter.stop()
            }
        }
    }
}
