package fragmentmodule;

/**
 * A module of the dialog-fragment components in the other versions' graphs (the mutual
 * acquaintance list): holds the fragment it was made for, which the component's providers read
 * and cast to their screen.
 */
public final class ActivityModuleHolder {
    public final Object fragment;

    public ActivityModuleHolder(Object fragment) {
        this.fragment = fragment;
    }
}
