/*
 * Creates the injector for a WelriNorReportDetailActivity. create casts and null-checks its
 * argument, throwing on a wrong type or on null. It then returns a new
 * WelriNorReportDetailInjector built from the stored app component alone.
 */
package app.injection;

import java.util.Objects;

import net.dorviria.component.onair.ui.report.WelriNorReportDetailActivity;

import dagger.android.AndroidInjector;

public final class WelriNorReportDetailActivityInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public WelriNorReportDetailActivityInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override // dagger.android.AndroidInjector.Factory
    public final AndroidInjector create(Object obj) {
        Objects.requireNonNull((WelriNorReportDetailActivity) obj);
        return new WelriNorReportDetailInjector(this.component);
    }
}
