/*
 * Defers one of five side-effecting calls until run() is invoked, choosing the call by kind and
 * casting the captured owner and argument to the types that kind needs. Kinds 0 to 3 are handled
 * explicitly, and any other value emits a comment event. Nothing is returned, so failures surface
 * only as exceptions thrown from run().
 */
package app.di.factory;

import android.widget.LinearLayout;

import java.util.Date;

import net.dorviria.component.upload_card.ui.capture.profileCard.SmartCaptureFragment;
import net.dorviria.domain.onAir.EventId;
import net.dorviria.domain.person.PersonId;
import net.dorviria.domain.post.CommentId;

import functions.Task;
import people.PersonFlagUpdater;
import posts.CommentActionHandler;
import posts.CommentEvent;
import profile.BirthdayEditor;
import kotlin.jvm.internal.Intrinsics;

public final class ActionRunnable implements Task {
    public final int kind;
    public final Object owner;
    public final Object argument;

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                EventDetailLoader loader = (EventDetailLoader) this.owner;
                EventId eventId = (EventId) this.argument;
                Intrinsics.checkNotNullParameter(loader, "this$0");
                Intrinsics.checkNotNullParameter(eventId, "$eventId");
                // Kind 0 records the event as not liked, passing false.
                loader.getRepository().setLiked(eventId, false);
                return;
            } case 1: {
                // Kind 1 hands the captured birthday to the profile repository unchanged.
                BirthdayEditor editor = (BirthdayEditor) this.owner;
                Date birthday = (Date) this.argument;
                Intrinsics.checkNotNullParameter(editor, "this$0");
                Intrinsics.checkNotNullParameter(birthday, "$birthday");
                editor.profileRepository.updateBirthday(birthday);
                return;
            } case 2: {
                // Kind 2 always sets the flag to true; this class has no path that clears it.
                PersonFlagUpdater updater = (PersonFlagUpdater) this.owner;
                PersonId personId = (PersonId) this.argument;
                Intrinsics.checkNotNullParameter(updater, "this$0");
                Intrinsics.checkNotNullParameter(personId, "$personId");
                updater.personRepository.setFlag(personId, true);
                return;
            } case 3: {
                // Kind 3 does no null checks. The owner is passed as the layout and the argument
                // as the fragment to a static helper, in that order.
                SmartCaptureFragment.fadeOutNaviView((LinearLayout) this.owner, (SmartCaptureFragment) this.argument);
                return;
            } default: {
                // A new CommentEvent is built on each run, so running the same instance twice
                // emits two events.
                CommentActionHandler handler = (CommentActionHandler) this.owner;
                CommentId commentId = (CommentId) this.argument;
                Intrinsics.checkNotNullParameter(handler, "this$0");
                Intrinsics.checkNotNullParameter(commentId, "$commentId");
                handler.events.emit(new CommentEvent(commentId));
                return;
            }
        }
    }

    public ActionRunnable(Object owner, Object argument, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }
}
