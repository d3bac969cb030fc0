/*
 * Creates the injector for LatestDorviRiaConfirmActivity. It wraps the activity in a ZalmeVoHolder
 * and passes that holder, with the app component, to LatestDorviRiaConfirmMembersInjector.
 */
package app.injection.builders

import dagger.android.AndroidInjector
import injection.LatestDorviRiaConfirmActivitySubcomponentFactory
import app.injection.LatestDorviRiaConfirmMembersInjector
import api.client.ZalmeVoHolder
import net.dorviria.component.main.ui.main.dialog.LatestDorviRiaConfirmActivity

abstract class LatestDorviRiaConfirmActivityInjectorFactory :
    AndroidInjector.Factory<LatestDorviRiaConfirmActivity> {
    override fun create(activity: LatestDorviRiaConfirmActivity): AndroidInjector<LatestDorviRiaConfirmActivity> {
        val module = ZalmeVoHolder(activity)
        // The app component comes from the concrete subclass, which must be a
        // LatestDorviRiaConfirmActivitySubcomponentFactory, or this cast throws.
        val appComponent = (this as LatestDorviRiaConfirmActivitySubcomponentFactory).appComponent
        return LatestDorviRiaConfirmMembersInjector(appComponent, module)
    }
}
