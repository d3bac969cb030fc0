/*
 * Supplier with two behaviours, chosen by kind. Kind 0 builds a new MentionTracker around the
 * PersonSource from the inner provider, and any other kind returns the inner
 * PostCommentActionsImpl as is. Both paths null-check the module and the supplied object first,
 * and nothing is cached between calls.
 */
package app.post;

import java.util.Objects;

import app.mention.PostCommentActionsImpl;

import injection.ActivityModule;

import app.mention2.MentionTracker;

import pr.PersonSource;

public final class SearchablePersonStorageProvider implements supply.Supplier {

    /**
     * Fixed at construction, and must match the provider's type, as both branches cast without
     * checking.
     */
    public final int kind;

    public final ActivityModule module;

    public final supply.Supplier provider;

    public SearchablePersonStorageProvider(ActivityModule activityModule, supply.Supplier provider, int kind) {
        this.kind = kind;
        this.module = activityModule;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                ActivityModule activityModule = this.module;
                PersonSource searchablePersonStorage = (PersonSource) this.provider.get();
                Objects.requireNonNull(activityModule);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(searchablePersonStorage, "searchablePersonStorage");
                // Each get builds a separate tracker, so state inside one is not shared with
                // others.
                return new MentionTracker(searchablePersonStorage);
            default:
                ActivityModule module = this.module;
                PostCommentActionsImpl postDetailActions = (PostCommentActionsImpl) this.provider.get();
                Objects.requireNonNull(module);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(postDetailActions, "postDetailActions");
                return postDetailActions;
        }
    }
}
