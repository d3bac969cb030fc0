/*
 * Supplier whose every get call returns a new ComponentSubcomponentBuilder made from the held
 * component's appComponent field.
 */
package app.injection;

import supply.Supplier;

public final class ComponentProviderFactory implements Supplier {
   public final AppComponent component;

   public ComponentProviderFactory(AppComponent component) {
      this.component = component;
   }

   @Override
   public final Object get() {
      return new ComponentSubcomponentBuilder(this.component.appComponent);
   }
}
