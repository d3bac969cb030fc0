/*
 * Creates the WelrerioVirtualCardReceivedActivity injector. It wraps the activity in
 * contactmodule.ActivityModule and passes that module, with the app component, to the injector.
 */
package app.injection.builders

import dagger.android.AndroidInjector
import app.injection.WelrerioVirtualCardReceivedActivityInjector
import injection.WelrerioVirtualCardReceivedActivitySubcomponentFactory
import net.dorviria.component.main.ui.main.welrerioVirtualCard.WelrerioVirtualCardReceivedActivity

abstract class WelrerioVirtualCardReceivedActivityInjectorFactory :
    AndroidInjector.Factory<WelrerioVirtualCardReceivedActivity> {
    override fun create(activity: WelrerioVirtualCardReceivedActivity): AndroidInjector<WelrerioVirtualCardReceivedActivity> {
        val module = contactmodule.ActivityModule(activity)
        // Only the app component is taken from the concrete subclass; the cast throws unless that
        // subclass is a WelrerioVirtualCardReceivedActivitySubcomponentFactory.
        val appComponent = (this as WelrerioVirtualCardReceivedActivitySubcomponentFactory).appComponent
        return WelrerioVirtualCardReceivedActivityInjector(appComponent, module)
    }
}
