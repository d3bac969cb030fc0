/*
 * Factory that turns a PersonDetailEditExchangeDateFragment into a new injector bound to the
 * parent AppComponent and to the ComponentScope builder captured at construction.
 */
package app.injection;

import dagger.android.AndroidInjector;

import java.util.Objects;

import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailEditExchangeDateFragment;
import app.injector.ChatRoomListFragmentInjectorFactory;

public final class PersonDetailEditExchangeDateFragmentInjectorFactory extends ChatRoomListFragmentInjectorFactory {

    public final AppComponent parentComponent;

    public final ComponentScope builder;

    public PersonDetailEditExchangeDateFragmentInjectorFactory(AppComponent parentComponent, ComponentScope builder) {
        this.parentComponent = parentComponent;
        this.builder = builder;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // The cast throws ClassCastException for any other type, and requireNonNull rejects null.
        // The instance itself is not passed on to the injector.
        Objects.requireNonNull((PersonDetailEditExchangeDateFragment) instance);
        return new PersonDetailEditExchangeDateFragmentInjector(parentComponent, builder);
    }
}
