/*
 * Supplier that returns a new SkillTaggedPersonListFragmentSubcomponentBuilder on every get, built
 * from the ActivityInjector's appComponent and self fields.
 */
package app.injection;

import supply.Supplier;

public final class SkillTaggedPersonListProviderFactory implements Supplier<Object> {
    public final ActivityInjector activityInjector;

    public SkillTaggedPersonListProviderFactory(ActivityInjector activityInjector) {
        this.activityInjector = activityInjector;
    }

    @Override
    public Object get() {
        return new SkillTaggedPersonListFragmentSubcomponentBuilder(activityInjector.appComponent, activityInjector.self);
    }
}
