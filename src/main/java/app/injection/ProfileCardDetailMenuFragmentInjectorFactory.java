/*
 * Creates ProfileCardDetailMenuFragment injectors. It extends ChatRoomsActivityInjectorFactory and
 * overrides create, so each new members injector receives the application component and the parent
 * activity component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.injector.ChatRoomsActivityInjectorFactory;

import java.util.Objects;

import net.dorviria.component.personDetail.ui.detail.actions.ProfileCardDetailMenuFragment;

public final class ProfileCardDetailMenuFragmentInjectorFactory extends ChatRoomsActivityInjectorFactory {
  public final AppComponent component;

  public final ActivityInjectorComponent3 parentModule;

  public ProfileCardDetailMenuFragmentInjectorFactory(AppComponent component,
      ActivityInjectorComponent3 parentModule) {
    super();

    this.component = component;
    this.parentModule = parentModule;
  }

  @Override
  public AndroidInjector create(final Object instance) {
    // A wrong type fails with ClassCastException and null fails with NullPointerException, in both
    // cases before any injector is built.
    Objects.requireNonNull((ProfileCardDetailMenuFragment) instance);
    return new ProfileCardDetailMenuFragmentMembersInjector(component, parentModule);
  }
}
