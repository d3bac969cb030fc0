/*
 * Creates injectors for SkillTaggedCollaboratablePersonListFragment. Each new members injector
 * receives the application component and the ActivityInjector module held here.
 */
package app.injection;

import dagger.android.AndroidInjector;

import java.util.Objects;

import net.dorviria.component.label.ui.search.SkillTaggedCollaboratablePersonListFragment;

public final class SkillTaggedCollaboratablePersonListFragmentInjectorFactory implements AndroidInjector.Factory {
  public final AppComponent component;

  public final ActivityInjector module;

  public SkillTaggedCollaboratablePersonListFragmentInjectorFactory(final AppComponent component,
      final ActivityInjector module) {

    this.component = component;
    this.module = module;
  }

  @Override
  public AndroidInjector create(final Object instance) {
    // Only the fragment's type and non-null are checked. The fragment itself is not passed to the
    // new injector.
    Objects.requireNonNull((SkillTaggedCollaboratablePersonListFragment) instance);
    return new SkillTaggedCollaboratablePersonListFragmentMembersInjector(component, module);
  }
}
