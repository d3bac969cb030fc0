/*
 * Builds the SharedContactsFragment injector by wrapping the fragment in
 * sharedcontacts.SharedContactsFragmentModule and combining it with the app and main-activity
 * components.
 */
package app.injection.builders

import dagger.android.AndroidInjector
import app.injection.SharedContactsFragmentInjector
import injection.SharedContactsFragmentSubcomponentFactory
import net.dorviria.component.main.ui.main.contact.SharedContactsFragment

abstract class SharedContactsFragmentInjectorFactory : AndroidInjector.Factory<SharedContactsFragment> {
    override fun create(fragment: SharedContactsFragment): AndroidInjector<SharedContactsFragment> {
        val module = sharedcontacts.SharedContactsFragmentModule(fragment)
        // Throws ClassCastException unless the concrete subclass is a
        // SharedContactsFragmentSubcomponentFactory.
        val factory = this as SharedContactsFragmentSubcomponentFactory
        return SharedContactsFragmentInjector(factory.appComponent, factory.mainActivityComponent, module)
    }
}
