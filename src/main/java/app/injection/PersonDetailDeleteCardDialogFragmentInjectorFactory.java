/*
 * Creates injectors for PersonDetailDeleteCardDialogFragment. Each new
 * PersonDetailDeleteCardDialogFragmentMembersInjector receives the application component and the
 * parent activity component held here.
 */
package app.injection;

import dagger.android.AndroidInjector;

import java.util.Objects;

import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailDeleteCardDialogFragment;

public final class PersonDetailDeleteCardDialogFragmentInjectorFactory implements AndroidInjector.Factory {
  public final AppComponent component;

  public final ActivityInjectorComponent3 parentModule;

  public PersonDetailDeleteCardDialogFragmentInjectorFactory(AppComponent component,
      ActivityInjectorComponent3 parentModule) {

    this.component = component;
    this.parentModule = parentModule;
  }

  @Override
  public AndroidInjector create(final Object instance) {
    // Only the type and non-null are checked. Each create call returns a fresh injector, and the
    // fragment is not stored.
    Objects.requireNonNull((PersonDetailDeleteCardDialogFragment) instance);
    return new PersonDetailDeleteCardDialogFragmentMembersInjector(component, parentModule);
  }
}
