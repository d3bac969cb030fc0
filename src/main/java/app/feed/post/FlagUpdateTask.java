package app.feed.post;

import app.core.checks.NullChecks;

import java.util.concurrent.Callable;

import lang.UnitValue;

/**
 * Writes the stored flag into the use case's boolean store when called. It returns UnitValue so it
 * can be used where a result is required.
 */
public final class FlagUpdateTask implements Callable {
    public final BooleanStateUseCase useCase;
    public final boolean value;

    public FlagUpdateTask(BooleanStateUseCase booleanStateUseCase, boolean z) {
        this.useCase = booleanStateUseCase;
        this.value = z;
    }

    @Override
    public final Object call() {
        BooleanStateUseCase useCase = this.useCase;
        boolean value = this.value;
        NullChecks.requireParameter(useCase, "this$0");
        useCase.booleanStore.set(value);
        return UnitValue.INSTANCE;
    }
}
