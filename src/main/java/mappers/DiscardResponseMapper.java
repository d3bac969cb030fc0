package mappers;

import io.reactivex.rxjava3.functions.Function;

import kotlin.Unit;

/**
 * Drops a server response (the created memo's JSON in MemoWithPhotoCreator) once the steps before it
 * have stored what they need, so the caller only learns that the call succeeded.
 */
public final class DiscardResponseMapper implements Function<Object, Unit> {
    public static final DiscardResponseMapper INSTANCE = new DiscardResponseMapper();

    private DiscardResponseMapper() {
    }

    @Override
    public Unit apply(Object response) {
        return Unit.INSTANCE;
    }
}
