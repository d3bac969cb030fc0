/*
 * Creates the ContactsFragment injector from the app and main-activity components alone; no module
 * is built from the fragment.
 */
package app.injection.builders

import dagger.android.AndroidInjector
import app.injection.ContactsFragmentInjector
import injection.ContactsFragmentSubcomponentFactory
import net.dorviria.component.main.ui.main.contact.ContactsFragment

abstract class ContactsFragmentInjectorFactory : AndroidInjector.Factory<ContactsFragment> {
    override fun create(fragment: ContactsFragment): AndroidInjector<ContactsFragment> {
        // Fails with ClassCastException if the concrete subclass is not a
        // ContactsFragmentSubcomponentFactory.
        val factory = this as ContactsFragmentSubcomponentFactory
        return ContactsFragmentInjector(factory.appComponent, factory.mainActivityComponent)
    }
}
