/*
 * Supplier returning a new ViewModelBuilderHolder on every get, built from the held component's
 * appComponent field.
 */
package app.injection;

import supply.Supplier;

public final class ProviderFactory2 implements Supplier {
   public final AppComponent component;

   public ProviderFactory2(AppComponent component) {
      this.component = component;
   }

   @Override
   public final Object get() {
      return new ViewModelBuilderHolder(this.component.appComponent);
   }
}
