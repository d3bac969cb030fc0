package injection

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.DaggerAppCompatActivity
import dagger.android.support.DaggerAppCompatActivity_MembersInjector
import dagger.android.support.DaggerDialogFragment
import dagger.android.support.DaggerDialogFragment_MembersInjector
import dagger.android.support.DaggerFragment
import dagger.android.support.DaggerFragment_MembersInjector
import javax.inject.Provider

/**
 * What the screens' injectors of the core graph share: each dagger screen gets, as its own
 * androidInjector (the one its fragments inject themselves through), the application's dispatcher,
 * as the other versions' subcomponents handed out the application component's injector; and the
 * binding of a screen class to its injector in the application's factories.
 */
object DaggerScreens {

    /** The application's dispatching injector (the graph's context is the application). */
    @Suppress("UNCHECKED_CAST")
    private fun applicationInjector(): DispatchingAndroidInjector<Any> =
        (app.di.ComponentHolder.getComponent().context.applicationContext as HasAndroidInjector)
            .androidInjector() as DispatchingAndroidInjector<Any>

    /** Gives a dagger activity or fragment the application's injector for the fragments it holds. */
    @JvmStatic
    fun injectAndroidInjector(screen: Any) {
        when (screen) {
            is DaggerAppCompatActivity -> DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(screen, applicationInjector())
            is DaggerDialogFragment -> DaggerDialogFragment_MembersInjector.injectAndroidInjector(screen, applicationInjector())
            is DaggerFragment -> DaggerFragment_MembersInjector.injectAndroidInjector(screen, applicationInjector())
        }
    }

    /** Binds [type] to an injector that fills its fields through [inject]. */
    @JvmStatic
    fun <T : Any> put(
        factories: MutableMap<Class<*>, Provider<AndroidInjector.Factory<*>>>,
        type: Class<T>,
        inject: (T) -> Unit
    ) {
        factories[type] = Provider<AndroidInjector.Factory<*>> {
            AndroidInjector.Factory<T> { AndroidInjector<T> { instance -> inject(instance) } }
        }
    }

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
        net.dorviria.component.label.ui.search.TagSearchInjection.putAll(factories)
    }
}
