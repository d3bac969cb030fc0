/*
 * Supplier that fetches a PostDetailHelper from the wrapped provider on each get, hands it to the
 * module's providePostDetailHelper, and returns whatever that method yields.
 */
package app.post;

import injection.ActivityModule;

import helper.PostDetailHelper;

public final class PostDetailHelperProvider implements supply.Supplier {

    public final ActivityModule module;

    public final supply.Supplier<PostDetailHelper> provider;

    public PostDetailHelperProvider(ActivityModule activityModule, supply.Supplier<PostDetailHelper> provider) {
        this.module = activityModule;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        return this.module.providePostDetailHelper(this.provider.get());
    }
}
