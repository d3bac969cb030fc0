/*
 * Callable that carries one deferred action, chosen by kind, over three untyped captured values.
 * Kind 0 stores a skill tag's editing state through the updater's repository. Any other kind
 * deletes a chat message through the deletion handler's repository. call() casts target, first and
 * second to the types its branch expects, null-checks them, runs the action and returns
 * Unit.INSTANCE.
 */
package app.skilltag2;

import app.chat4.MessageId;
import app.deeplink.RuntimeChecks;
import chatmessage.MessageDeletionHandler;
import app.core.types.Pair2;
import app.core.types.Unit;
import injection.ActivityScopeModule;
import java.util.concurrent.Callable;
import net.dorviria.domain.chat.RoomId;
import net.dorviria.domain.skill.SkillTagID;
import galrilia.EditingGalriLiaState;

public final class StateUpdateTask implements Callable {
    public final int kind;
    public final Object target;
    public final Object first;
    public final Object second;

    /**
     * The kind comes last, after the three values. The caller must pass values whose types match
     * the branch that kind selects, or call() throws ClassCastException.
     */
    public StateUpdateTask(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.target = obj;
        this.first = obj2;
        this.second = obj3;
    }

    public final Object call() {
        // For example, kind 0 treats the values as (SkillTagStateUpdater, SkillTagID,
        // EditingGalriLiaState), while kind 1, or any other non-zero kind, treats them as
        // (MessageDeletionHandler, RoomId, MessageId).
        switch (this.kind) {
            case 0:
                SkillTagStateUpdater skillTagStateUpdater = (SkillTagStateUpdater) this.target;
                SkillTagID skillTagID = (SkillTagID) this.first;
                EditingGalriLiaState editingGalriLiaState = (EditingGalriLiaState) this.second;
                RuntimeChecks.checkParameter(skillTagStateUpdater, "this$0");
                RuntimeChecks.checkParameter(skillTagID, "$skillTagID");
                RuntimeChecks.checkParameter(editingGalriLiaState, "$state");
                // The id and state are paired first and then converted, so the repository receives
                // a single update value rather than two arguments.
                skillTagStateUpdater.repository.update(ActivityScopeModule.fromPair(new Pair2(skillTagID, editingGalriLiaState)));
                return Unit.INSTANCE;
            default:
                MessageDeletionHandler messageDeletionHandler = (MessageDeletionHandler) this.target;
                RoomId roomId = (RoomId) this.first;
                MessageId messageId = (MessageId) this.second;
                RuntimeChecks.checkParameter(messageDeletionHandler, "this$0");
                RuntimeChecks.checkParameter(roomId, "$roomId");
                RuntimeChecks.checkParameter(messageId, "$messageId");
                messageDeletionHandler.repository.delete(roomId, messageId);
                return Unit.INSTANCE;
        }
    }
}
