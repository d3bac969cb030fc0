/*
 * Builds the "internal.logger" node with a log function and two child nodes, silent and
 * unmonitored. Each child gets its own log function with a different pair of flags. Invoking the
 * node itself returns DistinctPredicate.EMPTY.
 */
package app.events;

import app.flags2.ActivityModule;
import java.util.List;

public final class InternalLogger extends NamedNode {
    public final ActivityModule context;

    public InternalLogger(ActivityModule activityModule) {
        super("internal.logger");
        this.context = activityModule;
        members.put("log", new LoggerFunction(this, false, true));
        members.put("silent", new LoggerChannel(this, "silent"));
        members.put("unmonitored", new UnmonitoredNode());
        ((NamedNode) members.get("silent")).define("log", new LoggerFunction(this, true, true));
        ((NamedNode) members.get("unmonitored")).define("log", new LoggerFunction(this, false, false));
    }

    @Override
    public final DistinctPredicate invoke(CardDataSource scope, List list) {
        return DistinctPredicate.EMPTY;
    }
}
