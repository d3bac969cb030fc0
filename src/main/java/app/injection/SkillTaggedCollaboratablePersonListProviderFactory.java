/*
 * Supplier that builds a new SkillTaggedCollaboratablePersonListFragmentInjectorFactory on each
 * get, passing it the appComponent and self fields of the stored ActivityInjector.
 */
package app.injection;

import supply.Supplier;

public final class SkillTaggedCollaboratablePersonListProviderFactory implements Supplier<Object> {
    public final ActivityInjector activityInjector;

    public SkillTaggedCollaboratablePersonListProviderFactory(ActivityInjector activityInjector) {
        this.activityInjector = activityInjector;
    }

    @Override
    public Object get() {
        return new SkillTaggedCollaboratablePersonListFragmentInjectorFactory(activityInjector.appComponent, activityInjector.self);
    }
}
