/*
 * Builds the members injector for a LinkedUsersActivity from an activity module around that
 * instance and the component held by the subclass. create casts this to
 * LinkedUsersActivitySubcomponentFactory, so a subclass that is not one throws ClassCastException.
 */
package app.news.injector

import dagger.android.AndroidInjector
import app.injection.LinkedUsersActivityInjector
import injection.LinkedUsersActivitySubcomponentFactory
import linkedusers.ActivityModule
import net.dorviria.component.main.news.LinkedUsersActivity

abstract class LinkedUsersInjectorFactory : AndroidInjector.Factory<LinkedUsersActivity> {

    final override fun create(instance: LinkedUsersActivity): AndroidInjector<LinkedUsersActivity> {
        val module = ActivityModule(instance)
        // The app component is held by the concrete factory subclass
        val component = (this as LinkedUsersActivitySubcomponentFactory).component
        return LinkedUsersActivityInjector(component, module)
    }
}
