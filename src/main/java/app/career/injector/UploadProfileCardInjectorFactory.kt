/*
 * Builds the Dagger Android injector for UploadProfileCardSteppingActivity and hands it the app
 * component taken from the concrete factory subclass.
 */
package app.career.injector

import dagger.android.AndroidInjector
import net.dorviria.component.upload_card.ui.settings.UploadProfileCardSteppingActivity
import app.injection.UploadProfileCardInjector
import app.injection.UploadProfileCardInjectorFactoryImpl
import app.flags2.ActivityModule

abstract class UploadProfileCardInjectorFactory : AndroidInjector.Factory<UploadProfileCardSteppingActivity> {

    final override fun create(activity: UploadProfileCardSteppingActivity): AndroidInjector<UploadProfileCardSteppingActivity> {
        // The module is built for the activity but not passed on to the injector.
        ActivityModule(activity)
        // create needs this factory to be an UploadProfileCardInjectorFactoryImpl, since any other
        // subclass fails the cast with ClassCastException.
        return UploadProfileCardInjector(
            (this as UploadProfileCardInjectorFactoryImpl).appComponent
        )
    }
}
