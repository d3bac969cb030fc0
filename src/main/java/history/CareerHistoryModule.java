package history;

/**
 * The module of the career history screen's subcomponent: its providers only check it is there; it
 * holds no state they read.
 */
public final class CareerHistoryModule {
}
