package app.dispatch5;

/**
 * Maps any result to the unit value kotlin.Unit.a.
 */
public final class NoOpResultMapper implements io.reactivex.rxjava3.functions.Function {

    @Override
    public final Object apply(Object value) throws Throwable {
        return kotlin.Unit.INSTANCE;
    }
}
