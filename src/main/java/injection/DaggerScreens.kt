package injection

import dagger.android.AndroidInjector
import javax.inject.Provider

/**
 * Binds the injectors of the core graph's screen groups in the application's factories. The
 * helpers they share (the screen's own androidInjector, the factory wrapping, the process-wide
 * stores) are app.di.ScreenInjection's.
 */
object DaggerScreens {

    /** Binds the screens of the person detail, post, event, label, search and web view groups. */
    @JvmStatic
    fun putAll(factories: MutableMap<Class<*>, Provider<AndroidInjector.Factory<*>>>) {
        net.dorviria.component.postDetail.PostDetailInjection.putAll(factories)
        net.dorviria.post.ui.options.PostOptionsInjection.putAll(factories)
        net.dorviria.component.personDetail.PersonDetailInjection.putAll(factories)
        net.dorviria.component.onair.OnairInjection.putAll(factories)
        net.dorviria.common.ui.CommonUiInjection.putAll(factories)
        net.dorviria.component.label.LabelInjection.putAll(factories)
        net.dorviria.component.webview.WebViewInjection.putAll(factories)
        net.dorviria.component.main.news.NewsInjection.putAll(factories)
        net.dorviria.component.label.ui.search.TagSearchInjection.putAll(factories)
        net.dorviria.component.main.ui.main.home.HomeInjection.putAll(factories)
        net.dorviria.component.main.ui.main.contact.ContactsInjection.putAll(factories)
        net.dorviria.component.main.ui.main.company.CompanyInjection.putAll(factories)
        net.dorviria.component.search.SearchInjection.putAll(factories)
        net.dorviria.common.component.worker.WorkerInjection.putAll(factories)
        net.dorviria.component.myPage.OtherSettingsInjection.putAll(factories)
        net.dorviria.component.onair.EventReportInjection.putAll(factories)
        net.dorviria.component.myPage.PublicProfileInjection.putAll(factories)
    }
}
