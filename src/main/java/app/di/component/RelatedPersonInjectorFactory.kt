/*
 * Builds the injector for RelatedPersonActivity from the component of
 * RelatedPersonSubcomponentFactory and a holder for the activity, and each create call makes a new
 * holder and a new injector.
 */
package app.di.component

import app.injection.RelatedPersonActivityInjector
import appcomponent.RelatedPersonSubcomponentFactory
import api.client.ZalmeVoHolder
import dagger.android.AndroidInjector
import net.dorviria.component.companyDetail.ui.RelatedPersonActivity

/**
 * The class is abstract, so the concrete subclass must supply the subcomponent-factory side that
 * the cast in create depends on.
 */
abstract class RelatedPersonInjectorFactory : AndroidInjector.Factory<RelatedPersonActivity> {

    /**
     * The activity is wrapped in ZalmeVoHolder; the cast requires a
     * RelatedPersonSubcomponentFactory.
     */
    override fun create(activity: RelatedPersonActivity): AndroidInjector<RelatedPersonActivity> = RelatedPersonActivityInjector((this as RelatedPersonSubcomponentFactory).component, ZalmeVoHolder(activity))
}
