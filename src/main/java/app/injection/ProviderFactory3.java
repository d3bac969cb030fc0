/*
 * Supplier returning a new ComponentHolder3 on every get, built from the held component's
 * appComponent field.
 */
package app.injection;

import supply.Supplier;

public final class ProviderFactory3 implements Supplier {
   public final AppComponent component;

   public ProviderFactory3(AppComponent component) {
      this.component = component;
   }

   @Override
   public final Object get() {
      return new ComponentHolder3(this.component.appComponent);
   }
}
