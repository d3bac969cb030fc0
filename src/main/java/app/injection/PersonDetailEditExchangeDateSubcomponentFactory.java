/*
 * Creates a new PersonDetailEditExchangeDateFragmentInjector2 for each
 * PersonDetailEditExchangeDateFragment it is given, handing it the app component and the
 * ActivityInjectorComponent3 captured at construction.
 */
package app.injection;

import java.util.Objects;

import app.injector.ChatRoomListFragmentInjectorFactory;
import dagger.android.AndroidInjector;
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailEditExchangeDateFragment;

public final class PersonDetailEditExchangeDateSubcomponentFactory extends ChatRoomListFragmentInjectorFactory {
    public final AppComponent component;
    public final ActivityInjectorComponent3 module;

    public PersonDetailEditExchangeDateSubcomponentFactory(AppComponent appComponent,
                                                           ActivityInjectorComponent3 module) {
        this.component = appComponent;
        this.module = module;
    }

    @Override
    public final AndroidInjector createSubcomponent(Object o) {
        // A null argument or any object that is not this fragment type throws before an injector
        // is made, and the fragment is only checked, not passed on.
        Objects.requireNonNull((PersonDetailEditExchangeDateFragment) o);
        return new PersonDetailEditExchangeDateFragmentInjector2(component, module);
    }
}
