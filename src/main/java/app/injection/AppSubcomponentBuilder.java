/*
 * Holds the app component for an EditCareerSummaryActivityInjectorFactory subclass and adds no
 * methods beyond its constructor.
 */
package app.injection;

import app.di3.EditCareerSummaryActivityInjectorFactory;

public final class AppSubcomponentBuilder extends EditCareerSummaryActivityInjectorFactory {
    public final AppComponent component;

    public AppSubcomponentBuilder(AppComponent appComponent) {
        this.component = appComponent;
    }
}
