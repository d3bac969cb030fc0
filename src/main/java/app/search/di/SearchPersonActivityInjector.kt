/*
 * Builds the injector for a SearchPersonActivity by wrapping the activity in an
 * ActivityModuleHolder and joining it with the app component, which is read from this factory as a
 * ServiceSubcomponentBuilder.
 */
package app.search.di

import activitymodule.ActivityModuleHolder
import app.injection.ActivityComponent
import app.injection.ServiceSubcomponentBuilder
import dagger.android.AndroidInjector
import net.dorviria.component.search.ui.SearchPersonActivity

abstract class SearchPersonActivityInjector : AndroidInjector.Factory<SearchPersonActivity> {

    override fun create(activity: SearchPersonActivity): AndroidInjector<SearchPersonActivity> {
        // Throws IllegalStateException if a null activity arrives from Java.
        checkNotNull(activity)
        val moduleHolder = ActivityModuleHolder(activity)
        // the generated subcomponent builder is the only subclass
        val appComponent = (this as ServiceSubcomponentBuilder).appComponent
        return ActivityComponent(appComponent, moduleHolder)
    }
}
