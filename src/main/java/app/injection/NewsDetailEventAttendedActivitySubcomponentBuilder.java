/*
 * Factory for NewsDetailEventAttendedActivity injectors, built around one AppComponent; each
 * create call returns a fresh injector.
 */
package app.injection;

import java.util.Objects;

import dagger.android.AndroidInjector;
import net.dorviria.component.main.news.NewsDetailEventAttendedActivity;

public final class NewsDetailEventAttendedActivitySubcomponentBuilder implements AndroidInjector.Factory<NewsDetailEventAttendedActivity> {

    public final AppComponent component;

    public NewsDetailEventAttendedActivitySubcomponentBuilder(AppComponent appComponent) {
        component = appComponent;
    }

    @Override
    public final AndroidInjector<NewsDetailEventAttendedActivity> create(NewsDetailEventAttendedActivity instance) {
        // A null activity throws NullPointerException here, before any injector is made; the
        // activity itself is not passed to the injector.
        Objects.requireNonNull(instance);
        return new NewsDetailEventAttendedActivityInjector(component);
    }
}
