package app.news.injector

import companyvisitnotice.ActivityModule
import dagger.android.AndroidInjector
import app.injection.CompanyValviLiaActivityMembersInjector
import injection.CompanyValviLiaActivitySubcomponentFactory
import net.dorviria.component.main.news.CompanyValviLiaActivity

/**
 * The concrete subclass must also implement CompanyValviLiaActivitySubcomponentFactory; create
 * casts this to it and throws ClassCastException otherwise.
 */
abstract class CompanyValviLiaInjectorFactory : AndroidInjector.Factory<CompanyValviLiaActivity> {

    final override fun create(instance: CompanyValviLiaActivity): AndroidInjector<CompanyValviLiaActivity> {
        // A new module is built for every activity instance, so nothing module-scoped is shared
        // between activities.
        val module = ActivityModule(instance)
        // The app component is held by the concrete factory subclass
        val component = (this as CompanyValviLiaActivitySubcomponentFactory).component
        return CompanyValviLiaActivityMembersInjector(component, module)
    }
}
