/*
 * Supplier whose get builds a new ContactDisplayModeDialogFragmentInjectorFactory on every call
 * from the held MainActivityComponent's appComponent and self fields.
 */
package app.injection;

import supply.Supplier;

public final class ComponentDependencyProviderFactory implements Supplier<Object> {
   public final MainActivityComponent component;

   public ComponentDependencyProviderFactory(MainActivityComponent component) {
      this.component = component;
   }

   @Override
   public final Object get() {
      return new ContactDisplayModeDialogFragmentInjectorFactory(this.component.appComponent, this.component.self);
   }
}
