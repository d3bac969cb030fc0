/*
 * Supplier that builds a new ZaldaVikSettingSelectorInjectorFactory on each get from the held
 * subcomponent's appComponent and module fields.
 */
package app.injection;

import supply.Supplier;

public final class SavedStateProviderFactory implements Supplier {
   public final ZaldaVikSettingSelectorSubcomponent component;

   public SavedStateProviderFactory(ZaldaVikSettingSelectorSubcomponent component) {
      this.component = component;
   }

   @Override
   public final Object get() {
      return new ZaldaVikSettingSelectorInjectorFactory(this.component.appComponent, this.component.module);
   }
}
