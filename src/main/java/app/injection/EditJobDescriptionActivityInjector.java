/*
 * Injects an EditJobDescriptionActivity with its injector, a job-description update use case, an
 * action logger and a binder. Each inject call builds new objects from the application component.
 */
package app.injection;

import java.util.Objects;

import androidx.activity.support.CardViewModel;
import app.mypage.EditJobDescriptionBinder;
import app.domain.usecase.JobDescriptionUpdater;
import dagger.android.AndroidInjector;
import net.dorviria.component.myPage.ui.EditJobDescriptionActivity;

public final class EditJobDescriptionActivityInjector implements AndroidInjector<EditJobDescriptionActivity> {
    public final AppComponent component;

    public EditJobDescriptionActivityInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public void inject(EditJobDescriptionActivity instance) {
        instance.androidInjector = AppComponent.injectorFactory(component);
        // The updater combines the screen-state dispatcher, which must be non-null, with the
        // people API provider and the person field setter created by static AppComponent helpers.
        instance.updateJobDescriptionUseCase = new JobDescriptionUpdater(
                Objects.requireNonNull(component.coreComponent.screenStateDispatcher(),
                        "Cannot return null from a non-@Nullable component method"),
                AppComponent.createPeopleApiProvider(component),
                AppComponent.createPersonFieldSetter(component));
        instance.actionLogger = AppComponent.createActionLogger(component);
        // The binder wraps a CardViewModel around a new card repository from the component.
        instance.binder = new EditJobDescriptionBinder(new CardViewModel(component.createCardRepository()));
    }
}
