/*
 * Supplies the injector for CreateCompanyAccountDialogFragment, taking both of its inputs from the
 * factory's own subcomponent-factory side.
 */
package app.di.component

import app.injection.CreateCompanyAccountDialogFragmentInjector
import appcomponent.CreateCompanyAccountDialogSubcomponentFactory
import dagger.android.AndroidInjector
import net.dorviria.component.companyDetail.ui.createCompanyAccount.CreateCompanyAccountDialogFragment

abstract class CreateCompanyAccountDialogInjectorFactory : AndroidInjector.Factory<CreateCompanyAccountDialogFragment> {

    override fun create(fragment: CreateCompanyAccountDialogFragment): AndroidInjector<CreateCompanyAccountDialogFragment> {
        // A single cast lets the component and the module both come from the same
        // CreateCompanyAccountDialogSubcomponentFactory, and a subclass lacking that type throws
        // ClassCastException.
        val factory = this as CreateCompanyAccountDialogSubcomponentFactory
        return CreateCompanyAccountDialogFragmentInjector(factory.component, factory.module)
    }
}
