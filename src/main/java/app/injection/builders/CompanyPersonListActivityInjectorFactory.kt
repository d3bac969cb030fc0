/*
 * Creates the injector for CompanyPersonListActivity from the app component and a holder wrapping
 * the activity. No main-activity component is used here.
 */
package app.injection.builders

import dagger.android.AndroidInjector
import app.injection.CompanyPersonListActivityInjector
import injection.CompanyPersonListActivitySubcomponentFactory
import net.dorviria.component.main.ui.main.contact.CompanyPersonListActivity

abstract class CompanyPersonListActivityInjectorFactory :
    AndroidInjector.Factory<CompanyPersonListActivity> {
    override fun create(activity: CompanyPersonListActivity): AndroidInjector<CompanyPersonListActivity> {
        val holder = CompanyPersonListActivityHolder(activity)
        // The parent component comes from the concrete subclass; if that subclass is not a
        // CompanyPersonListActivitySubcomponentFactory, the cast throws.
        val appComponent = (this as CompanyPersonListActivitySubcomponentFactory).appComponent
        return CompanyPersonListActivityInjector(appComponent, holder)
    }
}
