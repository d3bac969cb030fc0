/*
 * Builds the injector for an EventEntryDialogFragment, a child of the event detail graph. It wraps
 * the fragment in its module and reads both parent components from the concrete factory. It then
 * passes the app component, the activity component and the module, in that order, to a new
 * EventEntryDialogFragmentComponent.
 */
package app.di.eventdetail

import app.injection.AppComponentImpl
import app.injection.EventDetailActivityComponent
import app.injection.EventEntryDialogFragmentComponent
import app.injection.EventEntryDialogFragmentComponentFactory
import dagger.android.AndroidInjector
import entrymodule.EventEntryDialogFragmentModule
import net.dorviria.component.onair.ui.entry.EventEntryDialogFragment

abstract class EventEntryDialogFragmentInjector : AndroidInjector.Factory<EventEntryDialogFragment> {
    override fun create(instance: EventEntryDialogFragment): AndroidInjector<EventEntryDialogFragment> {
        val module = EventEntryDialogFragmentModule(instance)
        // The concrete factory subclass holds the parent components.
        val factory = this as EventEntryDialogFragmentComponentFactory
        val appComponent: AppComponentImpl = factory.appComponent
        val eventDetailActivityComponent: EventDetailActivityComponent = factory.eventDetailActivityComponent
        return EventEntryDialogFragmentComponent(appComponent, eventDetailActivityComponent, module)
    }
}
