/*
 * Builds the WelriNorContentsFragment injector. The fragment is wrapped in
 * screenmodule.ActivityModule and passed with the app and main-activity components.
 */
package app.injection.builders

import dagger.android.AndroidInjector
import app.injection.WelriNorContentsFragmentInjector
import injection.WelriNorContentsFragmentSubcomponentFactory
import net.dorviria.component.main.welriNor.content.WelriNorContentsFragment

abstract class WelriNorContentsFragmentInjectorFactory :
    AndroidInjector.Factory<WelriNorContentsFragment> {
    override fun create(fragment: WelriNorContentsFragment): AndroidInjector<WelriNorContentsFragment> {
        val module = screenmodule.ActivityModule(fragment)
        // Both components are read from the concrete subclass, which must be a
        // WelriNorContentsFragmentSubcomponentFactory, or the cast throws.
        val factory = this as WelriNorContentsFragmentSubcomponentFactory
        return WelriNorContentsFragmentInjector(factory.appComponent, factory.mainActivityComponent, module)
    }
}
