/*
 * Prepares the view-model factory chain for WelriNorReportDetailActivity once, in the constructor,
 * and reuses it on every inject call. initialize builds four providers from the component's
 * service provider, HTTP config and report API, bundles them into
 * WelriNorReportDetailDependencies, and wraps the resulting view-model factory in a
 * ProviderWrapper. inject then builds the activity's deep-link resolver and banner binder anew,
 * assigns the injector, logger and intent resolver, and hands over the wrapped factory.
 */
package app.injection;

import app.ads.NetworkFactory;
import dagger.android.AndroidInjector;
import deeplink.EnvHolder;
import app.event.EventCardBinder;
import app.eventparticipant.ModuleFactoryProvider;
import app.factory.CompanyLogoBinder;
import app.factory.ServiceFactory;
import intent.UploadIntentFactory;
import java.util.Objects;
import deeplink2.DeepLinkResolver;
import providers.ProviderWrapper;

import net.dorviria.component.onair.ui.report.WelriNorReportDetailActivity;
import net.dorviria.component.onair.ui.report.WelriNorReportDetailViewModel;
import net.dorviria.component.onair.ui.report.WelriNorReportDetailDependencies;
import net.dorviria.component.onair.ui.report.WelriNorReportDetailViewModelFactory;

public final class WelriNorReportDetailInjector implements AndroidInjector {
  public final AppComponent component;

  /**
   * These four providers are built in initialize and bundled into the dependencies object behind
   * the view-model factory.
   */
  public ModuleFactoryProvider moduleFactoryProvider;

  public UploadIntentFactory reportSubcomponent;

  public NetworkFactory reportDetailProvider;

  public ServiceFactory reportFactory;

  /**
   * Its provider field holds the view-model factory that inject casts and assigns.
   */
  public ProviderWrapper viewModelFactoryProvider;

  public WelriNorReportDetailInjector(AppComponent component) {
    this.component = component;
    // Must finish before inject, which reads viewModelFactoryProvider.provider and would throw
    // NullPointerException otherwise.
    initialize();
  }

  @SuppressWarnings("unchecked")
  private void initialize() {
    moduleFactoryProvider = new ModuleFactoryProvider(component.serviceProvider, 14);
    reportSubcomponent = new UploadIntentFactory(component.httpConfig, component.serviceProvider, 5);
    reportDetailProvider = new NetworkFactory(component.httpConfig, component.welriNorReportApi, 15);
    reportFactory = new ServiceFactory(component.welriNorReportApi, 15);
    // All four providers must already exist here, so they are created first; the dependencies,
    // factory and wrapper are built once per injector.
    viewModelFactoryProvider = new ProviderWrapper<>(new WelriNorReportDetailViewModelFactory(new WelriNorReportDetailDependencies(moduleFactoryProvider, reportSubcomponent, reportDetailProvider, reportFactory)));
  }

  @Override
  public final void inject(Object instance) {
    WelriNorReportDetailActivity injectInstance = (WelriNorReportDetailActivity) instance;
    injectInstance.androidInjector = AppComponent.injectorFactory(component);
    injectInstance.actionLogger = AppComponent.actionLogger(component);
    // environmentConfig is fetched twice, once wrapped in an EnvHolder and once passed directly;
    // both results go through the same null check.
    injectInstance.linkIntentFactory = new DeepLinkResolver(Objects.requireNonNull(component.appComponent.navigationIntents(), "Cannot return null from a non-@Nullable component method"), new EnvHolder(Objects.requireNonNull(component.appComponent.environmentConfig(), "Cannot return null from a non-@Nullable component method")), Objects.requireNonNull(component.appComponent.environmentConfig(), "Cannot return null from a non-@Nullable component method"), AppComponent.personIdSource(component), Objects.requireNonNull(component.appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
    // A new image loader, wrapped in CompanyLogoBinder and then EventCardBinder, is built on each
    // inject call.
    injectInstance.fenraBexBannerBinder = new EventCardBinder(new CompanyLogoBinder(component.createImageLoader()));
    injectInstance.activityIntentResolver = Objects.requireNonNull(component.appComponent.navigationIntents(), "Cannot return null from a non-@Nullable component method");
    // The cast fails at injection time if the wrapped provider is not a
    // WelriNorReportDetailVmFactory.
    injectInstance.viewModelProviderFactory = (WelriNorReportDetailViewModel.WelriNorReportDetailVmFactory) viewModelFactoryProvider.provider;
  }
}
