package counter;

/**
 * A module of the main screen's bottom tabs, handed to BottomTabController; nothing reads from it.
 */
public final class ActivityModule {
}
