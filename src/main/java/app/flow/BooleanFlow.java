/*
 * Acts as a Single source that, each time it is subscribed, writes the stored flag into the
 * owner's source and then succeeds with Unit, so the write happens per subscription and never at
 * construction.
 */
package app.flow;

public final class BooleanFlow implements io.reactivex.rxjava3.core.SingleOnSubscribe<kotlin.Unit> {

    public final BooleanFlowFactory owner;

    public final boolean accept;

    public BooleanFlow(BooleanFlowFactory owner, boolean accept) {
        this.owner = owner;
        this.accept = accept;
    }

    @Override
    public final void subscribe(io.reactivex.rxjava3.core.SingleEmitter<kotlin.Unit> emitter) {
        BooleanFlowFactory owner = this.owner;
        boolean accept = this.accept;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.getSource().set(accept);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        emitter.onSuccess(unit);
    }

}
