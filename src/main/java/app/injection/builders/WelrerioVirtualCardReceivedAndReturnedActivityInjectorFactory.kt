/*
 * Creates the injector for WelrerioVirtualCardReceivedAndReturnedActivity as a MeldeTraInjector
 * built from the app component alone.
 */
package app.injection.builders

import dagger.android.AndroidInjector
import app.injection.MeldeTraInjector
import injection.WelrerioVirtualCardReceivedAndReturnedActivitySubcomponentFactory
import net.dorviria.component.main.ui.main.welrerioVirtualCard.WelrerioVirtualCardReceivedAndReturnedActivity

abstract class WelrerioVirtualCardReceivedAndReturnedActivityInjectorFactory :
    AndroidInjector.Factory<WelrerioVirtualCardReceivedAndReturnedActivity> {
    override fun create(
        activity: WelrerioVirtualCardReceivedAndReturnedActivity
    ): AndroidInjector<WelrerioVirtualCardReceivedAndReturnedActivity> {
        // Throws ClassCastException unless the concrete subclass is a
        // WelrerioVirtualCardReceivedAndReturnedActivitySubcomponentFactory.
        val factory = this as WelrerioVirtualCardReceivedAndReturnedActivitySubcomponentFactory
        return MeldeTraInjector(factory.appComponent)
    }
}
