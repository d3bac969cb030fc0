package app.flow;

public final class BooleanFlow implements io.reactivex.rxjava3.core.SingleOnSubscribe {

    public final BooleanFlowFactory owner;

    public final boolean accept;

    public BooleanFlow(BooleanFlowFactory owner, boolean accept) {
        this.owner = owner;
        this.accept = accept;
    }

    /**
     * Emits the accept value through the owner's scheduler first, then passes the unit value to
     * the subscriber's emitter.
     */
    @Override
    public final void i(io.reactivex.rxjava3.core.SingleEmitter emitter) {
        BooleanFlowFactory owner = this.owner;
        boolean accept = this.accept;
        sd.j_2.x(owner, "this$0");
        owner.scheduler.emit(accept);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        ((lc.a_2.a_3) emitter).b(unit);
    }

}
