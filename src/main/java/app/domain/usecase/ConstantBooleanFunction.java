/*
 * An RxJava Function that returns the boolean fixed at construction whatever its input, though a
 * non-null input that is not a String fails the cast.
 */
package app.domain.usecase;

public final class ConstantBooleanFunction implements io.reactivex.rxjava3.functions.Function<Object, Boolean> {

    @Override
    public final Boolean apply(Object t) {
        boolean value = this.value;
        String str = (String) t;
        return Boolean.valueOf(value);
    }
    public ConstantBooleanFunction(boolean value) {
        this.value = value;
    }
    public final boolean value;
}
