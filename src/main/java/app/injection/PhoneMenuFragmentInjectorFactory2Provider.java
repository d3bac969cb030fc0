/*
 * Builds a new PhoneMenuFragmentInjectorFactory2 on each get() from the shared friend-card
 * component's parentComponent and selfComponent fields.
 */
package app.injection;

import supply.Supplier;

public final class PhoneMenuFragmentInjectorFactory2Provider implements Supplier<Object> {
  public final SharedFriendCardDetailComponent holder;

  public PhoneMenuFragmentInjectorFactory2Provider(SharedFriendCardDetailComponent holder) {
    this.holder = holder;
  }

  @Override
  public final Object get() {
    return new PhoneMenuFragmentInjectorFactory2(holder.parentComponent, holder.selfComponent);
  }
}
