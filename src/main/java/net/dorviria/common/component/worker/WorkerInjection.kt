package net.dorviria.common.component.worker

import app.di.ComponentHolder
import app.di.ScreenInjection
import app.preferences.AppPreferences
import net.dorviria.common.component.worker.notification.ReceivePopularSkillReportWorker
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
     * A popular skill report push: the report's news item read from Realm (the news list loaded
     * over the news API into Realm first when it is not there yet) and the report screen's intents.
     */
    @JvmStatic
    fun inject(worker: ReceivePopularSkillReportWorker) {
        val component = component
        val realm = component.realmProvider()
        worker.realmManager = realm
        worker.loadNewsUseCase = app.callbacks3.NewsListSource(
            component.rxScheduler, component.api(api.client.NewsApi::class.java), realm, component.feedPostStateProvider()
        )
        worker.activityIntentResolver = component.activityIntentResolver
    }

    @JvmStatic
    fun putWorkers(factories: MutableMap<Class<*>, Provider<AndroidInjector.Factory<*>>>) {
        ScreenInjection.bind(factories, ReceiveChatMessageWorker::class.java, ::inject)
        ScreenInjection.bind(factories, ReceiveServiceMessageWorker::class.java, ::inject)
        ScreenInjection.bind(factories, ReceivePopularSkillReportWorker::class.java, ::inject)
    }
}
