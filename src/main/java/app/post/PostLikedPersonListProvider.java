/*
 * Supplier that exposes the module's activity as a PostLikedPersonListActivity and rejects a null
 * activity with a NullPointerException carrying the @Provides message.
 */
package app.post;

import java.util.Objects;

import injection.ActivityModule;

import net.dorviria.component.postDetail.ui.likedPersonList.PostLikedPersonListActivity;

public final class PostLikedPersonListProvider implements supply.Supplier {

    public final ActivityModule module;

    public PostLikedPersonListProvider(ActivityModule activityModule) {
        this.module = activityModule;
    }

    @Override
    public final Object get() {
        // The cast runs before the null check, so a module holding another activity type throws
        // ClassCastException instead.
        PostLikedPersonListActivity postLikedPersonListActivity = (PostLikedPersonListActivity) this.module.activity;
        Objects.requireNonNull(postLikedPersonListActivity, "Cannot return null from a non-@Nullable @Provides method");
        return postLikedPersonListActivity;
    }
}
