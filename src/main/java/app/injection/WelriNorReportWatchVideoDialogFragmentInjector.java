/*
 * Injects a WelriNorReportWatchVideoDialogFragment with the app component's injector factory and a
 * view model provider factory. The constructor builds that view model factory once, from a
 * BinaryProvider and a ServiceFactory over the app component's report API provider. Every fragment
 * injected through one instance of this class therefore receives the same factory object.
 */
package app.injection;

import app.factory.ServiceFactory;
import app.holder.ProviderHolder;
import app.provider2.BinaryProvider;
import dagger.android.AndroidInjector;
import net.dorviria.component.onair.ui.report.WelriNorReportWatchVideoDialogDependencies;
import net.dorviria.component.onair.ui.report.WelriNorReportWatchVideoDialogFragment;
import net.dorviria.component.onair.ui.report.WelriNorReportWatchVideoDialogViewModel;
import net.dorviria.component.onair.ui.report.WelriNorReportWatchVideoDialogViewModelFactory;

public final class WelriNorReportWatchVideoDialogFragmentInjector implements AndroidInjector {
    public final AppComponent appComponent;
    public BinaryProvider presenterProvider;
    public ServiceFactory useCaseProvider;
    public ProviderHolder<WelriNorReportWatchVideoDialogViewModelFactory> viewModelFactory;

    public WelriNorReportWatchVideoDialogFragmentInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
        // The dependencies object gets these same BinaryProvider and ServiceFactory objects
        // through locals. Reassigning the public fields later does not change the view model
        // factory already built.
        BinaryProvider binaryProvider = new BinaryProvider(appComponent.httpConfig, appComponent.welriNorReportApiProvider, 3);
        presenterProvider = binaryProvider;
        ServiceFactory serviceFactory = new ServiceFactory(appComponent.welriNorReportApiProvider, 15);
        useCaseProvider = serviceFactory;
        this.viewModelFactory = new ProviderHolder<>(new WelriNorReportWatchVideoDialogViewModelFactory(new WelriNorReportWatchVideoDialogDependencies(binaryProvider, serviceFactory)));
    }

    @Override // dagger.android.AndroidInjector
    public final void inject(Object o) {
        WelriNorReportWatchVideoDialogFragment welriNorReportWatchVideoDialogFragment = (WelriNorReportWatchVideoDialogFragment) o;
        welriNorReportWatchVideoDialogFragment.androidInjector = AppComponent.injectorFactory(this.appComponent);
        // The held value is cast to the fragment's ViewModelProviderFactory type. A value of any
        // other type throws ClassCastException at injection time, after androidInjector is already
        // set.
        welriNorReportWatchVideoDialogFragment.viewModelProviderFactory = (WelriNorReportWatchVideoDialogViewModel.ViewModelProviderFactory) viewModelFactory.value;
    }
}
