/*
 * Supplier with two roles, selected by kind. Kind 0 wraps the PersonRepository from the inner
 * provider in a new Stringifier on every get, and any other kind returns the inner
 * PostCommentActions unchanged. Both paths null-check the module and the supplied value before
 * returning.
 */
package app.post;

import java.util.Objects;

import app.mention.PostCommentActions;

import injection.ActivityModule;

import pr.PersonRepository;
import pr.Stringifier;

public final class PersonStorageProvider implements supply.Supplier {

    /**
     * Must agree with what provider yields, because each branch casts its result without checking.
     */
    public final int kind;

    public final ActivityModule module;

    public final supply.Supplier provider;

    public PersonStorageProvider(ActivityModule activityModule, supply.Supplier provider, int kind) {
        this.kind = kind;
        this.module = activityModule;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                ActivityModule activityModule = this.module;
                PersonRepository personStorage = (PersonRepository) this.provider.get();
                Objects.requireNonNull(activityModule);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(personStorage, "personStorage");
                // A fresh Stringifier is built on each call, so callers do not share one instance.
                return new Stringifier(personStorage);
            default:
                ActivityModule module = this.module;
                PostCommentActions postDetailActions = (PostCommentActions) this.provider.get();
                Objects.requireNonNull(module);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(postDetailActions, "postDetailActions");
                // Passed through untouched; only its non-null state is enforced.
                return postDetailActions;
        }
    }
}
