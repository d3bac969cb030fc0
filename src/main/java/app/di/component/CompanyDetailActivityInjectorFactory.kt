/*
 * Builds the injector for CompanyDetailActivity from the shared component and a
 * CompanyDetailActivityHolder around the activity.
 */
package app.di.component

import appcomponent.CompanyDetailActivitySubcomponentFactory
import app.injection.CompanyDetailSubcomponent
import dagger.android.AndroidInjector
import net.dorviria.component.companyDetail.ui.CompanyDetailActivity

abstract class CompanyDetailActivityInjectorFactory : AndroidInjector.Factory<CompanyDetailActivity> {

    /**
     * The return type is inferred as CompanyDetailSubcomponent, and the cast needs
     * CompanyDetailActivitySubcomponentFactory on the subclass.
     */
    override fun create(activity: CompanyDetailActivity) = CompanyDetailSubcomponent((this as CompanyDetailActivitySubcomponentFactory).component, CompanyDetailActivityHolder(activity))
}
