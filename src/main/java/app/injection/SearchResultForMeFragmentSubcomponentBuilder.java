/*
 * Subclass of SearchResultForMeFragmentInjector that stores the application component and an
 * ActivityComponent passed to its constructor in public fields.
 */
package app.injection;

import app.search.di.SearchResultForMeFragmentInjector;

public final class SearchResultForMeFragmentSubcomponentBuilder extends SearchResultForMeFragmentInjector {
    public final AppComponent appComponent;

    public final ActivityComponent activityComponent;

    public SearchResultForMeFragmentSubcomponentBuilder(AppComponent appComponent, ActivityComponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }
}
