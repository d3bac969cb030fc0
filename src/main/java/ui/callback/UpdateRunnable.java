/*
 * Packs one of three deferred update actions into a single RxJava Action, chosen by kind. Kind 0
 * unfollows a person, kind 1 stores a job description, and any other kind updates a label.
 */
package ui.callback;

import app.domain.usecase.JobDescriptionUpdater;
import app.label.LabelUpdater;

import net.dorviria.domain.label.Label;
import net.dorviria.domain.person.PersonId;

import kotlin.jvm.internal.Intrinsics;

/**
 * 更新処理
 */
public final class UpdateRunnable implements io.reactivex.rxjava3.functions.Action {
    /**
     * Only 0 and 1 are matched. Any other value falls through to the label branch, so target must
     * then be a LabelUpdater and argument a Label, or the cast throws ClassCastException inside
     * run().
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * kind is taken last, after target and argument.
     */
    public UpdateRunnable(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                FeedUnfollowUseCase feedUnfollowUseCase = (FeedUnfollowUseCase) this.target;
                PersonId personId = (PersonId) this.argument;
                Intrinsics.checkNotNullParameter(feedUnfollowUseCase, "this$0");
                Intrinsics.checkNotNullParameter(personId, "$personId");
                // Counterpart of the follow action in ActionRunnable: the same setFollowing call,
                // with false instead of true.
                feedUnfollowUseCase.followRepository.setFollowing(personId, false);
                return;
            case 1:
                JobDescriptionUpdater jobDescriptionUpdater = (JobDescriptionUpdater) this.target;
                // For kind 1 the argument must be a String. It is passed unchanged to
                // updateJobDescription after the null check.
                String str = (String) this.argument;
                Intrinsics.checkNotNullParameter(jobDescriptionUpdater, "this$0");
                Intrinsics.checkNotNullParameter(str, "$jobDescription");
                jobDescriptionUpdater.store.updateJobDescription(str);
                return;
            default:
                LabelUpdater labelUpdater = (LabelUpdater) this.target;
                Label label = (Label) this.argument;
                Intrinsics.checkNotNullParameter(labelUpdater, "this$0");
                // Both checks run before the repository call, so a null label fails here without
                // calling update.
                Intrinsics.checkNotNullParameter(label, "$label");
                labelUpdater.repository.update(label);
                return;
        }
    }
}
