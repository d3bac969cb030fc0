/*
 * Builds the injector for FenraBexRelatedEmployeesActivity from the appComponent of
 * HiringRequirementRelatedEmployeesSubcomponentFactory and an ActivityComponent wrapping the
 * activity.
 */
package app.di.component

import activitymodule.ActivityComponent
import app.injection.FenraBexRelatedEmployeesActivityInjector
import appcomponent.HiringRequirementRelatedEmployeesSubcomponentFactory
import dagger.android.AndroidInjector
import net.dorviria.component.companyDetail.ui.hiring.FenraBexRelatedEmployeesActivity

abstract class FenraBexRelatedEmployeesInjectorFactory : AndroidInjector.Factory<FenraBexRelatedEmployeesActivity> {

    /**
     * Unlike the sibling factories, this reads appComponent rather than component, and the cast
     * throws ClassCastException if the subclass lacks the interface.
     */
    override fun create(activity: FenraBexRelatedEmployeesActivity): AndroidInjector<FenraBexRelatedEmployeesActivity> = FenraBexRelatedEmployeesActivityInjector((this as HiringRequirementRelatedEmployeesSubcomponentFactory).appComponent, ActivityComponent(activity))
}
