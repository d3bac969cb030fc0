/*
 * Creates the PremiumPromoteActivity injector as an ActivityInjectionComponent built from the app
 * component, which is read from the concrete factory subclass.
 */
package app.injection.builders

import dagger.android.AndroidInjector
import app.injection.ActivityInjectionComponent
import injection.PremiumPromoteActivitySubcomponentFactory
import net.dorviria.component.main.ui.premiumPromote.PremiumPromoteActivity

abstract class PremiumPromoteActivityInjectorFactory : AndroidInjector.Factory<PremiumPromoteActivity> {
    override fun create(activity: PremiumPromoteActivity): AndroidInjector<PremiumPromoteActivity> {
        // The module is built but not handed to the injector.
        hostmodule.ActivityModule(activity)
        // Throws ClassCastException unless the concrete subclass is a
        // PremiumPromoteActivitySubcomponentFactory.
        val appComponent = (this as PremiumPromoteActivitySubcomponentFactory).appComponent
        return ActivityInjectionComponent(appComponent)
    }
}
