/*
 * Each get() builds a new HostFragmentSubcomponentBuilder from the held HostActivityComponent's
 * parentComponent and self fields, read at call time rather than at construction.
 */
package app.injection;

import supply.Supplier;

public final class HostFragmentSubcomponentBuilderProvider implements Supplier {
  public final HostActivityComponent holder;

  public HostFragmentSubcomponentBuilderProvider(HostActivityComponent holder) {
    this.holder = holder;
  }

  @Override
  public final Object get() {
    return new HostFragmentSubcomponentBuilder(holder.parentComponent, holder.self);
  }
}
