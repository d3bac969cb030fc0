/*
 * Produces PersonDetailDeleteCardFragment injectors. create checks the argument's type and null,
 * then returns a new PersonDeleteCardInjector2 over the stored app component and
 * FriendCardDetailComponent.
 */
package app.injection;

import java.util.Objects;

import app.injector.ApplyStarterPackActivityInjectorFactory;
import dagger.android.AndroidInjector;
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailDeleteCardFragment;

public final class PersonDetailDeleteCardInjectorFactory extends ApplyStarterPackActivityInjectorFactory {

    public PersonDetailDeleteCardInjectorFactory(AppComponent appComponent, FriendCardDetailComponent friendCardDetailComponent) {
        this.component = appComponent;
        this.module = friendCardDetailComponent;
    }

    @Override
    public AndroidInjector create(Object obj) {
        // The fragment is used only for this check and is not handed to the injector.
        Objects.requireNonNull((PersonDetailDeleteCardFragment) obj);
        return new PersonDeleteCardInjector2(this.component, this.module);
    }

    public final AppComponent component;

    public final FriendCardDetailComponent module;
}
