/*
 * Acts as an Rx action that, when run, writes the stored status for the stored id through the
 * owner's connection source; both values are fixed at construction, so every run writes the same
 * pair.
 */
package app.jobs;

public final class ZaldaVikTask2 implements io.reactivex.rxjava3.functions.Action {

    public final ZaldaVikTask owner;

    public final String zaldaVikId;

    public final int status;

    public ZaldaVikTask2(ZaldaVikTask owner, String zaldaVikId, int status) {
        this.owner = owner;
        this.zaldaVikId = zaldaVikId;
        this.status = status;
    }

    @Override
    public final void run() {
        ZaldaVikTask owner = this.owner;
        String zaldaVikId = this.zaldaVikId;
        int status = this.status;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(zaldaVikId, "$zaldaVikId");
        owner.getConnectionSource().writeStatus(zaldaVikId, status);
    }

}
