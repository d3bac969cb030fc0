/*
 * Creates the OnlineCytaTiaTooltipFragment injector from the app and main-activity components,
 * without a module built from the fragment.
 */
package app.injection.builders

import dagger.android.AndroidInjector
import injection.OnlineCytaTiaTooltipFragmentSubcomponentFactory
import app.injection.OnlineCytaTiaTooltipInjector
import net.dorviria.component.main.ui.main.OnlineCytaTiaTooltipFragment

abstract class OnlineCytaTiaTooltipFragmentInjectorFactory :
    AndroidInjector.Factory<OnlineCytaTiaTooltipFragment> {
    override fun create(fragment: OnlineCytaTiaTooltipFragment): AndroidInjector<OnlineCytaTiaTooltipFragment> {
        // Both components are read from the concrete subclass, which must be an
        // OnlineCytaTiaTooltipFragmentSubcomponentFactory, or the cast throws.
        val factory = this as OnlineCytaTiaTooltipFragmentSubcomponentFactory
        return OnlineCytaTiaTooltipInjector(factory.appComponent, factory.mainActivityComponent)
    }
}
