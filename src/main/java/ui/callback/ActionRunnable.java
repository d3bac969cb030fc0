/*
 * Packs one of three deferred actions into a single RxJava Action, chosen by kind. Kind 0 marks a
 * person as followed, kind 1 removes a label, and any other kind opens memo editing with a photo
 * Uri.
 */
package ui.callback;

import android.net.Uri;

import app.label.LabelRemover;

import net.dorviria.component.personDetail.ui.memo.TakeMemoPhotoFragment;
import net.dorviria.domain.label.Label;
import net.dorviria.domain.person.PersonId;

import kotlin.jvm.internal.Intrinsics;

/**
 * 処理を実行するだけ
 */
public final class ActionRunnable implements io.reactivex.rxjava3.functions.Action {
    /**
     * Only 0 and 1 are matched. Any other value, such as 2 or -1, runs the default branch and
     * casts target to TakeMemoPhotoFragment. A target of the wrong type throws ClassCastException
     * when run() executes, not at construction.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * kind is the last constructor parameter even though it is the first field.
     */
    public ActionRunnable(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                FeedFollowUseCase feedFollowUseCase = (FeedFollowUseCase) this.target;
                PersonId personId = (PersonId) this.argument;
                // Null target or argument makes these checks throw before any repository is
                // touched.
                Intrinsics.checkNotNullParameter(feedFollowUseCase, "this$0");
                Intrinsics.checkNotNullParameter(personId, "$personId");
                feedFollowUseCase.followRepository.setFollowing(personId, true);
                return;
            case 1:
                LabelRemover labelRemover = (LabelRemover) this.target;
                Label label = (Label) this.argument;
                Intrinsics.checkNotNullParameter(labelRemover, "this$0");
                Intrinsics.checkNotNullParameter(label, "$label");
                // The label id is removed from the repository first and then from the mapper; if
                // the first call throws, the mapper keeps the id.
                labelRemover.repository.remove(label.getLabelId());
                labelRemover.mapper.remove(label.getLabelId());
                return;
            default:
                TakeMemoPhotoFragment.openMemoEditWithUri((TakeMemoPhotoFragment) this.target, (Uri) this.argument);
                return;
        }
    }
}
