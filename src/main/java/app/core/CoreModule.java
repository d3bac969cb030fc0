package app.core;

/**
 * A module of the core component whose providers (app.provider.ServiceProvider) only check it is
 * there; it holds no state they read.
 */
public final class CoreModule {
}
