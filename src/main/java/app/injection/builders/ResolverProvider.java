/*
 * A Supplier whose get asks the wrapped provider for a ResolverSource each time and returns what
 * the module's provideResolver makes from it.
 */
package app.injection.builders;

import injection.ActivityModule;
import resolver.ResolverSource;

public final class ResolverProvider implements supply.Supplier {
    public final ActivityModule module;
    public final supply.Supplier<ResolverSource> resolverProvider;

    public ResolverProvider(ActivityModule module, supply.Supplier<ResolverSource> resolverProvider) {
        this.module = module;
        this.resolverProvider = resolverProvider;
    }

    @Override
    public final Object get() {
        return this.module.provideResolver(this.resolverProvider.get());
    }
}
