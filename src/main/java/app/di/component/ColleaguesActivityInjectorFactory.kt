/*
 * Turns a ColleaguesActivity into its injector, pairing a shared component with an
 * ActivityComponent built around that activity.
 */
package app.di.component

import activitymodule.ActivityComponent
import app.injection.ColleaguesActivityInjector
import appcomponent.ColleaguesActivitySubcomponentFactory
import dagger.android.AndroidInjector
import net.dorviria.component.companyDetail.ui.ColleaguesActivity

abstract class ColleaguesActivityInjectorFactory : AndroidInjector.Factory<ColleaguesActivity> {

    /**
     * The cast throws ClassCastException unless the concrete subclass also implements
     * ColleaguesActivitySubcomponentFactory.
     */
    override fun create(activity: ColleaguesActivity): AndroidInjector<ColleaguesActivity> = ColleaguesActivityInjector((this as ColleaguesActivitySubcomponentFactory).component, ActivityComponent(activity))
}
