/*
 * Creates the injector for LinkRequestWithEmailActivity, giving the subcomponent a
 * LinkRequestWithEmailModule built around the activity. Null activities are rejected before
 * construction. The app component comes from casting this factory to
 * LinkRequestWithEmailActivitySubcomponentFactory, and any other runtime class throws
 * ClassCastException.
 */
package app.personDetail.injection

import dagger.internal.Preconditions
import app.injection.LinkRequestWithEmailActivitySubcomponentFactory
import app.injection.LinkRequestWithEmailActivitySubcomponentImpl
import app.module.linkrequest.LinkRequestWithEmailModule
import dagger.android.AndroidInjector
import net.dorviria.component.personDetail.ui.request.email.LinkRequestWithEmailActivity

abstract class LinkRequestWithEmailActivityInjector : AndroidInjector.Factory<LinkRequestWithEmailActivity> {
    final override fun create(instance: LinkRequestWithEmailActivity): AndroidInjector<LinkRequestWithEmailActivity> {
        Preconditions.checkNotNull(instance)
        val module = LinkRequestWithEmailModule(instance)
        // The generated factory subclass holds the app component.
        val appComponent = (this as LinkRequestWithEmailActivitySubcomponentFactory).appComponent
        return LinkRequestWithEmailActivitySubcomponentImpl(appComponent, module)
    }
}
