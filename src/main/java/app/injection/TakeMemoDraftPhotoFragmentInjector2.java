/*
 * Injects a TakeMemoDraftPhotoFragment. The Android injector and the card scan type come from the
 * enclosing QuickFenbeRaListActivityComponent, four repositories come from AppComponent static
 * providers, and the info repository comes from the component's draft store provider.
 */
package app.injection;

import java.util.Objects;

import dagger.android.AndroidInjector;
import app.preferences.FenbeRaDraftStore;
import checks.NullChecks;
import net.dorviria.component.upload_card.ui.fenbeRa.TakeMemoDraftPhotoFragment;

public final class TakeMemoDraftPhotoFragmentInjector2 implements AndroidInjector {
    public final AppComponent component;
    public final QuickFenbeRaListActivityComponent subcomponentHolder;

    public TakeMemoDraftPhotoFragmentInjector2(AppComponent component, QuickFenbeRaListActivityComponent subcomponentHolder) {
        this.component = component;
        this.subcomponentHolder = subcomponentHolder;
    }

    @Override
    public final void inject(Object instance) {
        TakeMemoDraftPhotoFragment target = (TakeMemoDraftPhotoFragment) instance;

        // The injector is taken from the enclosing holder rather than from the app component.
        target.androidInjector = subcomponentHolder.androidInjector();

        target.cardScanType = subcomponentHolder.cardScanTypeProvider.get();
        target.exchangeDateRepository = AppComponent.provideExchangeDateRepository(this.component);
        target.labelIdsRepository = AppComponent.provideLabelIdsRepository(this.component);
        target.textMemoRepository = AppComponent.provideTextMemoRepository(this.component);
        target.zalmeVoRepository = AppComponent.provideZalmeVoRepository(this.component);
        AppComponent component = this.component;
        NullChecks uploadCardModule = component.uploadCardModule;
        // The draft store is fetched before uploadCardModule is null-checked, then passes through
        // NullChecks.checkNotNullParameter as impl and is stored as infoRepository.
        FenbeRaDraftStore draftStore = component.fenbeRaDraftStoreProvider.get();
        Objects.requireNonNull(uploadCardModule);
        NullChecks.checkNotNullParameter(draftStore, "impl");
        target.infoRepository = draftStore;
    }
}
