/*
 * Creates injectors for SearchResultForColleaguesFragment. Each new members injector receives the
 * application component, the activity component and a fresh ReactiveExtensions.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.injector.ApplyStarterPackActivityInjectorFactory;
import reactive.ReactiveExtensions;

import java.util.Objects;

import net.dorviria.component.search.ui.fragment.SearchResultForColleaguesFragment;

public final class SearchResultForColleaguesFragmentSubcomponentBuilder extends ApplyStarterPackActivityInjectorFactory {
  public final AppComponent component;

  public final ActivityComponent module;

  public SearchResultForColleaguesFragmentSubcomponentBuilder(AppComponent component, ActivityComponent module) {
    super();

    this.component = component;
    this.module = module;
  }

  @Override
  public AndroidInjector create(final Object instance) {
    Objects.requireNonNull((SearchResultForColleaguesFragment) instance);
    // A new ReactiveExtensions is created on every create call, so injectors from different calls
    // never share one.
    return new SearchResultForColleaguesFragmentMembersInjector(component, module, new ReactiveExtensions());
  }
}
