/*
 * Supplies a new FragmentSubcomponentBuilder2 built from appComponent's properties on every get
 * call, so no builder instance is shared.
 */
package app.injection;

import supply.Supplier;

public final class DependencyProvider
  implements Supplier
{
  public final AppComponent appComponent;
  
  public DependencyProvider(AppComponent appComponent)
  {
    this.appComponent = appComponent;
  }
  
  @Override
  public final Object get()
  {
    return new FragmentSubcomponentBuilder2(appComponent.properties);
  }
}
