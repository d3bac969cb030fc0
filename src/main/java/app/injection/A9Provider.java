/*
 * Supplies a new A9Object built from the component's appDependency each time get is called.
 */
package app.injection;

public final class A9Provider implements supply.Supplier {
  public final AppComponent component;

  public A9Provider(AppComponent appComponent) {
    component = appComponent;
  }

  @Override
  public final Object get() {
    return new A9Object(component.appDependency);
  }
}
