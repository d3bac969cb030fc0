package app.news.injector

import dagger.android.AndroidInjector
import app.injection.PopularFenraBexDetailActivityInjector
import injection.PopularFenraBexDetailActivitySubcomponentFactory
import net.dorviria.component.main.news.popularFenraBex.PopularFenraBexDetailActivity
import popularhiringrequirement.ActivityComponent

/**
 * Any concrete subclass must also be a PopularFenraBexDetailActivitySubcomponentFactory;
 * otherwise the cast in create throws ClassCastException.
 */
abstract class PopularFenraBexDetailInjectorFactory : AndroidInjector.Factory<PopularFenraBexDetailActivity> {

    final override fun create(instance: PopularFenraBexDetailActivity): AndroidInjector<PopularFenraBexDetailActivity> {
        // ActivityComponent is constructed here from the instance and passed on as the module
        // argument of the injector.
        val module = ActivityComponent(instance)
        // The app component is held by the concrete factory subclass
        val component = (this as PopularFenraBexDetailActivitySubcomponentFactory).component
        return PopularFenraBexDetailActivityInjector(component, module)
    }
}
