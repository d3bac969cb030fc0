/*
 * Creates the injector for ConnectedColleaguesActivity. A null activity is rejected first, then
 * the activity is wrapped in an ActivityModule and passed with the app component to a new
 * subcomponent. This factory's runtime class must be
 * ConnectedColleaguesActivitySubcomponentFactory, or the cast throws ClassCastException.
 */
package app.personDetail.injection

import dagger.internal.Preconditions
import app.injection.ConnectedColleaguesActivitySubcomponentFactory
import app.injection.ConnectedColleaguesActivitySubcomponentImpl
import app.module.activity.ActivityModule
import dagger.android.AndroidInjector
import net.dorviria.component.personDetail.ui.conenctedColleagues.ConnectedColleaguesActivity

abstract class ConnectedColleaguesActivityInjector : AndroidInjector.Factory<ConnectedColleaguesActivity> {
    /**
     * Final, so no subclass can skip the null check or the cast.
     */
    final override fun create(instance: ConnectedColleaguesActivity): AndroidInjector<ConnectedColleaguesActivity> {
        Preconditions.checkNotNull(instance)
        val module = ActivityModule(instance)
        // The generated factory subclass holds the app component.
        val appComponent = (this as ConnectedColleaguesActivitySubcomponentFactory).appComponent
        return ConnectedColleaguesActivitySubcomponentImpl(appComponent, module)
    }
}
