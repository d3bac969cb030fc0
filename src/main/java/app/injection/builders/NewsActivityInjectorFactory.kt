/*
 * Creates the NewsActivity injector from the app component and a NewsActivityHolder wrapping the
 * activity.
 */
package app.injection.builders

import dagger.android.AndroidInjector
import injection.NewsActivityInjector
import injection.NewsActivitySubcomponentFactory
import net.dorviria.component.main.ui.news.NewsActivity

abstract class NewsActivityInjectorFactory : AndroidInjector.Factory<NewsActivity> {
    override fun create(activity: NewsActivity): AndroidInjector<NewsActivity> {
        val holder = NewsActivityHolder(activity)
        // The cast requires the concrete subclass to be a NewsActivitySubcomponentFactory.
        val appComponent = (this as NewsActivitySubcomponentFactory).appComponent
        return NewsActivityInjector(appComponent, holder)
    }
}
