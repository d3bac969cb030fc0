/*
 * Supplier that returns the module's activity cast to PostDetailActivity. It fails with a
 * NullPointerException carrying the @Provides message when the module holds no activity.
 */
package app.post;

import java.util.Objects;

import injection.ActivityModule;

import net.dorviria.component.postDetail.ui.postDetail.PostDetailActivity;

public final class PostDetailActivityProvider implements supply.Supplier {

    public final ActivityModule module;

    public PostDetailActivityProvider(ActivityModule activityModule) {
        this.module = activityModule;
    }

    @Override
    public final Object get() {
        // A module holding a different activity type fails here with ClassCastException.
        PostDetailActivity postDetailActivity = (PostDetailActivity) this.module.activity;
        Objects.requireNonNull(postDetailActivity, "Cannot return null from a non-@Nullable @Provides method");
        return postDetailActivity;
    }
}
