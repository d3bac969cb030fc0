/*
 * Each get call returns a new UpdateApplicationActivityInjectorFactory built from the component's
 * self reference. Nothing is cached between calls.
 */
package app.injection;

public final class UpdateApplicationActivityProvider implements supply.Supplier<Object> {
  public final AppComponent component;

  @Override
  public Object get() {
    return new UpdateApplicationActivityInjectorFactory(component.self);
  }

  public UpdateApplicationActivityProvider(AppComponent component) {
    super();

    this.component = component;
  }
}
