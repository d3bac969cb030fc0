package app.feed.post;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Writes the stored flag into the use case's boolean store when called. It returns Unit so it
 * can be used where a result is required.
 */
public final class FlagUpdateTask implements Callable<Unit> {
    public final BooleanStateUseCase useCase;
    public final boolean value;

    public FlagUpdateTask(BooleanStateUseCase booleanStateUseCase, boolean z) {
        this.useCase = booleanStateUseCase;
        this.value = z;
    }

    @Override
    public final Unit call() {
        BooleanStateUseCase useCase = this.useCase;
        boolean value = this.value;
        Intrinsics.checkNotNullParameter(useCase, "this$0");
        useCase.getBooleanStore().setEnabled(value);
        return Unit.INSTANCE;
    }
}
