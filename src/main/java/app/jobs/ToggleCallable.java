package app.jobs;

import java.util.concurrent.Callable;

/**
 * When called, stores the enabled flag in the owner's flag store, then returns kotlin.Unit.INSTANCE as its
 * result.
 */
public final class ToggleCallable implements Callable {
    public final FlagSaveTask owner;
    public final boolean enabled;

    @Override
    public final Object call() {
        FlagSaveTask owner = this.owner;
        boolean enabled = this.enabled;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.getFlagStore().setFlag(enabled);
        return kotlin.Unit.INSTANCE;
    }

    public ToggleCallable(FlagSaveTask owner, boolean enabled) {
        this.owner = owner;
        this.enabled = enabled;
    }
}
