/*
 * Subclass of ChatRoomsActivityInjectorFactory that holds the application component and an
 * ActivityInjectorComponent3, and hands both to a new
 * PersonDetailRequestCardUpdateFragmentInjector for each fragment.
 */
package app.injection;

import java.util.Objects;

import app.injector.ChatRoomsActivityInjectorFactory;
import dagger.android.AndroidInjector;
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailRequestCardUpdateFragment;

public final class PersonDetailRequestCardUpdateFragmentSubcomponentBuilder extends ChatRoomsActivityInjectorFactory {
    public final AppComponent appComponent;

    public final ActivityInjectorComponent3 component;

    public PersonDetailRequestCardUpdateFragmentSubcomponentBuilder(AppComponent appComponent, ActivityInjectorComponent3 component) {
        this.appComponent = appComponent;
        this.component = component;
    }

    @Override
    public AndroidInjector create(Object o) {
        // Rejects null with NullPointerException and other types with ClassCastException. The
        // fragment instance itself is not passed to the injector.
        Objects.requireNonNull((PersonDetailRequestCardUpdateFragment) o);
        return new PersonDetailRequestCardUpdateFragmentInjector(appComponent, component);
    }
}
