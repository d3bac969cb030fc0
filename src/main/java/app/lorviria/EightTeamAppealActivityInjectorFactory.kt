/*
 * Creates the EightTeamAppealActivity injector as an AppInjectorComponent built from the app
 * component alone.
 */
package app.lorviria

import dagger.android.AndroidInjector
import app.injection.AppInjectorComponent
import injection.EightTeamAppealActivitySubcomponentFactory
import net.dorviria.component.companyDetail.ui.premium.EightTeamAppealActivity

abstract class EightTeamAppealActivityInjectorFactory :
    AndroidInjector.Factory<EightTeamAppealActivity> {
    override fun create(activity: EightTeamAppealActivity): AndroidInjector<EightTeamAppealActivity> {
        // The concrete subclass holds the parent component.
        val factory = this as EightTeamAppealActivitySubcomponentFactory
        // The cast above throws unless the concrete subclass is an
        // EightTeamAppealActivitySubcomponentFactory.
        return AppInjectorComponent(factory.appComponent)
    }
}
