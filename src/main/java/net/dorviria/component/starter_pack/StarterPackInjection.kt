package net.dorviria.component.starter_pack

import app.di.ComponentHolder
import app.di.ScreenInjection
import dagger.android.AndroidInjector
import javax.inject.Provider

/**
 * Fills the starter pack screen's injected fields from the core graph (app.di.AppComponent2), as
 * app/injection/ApplyStarterPackActivityInjector did; injection.AppComponent binds it through [putAll].
 */
object StarterPackInjection {

    /** The form URL comes over the starter pack API. */
    @JvmStatic
    fun inject(activity: ApplyStarterPackActivity) {
        val component = ComponentHolder.getComponent()
        ScreenInjection.children(activity)
        activity.activityIntentResolver = component.activityIntentResolver
        activity.getStarterPackFormUrlUseCase = app.personalarea.PersonalAreaLoader(
            component.rxScheduler, component.api(api.client.StarterPackApi::class.java)
        )
        activity.actionLogger = component.actionLogger
    }

    @JvmStatic
    fun putAll(factories: MutableMap<Class<*>, Provider<AndroidInjector.Factory<*>>>) {
        ScreenInjection.bind(factories, ApplyStarterPackActivity::class.java, ::inject)
    }
}
