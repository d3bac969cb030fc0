package net.dorviria.component_smart_entry

import app.di.ComponentHolder
import app.di.ScreenInjection
import dagger.android.AndroidInjector
import javax.inject.Provider

/**
 * Fills the smart entry redirect screen's injected fields from the core graph
 * (app.di.AppComponent2), as app/injection/DradeNorRedirectActivityInjector and the injectors
 * of injection/dradenor did; injection.AppComponent binds it through [putAll].
 */
object SmartEntryInjection {

    /** The redirect URL comes over the smart entry API; the account and the release features decide where to go. */
    @JvmStatic
    fun inject(activity: DradeNorRedirectActivity) {
        val component = ComponentHolder.getComponent()
        ScreenInjection.children(activity)
        activity.getDradeNorRedirectUrlUseCase = net.dorviria.component_smart_entry.usecase.GetDradeNorRedirectUrlUseCase(
            component.rxScheduler, component.context, component.api(api.SmartEntryApi::class.java)
        )
        activity.activityIntentResolver = component.activityIntentResolver
        activity.accountManager = component.accountManager
        activity.actionLogger = component.actionLogger
        activity.feature = component.navigator
    }

    @JvmStatic
    fun putAll(factories: MutableMap<Class<*>, Provider<AndroidInjector.Factory<*>>>) {
        ScreenInjection.bind(factories, DradeNorRedirectActivity::class.java, ::inject)
    }
}
