/*
 * Produces an EditJobDescriptionActivityInjector bound to the held AppComponent; the target itself
 * is never passed to the injector.
 */
package app.injection;

import java.util.Objects;

import app.injector.ApplyStarterPackActivityInjectorFactory;
import net.dorviria.component.myPage.ui.EditJobDescriptionActivity;

public final class EditJobDescriptionActivityInjectorFactory extends ApplyStarterPackActivityInjectorFactory {

  public final AppComponent component;

  public EditJobDescriptionActivityInjectorFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public final dagger.android.AndroidInjector createInjector(Object targetObject) {
    EditJobDescriptionActivity target = (EditJobDescriptionActivity) targetObject;
    // A wrong type fails with ClassCastException and null with NullPointerException, both before
    // any injector is created.
    Objects.requireNonNull(target);

    return new EditJobDescriptionActivityInjector(component);
  }
}
