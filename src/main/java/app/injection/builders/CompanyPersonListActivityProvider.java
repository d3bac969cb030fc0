/*
 * A Supplier that hands out the activity stored in the holder and throws NullPointerException with
 * the standard @Provides message if that activity field is null.
 */
package app.injection.builders;

import java.util.Objects;

import net.dorviria.component.main.ui.main.contact.CompanyPersonListActivity;

public final class CompanyPersonListActivityProvider implements supply.Supplier {
    public final CompanyPersonListActivityHolder module;

    public CompanyPersonListActivityProvider(CompanyPersonListActivityHolder module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        return (CompanyPersonListActivity) Objects.requireNonNull(this.module.activity, "Cannot return null from a non-@Nullable @Provides method");
    }
}
