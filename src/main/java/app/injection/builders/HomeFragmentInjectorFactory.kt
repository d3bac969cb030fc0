/*
 * Builds the HomeFragment injector: the fragment goes into hostmodule.ActivityModule, which is
 * passed with the app and main-activity components to a new HomeFragmentSubcomponent.
 */
package app.injection.builders

import dagger.android.AndroidInjector
import app.injection.HomeFragmentSubcomponent
import injection.HomeFragmentSubcomponentFactory
import net.dorviria.component.main.ui.main.home.HomeFragment

abstract class HomeFragmentInjectorFactory : AndroidInjector.Factory<HomeFragment> {
    override fun create(fragment: HomeFragment): AndroidInjector<HomeFragment> {
        val module = hostmodule.ActivityModule(fragment)
        // Throws ClassCastException unless the concrete subclass is a
        // HomeFragmentSubcomponentFactory.
        val factory = this as HomeFragmentSubcomponentFactory
        return HomeFragmentSubcomponent(factory.appComponent, factory.mainActivityComponent, module)
    }
}
