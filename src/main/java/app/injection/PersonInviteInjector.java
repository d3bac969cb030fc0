/*
 * Fills a PersonDetailInviteToEightFragment from three sources. The AppComponent gives shared
 * bindings. The ActivityInjectorComponent3 gives the parent injector, the person id and the
 * invited-state repository. The third is the HeaderClickListener given at construction. The person
 * id is resolved twice from module.appModule, once for the field and once for the email store.
 */
package app.injection;

import java.util.Objects;

import dagger.android.AndroidInjector;
import header.HeaderClickListener;
import net.dorviria.component.personDetail.domain.person.SendInvitationUseCase;
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailInviteToEightFragment;
import app.personDetail.injection.BooleanStateModule;
import app.provider.PersonProvider;
import app.di.providers.ActivityDataProvider;

public final class PersonInviteInjector implements AndroidInjector {
    /**
     * Passed into providePersonEmailStore together with the person provider and the person id.
     */
    public final HeaderClickListener headerClickListener;

    public final AppComponent component;

    public final ActivityInjectorComponent3 module;

    public PersonInviteInjector(
            AppComponent component,
            ActivityInjectorComponent3 module,
            HeaderClickListener headerClickListener) {
        this.component = component;
        this.module = module;
        this.headerClickListener = headerClickListener;
    }

    @Override
    public final void inject(Object instance) {
        PersonDetailInviteToEightFragment personDetailInviteToEightFragment =
                ((PersonDetailInviteToEightFragment) instance);
        // Taken from the module's androidInjector() rather than from AppComponent.injectorFactory.
        personDetailInviteToEightFragment.androidInjector = module.androidInjector();
        // A null screen-state dispatcher throws here, after the injector field is already set.
        personDetailInviteToEightFragment.sendInvitationUseCase =
                new SendInvitationUseCase(
                        Objects.requireNonNull(
                                component.appComponent.getScreenStateDispatcher(),
                                "Cannot return null from a non-@Nullable component method"),
                        component.personApiProvider());
        personDetailInviteToEightFragment.actionLogger = AppComponent.actionLogger(component);
        personDetailInviteToEightFragment.airshipUtil =
                Objects.requireNonNull(
                        component.appComponent.getAirshipUtil(),
                        "Cannot return null from a non-@Nullable component method");
        personDetailInviteToEightFragment.personId =
                ActivityDataProvider.providePersonId(module.appModule);
        personDetailInviteToEightFragment.personEmailStore =
                PersonProvider.providePersonEmailStore(
                        headerClickListener,
                        AppComponent.personProvider(component),
                        ActivityDataProvider.providePersonId(module.appModule));
        // The module reference is read first only so it can be null-checked; the repository itself
        // comes from the module's provider.
        BooleanStateModule fragmentModule = module.fragmentModule;
        BooleanStateModule.Repository repository = module.booleanValueAdapterProvider.get();
        Objects.requireNonNull(fragmentModule);
        sd.j_2.x(repository, "impl");
        // Assigned last, and only after the fragmentModule null check has passed.
        personDetailInviteToEightFragment.friendCardDetailIsInvitedRepository = repository;
    }
}
