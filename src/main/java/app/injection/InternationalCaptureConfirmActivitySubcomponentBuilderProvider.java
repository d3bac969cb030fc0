/*
 * Each get call returns a new InternationalCaptureConfirmActivitySubcomponentBuilder for the
 * component's self reference. Nothing is cached between calls.
 */
package app.injection;

public final class InternationalCaptureConfirmActivitySubcomponentBuilderProvider implements supply.Supplier<Object> {
  public final AppComponent component;

  @Override
  public Object get() {
    return new InternationalCaptureConfirmActivitySubcomponentBuilder(component.self);
  }

  public InternationalCaptureConfirmActivitySubcomponentBuilderProvider(AppComponent component) {
    super();

    this.component = component;
  }
}
