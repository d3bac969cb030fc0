/*
 * Ignores its input and returns the captured Single after the dispatcher's screen-state store
 * applies the captured progress type to it through applyType.
 */
package app.dispatch5;

public final class UseCaseProgressMapper implements io.reactivex.rxjava3.functions.Function {
    public final ScreenStateDispatcher owner;
    public final io.reactivex.rxjava3.core.Single single;
    public final ProgressType progressType;

    public UseCaseProgressMapper(ScreenStateDispatcher owner, io.reactivex.rxjava3.core.Single single, ProgressType progressType) {
        this.owner = owner;
        this.single = single;
        this.progressType = progressType;
    }

    @Override
    public final Object apply(Object value) {
        ScreenStateDispatcher owner = this.owner;
        io.reactivex.rxjava3.core.Single single = this.single;
        ProgressType progressType = this.progressType;
        // The result depends only on the three captured fields, so every call yields the same
        // combination regardless of the emitted value.
        return owner.screenStateStore.applyType(single, progressType);
    }
}
