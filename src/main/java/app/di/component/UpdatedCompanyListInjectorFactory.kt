/*
 * Builds the injector for UpdatedCompanyListActivity from the shared component and an
 * UpdatedCompanyListModule constructed around the activity.
 */
package app.di.component

import app.injection.UpdatedCompanyListActivityInjector
import appcomponent.UpdatedCompanyListSubcomponentFactory
import dagger.android.AndroidInjector
import net.dorviria.component.companyDetail.ui.updateNotices.UpdatedCompanyListActivity
import updates.UpdatedCompanyListModule

abstract class UpdatedCompanyListInjectorFactory : AndroidInjector.Factory<UpdatedCompanyListActivity> {

    /**
     * The cast throws ClassCastException unless the concrete subclass implements
     * UpdatedCompanyListSubcomponentFactory.
     */
    override fun create(activity: UpdatedCompanyListActivity): AndroidInjector<UpdatedCompanyListActivity> = UpdatedCompanyListActivityInjector((this as UpdatedCompanyListSubcomponentFactory).component, UpdatedCompanyListModule(activity))
}
