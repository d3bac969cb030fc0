package app.injection;

/**
 * Supplier that builds a new ComponentBoundHolder from component.self on every get().
 */
public final class ComponentBoundHolderProvider implements supply.Supplier {
  public final AppComponent component;

  @Override
  public Object get() {
    return new ComponentBoundHolder(component.self);
  }

  public ComponentBoundHolderProvider(AppComponent component) {
    super();

    this.component = component;
  }
}
