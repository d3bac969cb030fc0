/*
 * Injects InternationalCaptureConfirmActivity with use cases assembled from the app component and
 * its core component. Each use case is a new object per inject call, and all three take the core
 * use case dispatcher first. The same dispatcher getter also fills the activity's own dispatcher
 * field. Core getters are wrapped in requireNonNull, so a missing dependency fails with
 * NullPointerException while the activity is being injected.
 */
package app.injection;

import java.util.Objects;

import apifactory.ExceptionHelper;
import api.client.PersonalCardImageApi;
import app.action3.LoadConfigTask;
import app.action3.LoadDataTask;
import app.action3.ReadFileUseCase;
import captureconfig.CaptureSettings;
import dagger.android.AndroidInjector;
import net.dorviria.component.onboarding.ui.InternationalCaptureConfirmActivity;

public final class InternationalCaptureConfirmActivityInjector implements AndroidInjector {

	public final AppComponent component;

	public InternationalCaptureConfirmActivityInjector(AppComponent component) {
		this.component = component;
	}

	@Override
	public void inject(Object object) {
		final InternationalCaptureConfirmActivity instance = (InternationalCaptureConfirmActivity) object;
		instance.androidInjector = AppComponent.injectorFactory(component);
		// The recognition use case gets a PersonalCardImageApi provider made by ExceptionHelper
		// from the component's Retrofit instance, a new Retrofit builder and an API client. It
		// also gets a prefs store, the user status repository and CaptureSettings built on the
		// core key package source.
		instance.ocrRecognitionUseCase = new ReadFileUseCase(
				Objects.requireNonNull(component.coreComponent.getUseCaseDispatcher(), "Cannot return null from a non-@Nullable component method"),
				ExceptionHelper.createApiProvider(
						component.retrofit,
						component.createRetrofitBuilder(),
						PersonalCardImageApi.class,
						component.createApiClient()
				),
				component.createPrefsStore(),
				Objects.requireNonNull(component.coreComponent.getUserStatusRepository(), "Cannot return null from a non-@Nullable component method"),
				new CaptureSettings(Objects.requireNonNull(component.coreComponent.getKeyPackageSource(), "Cannot return null from a non-@Nullable component method"))
		);
		instance.useCaseDispatcher = Objects.requireNonNull(component.coreComponent.getUseCaseDispatcher(), "Cannot return null from a non-@Nullable component method");
		instance.actionLogger = AppComponent.provideActionLogger(component);
		instance.activityIntentResolver = Objects.requireNonNull(component.coreComponent.getIntentResolver(), "Cannot return null from a non-@Nullable component method");
		// By the code, the OCR-result deletion field holds a LoadDataTask over a prefs store, and
		// the photo deletion field below holds a LoadConfigTask over the core photo data store.
		instance.deleteOCRResultUseCase = new LoadDataTask(
				Objects.requireNonNull(component.coreComponent.getUseCaseDispatcher(), "Cannot return null from a non-@Nullable component method"),
				component.createPrefsStore()
		);
		instance.deletePhotoUseCase = new LoadConfigTask(
				Objects.requireNonNull(component.coreComponent.getUseCaseDispatcher(), "Cannot return null from a non-@Nullable component method"),
				Objects.requireNonNull(component.coreComponent.getPhotoDataStore(), "Cannot return null from a non-@Nullable component method")
		);
		// The field is filled from the app component's onboardingStatus provider at inject time.
		instance.onboadingStatus = component.onboardingStatus.get();
	}

}
