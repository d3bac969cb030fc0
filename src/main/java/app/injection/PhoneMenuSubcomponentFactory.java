/*
 * Builds a PhoneMenuInjector for a PhoneMenuFragment, passing on the app component and the phone
 * menu holder.
 */
package app.injection;

import dagger.android.AndroidInjector;

import java.util.Objects;

import net.dorviria.common.ui.personDetail.PhoneMenuFragment;

public final class PhoneMenuSubcomponentFactory implements AndroidInjector.Factory {
  public final AppComponent component;

  public final ActivityInjectorComponent3 phoneMenuHolder;

  public PhoneMenuSubcomponentFactory(AppComponent component, ActivityInjectorComponent3 phoneMenuHolder) {
    this.component = component;
    this.phoneMenuHolder = phoneMenuHolder;
  }

  @Override
  public final AndroidInjector create(Object instance) {
    // Only validates the argument: null throws NullPointerException, another type
    // ClassCastException; the fragment is not kept.
    Objects.requireNonNull((PhoneMenuFragment) instance);
    return new PhoneMenuInjector(component, phoneMenuHolder);
  }
}
