/*
 * Dagger Android factory that builds the redirect activity's injector from the parent component.
 */
package injection.dradenor

import app.injection.DradeNorRedirectActivityInjector
import app.injection.DradeNorRedirectActivityInjectorBuilder
import dagger.android.AndroidInjector
import dagger.internal.Preconditions
import net.dorviria.component_smart_entry.DradeNorRedirectActivity

abstract class DradeNorInjectorBuilder : AndroidInjector.Factory<DradeNorRedirectActivity> {

    final override fun create(instance: DradeNorRedirectActivity): AndroidInjector<DradeNorRedirectActivity> {
        Preconditions.checkNotNull(instance)
        // The generated builder subclass holds the parent component.
        val builder = this as DradeNorRedirectActivityInjectorBuilder
        return DradeNorRedirectActivityInjector(builder.component)
    }
}
