package app.jobs;

import java.util.concurrent.Callable;

/**
 * When called, stores the enabled flag in the owner's flag store, then returns hd.j_2.a as its
 * result.
 */
public final class ToggleCallable implements Callable {
    public final FlagSaveTask owner;
    public final boolean enabled;

    @Override
    public final Object call() {
        FlagSaveTask owner = this.owner;
        boolean enabled = this.enabled;
        sd.j_2.x(owner, "this$0");
        owner.flagStore.setFlag(enabled);
        return hd.j_2.a;
    }

    public ToggleCallable(FlagSaveTask owner, boolean enabled) {
        this.owner = owner;
        this.enabled = enabled;
    }
}
