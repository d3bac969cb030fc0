/*
 * Supplier that builds a new TakeMemoPhotoFragmentInjectorFactory on each get from the held
 * FriendCardDetailComponent's appComponent and self fields.
 */
package app.injection;

import supply.Supplier;

public final class DependencyProviderFactory implements Supplier {
   public final FriendCardDetailComponent component;

   public DependencyProviderFactory(FriendCardDetailComponent component) {
      this.component = component;
   }

   @Override
   public final Object get() {
      return new TakeMemoPhotoFragmentInjectorFactory(this.component.appComponent, this.component.self);
   }
}
