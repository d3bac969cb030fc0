/*
 * Supplier whose every get call returns a new ActivitySubcomponentBuilder4 made from the held
 * component's appComponent field.
 */
package app.injection;

import supply.Supplier;

public final class ProviderFactory4 implements Supplier {
   public final AppComponent component;

   public ProviderFactory4(AppComponent component) {
      this.component = component;
   }

   @Override
   public final Object get() {
      return new ActivitySubcomponentBuilder4(this.component.appComponent);
   }
}
