package postmodule;

/**
 * A module of the screen components whose providers cast their module to it.
 */
public final class PostModule {

    /** The post list's item actions, bound as given. */
    public <T> T providePostItemActions(T actions) {
        return actions;
    }
}
