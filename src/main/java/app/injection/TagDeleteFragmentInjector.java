/*
 * Fills a TagDeleteFragment with its nested injector and two use cases when inject is called. The
 * deleteGalriLiaListUseCase field gets a PersonSkillHost built from a dispatcher, a PeopleApi
 * provider and the skill taggings repository. The detachLabelFromPersonUseCase field gets a
 * DetachLabelFromPersonUseCase built from a dispatcher, the label API and the label person
 * actions.
 */
package app.injection;

import java.util.Objects;

import api.client.ApiProvider;
import api.client.PeopleApi;
import dagger.android.AndroidInjector;
import app.dispatch5.ScreenStateDispatcher;
import app.label.select.LabelPersonActions;
import app.listeners.PersonSkillHost;
import galrilia.SkillTaggingsRepository;
import usecase.DetachLabelFromPersonUseCase;
import net.dorviria.common.ui.personDetail.TagDeleteFragment;

public final class TagDeleteFragmentInjector implements AndroidInjector {
    public final AppComponent appComponent;
    public final FragmentComponent fragmentComponent;

    public TagDeleteFragmentInjector(AppComponent appComponent, FragmentComponent fragmentComponent) {
        this.appComponent = appComponent;
        this.fragmentComponent = fragmentComponent;
    }

    @Override
    public final void inject(Object o) {
        TagDeleteFragment instance = (TagDeleteFragment) o;
        // The nested injector comes from the FragmentComponent, not the AppComponent.
        instance.androidInjector = this.fragmentComponent.androidInjector();
        ScreenStateDispatcher screenStateDispatcher = this.appComponent.dependencies.getScreenStateDispatcher();
        Objects.requireNonNull(screenStateDispatcher, "Cannot return null from a non-@Nullable component method");
        ApiProvider<PeopleApi> peopleApiProvider = this.appComponent.createPeopleApiProvider();
        SkillTaggingsRepository skillTaggingsRepository = this.appComponent.skillTagRepositoryProvider.get();
        instance.deleteGalriLiaListUseCase = new PersonSkillHost(screenStateDispatcher, peopleApiProvider, skillTaggingsRepository);
        // The second use case makes its own dispatcher lookup; the two dispatchers are the same
        // object only if getScreenStateDispatcher returns one.
        ScreenStateDispatcher screenStateDispatcher2 = this.appComponent.dependencies.getScreenStateDispatcher();
        Objects.requireNonNull(screenStateDispatcher2, "Cannot return null from a non-@Nullable component method");
        ApiProvider labelApi = AppComponent.createLabelApi(this.appComponent);
        LabelPersonActions labelPersonActions = AppComponent.createLabelPersonActions(this.appComponent);
        instance.detachLabelFromPersonUseCase = new DetachLabelFromPersonUseCase(screenStateDispatcher2, labelApi, labelPersonActions);
    }
}
