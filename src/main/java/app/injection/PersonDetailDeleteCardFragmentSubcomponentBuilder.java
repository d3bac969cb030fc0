/*
 * Factory for PersonDetailDeleteCardFragment injectors that keeps the AppComponent and the
 * fragment-level ActivityInjectorComponent3, and hands both to each new
 * PersonDetailDeleteCardFragmentInjector it creates.
 */
package app.injection;

import java.util.Objects;

import app.injector.ApplyStarterPackActivityInjectorFactory;
import dagger.android.AndroidInjector;
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailDeleteCardFragment;

public final class PersonDetailDeleteCardFragmentSubcomponentBuilder extends ApplyStarterPackActivityInjectorFactory<PersonDetailDeleteCardFragment> {

    public final AppComponent component;
    public final ActivityInjectorComponent3 fragmentModule;

    public PersonDetailDeleteCardFragmentSubcomponentBuilder(AppComponent appComponent, ActivityInjectorComponent3 fragmentModule) {
        component = appComponent;
        this.fragmentModule = fragmentModule;
    }

    @Override
    public final AndroidInjector<? extends PersonDetailDeleteCardFragment> createInjector(PersonDetailDeleteCardFragment instance) {
        // A null fragment throws NullPointerException; the fragment is not stored, only checked.
        Objects.requireNonNull(instance);
        return new PersonDetailDeleteCardFragmentInjector(component, fragmentModule);
    }
}
