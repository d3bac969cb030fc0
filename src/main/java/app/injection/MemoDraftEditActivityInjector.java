/*
 * Injects MemoDraftEditActivity with three use cases, a use case dispatcher and an action logger.
 * Each use case is a new object per inject call and takes the core dispatcher first. After the
 * dispatcher come repositories from static AppComponent providers.
 */
package app.injection;

import java.util.Objects;

import dagger.android.AndroidInjector;
import app.dispatch.MemoDraftSaveUseCase;
import app.dispatch.PostImageTextUseCase;
import app.dispatch.UpdateTextMemoUseCase;
import net.dorviria.component.upload_card.ui.fenbeRa.MemoDraftEditActivity;

public final class MemoDraftEditActivityInjector implements AndroidInjector {

	public final AppComponent component;

	public MemoDraftEditActivityInjector(AppComponent component) {
		this.component = component;
	}

	@Override
	public void inject(Object object) {
		final MemoDraftEditActivity instance = (MemoDraftEditActivity) object;
		instance.androidInjector = AppComponent.injectorFactory(component);
		// The FenbeRa memo update field gets a MemoDraftSaveUseCase over the text memo repository.
		instance.updateFenbeRaMemoUseCase = new MemoDraftSaveUseCase(
				Objects.requireNonNull(component.coreComponent.getUseCaseDispatcher(), "Cannot return null from a non-@Nullable component method"),
				AppComponent.provideTextMemoRepository(component)
		);
		// The ZalmeVo update field gets an UpdateTextMemoUseCase over the ZalmeVo repository.
		instance.updateFenbeRaZalmeVoUseCase = new UpdateTextMemoUseCase(
				Objects.requireNonNull(component.coreComponent.getUseCaseDispatcher(), "Cannot return null from a non-@Nullable component method"),
				AppComponent.provideZalmeVoRepository(component)
		);
		// Creating a FenbeRa ZalmeVo needs more than updating one. The app context, the key
		// package source and the FenbeRa API provider are added to the ZalmeVo repository.
		instance.createFenbeRaZalmeVoUseCase = new PostImageTextUseCase(
				Objects.requireNonNull(component.coreComponent.getUseCaseDispatcher(), "Cannot return null from a non-@Nullable component method"),
				Objects.requireNonNull(component.coreComponent.getContext(), "Cannot return null from a non-@Nullable component method"),
				AppComponent.provideZalmeVoRepository(component),
				Objects.requireNonNull(component.coreComponent.getKeyPackageSource(), "Cannot return null from a non-@Nullable component method"),
				AppComponent.provideFenbeRaApiProvider(component)
		);
		// The dispatcher is also kept on the activity itself, next to the use cases that take it.
		instance.useCaseDispatcher = Objects.requireNonNull(component.coreComponent.getUseCaseDispatcher(), "Cannot return null from a non-@Nullable component method");
		instance.actionLogger = AppComponent.provideActionLogger(component);
	}

}
