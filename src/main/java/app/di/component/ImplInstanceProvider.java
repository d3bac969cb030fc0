/*
 * Supplies the Impl from the wrapped provider after confirming that the holder is non-null. The
 * holder adds nothing else, and the impl is passed to sd.j_2.x under its name before it is
 * returned unchanged.
 */
package app.di.component;

import app.di.impl.Impl;

import java.util.Objects;

import supply.Supplier;

public final class ImplInstanceProvider implements Supplier {
    public final CompanyDetailActivityHolder module;
    public final Supplier<Impl> implProvider;

    public ImplInstanceProvider(CompanyDetailActivityHolder module, Supplier<Impl> implProvider) {
        this.module = module;
        this.implProvider = implProvider;
    }

    @Override
    public final Object get() {
        CompanyDetailActivityHolder module = this.module;
        // The impl provider is queried before the holder check, so its get runs even when the
        // holder is null.
        Impl impl = this.implProvider.get();
        Objects.requireNonNull(module);
        sd.j_2.x(impl, "impl");
        return impl;
    }
}
