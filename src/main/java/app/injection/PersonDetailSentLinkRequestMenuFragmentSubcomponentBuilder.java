/*
 * Factory for PersonDetailSentLinkRequestMenuFragment injectors that keeps the AppComponent and
 * the fragment-level ActivityInjectorComponent3, and passes both to every injector it creates.
 */
package app.injection;

import java.util.Objects;

import app.injector.ApplyStarterPackActivityInjectorFactory;
import dagger.android.AndroidInjector;
import net.dorviria.component.personDetail.ui.actions.PersonDetailSentLinkRequestMenuFragment;

public final class PersonDetailSentLinkRequestMenuFragmentSubcomponentBuilder extends ApplyStarterPackActivityInjectorFactory<PersonDetailSentLinkRequestMenuFragment> {

    public final AppComponent component;
    public final ActivityInjectorComponent3 fragmentModule;

    public PersonDetailSentLinkRequestMenuFragmentSubcomponentBuilder(AppComponent appComponent, ActivityInjectorComponent3 fragmentModule1) {
        component = appComponent;
        fragmentModule = fragmentModule1;
    }

    @Override
    public final AndroidInjector<? extends PersonDetailSentLinkRequestMenuFragment> createInjector(PersonDetailSentLinkRequestMenuFragment instance) {
        // A null fragment throws NullPointerException before the injector is built; otherwise each
        // call returns a separate injector sharing the same two components.
        Objects.requireNonNull(instance);
        return new PersonDetailSentLinkRequestMenuFragmentInjector(component, fragmentModule);
    }
}
