/*
 * Each get call returns a new ContentInjectorFactory built from the component's self reference.
 */
package app.injection;

public final class ContentInjectorFactoryProvider implements supply.Supplier {
  public final AppComponent component;

  @Override
  public Object get() {
    return new ContentInjectorFactory(component.self);
  }

  public ContentInjectorFactoryProvider(AppComponent component) {
    super();

    this.component = component;
  }
}
