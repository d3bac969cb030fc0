/*
 * Creates injectors for UpdateApplicationActivity, returning a new
 * UpdateApplicationActivityMembersInjector bound to the stored component on each create call.
 */
package app.injection;

import dagger.android.AndroidInjector;

import java.util.Objects;

import net.dorviria.component.main.ui.update.UpdateApplicationActivity;

public final class UpdateApplicationActivityInjectorFactory implements AndroidInjector.Factory {
  public final AppComponent component;

  public UpdateApplicationActivityInjectorFactory(final AppComponent component) {

    this.component = component;
  }

  @Override
  public AndroidInjector create(final Object instance) {
    // A wrong type fails with ClassCastException and null fails with NullPointerException, in both
    // cases before the injector is built.
    Objects.requireNonNull((UpdateApplicationActivity) instance);
    return new UpdateApplicationActivityMembersInjector(component);
  }
}
