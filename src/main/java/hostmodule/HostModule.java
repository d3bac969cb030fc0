package hostmodule;

/**
 * A module of the screen components whose providers cast their module to it: holds the activity that hosts the component.
 */
public final class HostModule {
    public final Object owner;

    public HostModule(Object owner) {
        this.owner = owner;
    }
}
