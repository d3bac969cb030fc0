/*
 * Supplies the CompanyDetailActivity held by the module and reads the holder's field on each call
 * instead of caching it. A null field throws NullPointerException with the @Provides message
 * rather than returning null.
 */
package app.di.component;

import java.util.Objects;

import net.dorviria.component.companyDetail.ui.CompanyDetailActivity;

import supply.Supplier;

public final class CompanyDetailActivityProvider implements Supplier {
    public final CompanyDetailActivityHolder module;

    public CompanyDetailActivityProvider(CompanyDetailActivityHolder module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        CompanyDetailActivity activity = this.module.activity;
        Objects.requireNonNull(activity, "Cannot return null from a non-@Nullable @Provides method");
        return activity;
    }
}
