/*
 * Builds the member injector for InternationalProfileSetting1Activity: create rejects a null
 * activity, casts itself to InternationalProfileSettingInjectorImpl and hands that object's
 * appComponent to a new ActivitySubcomponentImpl.
 */
package onboarding.di

import oe.ActivitySubcomponentImpl
import app.injection.InternationalProfileSettingInjectorImpl
import dagger.android.AndroidInjector
import dagger.internal.Preconditions
import net.dorviria.component.onboarding.ui.InternationalProfileSetting1Activity

abstract class InternationalProfileSettingActivityInjector : AndroidInjector.Factory<InternationalProfileSetting1Activity> {
    final override fun create(instance: InternationalProfileSetting1Activity?): AndroidInjector<InternationalProfileSetting1Activity> {
        Preconditions.checkNotNull(instance)
        // The generated subclass is the only implementation and holds the component.
        val factory = this as InternationalProfileSettingInjectorImpl
        // The activity is not passed on; the returned injector gets only the component.
        return ActivitySubcomponentImpl(factory.appComponent)
    }
}
