/*
 * Builds the injector for CompanyFragment: it wraps the fragment in
 * companymodule.NewsFragmentModule and passes that module, with the app and main-activity
 * components, to a new CompanyFragmentSubcomponent.
 */
package app.injection.builders

import dagger.android.AndroidInjector
import app.injection.CompanyFragmentSubcomponent
import injection.CompanyFragmentSubcomponentFactory
import net.dorviria.component.main.ui.main.company.CompanyFragment

abstract class CompanyFragmentInjectorFactory : AndroidInjector.Factory<CompanyFragment> {
    override fun create(fragment: CompanyFragment): AndroidInjector<CompanyFragment> {
        val module = companymodule.NewsFragmentModule(fragment)
        // This cast throws ClassCastException unless the concrete subclass is a
        // CompanyFragmentSubcomponentFactory.
        val factory = this as CompanyFragmentSubcomponentFactory
        return CompanyFragmentSubcomponent(factory.appComponent, factory.mainActivityComponent, module)
    }
}
