/*
 * Exposes the module's fragment field as a MyPageFragment, failing with a NullPointerException
 * when the field is null and a ClassCastException when it holds another type.
 */
package app.di3;

import java.util.Objects;

import app.module.ActivityModule;

import net.dorviria.component.myPage.ui.MyPageFragment;

import supply.Supplier;

public final class MyPageFragmentProvider implements Supplier {
    public final ActivityModule module;

    public MyPageFragmentProvider(ActivityModule module) {
        this.module = module;
    }

    @Override // supply.Supplier
    public final Object get() {
        MyPageFragment fragment = (MyPageFragment) this.module.fragment;
        Objects.requireNonNull(fragment, "Cannot return null from a non-@Nullable @Provides method");
        return fragment;
    }
}
