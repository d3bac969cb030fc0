/*
 * Each get() returns a new PersonDetailSentLinkRequestMenuFragmentSubcomponentBuilder built from
 * the holder's appComponent and self fields, read when get() runs.
 */
package app.injection;

import supply.Supplier;

public final class PersonDetailSentLinkRequestMenuFragmentSubcomponentBuilderProvider implements Supplier {
  public final ActivityInjectorComponent3 holder;

  public PersonDetailSentLinkRequestMenuFragmentSubcomponentBuilderProvider(ActivityInjectorComponent3 holder) {
    this.holder = holder;
  }

  @Override
  public final Object get() {
    return new PersonDetailSentLinkRequestMenuFragmentSubcomponentBuilder(holder.appComponent, holder.self);
  }
}
