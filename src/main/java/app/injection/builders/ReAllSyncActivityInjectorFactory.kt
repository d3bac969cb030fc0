/*
 * Creates the ReAllSyncActivity injector from the app component alone.
 */
package app.injection.builders

import dagger.android.AndroidInjector
import app.injection.ReAllSyncActivityInjector
import injection.ReAllSyncActivitySubcomponentFactory
import net.dorviria.component.main.ui.allSync.ReAllSyncActivity

abstract class ReAllSyncActivityInjectorFactory :
    AndroidInjector.Factory<ReAllSyncActivity> {
    override fun create(activity: ReAllSyncActivity): AndroidInjector<ReAllSyncActivity> {
        // Throws ClassCastException unless the concrete subclass is a
        // ReAllSyncActivitySubcomponentFactory.
        val factory = this as ReAllSyncActivitySubcomponentFactory
        return ReAllSyncActivityInjector(factory.appComponent)
    }
}
