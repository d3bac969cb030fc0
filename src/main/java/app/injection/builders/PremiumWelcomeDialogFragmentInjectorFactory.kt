/*
 * Creates the PremiumWelcomeDialogFragment injector from the app and main-activity components; no
 * module is built from the fragment.
 */
package app.injection.builders

import dagger.android.AndroidInjector
import app.injection.PremiumWelcomeDialogFragmentInjector
import injection.PremiumWelcomeDialogFragmentSubcomponentFactory
import net.dorviria.component.main.ui.premiumPromote.PremiumWelcomeDialogFragment

abstract class PremiumWelcomeDialogFragmentInjectorFactory :
    AndroidInjector.Factory<PremiumWelcomeDialogFragment> {
    override fun create(fragment: PremiumWelcomeDialogFragment): AndroidInjector<PremiumWelcomeDialogFragment> {
        // The cast requires the concrete subclass to be a
        // PremiumWelcomeDialogFragmentSubcomponentFactory, or create throws.
        val factory = this as PremiumWelcomeDialogFragmentSubcomponentFactory
        return PremiumWelcomeDialogFragmentInjector(factory.appComponent, factory.mainActivityComponent)
    }
}
