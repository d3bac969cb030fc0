package app.injection.builders;

import app.contact.PersonListItemClickHandler;
import app.navigation3.NavigationIntents;
import injection.ActivityModule;
import net.dorviria.component.main.ui.main.home.HomeFragment;

public final class HomeFragmentPresenterProvider implements gd.a_2 {
    public final ActivityModule module;
    public final gd.a_2<NavigationIntents> intentResolverProvider;

    public HomeFragmentPresenterProvider(ActivityModule module, gd.a_2<NavigationIntents> intentResolverProvider) {
        this.module = module;
        this.intentResolverProvider = intentResolverProvider;
    }

    @Override
    public final Object get() {
        ActivityModule activityModule = this.module;
        NavigationIntents navigationIntents = this.intentResolverProvider.get();
        // getClass() only forces a NullPointerException when the module is null.
        activityModule.getClass();
        sd.j_2.x(navigationIntents, "intentResolver");
        return new PersonListItemClickHandler((HomeFragment) activityModule.fragment, navigationIntents);
    }
}
