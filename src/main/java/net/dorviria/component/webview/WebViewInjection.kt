package net.dorviria.component.webview

import app.person6.MyPersonIdValue
import app.toolbar.DisposableBag
import app.toolbar.ToolbarMenu
import dagger.android.AndroidInjector
import deeplink.EnvHolder
import deeplink2.DeepLinkResolver
import app.di.ScreenInjection
import javax.inject.Provider
import net.dorviria.component.webview.ui.CareerSummaryWebViewActivity
import net.dorviria.ui.common.activities.LinkViewActivity

/**
 * Fills the web view screens' injected fields from the core graph (app.di.AppComponent2), as the
 * other versions' injectors in app/injection built them (CareerSummaryWebViewMembersInjector,
 * LinkViewActivityInjector).
 */
object WebViewInjection {

    private val component get() = app.di.ComponentHolder.getComponent()

    @JvmStatic
    fun inject(activity: CareerSummaryWebViewActivity) {
        val component = component
        ScreenInjection.children(activity)
        activity.accountManager = component.accountManager
        activity.environmentConfiguration = component.localizer
    }

    /**
     * The in-app browser: its toolbar menu acts on the screen, its web view client's subscriptions
     * go into a new bag, and links of the app's own hosts open the app's screens (DeepLinkResolver).
     */
    @JvmStatic
    fun inject(activity: LinkViewActivity) {
        val component = component
        ScreenInjection.children(activity)
        activity.myPersonIdStore = MyPersonIdValue(component.personIdRawValueRepository)
        activity.environmentConfiguration = component.localizer
        activity.actionLogger = component.actionLogger
        activity.activityIntentResolver = component.activityIntentResolver
        activity.feature = component.navigator
        activity.webViewControlBinder = ToolbarMenu(activity)
        activity.webViewClientEventBinder = DisposableBag()
        activity.accountManager = component.accountManager
        activity.linkIntentFactory = DeepLinkResolver(
            component.activityIntentResolver,
            EnvHolder(component.localizer),
            component.localizer,
            MyPersonIdValue(component.personIdRawValueRepository),
            component.context
        )
    }

    @JvmStatic
    fun putAll(factories: MutableMap<Class<*>, Provider<AndroidInjector.Factory<*>>>) {
        ScreenInjection.bind(factories, CareerSummaryWebViewActivity::class.java, ::inject)
        ScreenInjection.bind(factories, LinkViewActivity::class.java, ::inject)
    }
}
