/*
 * Factory for SkillTaggedPersonListFragment injectors that keeps the AppComponent and an
 * ActivityInjector, and builds a new SkillTaggedPersonListInjector from both on each create.
 */
package app.injection;

import java.util.Objects;

import dagger.android.AndroidInjector;
import net.dorviria.component.label.ui.search.SkillTaggedPersonListFragment;

public final class SkillTaggedPersonListFragmentSubcomponentBuilder implements AndroidInjector.Factory<SkillTaggedPersonListFragment> {

    public final AppComponent component;
    public final ActivityInjector module;

    public SkillTaggedPersonListFragmentSubcomponentBuilder(AppComponent appComponent, ActivityInjector activityInjector) {
        component = appComponent;
        module = activityInjector;
    }

    @Override
    public final AndroidInjector<SkillTaggedPersonListFragment> create(SkillTaggedPersonListFragment instance) {
        // A null fragment throws NullPointerException here; the fragment is checked but not passed
        // to the injector.
        Objects.requireNonNull(instance);
        return new SkillTaggedPersonListInjector(component, module);
    }
}
