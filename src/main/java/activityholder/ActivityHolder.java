package activityholder;

/**
 * A module of the screen components whose providers cast their module to it.
 */
public final class ActivityHolder {
}
