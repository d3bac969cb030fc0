package net.dorviria.component.onair

import dagger.android.AndroidInjector
import app.di.ScreenInjection
import javax.inject.Provider
import net.dorviria.component.onair.ui.EditEventActivity
import net.dorviria.component.onair.ui.EventViewingUrlNotSetDialog
import net.dorviria.component.onair.ui.entry.CreatedEventDialogFragment

/**
 * Fills the event screens' injected fields from the core graph (app.di.AppComponent2), as the
 * other versions' application components handed them out (the graph's intents, environment and
 * account manager).
 *
 * Not bound yet: EventDetailActivity, EventEntryDialogFragment, WelriNorReportDetailActivity and
 * WelriNorReportWatchVideoDialogFragment (their view models and binders are built by the other
 * versions' per-screen graphs through R8-merged provider switches not worked out here).
 */
object OnairInjection {

    private val component get() = app.di.ComponentHolder.getComponent()

    @JvmStatic
    fun inject(activity: EditEventActivity) {
        val component = component
        ScreenInjection.children(activity)
        activity.activityIntentResolver = component.activityIntentResolver
        activity.environmentConfiguration = component.localizer
        activity.accountManager = component.accountManager
    }

    @JvmStatic
    fun inject(dialog: EventViewingUrlNotSetDialog) {
        ScreenInjection.children(dialog)
        dialog.activityIntentResolver = component.activityIntentResolver
    }

    @JvmStatic
    fun inject(dialog: CreatedEventDialogFragment) {
        ScreenInjection.children(dialog)
        dialog.activityIntentResolver = component.activityIntentResolver
    }

    @JvmStatic
    fun putAll(factories: MutableMap<Class<*>, Provider<AndroidInjector.Factory<*>>>) {
        ScreenInjection.bind(factories, EditEventActivity::class.java, ::inject)
        ScreenInjection.bind(factories, EventViewingUrlNotSetDialog::class.java, ::inject)
        ScreenInjection.bind(factories, CreatedEventDialogFragment::class.java, ::inject)
    }
}
