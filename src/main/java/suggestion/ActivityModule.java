package suggestion;

/**
 * A module of the main screen whose users cast what it holds: holds the job description
 * suggestion store (display.DisplayStateStore).
 */
public final class ActivityModule {
    public final Object store;

    public ActivityModule(Object store) {
        this.store = store;
    }
}
