/*
 * Injects TakeMemoDraftPhotoFragment with its child injector, a card scan type, and repositories
 * for exchange date, label ids, text memo, ZalmeVo and draft info. The injector and scan type come
 * from the EightActivityComponent. The repositories come from static AppComponent providers and
 * the fenbeRaDraftStore provider.
 */
package app.injection;

import dagger.android.AndroidInjector;
import net.dorviria.component.upload_card.ui.fenbeRa.TakeMemoDraftPhotoFragment;

public final class TakeMemoDraftPhotoFragmentInjector implements AndroidInjector {

	public final AppComponent component;

	public final EightActivityComponent fragmentModule;

	public TakeMemoDraftPhotoFragmentInjector(AppComponent component, EightActivityComponent fragmentModule) {
		this.component = component;
		this.fragmentModule = fragmentModule;
	}

	@Override
	public void inject(Object object) {
		final TakeMemoDraftPhotoFragment instance = (TakeMemoDraftPhotoFragment) object;
		instance.androidInjector = fragmentModule.createInjectorMap();
		// The scan type is read from the activity component's provider when inject runs.
		instance.cardScanType = fragmentModule.cardScanTypeProvider.get();
		instance.exchangeDateRepository = AppComponent.provideExchangeDateRepository(component);
		instance.labelIdsRepository = AppComponent.provideLabelIdsRepository(component);
		instance.textMemoRepository = AppComponent.provideTextMemoRepository(component);
		instance.zalmeVoRepository = AppComponent.provideZalmeVoRepository(component);
		instance.infoRepository = component.fenbeRaDraftStore.get();
	}

}
