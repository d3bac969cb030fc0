package mappers;

import io.reactivex.rxjava3.functions.Function;

import kotlin.Unit;

/**
 * Maps the last result of a use case chain (the memo candidates' JSON in PostImageTextUseCase, already
 * saved as a draft) to Unit.
 */
public final class ResultMappers implements Function<Object, Unit> {
    public static final ResultMappers RESULT = new ResultMappers();

    private ResultMappers() {
    }

    @Override
    public Unit apply(Object result) {
        return Unit.INSTANCE;
    }
}
