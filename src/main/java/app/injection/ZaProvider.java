/*
 * Supplies a new ZaObject built from the component's appDependency each time get is called.
 */
package app.injection;

public final class ZaProvider implements supply.Supplier<Object> {
  public final AppComponent component;

  public ZaProvider(AppComponent appComponent) {
    component = appComponent;
  }

  @Override
  public final Object get() {
    return new ZaObject(component.appDependency);
  }
}
