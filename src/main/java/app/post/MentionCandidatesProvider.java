package app.post;

import java.util.Objects;

import injection.ActivityModule;

import app.mention2.MentionEditController;

/**
 * Returns the provided mention edit controller unchanged. The module is only null-checked.
 */
public final class MentionCandidatesProvider implements gd.a_2 {

    public final ActivityModule module;

    public final gd.a_2<MentionEditController> provider;

    public MentionCandidatesProvider(ActivityModule activityModule, gd.a_2<MentionEditController> provider) {
        this.module = activityModule;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        ActivityModule activityModule = this.module;
        MentionEditController mentionCandidatesActions = this.provider.get();
        Objects.requireNonNull(activityModule);
        // A null controller from the provider fails here instead of being injected.
        sd.j_2.x(mentionCandidatesActions, "mentionCandidatesActions");
        return mentionCandidatesActions;
    }
}
