/*
 * Builds the SendCardVerificationMailFragment injector. The fragment is wrapped in
 * screenmodule.ActivityModule and passed with the app and main-activity components.
 */
package app.injection.builders

import dagger.android.AndroidInjector
import app.injection.SendCardVerificationMailFragmentInjector
import injection.SendCardVerificationMailFragmentSubcomponentFactory
import net.dorviria.component.main.ui.main.home.card_area.SendCardVerificationMailFragment

abstract class SendCardVerificationMailFragmentInjectorFactory :
    AndroidInjector.Factory<SendCardVerificationMailFragment> {
    override fun create(fragment: SendCardVerificationMailFragment): AndroidInjector<SendCardVerificationMailFragment> {
        val module = screenmodule.ActivityModule(fragment)
        // Both parent components come from the concrete subclass, which must be a
        // SendCardVerificationMailFragmentSubcomponentFactory, or the cast throws.
        val factory = this as SendCardVerificationMailFragmentSubcomponentFactory
        return SendCardVerificationMailFragmentInjector(factory.appComponent, factory.mainActivityComponent, module)
    }
}
