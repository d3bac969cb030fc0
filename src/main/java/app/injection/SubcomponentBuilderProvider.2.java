package app.injection;

/**
 * Supplier that returns a new SubcomponentBuilder on each get().
 */
public final class SubcomponentBuilderProvider implements supply.Supplier {
  public final AppComponent component;

  @Override
  public Object get() {
    return new SubcomponentBuilder(component.self);
  }

  public SubcomponentBuilderProvider(AppComponent component) {
    super();

    this.component = component;
  }
}
