/*
 * Creates the AndroidInjector for ApplyStarterPackActivity. The factory must be the generated
 * ApplyStarterPackActivitySubcomponentFactory, whose component becomes the new subcomponent's
 * parent.
 */
package app.injector

import dagger.android.AndroidInjector
import injection.ApplyStarterPackActivitySubcomponentFactory
import injection.ApplyStarterPackActivitySubcomponentImpl
import net.dorviria.component.starter_pack.ApplyStarterPackActivity

abstract class ApplyStarterPackActivityInjectorFactory : AndroidInjector.Factory<ApplyStarterPackActivity> {
    override fun create(instance: ApplyStarterPackActivity): AndroidInjector<ApplyStarterPackActivity> {
        sd.j_2.f0(instance)
        // The generated factory subclass holds the parent component.
        val factory = this as ApplyStarterPackActivitySubcomponentFactory
        // The activity is not handed to the subcomponent; only the parent component is.
        return ApplyStarterPackActivitySubcomponentImpl(factory.component)
    }
}
