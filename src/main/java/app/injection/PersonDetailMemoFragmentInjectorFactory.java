/*
 * Creates injectors for a PersonDetailMemoFragment. create checks its argument and returns a
 * PersonDetailMemoFragmentInjector built from this factory's app component, its friend card detail
 * component and a module made for that call.
 */
package app.injection;

import java.util.Objects;

import app.core.module.UseCaseModule;
import app.injector.ApplyStarterPackActivityInjectorFactory;
import dagger.android.AndroidInjector;
import net.dorviria.component.personDetail.ui.memo.PersonDetailMemoFragment;

public final class PersonDetailMemoFragmentInjectorFactory extends ApplyStarterPackActivityInjectorFactory {
    public final AppComponent appComponent;
    public final FriendCardDetailComponent friendCardDetailComponent;

    public PersonDetailMemoFragmentInjectorFactory(AppComponent appComponent, FriendCardDetailComponent friendCardDetailComponent) {
        this.appComponent = appComponent;
        this.friendCardDetailComponent = friendCardDetailComponent;
    }

    @Override // app.injector.ApplyStarterPackActivityInjectorFactory
    public final AndroidInjector<?> create(Object obj) {
        // A wrong type throws ClassCastException and null throws NullPointerException before any
        // injector is built.
        Objects.requireNonNull((PersonDetailMemoFragment) obj);
        // A new UseCaseModule is made on every create call, so the injectors from this factory
        // never share a module instance.
        return new PersonDetailMemoFragmentInjector(this.appComponent, this.friendCardDetailComponent, new UseCaseModule());
    }
}
