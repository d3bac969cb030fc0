package net.dorviria.common.component.worker

import app.di.ComponentHolder
import app.di.ScreenInjection
import app.preferences.AppPreferences
import dagger.android.AndroidInjector
import javax.inject.Provider

/**
 * Fills the push-message workers' injected fields from the core graph (app.di.AppComponent2),
 * as the other versions' injectors in app/injection did (ReceiveChatMessageWorkerInjector,
 * ReceiveServiceMessageWorkerInjector, ...); injection.AppComponent binds them through
 * [putWorkers] (DaggerWorker.doWork looks them up by class).
 */
object WorkerInjection {

    private val component get() = ComponentHolder.getComponent()

    /**
     * A chat message push: the preferences (the room shown now), the action log, the intents of
     * the room screen and of the thumbs-up broadcast, and the badge counts' refresh.
     */
    @JvmStatic
    fun inject(worker: ReceiveChatMessageWorker) {
        val component = component
        worker.sharedPreferences = AppPreferences(component.sharedPreferences, component.syncManager)
        worker.actionLogger = component.actionLogger
        worker.activityIntentResolver = component.activityIntentResolver
        worker.serviceIntentResolver = component.chatCallbacks
        worker.getUnreadBadgeCountsUseCase = component.feedPostStateProvider()
    }

    /** A service message push: the message loaded by id over the news item API. */
    @JvmStatic
    fun inject(worker: ReceiveServiceMessageWorker) {
        val component = component
        worker.context = component.context
        worker.activityIntentResolver = component.activityIntentResolver
        worker.loadServiceMessageUseCase = app.callbacks3.NewsItemByIdSource(
            component.rxScheduler, component.api(api.client.NewsItemApi::class.java)
        )
    }

    /**
     * The online exchanges that the push messages report (ProcessFirebaseMessagingWorker sends,
     * the exchange screens observe while shown); one for the process, as the other graph's
     * stateStoreProvider was.
     */
    @JvmStatic
    val onlineCytaTiaEvents: app.cytatia.ExchangeMessageChannel by lazy { app.view.StateStore() }

    /**
     * A push message: the context, the chat and screen intents, the own person id (PersonDao),
     * the feature gate and the online exchange channel; it hands each kind to its worker or posts
     * the notification itself.
     */
    @JvmStatic
    fun inject(worker: net.dorviria.common.component.worker.notification.ProcessFirebaseMessagingWorker) {
        val component = component
        worker.context = component.context
        worker.chatCallbacks = component.chatCallbacks
        worker.activityIntentResolver = component.activityIntentResolver
        worker.personDao = component.personDao()
        worker.releaseFeatureGate = component.navigator
        worker.onlineCytaTiaEventDispatcher = onlineCytaTiaEvents
    }

    @JvmStatic
    fun putWorkers(factories: MutableMap<Class<*>, Provider<AndroidInjector.Factory<*>>>) {
        ScreenInjection.bind(factories, ReceiveChatMessageWorker::class.java, ::inject)
        ScreenInjection.bind(factories, ReceiveServiceMessageWorker::class.java, ::inject)
        ScreenInjection.bind(
            factories, net.dorviria.common.component.worker.notification.ProcessFirebaseMessagingWorker::class.java, ::inject
        )
    }
}
