package app.injection;

import java.util.Objects;

import net.dorviria.component.onair.ui.report.WelriNorReportWatchVideoDialogFragment;

/**
 * Builds one injector per call for a WelriNorReportWatchVideoDialogFragment; the injector gets
 * only the app component, never the fragment itself.
 */
public final class WelriNorReportWatchVideoDialogFragmentInjectorFactory implements dagger.android.AndroidInjector.Factory {
    public final AppComponent component;

    public WelriNorReportWatchVideoDialogFragmentInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override // dagger.android.AndroidInjector.Factory
    public final dagger.android.AndroidInjector create(Object fragment) {
        // A wrong type fails here with ClassCastException, and null fails on the next line, before
        // any injector is built.
        WelriNorReportWatchVideoDialogFragment fragment2 = (WelriNorReportWatchVideoDialogFragment) fragment;
        Objects.requireNonNull(fragment2);
        return new WelriNorReportWatchVideoDialogFragmentInjector(this.component);
    }
}
