package header;

/**
 * A module of the application component (injection.AppComponent) and of the activity injectors
 * that cast their module to it: holds no state.
 */
public final class HeaderClickListener {
}
