/*
 * Builds the dependency graph for a FenbeRaDetailActivity. The constructor creates the
 * per-activity suppliers and a ServiceFactory once, and inject then fills the activity's fields
 * from those suppliers and from the shared AppComponent and its base component. The image loading
 * pieces are rebuilt on every request through buildDetailDependencies, while the suppliers are
 * reused across injections on the same subcomponent. Each base component lookup is checked for
 * null, so a missing binding fails during injection rather than later inside the activity.
 */
package app.injection;

import dagger.android.AndroidInjector;

import java.util.Objects;

import activitymodule.ActivityHolder;
import app.career.injector.FenbeRaDetailProvider;
import app.di.providers.SessionAndMentionProvider;
import app.di.providers.SwitchingProvider;
import app.dispatch.CardScanStatusUseCase;
import app.dispatch.FenbeRaSaveUseCase;
import app.dispatch.UpdateFenbeRaUseCase;
import app.factory.ServiceFactory;
import app.factory.UserIconBinder;
import app.image.glide.ImageLoader2;
import app.injector2.PostProviderFactory;
import app.upload.intent.CardScanActionLogger;
import app.view.CardImageLoader;
import ocr.OcrDataStore;
import personid.PersonIdProvider;
import scan.EntryTier;
import scan.ScanDetailItemSource;
import scan.ScanMode;
import scan.FenbeRaImagesStore;
import fenbera.ui.ImageStoreBinder;
import net.dorviria.component.upload_card.ui.fenbeRa.FenbeRaDetailActivity;
import net.dorviria.component.upload_card.ui.fenbeRa.FenbeRaDetailItemAdapter;

public final class FenbeRaDetailActivitySubcomponent implements AndroidInjector<FenbeRaDetailActivity> {
  /**
   * Shared parent graph; every lookup in this class reaches the application-wide bindings through
   * it or its baseComponent.
   */
  public final AppComponent appComponent;

  public supply.Supplier<FenbeRaDetailItemAdapter.Actions> adapterProvider;

  public supply.Supplier<EntryTier> viewModelProvider;

  public supply.Supplier<ScanMode> cardProvider;

  public supply.Supplier<ScanDetailItemSource> presenterProvider;

  public supply.Supplier<FenbeRaImagesStore> imageBinderProvider;

  public ServiceFactory scanCardProvider;

  /**
   * The activity holder is captured by each supplier built here; the trailing integer arguments
   * are passed through unchanged to the provider classes.
   */
  public FenbeRaDetailActivitySubcomponent(AppComponent appComponent,
      ActivityHolder activity) {
    this.appComponent = appComponent;
    // Each supplier is created once per subcomponent and wrapped through ob.a_2.b, so every later
    // inject call on this instance reads from the same supplier objects.
    this.presenterProvider = ob.a_2.b(new PersonIdProvider(activity, appComponent.personDependency, 10));
    this.adapterProvider = ob.a_2.b(new FenbeRaDetailProvider(activity));
    this.viewModelProvider = ob.a_2.b(new SwitchingProvider(activity, 11));
    this.cardProvider = ob.a_2.b(new SessionAndMentionProvider(activity, 12));
    this.imageBinderProvider = ob.a_2.b(new PostProviderFactory(activity, appComponent.profileDependency, 8));
    // Kept unwrapped here and only handed to ob.a_2.a inside inject, where it feeds
    // CardScanStatusUseCase.
    this.scanCardProvider = ServiceFactory.of(appComponent.serviceSource);
  }

/**
 * Creates a new ImageLoader2 from the base component's dependencies.
 */
  public final ImageLoader2 buildDetailDependencies() {
    // A new ImageLoader2 is built on every call, so the adapter's UserIconBinder and the
    // CardImageLoader in inject each receive their own instance. Every base component value except
    // createPrefsStore passes through requireNonNull, which throws NullPointerException with the
    // fixed message when a non-nullable binding returns null.
    return new ImageLoader2(Objects.requireNonNull(this.appComponent.baseComponent.accountProvider(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(this.appComponent.baseComponent.imageCache(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(this.appComponent.baseComponent.getContext(), "Cannot return null from a non-@Nullable component method"), this.appComponent.createPrefsStore(), Objects.requireNonNull(this.appComponent.baseComponent.personDao(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(this.appComponent.baseComponent.environmentConfig(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(this.appComponent.baseComponent.callback(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(this.appComponent.baseComponent.apiHeaders(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(this.appComponent.baseComponent.networkClient(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(this.appComponent.baseComponent.bitmapCache(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public final void inject(FenbeRaDetailActivity activity) {
    // Fields are set in this order; if a base component lookup below returns null, the resulting
    // NullPointerException leaves the fields already assigned in place and the rest unset.
    activity.androidInjector = AppComponent.injectorFactory(this.appComponent);
    // cardProvider.get() is called twice here, once for the adapter and once for the
    // CardScanActionLogger; whether both calls yield the same ScanMode depends on the supplier,
    // not on this code.
    activity.adapter = new FenbeRaDetailItemAdapter(Objects.requireNonNull(this.appComponent.baseComponent.getContext(), "Cannot return null from a non-@Nullable component method"), this.presenterProvider.get(), this.adapterProvider.get(), this.viewModelProvider.get(), this.cardProvider.get(), new CardScanActionLogger(AppComponent.actionLogger(this.appComponent), this.cardProvider.get()), new UserIconBinder(buildDetailDependencies(), this.appComponent.bitmapStreamProvider.get()));
    activity.cardImagesBinder = new ImageStoreBinder(new CardImageLoader(Objects.requireNonNull(this.appComponent.baseComponent.getContext(), "Cannot return null from a non-@Nullable component method"), buildDetailDependencies(), Objects.requireNonNull(this.appComponent.baseComponent.environmentConfig(), "Cannot return null from a non-@Nullable component method")), this.imageBinderProvider.get());
    // The field named deleteFenbeRaUseCase receives a FenbeRaSaveUseCase whose last argument nests
    // UpdateFenbeRaUseCase, which in turn nests CardScanStatusUseCase; screenStateDispatcher is
    // looked up separately for each of the three levels.
    activity.deleteFenbeRaUseCase = new FenbeRaSaveUseCase(Objects.requireNonNull(this.appComponent.baseComponent.screenStateDispatcher(), "Cannot return null from a non-@Nullable component method"), new OcrDataStore(Objects.requireNonNull(this.appComponent.baseComponent.realmProvider(), "Cannot return null from a non-@Nullable component method")), Objects.requireNonNull(this.appComponent.baseComponent.photoDataStore(), "Cannot return null from a non-@Nullable component method"), new UpdateFenbeRaUseCase(Objects.requireNonNull(this.appComponent.baseComponent.screenStateDispatcher(), "Cannot return null from a non-@Nullable component method"), ob.a_2.a(this.appComponent.quickFenbeRaStoreSource), new CardScanStatusUseCase(Objects.requireNonNull(this.appComponent.baseComponent.screenStateDispatcher(), "Cannot return null from a non-@Nullable component method"), ob.a_2.a(this.scanCardProvider), ob.a_2.a(this.appComponent.dataProviderSource), this.cardProvider.get()), ob.a_2.a(this.appComponent.dataProviderSource), AppComponent.draftSlot(this.appComponent)));
    activity.activityIntentResolver = Objects.requireNonNull(this.appComponent.baseComponent.navigationIntents(), "Cannot return null from a non-@Nullable component method");
  }
}
