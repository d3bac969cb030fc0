/*
 * A supplier whose get returns a new ReceiverBindingHolder on every call, built from the stored
 * MainActivityComponent's appComponent and self fields.
 */
package app.injection;

import supply.Supplier;

public final class ProfileSourceFactory implements Supplier {
  public final MainActivityComponent source;

  public ProfileSourceFactory(MainActivityComponent source) {
    this.source = source;
  }

  @Override
  public Object get() {
    return new ReceiverBindingHolder(source.appComponent, source.self);
  }
}
