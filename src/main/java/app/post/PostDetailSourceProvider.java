/*
 * Supplier that reads from the module's activity, which must be a PostDetailActivity. Kind 0
 * returns the activity itself, and any other kind returns its post id. A null value in either case
 * raises NullPointerException with the @Provides message.
 */
package app.post;

import java.util.Objects;

import injection.ActivityModule;

import net.dorviria.component.postDetail.ui.postDetail.PostDetailActivity;
import net.dorviria.domain.post.PostId;

public final class PostDetailSourceProvider implements supply.Supplier {

    /**
     * Fixed at construction; 0 selects the activity, and any other value selects the post id.
     */
    public final int kind;

    public final ActivityModule module;

    public PostDetailSourceProvider(ActivityModule activityModule, int kind) {
        this.kind = kind;
        this.module = activityModule;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                PostDetailActivity postDetailActivity = (PostDetailActivity) this.module.activity;
                Objects.requireNonNull(postDetailActivity, "Cannot return null from a non-@Nullable @Provides method");
                return postDetailActivity;
            default:
                // The id is read from the activity on every get, so it reflects the activity's
                // current value.
                PostId postId = ((PostDetailActivity) this.module.activity).getPostId();
                Objects.requireNonNull(postId, "Cannot return null from a non-@Nullable @Provides method");
                return postId;
        }
    }
}
