package activityholder;

/**
 * A module of the screen components whose providers cast their module to it: holds the screen (activity or fragment) it was made for.
 */
public final class ActivityHolder {
    public final Object owner;

    public ActivityHolder(Object owner) {
        this.owner = owner;
    }
}
