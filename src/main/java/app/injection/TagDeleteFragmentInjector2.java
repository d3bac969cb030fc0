/*
 * Injects a TagDeleteFragment with a child injector from the enclosing MainActivityComponent and
 * two use cases, each given its own dispatcher from the base component. One combines the people
 * API provider with the person skill tag repository. The other detaches labels using the
 * component's API provider and label person actions.
 */
package app.injection;

import java.util.Objects;

import app.dispatch5.UseCaseDispatcher;
import app.listeners.PersonSkillHost;
import api.client.ApiProvider;
import api.client.PeopleApi;
import dagger.android.AndroidInjector;
import labeling.DetachLabelFromPersonUseCase;
import net.dorviria.common.ui.personDetail.TagDeleteFragment;

public final class TagDeleteFragmentInjector2 implements AndroidInjector {

    public TagDeleteFragmentInjector2(AppComponent appComponent, MainActivityComponent mainActivityComponent) {
        this.component = appComponent;
        this.injector = mainActivityComponent;
    }

    @Override
    public void inject(Object obj) {
        TagDeleteFragment tagDeleteFragment = (TagDeleteFragment) obj;
        tagDeleteFragment.androidInjector = this.injector.buildActivityInjector();
        UseCaseDispatcher useCaseDispatcher = this.component.baseComponent.useCaseDispatcher();
        Objects.requireNonNull(useCaseDispatcher, "Cannot return null from a non-@Nullable component method");
        ApiProvider<PeopleApi> peopleApiProvider = this.component.peopleApiProvider();
        // The repository comes from personSkillTagRepositoryProvider.get() and, unlike the
        // dispatcher, is not null-checked here.
        tagDeleteFragment.deleteGalriLiaListUseCase = new PersonSkillHost(useCaseDispatcher, peopleApiProvider, this.component.personSkillTagRepositoryProvider.get());
        UseCaseDispatcher useCaseDispatcher2 = this.component.baseComponent.useCaseDispatcher();
        Objects.requireNonNull(useCaseDispatcher2, "Cannot return null from a non-@Nullable component method");
        // Both providers are obtained from static AppComponent methods at injection time, so a
        // fresh call is made for every fragment.
        tagDeleteFragment.detachLabelFromPersonUseCase = new DetachLabelFromPersonUseCase(useCaseDispatcher2, AppComponent.provideApiProvider(this.component), AppComponent.provideLabelPersonActions(this.component));
    }

    public final AppComponent component;

    public final MainActivityComponent injector;
}
