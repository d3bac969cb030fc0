/*
 * Builds the injector for an EventDetailActivity by wrapping the activity in its module and
 * pairing that module with the parent app component in a new EventDetailActivityComponent.
 */
package app.di.eventdetail

import app.injection.AppComponentImpl
import app.injection.EventDetailActivityComponent
import app.injection.EventDetailActivityComponentFactory
import dagger.android.AndroidInjector
import detailmodule.EventDetailActivityModule
import net.dorviria.component.onair.ui.EventDetailActivity

abstract class EventDetailActivityInjector : AndroidInjector.Factory<EventDetailActivity> {
    override fun create(instance: EventDetailActivity): AndroidInjector<EventDetailActivity> {
        val module = EventDetailActivityModule(instance)
        // The concrete factory subclass holds the parent component.
        val appComponent: AppComponentImpl = (this as EventDetailActivityComponentFactory).appComponent
        return EventDetailActivityComponent(appComponent, module)
    }
}
