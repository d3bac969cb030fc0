/*
 * Creates the injector for LeadGenerationOptionApplyActivity. It wraps the activity in
 * leadmodule.ActivityModuleHolder and hands that holder, with the app component, to
 * LeadGenerationOptionApplyActivityInjector.
 */
package app.injection.builders

import dagger.android.AndroidInjector
import injection.LeadGenerationOptionApplyActivityInjector
import injection.LeadGenerationOptionApplyActivitySubcomponentFactory
import leadmodule.ActivityModuleHolder
import net.dorviria.component.main.ui.ads.LeadGenerationOptionApplyActivity

abstract class LeadGenerationOptionApplyActivityInjectorFactory :
    AndroidInjector.Factory<LeadGenerationOptionApplyActivity> {
    override fun create(activity: LeadGenerationOptionApplyActivity): AndroidInjector<LeadGenerationOptionApplyActivity> {
        val moduleHolder = ActivityModuleHolder(activity)
        // Only the app component is taken from the concrete subclass; the cast throws unless that
        // subclass is a LeadGenerationOptionApplyActivitySubcomponentFactory.
        val appComponent = (this as LeadGenerationOptionApplyActivitySubcomponentFactory).appComponent
        return LeadGenerationOptionApplyActivityInjector(appComponent, moduleHolder)
    }
}
