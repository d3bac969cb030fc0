/*
 * Each get call returns a new SubcomponentBuilder2 built from the component's self reference.
 * Nothing is cached between calls.
 */
package app.injection;

public final class SubcomponentBuilder2Provider implements supply.Supplier {
  public final AppComponent component;

  @Override
  public Object get() {
    return new SubcomponentBuilder2(component.self);
  }

  public SubcomponentBuilder2Provider(AppComponent component) {
    super();

    this.component = component;
  }
}
