/*
 * Creates the UpdateInformationActivity injector from the app component alone; nothing is built
 * from the activity.
 */
package app.injection.builders

import dagger.android.AndroidInjector
import app.injection.UpdateInformationActivityInjector
import injection.UpdateInformationActivitySubcomponentFactory
import net.dorviria.component.main.ui.update.UpdateInformationActivity

abstract class UpdateInformationActivityInjectorFactory :
    AndroidInjector.Factory<UpdateInformationActivity> {
    override fun create(activity: UpdateInformationActivity): AndroidInjector<UpdateInformationActivity> {
        // The app component is read through this cast, which requires the concrete subclass to be
        // an UpdateInformationActivitySubcomponentFactory.
        val factory = this as UpdateInformationActivitySubcomponentFactory
        return UpdateInformationActivityInjector(factory.appComponent)
    }
}
