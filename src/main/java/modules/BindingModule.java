package modules;

/**
 * A module of the application component (injection.AppComponent): holds no state; the component
 * takes one instance per module slot.
 */
public final class BindingModule {
}
