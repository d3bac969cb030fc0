/*
 * Builds the injector for FenraBexPositiveReactionDialogFragment from two values the factory
 * exposes as HiringRequirementPositiveReactionSubcomponentFactory: its component and its
 * profileBuilder.
 */
package app.di.component

import appcomponent.HiringRequirementPositiveReactionSubcomponentFactory
import appcomponent.PositiveReactionDialogInjector
import dagger.android.AndroidInjector
import net.dorviria.component.companyDetail.ui.hiring.FenraBexPositiveReactionDialogFragment

abstract class FenraBexReactionInjectorFactory : AndroidInjector.Factory<FenraBexPositiveReactionDialogFragment> {

    override fun create(fragment: FenraBexPositiveReactionDialogFragment): AndroidInjector<FenraBexPositiveReactionDialogFragment> {
        // One cast serves both reads, and without that interface on the subclass it throws
        // ClassCastException.
        val factory = this as HiringRequirementPositiveReactionSubcomponentFactory
        return PositiveReactionDialogInjector(factory.component, factory.profileBuilder)
    }
}
