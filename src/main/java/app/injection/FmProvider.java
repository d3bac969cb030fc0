/*
 * Supplies a new FmObject built from the component's appDependency each time get is called.
 */
package app.injection;

public final class FmProvider implements supply.Supplier<Object> {
  public final AppComponent component;

  public FmProvider(AppComponent appComponent) {
    component = appComponent;
  }

  @Override
  public final Object get() {
    return new FmObject(component.appDependency);
  }
}
