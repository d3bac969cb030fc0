package scope;

/**
 * A module of the application component (injection.AppComponent) and of the providers that cast
 * their module to it: holds no state.
 */
public final class ActivityScopeModule {
}
