/*
 * Builds the injector for CreateCompanyAccountStep1Activity from two inputs: the component,
 * reached by viewing the factory as CreateCompanyAccountStep1SubcomponentFactory, and an
 * ActivityModuleHolder wrapping the activity.
 */
package app.di.component

import app.injection.ActivityInjectorComponent5
import appcomponent.CreateCompanyAccountStep1SubcomponentFactory
import createaccount.ActivityModuleHolder
import dagger.android.AndroidInjector
import net.dorviria.component.companyDetail.ui.createCompanyAccount.CreateCompanyAccountStep1Activity

abstract class CreateCompanyAccountStep1InjectorFactory : AndroidInjector.Factory<CreateCompanyAccountStep1Activity> {
    /**
     * The cast throws ClassCastException if the subclass does not implement
     * CreateCompanyAccountStep1SubcomponentFactory.
     */
    override fun create(activity: CreateCompanyAccountStep1Activity): AndroidInjector<CreateCompanyAccountStep1Activity> =
        ActivityInjectorComponent5((this as CreateCompanyAccountStep1SubcomponentFactory).component, ActivityModuleHolder(activity))
}
