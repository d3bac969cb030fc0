/*
 * Supplies a new G8Object built from the component's appDependency each time get is called.
 */
package app.injection;

public final class G8Provider implements supply.Supplier {
  public final AppComponent component;

  public G8Provider(AppComponent appComponent) {
    component = appComponent;
  }

  @Override
  public final Object get() {
    return new G8Object(component.appDependency);
  }
}
