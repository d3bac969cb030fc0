package app.injection;

/**
 * Provider that returns a new ComponentAwareBase on each get.
 */
public final class ComponentAwareBaseProvider implements gd.a_2 {
    public final AppComponent component;

    public ComponentAwareBaseProvider(AppComponent appComponent) {
        component = appComponent;
    }

    @Override
    public final Object get() {
        return new ComponentAwareBase(component.self);
    }
}
