/*
 * Builds the injector for HiringListActivity, passing the activity to a NewsFragmentModule
 * alongside the shared component.
 */
package app.di.component

import app.injection.HiringListActivityInjector
import appcomponent.HiringListSubcomponentFactory
import dagger.android.AndroidInjector
import net.dorviria.component.companyDetail.ui.hiring.HiringListActivity
import news.NewsFragmentModule

abstract class HiringListInjectorFactory : AndroidInjector.Factory<HiringListActivity> {

    /**
     * The return type is inferred as HiringListActivityInjector, and the cast requires
     * HiringListSubcomponentFactory.
     */
    override fun create(activity: HiringListActivity) = HiringListActivityInjector((this as HiringListSubcomponentFactory).component, NewsFragmentModule(activity))
}
