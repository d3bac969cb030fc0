/*
 * Creates the ReAuthActivity injector from the app component, which is read from the concrete
 * factory subclass.
 */
package app.injection.builders

import dagger.android.AndroidInjector
import app.injection.ReAuthActivityInjector
import injection.ReAuthActivitySubcomponentFactory
import net.dorviria.component.main.ui.forceLogout.ReAuthActivity

abstract class ReAuthActivityInjectorFactory : AndroidInjector.Factory<ReAuthActivity> {
    override fun create(activity: ReAuthActivity): AndroidInjector<ReAuthActivity> {
        // The module is built but not handed to the injector.
        screenmodule.ActivityModule(activity)
        // The cast requires the concrete subclass to be a ReAuthActivitySubcomponentFactory;
        // otherwise ClassCastException is thrown.
        val appComponent = (this as ReAuthActivitySubcomponentFactory).appComponent
        return ReAuthActivityInjector(appComponent)
    }
}
