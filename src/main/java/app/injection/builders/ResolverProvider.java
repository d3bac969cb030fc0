package app.injection.builders;

import injection.ActivityModule;
import resolver.ResolverSource;

public final class ResolverProvider implements gd.a_2 {
    public final ActivityModule module;
    public final gd.a_2<ResolverSource> resolverProvider;

    public ResolverProvider(ActivityModule module, gd.a_2<ResolverSource> resolverProvider) {
        this.module = module;
        this.resolverProvider = resolverProvider;
    }

    @Override
    public final Object get() {
        return this.module.provideResolver(this.resolverProvider.get());
    }
}
