/*
 * Builds the Dagger Android injector for InvitationPersonListActivity by wrapping the activity in
 * an ActivityModule and pairing it with the app component.
 */
package app.invitation.injection

import app.core.sd.checkInstanceNotNull
import app.injection.InvitationPersonListActivityInjector
import app.injection.InvitationPersonListActivitySubcomponentFactory
import dagger.android.AndroidInjector
import injection.ActivityModule
import net.dorviria.component.invitation.ui.InvitationPersonListActivity

abstract class ActivityInjectorFactory : AndroidInjector.Factory<InvitationPersonListActivity> {
    final override fun create(instance: InvitationPersonListActivity): AndroidInjector<InvitationPersonListActivity> {
        checkInstanceNotNull(instance)
        val module = ActivityModule(instance)
        // This cast succeeds only when the concrete factory is an
        // InvitationPersonListActivitySubcomponentFactory; any other subclass throws
        // ClassCastException here.
        val appComponent = (this as InvitationPersonListActivitySubcomponentFactory).appComponent
        return InvitationPersonListActivityInjector(appComponent, module)
    }
}
