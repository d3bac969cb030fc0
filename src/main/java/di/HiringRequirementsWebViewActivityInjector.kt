/*
 * Supplies the injector for HiringRequirementsWebViewActivity, building it solely from the app
 * component exposed by ContentInjectorFactory once the activity is confirmed non-null.
 */
package di

import dagger.android.AndroidInjector
import dagger.internal.Preconditions

import net.dorviria.component.chat.ui.hiring.HiringRequirementsWebViewActivity

import app.injection.ContentInjectorFactory
import app.injection.HiringRequirementsWebViewActivityInjector as Injector

/**
 * [HiringRequirementsWebViewActivity]のインジェクタを生成するFactory
 */
abstract class HiringRequirementsWebViewActivityInjector : AndroidInjector.Factory<HiringRequirementsWebViewActivity> {
    final override fun create(instance: HiringRequirementsWebViewActivity): AndroidInjector<HiringRequirementsWebViewActivity> {
        Preconditions.checkNotNull(instance)
        // Relies on the concrete subclass also implementing ContentInjectorFactory; otherwise the
        // cast throws ClassCastException.
        val factory = this as ContentInjectorFactory
        return Injector(factory.appComponent)
    }
}
