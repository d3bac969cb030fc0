package app.post;

import injection.ActivityModule;

import helper.PostDetailHelper;

/**
 * Passes the provided PostDetailHelper through the module's provide method and fetches a new one
 * from the provider on every get.
 */
public final class PostDetailHelperProvider implements gd.a_2 {

    public final ActivityModule module;

    public final gd.a_2<PostDetailHelper> provider;

    public PostDetailHelperProvider(ActivityModule activityModule, gd.a_2<PostDetailHelper> provider) {
        this.module = activityModule;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        return this.module.providePostDetailHelper(this.provider.get());
    }
}
