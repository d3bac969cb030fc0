/*
 * Creates the injector for the mutual acquaintance dialog fragment under the profile card detail
 * activity's subcomponent. The factory supplies both the app component and that parent
 * subcomponent, and the fragment itself goes into an ActivityModuleHolder. All three go to the
 * fragment subcomponent in that order.
 */
package app.personDetail.injection

import dagger.internal.Preconditions
import app.injection.MutualAcquaintanceListDialogFragmentSubcomponentFactory
import app.injection.MutualAcquaintanceListDialogFragmentSubcomponentImpl
import app.module.dialog.ActivityModuleHolder
import dagger.android.AndroidInjector
import net.dorviria.component.personDetail.ui.collabo.MutualAcquaintanceListDialogFragment

abstract class MutualAcquaintanceListDialogFragmentInjector : AndroidInjector.Factory<MutualAcquaintanceListDialogFragment> {
    final override fun create(instance: MutualAcquaintanceListDialogFragment): AndroidInjector<MutualAcquaintanceListDialogFragment> {
        Preconditions.checkNotNull(instance)
        val module = ActivityModuleHolder(instance)
        // The generated factory subclass holds the app component and the parent subcomponent.
        val factory = this as MutualAcquaintanceListDialogFragmentSubcomponentFactory
        val appComponent = factory.appComponent
        // Read from the same cast factory, so this too needs the runtime type to be
        // MutualAcquaintanceListDialogFragmentSubcomponentFactory.
        val profileCardDetailSubcomponent = factory.profileCardDetailActivitySubcomponentImpl
        return MutualAcquaintanceListDialogFragmentSubcomponentImpl(appComponent, profileCardDetailSubcomponent, module)
    }
}
