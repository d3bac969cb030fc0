/*
 * Runs one of two deferred repository calls, chosen by kind, using a receiver and two arguments
 * captured at construction, and returns EmptyResult.INSTANCE. Kind 0 logs an action for a person,
 * and any other kind sends a hiring reply template to a chat room. The casts in call() must match
 * the kind, or a ClassCastException is thrown when call runs rather than when the object is built.
 */
package app.background;

import java.util.concurrent.Callable;

import net.dorviria.domain.chat.RoomId;
import net.dorviria.domain.person.PersonId;

import app.action2.ActionId;
import chat.HiringReplyTemplateSender;
import hiring.HiringReplyTemplateKind;
import results.EmptyResult;
import kotlin.jvm.internal.Intrinsics;

public final class BoundCallable implements Callable {
    public final int kind;
    public final Object owner;
    public final Object argument;
    public final Object argument2;

    @Override
    public final Object call() {
        // Only 0 is checked explicitly; every other value falls through to the template-sending
        // branch.
        switch (kind) {
            case 0: {
                PersonActionLogger logger = (PersonActionLogger) this.owner;
                ActionId actionId = (ActionId) this.argument;
                PersonId personId = (PersonId) this.argument2;
                Intrinsics.checkNotNullParameter(logger, "this$0");
                Intrinsics.checkNotNullParameter(actionId, "$actionId");
                Intrinsics.checkNotNullParameter(personId, "$personId");
                logger.actionLogRepository.log(actionId, personId);
                return EmptyResult.INSTANCE;
            } default: {
                HiringReplyTemplateSender sender = (HiringReplyTemplateSender) this.owner;
                RoomId roomId = (RoomId) this.argument;
                HiringReplyTemplateKind hiringReplyTemplateKind = (HiringReplyTemplateKind) this.argument2;
                Intrinsics.checkNotNullParameter(sender, "this$0");
                Intrinsics.checkNotNullParameter(roomId, "$roomId");
                Intrinsics.checkNotNullParameter(hiringReplyTemplateKind, "$hiringReplyTemplateKind");
                sender.repository.send(roomId, hiringReplyTemplateKind);
                return EmptyResult.INSTANCE;
            }
        }
    }

    /**
     * The kind comes last in the parameters, and nothing checks that the objects fit it.
     */
    public BoundCallable(Object owner, Object argument, Object argument2, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
        this.argument2 = argument2;
    }
}
