/*
 * Supplier that returns the MentionEditController from the wrapped provider as is, after null
 * checks on the module and the supplied value. Nothing is cached, so each get asks the provider
 * again.
 */
package app.post;

import java.util.Objects;

import injection.ActivityModule;

import app.mention2.MentionEditController;

public final class MentionCandidatesProvider implements supply.Supplier {

    public final ActivityModule module;

    public final supply.Supplier<MentionEditController> provider;

    public MentionCandidatesProvider(ActivityModule activityModule, supply.Supplier<MentionEditController> provider) {
        this.module = activityModule;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        ActivityModule activityModule = this.module;
        MentionEditController mentionCandidatesActions = this.provider.get();
        // The module is checked but never called, so its state does not affect the result.
        Objects.requireNonNull(activityModule);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mentionCandidatesActions, "mentionCandidatesActions");
        return mentionCandidatesActions;
    }
}
