/*
 * Callable that records one expand state for one skill tag group. call() null-checks the updater,
 * group id and state captured at construction. It pairs the id with the state, turns the pair into
 * an update through ActivityScopeModule.fromPair, passes it to the updater's repository, and
 * returns Unit.INSTANCE.
 */
package app.skilltag2;

import app.deeplink.RuntimeChecks;
import app.core.types.Pair2;
import app.core.types.Unit;
import injection.ActivityScopeModule;
import java.util.concurrent.Callable;
import net.dorviria.domain.skill.SkillTagGroupID;
import galrilia.ExpandState;

public final class SkillTagGroupTask implements Callable {
    public final SkillTagGroupStateUpdater updater;
    public final SkillTagGroupID groupId;
    public final ExpandState state;

    public SkillTagGroupTask(SkillTagGroupStateUpdater skillTagGroupStateUpdater, SkillTagGroupID skillTagGroupID, ExpandState expandState) {
        this.updater = skillTagGroupStateUpdater;
        this.groupId = skillTagGroupID;
        this.state = expandState;
    }

    public final Object call() {
        SkillTagGroupStateUpdater skillTagGroupStateUpdater = this.updater;
        SkillTagGroupID skillTagGroupID = this.groupId;
        ExpandState expandState = this.state;
        // The checks run when the task runs, not in the constructor, so a null captured at
        // construction is reported only once call() executes.
        RuntimeChecks.checkParameter(skillTagGroupStateUpdater, "this$0");
        RuntimeChecks.checkParameter(skillTagGroupID, "$skillTagGroupID");
        RuntimeChecks.checkParameter(expandState, "$state");
        skillTagGroupStateUpdater.repository.update(ActivityScopeModule.fromPair(new Pair2(skillTagGroupID, expandState)));
        return Unit.INSTANCE;
    }
}
