package app.news.injector

import dagger.android.AndroidInjector
import app.injection.NewsFragmentInjector
import injection.NewsFragmentSubcomponentFactory
import net.dorviria.component.main.news.NewsFragment
import newsfragment.NewsFragmentModule

/**
 * Concrete subclasses must implement NewsFragmentSubcomponentFactory, which supplies both the
 * component and the parent scope.
 */
abstract class NewsFragmentInjectorFactory : AndroidInjector.Factory<NewsFragment> {

    final override fun create(instance: NewsFragment): AndroidInjector<NewsFragment> {
        val module = NewsFragmentModule(instance)
        // The app component and the parent scope are held by the concrete factory subclass
        val factory = this as NewsFragmentSubcomponentFactory
        // Injection takes the parent scope as well as the component, unlike the activity factories
        // here.
        return NewsFragmentInjector(factory.component, factory.scope, module)
    }
}
