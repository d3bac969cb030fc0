/*
 * Creates the NewsDetailAdConversionActivity injector from the app component alone; nothing is
 * built from the activity itself.
 */
package app.injection.builders

import dagger.android.AndroidInjector
import app.injection.NewsDetailAdConversionActivityInjector
import injection.NewsDetailAdConversionActivitySubcomponentFactory
import net.dorviria.component.main.news.NewsDetailAdConversionActivity

abstract class NewsDetailAdConversionActivityInjectorFactory :
    AndroidInjector.Factory<NewsDetailAdConversionActivity> {
    override fun create(activity: NewsDetailAdConversionActivity): AndroidInjector<NewsDetailAdConversionActivity> {
        // Throws ClassCastException unless the concrete subclass is a
        // NewsDetailAdConversionActivitySubcomponentFactory.
        val factory = this as NewsDetailAdConversionActivitySubcomponentFactory
        return NewsDetailAdConversionActivityInjector(factory.appComponent)
    }
}
