/*
 * Supplier returning a new ServiceSubcomponentBuilder2 on every get, built from the held
 * component's appComponent field.
 */
package app.injection;

import supply.Supplier;

public final class ProviderFactory implements Supplier {
   public final AppComponent component;

   public ProviderFactory(AppComponent component) {
      this.component = component;
   }

   @Override
   public final Object get() {
      return new ServiceSubcomponentBuilder2(this.component.appComponent);
   }
}
