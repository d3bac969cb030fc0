package app.convert;

import io.reactivex.rxjava3.functions.Function;

/** Maps any input to the fixed value given at construction. */
public final class ConstantFunction implements Function {
    public final int constant;
    /**
     * The argument is never read, so null and any type give the same result; the int is boxed to
     * an Integer on each call.
     */
    @Override public final Object apply(Object ignored){
        return constant;
    }

    public ConstantFunction(int constant){
        this.constant = constant;
    }
}
