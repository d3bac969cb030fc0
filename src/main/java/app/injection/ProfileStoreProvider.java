/*
 * Returns a new PersonDetailRequestCardUpdateFragmentSubcomponentBuilder from the
 * ProfileComponent's com and self fields on each get call, without caching.
 */
package app.injection;

import supply.Supplier;

public final class ProfileStoreProvider   implements Supplier {
      public final ProfileComponent component;

      @Override
      public final Object get(){
          ProfileComponent component = this.component;
          return new PersonDetailRequestCardUpdateFragmentSubcomponentBuilder(component.com, component.self);
      }

      public ProfileStoreProvider(ProfileComponent component) {
          this.component = component;
      }
}
