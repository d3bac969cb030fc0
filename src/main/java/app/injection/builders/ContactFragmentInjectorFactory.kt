/*
 * Builds the injector for ContactFragment by wrapping the fragment in contactmodule.ActivityModule
 * and combining it with the app and main-activity components.
 */
package app.injection.builders

import dagger.android.AndroidInjector
import app.injection.ContactFragmentInjector
import injection.ContactFragmentSubcomponentFactory
import net.dorviria.component.main.ui.main.contact.ContactFragment

abstract class ContactFragmentInjectorFactory : AndroidInjector.Factory<ContactFragment> {
    override fun create(fragment: ContactFragment): AndroidInjector<ContactFragment> {
        val module = contactmodule.ActivityModule(fragment)
        // Both parent components are read from the concrete subclass, which must be a
        // ContactFragmentSubcomponentFactory, or the cast throws.
        val factory = this as ContactFragmentSubcomponentFactory
        return ContactFragmentInjector(factory.appComponent, factory.mainActivityComponent, module)
    }
}
