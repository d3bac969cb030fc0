/*
 * Supplier that returns a new TagDeleteFragmentInjectorFactory2 on each get, built from the held
 * parent component's appComponent and self fields.
 */
package app.injection;

import supply.Supplier;

public final class ViewModelProviderFactory3 implements Supplier<Object> {
   public final ActivityInjectorComponent3 component;

   public ViewModelProviderFactory3(ActivityInjectorComponent3 component) {
      this.component = component;
   }

   @Override
   public final Object get() {
      return new TagDeleteFragmentInjectorFactory2(this.component.appComponent, this.component.self);
   }
}
