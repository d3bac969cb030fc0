/*
 * Supplies the injector for CreateCompanyAccountStep2Activity, taking what it needs from the
 * factory's own subcomponent-factory side.
 */
package app.di.component

import app.injection.CreateCompanyAccountStep2ActivityInjector
import appcomponent.CreateCompanyAccountStep2SubcomponentFactory
import dagger.android.AndroidInjector
import net.dorviria.component.companyDetail.ui.createCompanyAccount.CreateCompanyAccountStep2Activity

abstract class CreateCompanyAccountStep2InjectorFactory : AndroidInjector.Factory<CreateCompanyAccountStep2Activity> {

    /**
     * The injector is built from the component alone, reached by casting to
     * CreateCompanyAccountStep2SubcomponentFactory, and the cast throws ClassCastException if the
     * subclass lacks that type.
     */
    override fun create(activity: CreateCompanyAccountStep2Activity): AndroidInjector<CreateCompanyAccountStep2Activity> = CreateCompanyAccountStep2ActivityInjector((this as CreateCompanyAccountStep2SubcomponentFactory).component)
}
