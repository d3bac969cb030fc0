/*
 * A Supplier that, on each get, builds a new PersonListItemClickHandler from the module's
 * fragment, cast to HomeFragment, and the NavigationIntents taken from the wrapped provider.
 */
package app.injection.builders;

import app.contact.PersonListItemClickHandler;
import app.navigation3.NavigationIntents;
import injection.ActivityModule;
import net.dorviria.component.main.ui.main.home.HomeFragment;

public final class HomeFragmentPresenterProvider implements supply.Supplier {
    public final ActivityModule module;
    public final supply.Supplier<NavigationIntents> intentResolverProvider;

    public HomeFragmentPresenterProvider(ActivityModule module, supply.Supplier<NavigationIntents> intentResolverProvider) {
        this.module = module;
        this.intentResolverProvider = intentResolverProvider;
    }

    @Override
    public final Object get() {
        ActivityModule activityModule = this.module;
        NavigationIntents navigationIntents = this.intentResolverProvider.get();
        // getClass serves only to throw NullPointerException when the module is null.
        activityModule.getClass();
        sd.j_2.x(navigationIntents, "intentResolver");
        // The module's fragment must be a HomeFragment, otherwise the cast throws
        // ClassCastException.
        return new PersonListItemClickHandler((HomeFragment) activityModule.fragment, navigationIntents);
    }
}
