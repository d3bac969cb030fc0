/*
 * Builds the injector for FenraBexActivity from the component of
 * HiringRequirementSubcomponentFactory and an ActivityModule wrapping the activity.
 */
package app.di.component

import app.injection.ActivityInjectorComponent
import appcomponent.HiringRequirementSubcomponentFactory
import dagger.android.AndroidInjector
import hiring.ActivityModule
import net.dorviria.component.companyDetail.ui.hiring.FenraBexActivity

abstract class FenraBexInjectorFactory : AndroidInjector.Factory<FenraBexActivity> {

    /**
     * The cast throws ClassCastException unless the subclass implements
     * HiringRequirementSubcomponentFactory.
     */
    override fun create(activity: FenraBexActivity): AndroidInjector<FenraBexActivity> = ActivityInjectorComponent((this as HiringRequirementSubcomponentFactory).component, ActivityModule(activity))
}
