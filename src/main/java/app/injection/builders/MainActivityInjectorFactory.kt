/*
 * Creates the MainActivity injector as a MainActivityComponent built from the app component and a
 * screenmodule.ActivityModule wrapping the activity.
 */
package app.injection.builders

import dagger.android.AndroidInjector
import app.injection.MainActivityComponent
import injection.MainActivitySubcomponentFactory
import net.dorviria.component.main.ui.main.MainActivity

abstract class MainActivityInjectorFactory : AndroidInjector.Factory<MainActivity> {
    override fun create(activity: MainActivity): AndroidInjector<MainActivity> {
        val module = screenmodule.ActivityModule(activity)
        // Throws ClassCastException unless the concrete subclass is a
        // MainActivitySubcomponentFactory.
        val appComponent = (this as MainActivitySubcomponentFactory).appComponent
        return MainActivityComponent(appComponent, module)
    }
}
