/*
 * Builds the injector for CareerDateSettingsFragment by reusing the bindingsHolder of the
 * UploadCardActivityInjector that this factory is cast to; the cast fails for any other subclass.
 */
package app.career.injector

import dagger.android.AndroidInjector
import dagger.internal.Preconditions
import app.injection.CareerDateSettingsFragmentInjector
import app.injection.UploadCardActivityInjector
import app.flags2.ActivityModule
import net.dorviria.component.upload_card.ui.settings.CareerDateSettingsFragment

abstract class CareerDateSettingsInjectorFactory :
  AndroidInjector.Factory<CareerDateSettingsFragment> {

  final override fun create(instance: CareerDateSettingsFragment): AndroidInjector<CareerDateSettingsFragment> {
    // Rejects a null fragment before anything is built.
    Preconditions.checkNotNull(instance)
    ActivityModule(instance)
    val bindingsHolder = (this as UploadCardActivityInjector).bindingsHolder
    return CareerDateSettingsFragmentInjector(bindingsHolder)
  }
}
