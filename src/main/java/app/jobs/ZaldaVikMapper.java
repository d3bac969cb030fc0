/*
 * Maps an incoming Unit to a follow-status update. It looks up the company id and group linked to
 * the stored id through the owner's connection source, then calls the API from the owner's company
 * provider with that id value, that group and the stored status. The input is only cast and
 * otherwise ignored.
 */
package app.jobs;

import api.client.ApiProvider;
import api.client.CompanyApi;
import company.CompanyIdAndGroup;

public final class ZaldaVikMapper implements io.reactivex.rxjava3.functions.Function {

    public final ZaldaVikTask owner;

    public final String zaldaVikId;

    public final int status;

    public ZaldaVikMapper(ZaldaVikTask owner, String zaldaVikId, int status) {
        this.owner = owner;
        this.zaldaVikId = zaldaVikId;
        this.status = status;
    }

    @Override
    public final Object apply(Object o) {
        ZaldaVikTask owner = this.owner;
        String zaldaVikId = this.zaldaVikId;
        int status = this.status;
        kotlin.Unit unit = (kotlin.Unit) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(zaldaVikId, "$zaldaVikId");
        CompanyIdAndGroup companyIdAndGroup = owner.getConnectionSource().getConnection(zaldaVikId);
        return owner.getCompanyProvider().get().updateFollowStatus(companyIdAndGroup.getCompanyId().value, companyIdAndGroup.getGroup(), status);
    }

}
