package app.core.modules;

/**
 * A module of the core component (app.di.AppComponent): holds no state; ComponentHolder passes one
 * instance for each of its three module slots.
 */
public final class ComponentModule {
}
