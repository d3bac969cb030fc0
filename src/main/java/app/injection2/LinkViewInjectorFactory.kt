/*
 * Supplies a Dagger Android injector for the link view activity, built from a new activity
 * component around the instance plus this factory's component.
 */
package app.injection2

import activity.ActivityComponent
import dagger.android.AndroidInjector
import app.injection.LinkViewActivityInjector
import injection.LinkViewActivitySubcomponentFactory
import net.dorviria.ui.common.activities.LinkViewActivity

abstract class LinkViewInjectorFactory : AndroidInjector.Factory<LinkViewActivity> {
    final override fun create(instance: LinkViewActivity): AndroidInjector<LinkViewActivity> {
        val activityComponent = ActivityComponent(instance)
        // This cast throws ClassCastException unless the concrete subclass implements the
        // subcomponent factory.
        val component = (this as LinkViewActivitySubcomponentFactory).component
        return LinkViewActivityInjector(component, activityComponent)
    }
}
