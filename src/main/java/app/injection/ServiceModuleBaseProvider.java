/*
 * Builds a new ServiceModuleBase on each get() from the held MainActivityComponent's appComponent
 * and self fields.
 */
package app.injection;

import supply.Supplier;

public final class ServiceModuleBaseProvider implements Supplier {
  public final MainActivityComponent holder;

  public ServiceModuleBaseProvider(MainActivityComponent holder) {
    this.holder = holder;
  }

  @Override
  public final Object get() {
    return new ServiceModuleBase(holder.appComponent, holder.self);
  }
}
