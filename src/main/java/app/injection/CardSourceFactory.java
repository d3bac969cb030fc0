/*
 * A supplier whose get builds a new PhoneMenuFragmentInjectorFactory3 on every call, from the
 * stored AppComponentImpl's appComponent, parentComponent and self fields.
 */
package app.injection;

import supply.Supplier;

public final class CardSourceFactory implements Supplier<Object> {
  public final AppComponentImpl source;

  public CardSourceFactory(AppComponentImpl source) {
    this.source = source;
  }

  @Override
  public Object get() {
    return new PhoneMenuFragmentInjectorFactory3(source.appComponent, source.parentComponent, source.self);
  }
}
