package moduleholder;

/**
 * A module of the screen components whose providers cast their module to it: holds the activity it was made for.
 */
public final class ActivityModuleHolder {
    public final Object activity;

    public ActivityModuleHolder(Object activity) {
        this.activity = activity;
    }
}
