/*
 * Supplies a new LkObject built from the component's appDependency each time get is called.
 */
package app.injection;

public final class LkProvider implements supply.Supplier {
  public final AppComponent component;

  public LkProvider(AppComponent appComponent) {
    component = appComponent;
  }

  @Override
  public final Object get() {
    return new LkObject(component.appDependency);
  }
}
